/*
 * Drives the personal tab: it shows the app version, fills the user block from the stored login
 * state and a user-info request, opens the pages behind the tab's rows, shares a text and checks
 * for updates. Every server request is built by params, which puts the route under "r" and one
 * optional field before ApiParamUtil builds the final map. Each request then goes through onMain,
 * which runs it on the IO scheduler and delivers it on the main thread so the callbacks may touch
 * views. All failures share onError, which logs and toasts. The view supplies the host activity
 * and every widget.
 */
package com.veltatro.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.index.personal.IndexPersonalView;
import com.veltatro.shoppingguide.page.personal.login.UserLoginActivity;
import com.veltatro.shoppingguide.page.web.WebViewActivity;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.common.LoginStateChecker;
import com.veltatro.shoppingguide.util.common.UserStore;
import com.veltatro.shoppingguide.util.common.VersionUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import trade.TradePageActivity;

/**
 * Fills my page and answers its rows.
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {

    /** the server's names of the web pages 20007 to 20010, and their titles */
    private static final String[] WEB_PAGES = {"suggestion", "service", "about", "help"};
    /**
     * WEB_TITLES runs parallel to WEB_PAGES: the same index gives a page's server name and its
     * title resource, so the two arrays must keep the same order and length.
     */
    private static final int[] WEB_TITLES = {R.string.my_suggestion, R.string.contact_service, R.string.about_us, R.string.help};

    /**
     * The screen that owns the widgets; every method reads the host activity from it at call time.
     */
    private final IndexPersonalView view;

    /**
     * Shared error handler of every request here; it runs on the main thread because onMain
     * observes there, which the toast needs.
     */
    private final Action1<Throwable> onError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("IndexPersonalPresenter-->" + throwable);
            Toast.makeText(view.getHostActivity(), R.string.error_reminder, Toast.LENGTH_SHORT).show();
        }
    };

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * The route always goes under "r" through toParamValue, while the extra value goes in as
     * given, without that conversion, and is left out when key is null, as checkUpdate does. The
     * host activity is passed to buildRequestParams.
     */
    private Map<String, String> params(String route, String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue(route));
        if (key != null) {
            params.put(key, value);
        }
        return ApiParamUtil.buildRequestParams(params, view.getHostActivity());
    }

    /**
     * Subscribing starts the request on the IO scheduler; results and errors arrive on the main
     * thread, where the view is updated.
     */
    private static <T> Observable<T> onMain(Observable<T> request) {
        return request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadPageData() {
        // The same version name fills both the old and the pro version rows, and the pro update
        // layout is always made visible here.
        String version = VersionUtil.getVersionName(view.getHostActivity());
        view.getVersionNameOldView().setText(version);
        view.getVersionNameProView().setText(version);
        view.getUpdateProLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshOnVisible() {
        loadInfo();
    }

    /** Signed in: the user's name, picture and saved money; signed out: the login/register text. */
    @Override
    public void loadInfo() {
        final Activity activity = view.getHostActivity();
        boolean login = LoginStateChecker.isLogin(activity);
        // Exactly one of the login text and the user name is visible, and the saved-money block
        // follows the name.
        view.getLoginRegisterView().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getUserNameView().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getSaveMoneyBaseLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) {
            // Signed out: the default picture replaces any picture loaded while signed in, a tap
            // opens the login screen, and no server call is made.
            view.getUserLogoView().setImageResource(R.drawable.ic_user_logo_default);
            view.getLoginRegisterView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
            });
            return;
        }
        // The stored user name keys the info request; the fields name, save_money and logo of the
        // returned map fill the view, with the default picture shown while the logo loads.
        onMain(ApiClient.create(ApiClient.BASE_URL).fetchUserInfo(params("user/info", "user_name", UserStore.getName(activity))))
                .subscribe(new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        Map<String, String> user = response.getData();
                        view.getUserNameView().setText(user.get("name"));
                        view.getSaveMoneyValueView().setText(user.get("save_money"));
                        Glide.with(activity).load(user.get("logo")).placeholder(R.drawable.ic_user_logo_default).into(view.getUserLogoView());
                    }
                }, onError);
    }

    /** 20005 favourites, 20006 footprint, 20007 to 20010 a web page of the server. */
    @Override
    public void toPersonalPage(int code) {
        final Activity activity = view.getHostActivity();
        // The favourites page is a page of the host IndexActivity, so this cast needs the host to
        // be that activity.
        if (code == 20005) {
            ((IndexActivity) activity).showPage(IndexActivity.PAGE_COLLECT);
        } else if (code == 20006) {
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else {
            // Maps the code to an index of WEB_PAGES and WEB_TITLES, e.g. 20009 gives 2, the page
            // "about" with the about-us title; so only 20007 to 20010 are valid codes in this
            // branch.
            final int page = code - 20007;
            // The server answers the page name with the URL to show.
            onMain(ApiClient.create(ApiClient.BASE_URL).fetchPersonalPageUrl(params("personal/page", "page", WEB_PAGES[page])))
                    .subscribe(new Action1<ApiResponse<String>>() {
                        @Override
                        public void call(ApiResponse<String> response) {
                            Intent intent = new Intent(activity, WebViewActivity.class);
                            // The web screen reads its title and URL from these two extras.
                            intent.putExtra("intent_title", activity.getString(WEB_TITLES[page]));
                            intent.putExtra("intent_url", response.getData());
                            activity.startActivity(intent);
                        }
                    }, onError);
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        // A plain-text send intent wrapped in a chooser, so the user picks the app to share with.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }

    @Override
    public void checkUpdateOld() {
        // The old and pro rows share one check and differ only in which views show the result.
        checkUpdate(false);
    }

    @Override
    public void checkUpdatePro() {
        checkUpdate(true);
    }

    /** Asks the server for the newest version and shows whether it is newer than the app's own. */
    private void checkUpdate(final boolean pro) {
        final Activity activity = view.getHostActivity();
        // No extra parameter: params leaves it out when key is null.
        onMain(ApiClient.create(ApiClient.BASE_URL).fetchAppVersion(params("app/version", null, null)))
                .subscribe(new Action1<ApiResponse<String>>() {
                    @Override
                    public void call(ApiResponse<String> response) {
                        String latest = response.getData();
                        // When VersionUtil.isNewer says the server's version is newer than the
                        // installed one, the found text carries that version; otherwise the
                        // up-to-date text is shown.
                        boolean newer = VersionUtil.isNewer(latest, VersionUtil.getVersionName(activity));
                        String result = newer ? activity.getString(R.string.update_found, latest) : activity.getString(R.string.update_latest);
                        // Only the pro row shows the download status, and its layout only when an
                        // update exists.
                        if (pro) {
                            view.getVersionNameNotificationProView().setText(result);
                            view.getDownloadStatusView().setText(R.string.download_ready);
                            view.getDownloadStatusLayout().setVisibility(newer ? View.VISIBLE : View.GONE);
                        } else {
                            view.getVersionNameNotificationOldView().setText(result);
                        }
                    }
                }, onError);
    }

    /** 30002 the order page, 30001 the cart page of the shopping platform. */
    @Override
    public void toTradePage(int code) {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(activity, TradePageActivity.class);
        // Only 30002 picks the order page; every other code, not just 30001, opens the cart.
        intent.putExtra(TradePageActivity.EXTRA_PAGE, code == 30002 ? TradePageActivity.PAGE_ORDER : TradePageActivity.PAGE_CART);
        activity.startActivity(intent);
    }
}
