package com.veltatro.shoppingguide.page.search;

import android.app.Activity;

public class GoodsSearchProActivity extends Activity {
}
