/*
 * Hosts a tabbed, paged screen that exposes its pager and tab strip to a DiscountActivityPresenter
 * through the DiscountActivityView getters. initView builds a custom tab strip inside the bound
 * tab container, shows the title passed in the launching intent and then calls presenter.init, so
 * getTabLayout already returns the strip by then. onCreate looks up the float-button views that
 * the list fragments reach back for through their host.
 */
package com.veltatro.shoppingguide.page.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.discount.presenter.DiscountActivityPresenter;
import com.veltatro.shoppingguide.page.discount.presenter.DiscountPresenter;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltatro.shoppingguide.util.PageStatHelper;

/**
 * 折上折activity
 */
public class DiscountActivity extends BaseActivity implements DiscountActivityView {

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_title)
    ImageView img_title;
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * Each instance's own views, looked up in onCreate.
     */
    private TextView currentNumText;
    private TextView totalNumText;
    public HackyViewPager viewPager;
    private LinearLayout floatNumLayout;
    private LinearLayout toTopLayout;
    private RelativeLayout floatButtonLayout;
    private CustomTabLayout tabLayout;
    private DiscountPresenter presenter;
    private String pageTitle = "Title";

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initData() {

    }

    /**
     * The list pages reach these through their host activity; they return null until its
     * onCreate has run.
     */
    public RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this activity as its view; initView later calls
        // presenter.init, so a presenter must exist by then.
        presenter = new DiscountActivityPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tab layout is inflated with attachToRoot false and added explicitly, then searched
        // for inside tab, so custom_smart_text_tab must be in that layout file.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_discount, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        // Replaces the "Title" default unconditionally; getStringExtra gives null when the
        // launching intent lacks intent_title.
        pageTitle = intent.getStringExtra("intent_title");
        tv_title.setText(pageTitle);
        presenter.init();
        // Registers this activity for back clicks; onClick acts only on the linear_left_back id,
        // and every other id does nothing.
        linear_left_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                exit();
                break;
        }
    }

    public void exit() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups follow super.onCreate and read the window's current content view; an id
        // missing from it leaves the field null.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the page on every resume, so coming back to this screen counts again, not only
        // the first open.
        PageStatHelper.recordPage(getApplicationContext(), "折上折");
    }
}
