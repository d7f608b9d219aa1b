/*
 * Loads the 9.9 page's navigation row and its group list as two separate requests on the io
 * scheduler, handled on the main thread, with one error handler shared between them. The
 * navigation answer makes a new horizontal adapter each time. The group answer builds the pager
 * and tab strip once, and after that swaps the group list and notifies. Because the pager adapter
 * returns POSITION_NONE for every page, each refresh drops and recreates every group fragment, and
 * each new fragment loads its own goods.
 */
package com.veltatro.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.index.nine.IndexNineView;
import com.veltatro.shoppingguide.page.index.nine.NineGoodsFragment;
import com.veltatro.shoppingguide.page.index.nine.bean.NineNavigationBean;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.intent.JumpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the 9.9 navigation, groups and their goods pages.
 */
public class IndexNineNewPresenter implements IndexNinePresenter {

    private final IndexNineView view;
    /**
     * Null until the first groups answer; after that, a refresh only swaps its groups and
     * notifies.
     */
    private GroupPagerAdapter pagerAdapter;

    public IndexNineNewPresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * Sends only the route, as r, through buildRequestParams with the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue(route));
        return ApiParamUtil.buildRequestParams(params, view.getHostActivity());
    }

    /** No answer shows the error panel, whose button loads the page again. */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("IndexNineNewPresenter--HTTP_ERROR-->" + throwable);
            // Skipped once the views are unbound.
            if (view.getLoadingLayout() == null) {
                return;
            }
            // Ends both the loading panel and any pull-to-refresh spinner, because either one can
            // be running when a request fails.
            view.getLoadingLayout().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
            view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry uses 70002, which is not 70001, so it shows the loading panel as a
                    // first load does.
                    loadData(70002);
                }
            });
        }
    };

    /** 70001 is a pull-to-refresh, any other code a first load with the loading panel. */
    @Override
    public void loadData(int code) {
        // A pull-to-refresh already shows the swipe spinner, so the loading panel is skipped for
        // it.
        if (code != 70001) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        // The error panel is hidden first; if either request fails, it is shown again.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        ApiClient.create(ApiClient.BASE_URL).fetchNineNavigation(params("nine/navigation"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<NineNavigationBean>>>() {
                    @Override
                    public void call(ApiResponse<List<NineNavigationBean>> response) {
                        // A null navigation view means the page's views are gone, so the answer is
                        // dropped.
                        if (view.getRecyclerNavigation() == null) {
                            return;
                        }
                        // A new layout manager and adapter are set on each answer, so a refresh
                        // replaces the row rather than notifying it.
                        view.getRecyclerNavigation().setLayoutManager(new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
                        view.getRecyclerNavigation().setAdapter(new NavigationAdapter(view.getHostActivity(), response.getData()));
                    }
                }, showError);
        ApiClient.create(ApiClient.BASE_URL).fetchNineGroups(params("nine/groups"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (view.getLoadingLayout() == null) {
                            return;
                        }
                        // Only the groups answer ends the loading panel and the spinner; the
                        // navigation answer leaves them as they are.
                        view.getLoadingLayout().setVisibility(View.GONE);
                        view.getSwipeLayout().setRefreshing(false);
                        if (pagerAdapter == null) {
                            pagerAdapter = new GroupPagerAdapter(view.getChildManager());
                            // The groups are set before the adapter is attached, so the pager's
                            // first count already sees them.
                            pagerAdapter.groups = response.getData();
                            view.getViewPager().setAdapter(pagerAdapter);
                            view.getTabLayout().setViewPager(view.getViewPager());
                        } else {
                            // Swaps the list, then notifies the pager and the tab strip separately
                            // so both follow the new groups.
                            pagerAdapter.groups = response.getData();
                            pagerAdapter.notifyDataSetChanged();
                            view.getTabLayout().notifyDataSetChanged();
                        }
                    }
                }, showError);
    }

    /** Loads the navigation and groups again; the group pages are made anew and load their goods. */
    @Override
    public void refreshData() {
        loadData(70001);
    }

    /** One goods page per group, titled by the group's name. */
    private static class GroupPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Starts empty, so getCount returns 0 before any answer.
         */
        List<Today_Classify> groups = new ArrayList<>();

        GroupPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Makes a new fragment on each call, carrying only the cid; FragmentStatePagerAdapter
            // destroys pages that leave its range and asks for them again.
            return NineGoodsFragment.newInstance(groups.get(position).getCid());
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that no page keeps its place, so notifyDataSetChanged rebuilds every
            // group page from the new list.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return groups.get(position).getName();
        }
    }

    /** The navigation entries: icon and title; a tap goes where the entry points. */
    private static class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Activity activity;
        /**
         * Holds the list it was given, so a change to that list after construction shows up in
         * this adapter.
         */
        private final List<NineNavigationBean> entries;

        NavigationAdapter(Activity activity, List<NineNavigationBean> entries) {
            this.activity = activity;
            this.entries = entries;
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous holder, so the views are looked up by id on every bind instead of
            // being cached.
            return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_nine_navigation, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so that the click listener can read this bind's entry.
            final NineNavigationBean entry = entries.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_nine_navigation_title)).setText(entry.getTitle());
            Glide.with(activity).load(entry.getIcon()).into((ImageView) holder.itemView.findViewById(R.id.img_nine_navigation_icon));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the entry's jump type and value to JumpHelper with the activity, as
                    // the home float ad does.
                    JumpHelper.jump(activity, entry.getJump_type(), entry.getJump_value());
                }
            });
        }
    }
}
