/*
 * Hosts the list pages: it shows a title taken from the launch intent, fills the tab container
 * with a custom tab strip, and passes itself to SnapUpNewPresenterImpl. That presenter's init runs
 * at the end of initView. onCreate looks up the pager and the float-button views and counters
 * after super.onCreate, keeping them in fields that SnapUpListFragment reads through the getters.
 * The back button is the only click this activity handles, and it finishes the screen.
 */
package com.veltatro.shoppingguide.page.rank;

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
import com.veltatro.shoppingguide.page.rank.presenter.SnapUpNewPresenterImpl;
import com.veltatro.shoppingguide.page.rank.presenter.SnapUpNewPresenter;
import com.veltatro.shoppingguide.ui.activity.base.BaseActivity;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltatro.shoppingguide.util.PageStatHelper;

/**
 * Host screen with a tab strip and a view pager. It also publishes float-button views through
 * getters for its list fragments.
 */
public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    private SnapUpNewPresenter presenter;
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.tab)
    FrameLayout tab;

    // the list fragments reach these through the getters of their host activity
    public HackyViewPager viewPager;
    /**
     * This instance's own views, looked up in onCreate.
     */
    private LinearLayout floatBtnNumLayout;
    private LinearLayout floatBtnToTopLayout;
    private TextView currentNumText;
    private TextView totalNumText;
    private RelativeLayout floatBtnLayout;

    private CustomTabLayout tabLayout;
    /**
     * Overwritten in initView by the "intent_title" extra, which is null if the launching intent
     * did not set it.
     */
    private String title = "Title";

    /**
     * These getters return null until this instance has run onCreate.
     */
    public RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }


    public LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public TextView getCurrentNumText() {
        return currentNumText;
    }

    public TextView getTotalNumText() {
        return totalNumText;
    }

    public LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpNewPresenterImpl(this);
    }

    @Override
    protected void initData() {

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
    protected void initEvents() {

    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_snap_up_back:
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The strip layout is inflated without attaching and then added with addView, so
        // findViewById on tab can reach the CustomTabLayout inside it.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);


        // Runs after tabLayout is assigned, so getTabLayout() already returns the strip when the
        // presenter starts.
        presenter.init();
        // onClick reacts only to this id; any other view whose clicks are routed here is ignored.
        linear_snap_up_back.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The views are looked up again on every creation.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the same page name that SnapUpListFragment records in onVisible.
        PageStatHelper.recordPage(getApplicationContext(), "榜单");
    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
