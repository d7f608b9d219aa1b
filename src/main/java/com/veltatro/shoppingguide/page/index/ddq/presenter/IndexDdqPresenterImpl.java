/*
 * Drives the rush-buy page. loadData fetches the day's rounds on an io thread, then on the main
 * thread either fills the indicator and pager or shows the error panel with a reload button.
 * showRounds builds one title per round from its display text and status label, and makes the
 * pager create one list fragment per round. It links the pager and indicator both ways, so a swipe
 * moves the indicator and a tap moves the pager, and both start on the running round.
 */
package com.veltatro.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.RushBuyRoundBean;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqFragmentView;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.veltatro.shoppingguide.ui.widget.HackyViewPager;
import com.veltatro.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.veltatro.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the day's rounds into the indicator and the pager.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqFragmentView view;

    public IndexDdqPresenterImpl(IndexDdqFragmentView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // The loading panel is shown and the error panel hidden before each try, so a reload from
        // the error panel looks like a first load.
        view.getLoadingContainer().setVisibility(View.VISIBLE);
        view.getErrorContainer().setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue("ddq/rounds"));
        ApiClient.create(ApiClient.BASE_URL).fetchRushBuyRounds(ApiParamUtil.buildRequestParams(params, view.getContextActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(ApiResponse<List<RushBuyRoundBean>> response) {
                        // Skipped once the views are unbound.
                        if (view.getLoadingContainer() == null) {
                            return;
                        }
                        view.getLoadingContainer().setVisibility(View.GONE);
                        showRounds(response.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl--rounds-->" + throwable);
                        // Uses the same unbound check as the success path. It comes after the log
                        // call, so the failure is recorded either way.
                        if (view.getLoadingContainer() == null) {
                            return;
                        }
                        view.getLoadingContainer().setVisibility(View.GONE);
                        view.getErrorContainer().setVisibility(View.VISIBLE);
                        // The listener is set only after a failure. It calls loadData, which hides
                        // the error panel again.
                        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData();
                            }
                        });
                    }
                });
    }

    /** One indicator item and one list page per round, both starting on the running round. */
    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Each title indexes this array by the round's status, so the label follows the status
        // number.
        String[] states = view.getContextActivity().getResources().getStringArray(R.array.ddq_round_status);
        List<String> titles = new ArrayList<>();
        // Stays 0 when no round has status 1, so the first round is shown. When several rounds
        // have status 1, the last one wins: with statuses 2, 1, 1, current becomes 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            // The title has two lines: the round's display text, then its status label.
            titles.add(rounds.get(i).getRound_show() + "\n" + states[rounds.get(i).getStatus()]);
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        final HackyViewPager pager = view.getViewPager();
        final RecyclerIndicatorView indicator = view.getIndicatorView();
        // FragmentPagerAdapter asks getItem for a round's fragment only when the pager first needs
        // that page, reading from the rounds list captured here.
        pager.setAdapter(new FragmentPagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return IndexDdqNewListFragment.newInstance(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // A swipe in the pager moves the indicator. The indicator's listener below moves the pager
        // the other way.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
        indicator.setOnItemSelectedListener(new RecyclerIndicatorView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                pager.setCurrentItem(position);
            }
        });
        // Titles are set before the current item, so the item to select already exists.
        indicator.setTitles(titles);
        indicator.setCurrentItem(current);
        // false jumps straight to the running round with no scroll animation through the earlier
        // pages.
        pager.setCurrentItem(current, false);
    }
}
