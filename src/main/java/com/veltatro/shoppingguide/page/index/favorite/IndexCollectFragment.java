/*
 * Shows the favorites page: a fragment that inflates fragment_index_collect, binds its views and
 * lets a CollectPresenter drive them. initRootView inflates the layout and creates a
 * CollectHelper, onCreateView binds the fields, and initView wires pull-to-refresh, sets the title
 * and asks the presenter to init and load. The getters implement CollectView, handing each bound
 * view to the presenter. Whenever the fragment becomes visible with its view created, it reloads,
 * checks login once per instance and records a page view. collectPresenter is created in
 * initPresenter and used by initView, onVisible and onRefresh, so initPresenter must run first.
 */
package com.veltatro.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.favorite.CollectView;
import com.veltatro.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.veltatro.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.veltatro.shoppingguide.page.personal.login.UserLoginActivity;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.common.LoginStateChecker;
import com.veltatro.shoppingguide.util.PageStatHelper;
import common.helper.CollectHelper;

/**
 * 首页-我的收藏页
 */
public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled in onDestroyView;
     * they keep default access so the binder in this package can write them.
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /**
     * Bound to swipe_target, the id SwipeToLoadLayout uses for its scrolling content.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Typed as TextView despite its name; the binder's cast accepts it as long as the view is a
     * TextView or a subclass.
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Starts as "Title" and becomes "我的收藏" in initView; onVisible reports whichever value it holds
     * at that moment.
     */
    private String title = "Title";
    protected CollectHelper helper;
    /**
     * Set to true on the first checkLogin call whatever the outcome, so the login screen opens at
     * most once per fragment instance, even if the user comes back without signing in.
     */
    private boolean loginChecked = false;
    /**
     * Created in initPresenter with this fragment as its view; null until then.
     */
    private CollectPresenter collectPresenter;

    /**
     * Trace: the first call while logged out starts UserLoginActivity and sets the flag; every
     * later call returns without checking, so a later change in login state is not acted on here.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginStateChecker.isLogin(getContext())) {
                Intent loginIntent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(loginIntent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The title goes into the arguments under key "tag"; the displayed title is set separately in
     * initView.
     */
    public static IndexCollectFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This and the other getters return bound views, or null before onCreateView binds and after
     * onDestroyView unbinds.
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getInvalidCheckBoxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getAllBracketLeftText() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    /**
     * Passing this lets the presenter reach the views through the CollectView getters and the host
     * activity through getHostActivity.
     */
    @Override
    public void initPresenter() {
        collectPresenter = new CollectPresenterImpl(this);
    }

    @Override
    public TextView getAllBracketRightText() {
        return tv_collect_all_bracket2;
    }

    /**
     * Returns unless both isVisible and isPrepared are true; since isPrepared is set in initView,
     * calls before initView do nothing. Any exception in the guarded step is logged, not thrown.
     */
    @Override
    protected void lazyLoad() {
        if (!isVisible) {
            return;
        }

        if (!isPrepared) {
            return;
        }

        try {

            isVisible = true;

        } catch (Exception e) {

            LogUtil.error("IndexFragments-error-->" + e.toString());
        }

    }

    /**
     * isViewCreated guards the body, since loadData and checkLogin need views and a host activity.
     * Each time the fragment turns visible it reloads with 70001, the same code onRefresh uses.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            collectPresenter.loadData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Reports the current title, which is "我的收藏" once initView has run and the default
            // "Title" before that.
            PageStatHelper.recordPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView() {

        // Must be set before lazyLoad below, which returns early while this flag is false.
        isPrepared = true;

        // Registering this fragment routes pull-to-refresh gestures to onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // Setting title here lets later onVisible calls record the page under this name.
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        // init runs before the first load, which uses code 70002 rather than the 70001 used by
        // onVisible and onRefresh.
        collectPresenter.init();
        collectPresenter.loadData(70002);
        lazyLoad();
    }

    /**
     * attachToRoot is false: container only supplies layout parameters, and the fragment framework
     * attaches the returned view itself. The helper is created together with the root view.
     */
    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        helper = new CollectHelper();
    }

    /**
     * Unbinding after super clears every bound field, so getter calls from the presenter after
     * this point get null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh reloads with the same code as onVisible.
     */
    @Override
    public void onRefresh() {
        collectPresenter.loadData(70001);
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {

        }
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracketLeftText() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidBracketRightText() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllCheckBoxLayout() {
        return linear_all_cbx;
    }
}
