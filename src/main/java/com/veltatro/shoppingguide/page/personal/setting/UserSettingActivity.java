/*
 * Shows the installed version name and handles two buttons: back closes the screen, and sign-out
 * first clears the stored user, then closes.
 */
package com.veltatro.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.util.common.UserStore;
import com.veltatro.shoppingguide.util.common.VersionUtil;

/**
 * Settings: the app's version and signing out, which forgets the stored user and closes.
 */
public class UserSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_setting_version_name)).setText(VersionUtil.getVersionName(this));
    }

    @Override
    protected void initEvents() {
        // Both clicks go to this activity's onClick.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.btn_sign_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than sign-out only closes the screen; sign-out clears the stored user
        // before closing.
        if (v.getId() == R.id.btn_sign_out) {
            UserStore.clear(this);
        }
        finish();
    }
}
