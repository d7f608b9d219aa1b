package com.veltatro.shoppingguide.page.personal.setting;

import android.app.Activity;

public class UserSettingActivity extends Activity {
}
