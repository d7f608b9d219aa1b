/*
 * Signs the user in: the button reads the two fields, rejects an empty one with a toast, and sends
 * the name and password to the server's user/login route. On success the server's answer is stored
 * as the user name and the screen closes; on failure it logs, toasts and stays open.
 */
package com.veltatro.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.common.UserStore;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Sign-in: a name and a password; the server signs the user in, the name is stored and the screen
 * closes.
 */
public class UserLoginActivity extends Activity {

    private EditText nameEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        // The fields are kept so login reads their text at tap time.
        nameEdit = (EditText) findViewById(R.id.edit_login_name);
        passwordEdit = (EditText) findViewById(R.id.edit_login_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        // The name is trimmed but the password is not, so spaces in a password count while a name
        // of only spaces counts as empty.
        String name = nameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        if (name.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("user/login"));
        params.put("user_name", name);
        params.put("password", password);
        // The request runs on the IO scheduler and its answer is handled on the main thread, where
        // finish and the toast must run.
        ApiClient.create(ApiClient.BASE_URL).login(ApiParamUtil.buildRequestParams(params, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<String>>() {
                    @Override
                    public void call(ApiResponse<String> response) {
                        // The stored name is the server's answer, not the typed one; the personal
                        // tab later sends this stored name to ask for the user info.
                        UserStore.saveName(UserLoginActivity.this, response.getData());
                        finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("UserLoginActivity-login-->" + throwable);
                        Toast.makeText(UserLoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
