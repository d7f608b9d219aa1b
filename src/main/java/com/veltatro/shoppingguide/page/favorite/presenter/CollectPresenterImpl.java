/*
 * Drives the favourites page through the CollectView it is given. init builds the goods adapter
 * and hooks every button. After that, loadData and the delete button both go through request,
 * which sends a route to the favourites endpoint and pours the returned list back into the
 * adapter. The editing flag is the one piece of state shared by the manage toggle, the signed-out
 * path and each reply. setEditing keeps the check boxes, bottom panels and adapter in step with
 * that flag. init must run before loadData, because setEditing and every reply use the adapter.
 */
package com.veltatro.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.GoodsListBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.favorite.CollectView;
import com.veltatro.shoppingguide.page.favorite.adapter.CollectGoodsAdapter;
import com.veltatro.shoppingguide.page.personal.login.UserLoginActivity;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.common.LoginStateChecker;
import com.veltatro.shoppingguide.util.common.UserStore;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the signed-in user's favourites and runs the manage mode; 70001 is a pull-to-refresh, any
 * other code a load with the loading panel. Signed out, the page shows its not-signed-in panel.
 */
public class CollectPresenterImpl implements CollectPresenter {

    private final CollectView view;
    private CollectGoodsAdapter adapter;
    /**
     * Whether manage mode is on; it is kept across reloads so that each reply re-applies the mode
     * the user left.
     */
    private boolean editing;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        final Activity activity = view.getHostActivity();
        // One adapter serves the page's whole life; request only swaps its data.
        adapter = new CollectGoodsAdapter(activity);
        view.getGoodsListView().setLayoutManager(new LinearLayoutManager(activity));
        view.getGoodsListView().setAdapter(adapter);
        // This listener only starts the login screen; nothing here reloads the page afterwards.
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips manage mode, and setEditing also unticks both check boxes.
                setEditing(!editing);
            }
        });
        view.getCollectAllCheckBox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked gives its new state;
                // checking all also ticks the invalid box, and unchecking all clears it.
                boolean all = view.getCollectAllCheckBox().isChecked();
                adapter.checkAll(all);
                view.getInvalidCheckBox().setChecked(all);
            }
        });
        // a tap on the row around each box does what a tap on the box does
        view.getAllCheckBoxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getCollectAllCheckBox().performClick();
            }
        });
        view.getInvalidCheckBoxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getInvalidCheckBox().performClick();
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the checked ids joined by commas, so checked 3 and 7 give "3,7", plus
                // invalid 1 when the invalid box is ticked and 0 otherwise. The reply is handled
                // as a list, just as for a load.
                Map<String, Object> params = new HashMap<>();
                params.put("ids", TextUtils.join(",", adapter.getChecked()));
                params.put("invalid", view.getInvalidCheckBox().isChecked() ? 1 : 0);
                request("collect/delete", params);
            }
        });
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 70002 is not the pull code, so a retry shows the loading panel.
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int code) {
        // Sign-in is checked on every load, so a sign-out made elsewhere shows up on the next
        // call.
        boolean login = LoginStateChecker.isLogin(view.getHostActivity());
        view.getNotLoginLayout().setVisibility(login ? View.GONE : View.VISIBLE);
        view.getSwipeLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        view.getCollectManageLayout().setVisibility(login ? View.VISIBLE : View.GONE);
        // Signed out, manage mode is switched off and a running pull spinner is stopped, since no
        // request will come back to end it.
        if (!login) {
            setEditing(false);
            view.getSwipeLayout().setRefreshing(false);
            return;
        }
        // Only a pull (70001) skips the loading panel, because the pull gesture already shows its
        // own spinner.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Hides any earlier error panel; the error callback shows it again if this request also
        // fails.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        // A fresh map is built each time, because request adds r and user_name to whatever map it
        // is given.
        request("collect/list", new HashMap<String, Object>());
    }

    /**
     * Applies one mode to the whole page: the button text, the select-all, invalid and delete
     * panels, and the adapter's row boxes. Both check boxes are reset to unchecked even when the
     * mode stays the same, so every reload starts with nothing ticked.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        int shown = editing ? View.VISIBLE : View.GONE;
        view.getCollectManageText().setText(editing ? R.string.collect_done : R.string.collect_manage);
        view.getAllBaseLayout().setVisibility(shown);
        view.getInvalidBaseLayout().setVisibility(shown);
        view.getCollectDeleteLayout().setVisibility(shown);
        view.getCollectAllCheckBox().setChecked(false);
        view.getInvalidCheckBox().setChecked(false);
        adapter.setEditing(editing);
    }

    /** Asks a favourites route of the server and shows the user's favourites it answers with. */
    private void request(final String route, Map<String, Object> params) {
        // Both routes share this call, and the caller's map gains the route and user name. The
        // network call runs on the io scheduler, and both callbacks run on the main thread, where
        // the views may be touched.
        Activity activity = view.getHostActivity();
        params.put("r", ApiParamUtil.toParamValue(route));
        params.put("user_name", ApiParamUtil.toParamValue(UserStore.getName(activity)));
        ApiClient.create(ApiClient.BASE_URL).fetchFavorites(ApiParamUtil.buildRequestParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<GoodsListBean>>() {
                    @Override
                    public void call(ApiResponse<GoodsListBean> response) {
                        // Both busy indicators are cleared first, so neither the loading panel nor
                        // the pull spinner stays up after a reply.
                        GoodsListBean data = response.getData();
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        adapter.setData(data.getList());
                        // Re-applies the current mode to the new rows and unticks both boxes,
                        // since the old selections belonged to rows that were just replaced.
                        setEditing(editing);
                        view.getAllNumText().setText(String.valueOf(data.getTotal()));
                        // The invalid count is the total minus the rows listed: a total of 12 with
                        // 10 rows shows 2.
                        view.getInvalidNumText().setText(String.valueOf(data.getTotal() - data.getList().size()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the reload panel appears, and the adapter keeps whatever
                        // it showed last.
                        LogUtil.error("CollectPresenterImpl-" + route + "-->" + throwable);
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                    }
                });
    }
}
