/*
 * Shows the personal (我的) tab. It binds the page's rows and texts, forwards clicks on them to an
 * IndexPersonalPresenter, and gives the presenter its views through the IndexPersonalView getters.
 * initPresenter creates the presenter. initView registers the click listeners, calls loadInfo,
 * wires the scroll listener and then marks the fragment prepared, so lazyLoad can fetch page data
 * once it is also visible. Each time the tab becomes visible with its view created, onVisible
 * refreshes data and starts page timing in two statistics services. On the first such visit only,
 * it also opens the login screen when the user is not logged in. onInvisible ends the timing.
 */
package com.veltatro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.personal.presenter.IndexPersonalPresenter;
import com.veltatro.shoppingguide.page.index.personal.presenter.IndexPersonalPresenterImpl;
import com.veltatro.shoppingguide.page.personal.login.UserLoginActivity;
import com.veltatro.shoppingguide.page.personal.setting.UserSettingActivity;
import com.veltatro.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.veltatro.shoppingguide.ui.widget.NotifyingScrollView;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.ScrollTitleHelper;
import com.veltatro.shoppingguide.util.common.LoginStateChecker;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.core.StatTracker;

public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, IndexPersonalView {

    // 统一顶部区域
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;

    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;// 设置
    // 滑动ScrollView
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    // 个人信息
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;
    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;
    // 我的订单、购物车
    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;        // 我的订单
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;         // 我的购物车
    // 我的收藏、我的足迹、我的建议、联系客服、帮助、分享推广
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;          // 我的收藏
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;              // 我的足迹
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;            // 我的建议
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;              // 联系客服
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;          //  帮助
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;              // 分享推广
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;            // 检测更新
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;          // 版本号
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;    // 版本号提醒
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;          // 版本名称
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;   // 是否有新版

    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;           // 检测更新
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;          // 版本号
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;    // 版本号提醒
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;          // 版本名称
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;   // 是否有新版
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;           // 下载状态
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status; // 下载状态文字
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;  //关于我们
    /**
     * Created in initPresenter. initView, lazyLoad, onVisible and onClick all use it without a
     * null check.
     */
    private IndexPersonalPresenter presenter;
    /**
     * Becomes true the first time showLoginIfNeeded runs, whether or not it opened the login
     * screen, so later visits skip the check for the life of this fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * 滑动监听
     */
    private void setupScrollListener() {
        // Only the new and old vertical offsets t and oldt are passed on, so the title area reacts
        // to vertical scrolling alone; the horizontal values l and oldl are ignored.
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollTitleHelper.updateTitleBar(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }


    /**
     * 未登录时显示登录界面（只检查一次）
     */
    private void showLoginIfNeeded() {
        // The login state is read only once. Example: if the user is logged out on the first call,
        // the login activity starts and the flag is set; coming back to this tab still logged out
        // does not start it again.
        if (!loginChecked) {
            if (!LoginStateChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);

                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * 跳转到设置页面
     */
    private void openSettingPage() {
        Intent intent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 返回键时返回false，其它按键返回true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // event is never read; only keyCode decides. KEYCODE_BACK gives false, and any other code,
        // such as KEYCODE_MENU, gives true.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return false;
        }
        return true;
    }

    /**
     * Passes params through the fragment's arguments Bundle under the key "tag". Android keeps
     * that Bundle when it recreates the fragment.
     */
    public static IndexPersonalFragment newInstance(String params) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", params);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // Passes this fragment in as the IndexPersonalView, so the presenter reaches the page
        // views through the getters below.
        presenter = new IndexPersonalPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. initView sets isPrepared just before calling this, so a call
        // made while the fragment is not visible does nothing.
        if (isVisible && isPrepared) {
            // An exception from loadPageData is logged and not rethrown, so a failure leaves the
            // page without its data instead of crashing the tab.
            try {
                presenter.loadPageData();
                isVisible = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing here runs before the view is created, when the bound views are still null.
        if (isViewCreated) {
            presenter.refreshOnVisible();
            LogUtil.info("IndexPersonalFragment-onVisible->");
            // StatService gets the same page name here and in onInvisible. StatTracker's start
            // name also carries the class's simple name, as in IndexPersonalFragment_我的页面, while
            // its end call takes no name.
            StatService.onPageStart(getActivity(), "我的页面");
            StatTracker.onPageStart(getClass().getSimpleName() + "_我的页面");

            // Runs after the refresh and the page-start calls, so those still happen on the visit
            // that opens the login screen.
            showLoginIfNeeded();

            PageStatHelper.recordPage(getContext(), "我的");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
            // Only the end calls are guarded. An exception from either statistics service is
            // logged at info level, and the tab still goes invisible normally.
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                StatTracker.onPageEnd();
            } catch (Exception e) {
                LogUtil.info("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so the presenter receives
        // null then.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills every @Bind field through IndexPersonalFragment$$ViewBinder, and throws if
        // a required id is missing or a view has the wrong type.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public TextView getSaveMoneyValueView() {
        // Like each view getter here, returns the bound field as it is: null before
        // ButterKnife.bind and again after ButterKnife.unbind in onDestroyView.
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }


    @Override
    protected void initView() {
        // Every clickable row shares this fragment as its listener, and onClick picks the action
        // by view id. The version rows, the texts and the download-status row are not registered,
        // so tapping them does nothing here.
        linear_personal_to_setting.setOnClickListener(IndexPersonalFragment.this);
        linearToMyOrder.setOnClickListener(IndexPersonalFragment.this);
        linearToMyCar.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_favorite.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalFoot.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalSuggestion.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalService.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalAboutUs.setOnClickListener(IndexPersonalFragment.this);
        linear_personal_help.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalShare.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdateOld.setOnClickListener(IndexPersonalFragment.this);
        linearPersonalUpdatePro.setOnClickListener(IndexPersonalFragment.this);
        // 加载信息
        presenter.loadInfo();
        // 加载滑动
        setupScrollListener();

        // Set only after the listeners and presenter.loadInfo above. lazyLoad is then tried at
        // once in case the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false. container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }


    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserNameView() {
        return tv_personal_user_name;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. It clears every bound field through the ViewBinder's
        // unbind, so the view getters return null from then on.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    @Override
    public void onClick(View v) {
        // Settings opens an activity directly, and every other row delegates to the presenter with
        // a fixed code. For example, tapping linear_to_my_car calls toTradePage(30001), and
        // tapping linear_personal_help calls toPersonalPage(20010). Any other id falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:       // 设置
                openSettingPage();
                break;
            case R.id.linear_personal_favorite:         // 我的收藏
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_foot:             // 我的足迹
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_suggestion:       // 我的建议
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_service:          // 联系客服
                presenter.toPersonalPage(20008);
                break;
            case R.id.linear_personal_help:             // 帮助
                presenter.toPersonalPage(20010);
                break;
            case R.id.linear_personal_share:            // 分享推广
                // Share passes no code; the presenter decides what to share.
                presenter.share();
                break;
            case R.id.linear_personal_update_old:       // 更新点击
                // The two update rows call separate presenter checks, one for the _old view group
                // and one for the _pro view group.
                presenter.checkUpdateOld();
                break;
            case R.id.linear_personal_update_pro:       // 更新点击
                presenter.checkUpdatePro();
                break;
            case R.id.linear_personal_about_us:         // 关于我们
                presenter.toPersonalPage(20009);
                break;
            case R.id.linear_to_my_order:               // 我的订单
                presenter.toTradePage(30002);
                break;
            case R.id.linear_to_my_car:                 // 我的购物车
                presenter.toTradePage(30001);
                break;
            default:
                break;
        }
    }


    @Override
    public TextView getVersionNameRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNameProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        // The presenter's only handle on the download-status row; getDownloadStatusView returns
        // the text inside it. This fragment registers no click listener on either.
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }
}
