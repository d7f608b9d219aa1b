/*
 * Stand-in for the shopping platform's trade pages (the user's orders and cart there), which its
 * SDK opens and which can't be had here: a plain screen saying which of them was asked for.
 */
package trade;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class TradePageActivity extends Activity {

    public static final String EXTRA_PAGE = "trade_page";
    public static final String PAGE_ORDER = "order";
    public static final String PAGE_CART = "cart";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean cart = PAGE_CART.equals(getIntent().getStringExtra(EXTRA_PAGE));
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("购物平台的" + (cart ? "购物车" : "订单") + "页面，在这里打不开");
        setContentView(text);
    }
}
