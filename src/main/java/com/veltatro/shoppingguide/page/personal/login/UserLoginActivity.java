package com.veltatro.shoppingguide.page.personal.login;

import android.app.Activity;

public class UserLoginActivity extends Activity {
}
