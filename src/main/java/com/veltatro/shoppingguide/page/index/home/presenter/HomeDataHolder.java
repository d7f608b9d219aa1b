/*
 * Fetches the home page's channels, hot search words and float ad, each on the io scheduler with
 * the answer handled on the main thread, and writes the results into the host's views. The channel
 * answer becomes the static page list, with a locally made pick page in front. The pager adapter,
 * the tab strip and the channel grid all read that list, so they show the new pages only once it
 * has been replaced. The static hot word list feeds both the title bar text and the search launch.
 * Whether the float ad shows depends on the server's flag and on a close flag kept only in this
 * instance.
 */
package com.veltatro.shoppingguide.page.index.home.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.model.db.Today_Classify;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.network.ApiService;
import com.veltatro.shoppingguide.page.index.home.HomeCategoryFragment;
import com.veltatro.shoppingguide.page.index.home.HomePickFragment;
import com.veltatro.shoppingguide.page.index.home.IndexFloatHost;
import com.veltatro.shoppingguide.page.index.home.IndexHomeFragment;
import com.veltatro.shoppingguide.page.index.home.bean.FloatAdBean;
import com.veltatro.shoppingguide.page.search.GoodsSearchProActivity;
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
 * The home page's presenter and the home data the other pages share: the pages of the pager, in
 * order (todayClassifyList: the pick page, then the server's channels), which also fill the tab
 * strip and the channel pop, and the hot search words. It also shows the float ad.
 */
public class HomeDataHolder {

    /**
     * Static so other pages read the same list. initTabs swaps in a whole new list rather than
     * editing this one, and until the first answer the list is empty, so the pager and the grid
     * have nothing to show.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Replaced wholesale by each hot word answer; while it is empty, assignedWord returns null.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    /**
     * Supplies the activity, the views and the fragment manager; each answer handler reads the
     * views through it at the moment the answer lands.
     */
    private final IndexFloatHost host;
    /**
     * Built on the first channel answer and reused after that, so a reload notifies it rather than
     * setting a second adapter.
     */
    private ChannelPagerAdapter pagerAdapter;
    /**
     * The last float ad answer; while it is null, refreshFloatState hides the float view.
     */
    private FloatAdBean floatAd;
    /**
     * Set by the close button and never cleared in this class, so a closed ad stays hidden for
     * this holder's lifetime even if a later answer says to show it.
     */
    private boolean floatAdClosed;

    public HomeDataHolder(IndexFloatHost host) {
        this.host = host;
    }

    /**
     * Each request asks the client factory for the service at the base URL; this class keeps no
     * service between requests.
     */
    private ApiService api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    /**
     * The only parameter is the route under key r, converted by toParamValue; buildRequestParams
     * turns it, together with the host activity, into the string map the API methods take.
     */
    private Map<String, String> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue(route));
        return ApiParamUtil.buildRequestParams(params, host.getHostActivity());
    }

    /** The home page's views are unbound once it is destroyed; answers that land after that are skipped. */
    private boolean unbound() {
        return host.getErrorReloadLayout() == null;
    }

    /** A side request with no answer leaves the page as it is. */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("HomeDataHolder--HTTP_ERROR-->" + throwable);
        }
    };

    /** No answer to the channels shows the error panel, whose button loads them again. */
    private final Action1<Throwable> showError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("HomeDataHolder--HTTP_ERROR-->" + throwable);
            if (unbound()) {
                return;
            }
            host.getErrorReloadLayout().setVisibility(View.VISIBLE);
            host.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retries the whole channel load; initTabs hides the panel again before it
                    // sends the request.
                    initTabs();
                }
            });
        }
    };

    /**
     * Hides the error panel first so that a retry starts from a clear page; the error handler
     * shows the panel again if this request fails.
     */
    public void initTabs() {
        host.getErrorReloadLayout().setVisibility(View.GONE);
        api().fetchChannels(params("home/channels")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (unbound()) {
                            return;
                        }
                        // Builds the page list: index 0 is a local pick entry that carries only
                        // the tab_pick name, followed by the server's channels in their order, so
                        // two channels give three pages.
                        List<Today_Classify> pages = new ArrayList<>();
                        Today_Classify pick = new Today_Classify();
                        pick.setName(host.getHostActivity().getString(R.string.tab_pick));
                        pages.add(pick);
                        pages.addAll(response.getData());
                        todayClassifyList = pages;
                        // The first answer creates the adapter and binds the pager and the tab
                        // strip. Later answers, from a retry or a reload, only notify, because
                        // getCount and getItem read the static list directly.
                        if (pagerAdapter == null) {
                            pagerAdapter = new ChannelPagerAdapter(host.getPagerFragmentManager());
                            host.getViewPager().setAdapter(pagerAdapter);
                            host.getTabLayout().setViewPager(host.getViewPager());
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                            host.getTabLayout().notifyDataSetChanged();
                        }
                        // Runs only on a successful channel answer, after the pager already has
                        // the new pages.
                        IndexHomeFragment.jumpToPushedPage();
                    }
                }, showError);
    }

    public void loadSearchKeyword() {
        api().fetchHotWords(params("home/hot-words")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        if (unbound()) {
                            return;
                        }
                        // The title bar text changes only when an assigned word exists; with none,
                        // the view keeps its previous text.
                        hotSearchList = response.getData();
                        Goods_Search_Hot_New word = assignedWord();
                        if (word != null) {
                            host.getSearchKeywordView().setText(word.getName());
                        }
                    }
                }, logError);
    }

    /** The hot word the title bar shows: the last one whose assign is 1, as the category page takes it. */
    private Goods_Search_Hot_New assignedWord() {
        // For words whose assign values are 0, 1 and 1, the loop keeps overwriting, so the third
        // word wins; an empty list returns null.
        Goods_Search_Hot_New assigned = null;
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                assigned = word;
            }
        }
        return assigned;
    }

    public void loadFloatAd() {
        api().fetchFloatAd(params("home/float-ad")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<FloatAdBean>>() {
                    @Override
                    public void call(ApiResponse<FloatAdBean> response) {
                        if (unbound()) {
                            return;
                        }
                        // Kept in a field because the click listener and refreshFloatState read it
                        // later, not only at this moment.
                        floatAd = response.getData();
                        // If the image fails to load, the default float drawable is shown instead;
                        // the same view is the click target.
                        Glide.with(host.getHostActivity()).load(floatAd.getImage()).error(R.drawable.ic_float_ad_default).into(host.getFloatImageView());
                        host.getFloatImageView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the field at click time, so after a later answer the click
                                // follows the newest ad.
                                JumpHelper.jump(host.getHostActivity(), floatAd.getJump_type(), floatAd.getJump_value());
                            }
                        });
                        host.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is set before the refresh, so refreshFloatState hides
                                // the drag view whatever the server sent.
                                floatAdClosed = true;
                                refreshFloatState();
                            }
                        });
                        // Applies the server's show flag now that the ad is known.
                        refreshFloatState();
                    }
                }, logError);
    }

    /** Shows the float ad while the server shows it and the user has not closed it. */
    public void refreshFloatState() {
        // For example, show 1 and not closed gives VISIBLE; show 0, a null ad or a closed ad gives
        // GONE.
        boolean shown = floatAd != null && floatAd.getShow() == 1 && !floatAdClosed;
        host.getDragFloatView().setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The channel pop: the pages' names, in page order. */
    public void loadTodayGrid() {
        // Reads the static page list as it is now, so a call before the channel answer gives an
        // empty grid; the first name is always the pick tab's name.
        List<String> names = new ArrayList<>();
        for (Today_Classify channel : todayClassifyList) {
            names.add(channel.getName());
        }
        host.getTodayGrid().setAdapter(new ArrayAdapter<>(host.getHostActivity(), R.layout.item_today_channel, names));
    }

    /** Opens the search with the title bar's hot word, or a plain "搜索" word when there is none. */
    public void toSearch() {
        // When no word has assign 1, a local word is made with both name and describe set and
        // assign 1, so the search screen always receives a word.
        Goods_Search_Hot_New word = assignedWord();
        if (word == null) {
            word = new Goods_Search_Hot_New();
            word.setName("搜索");
            word.setDescribe("搜索");
            word.setAssign(1);
        }
        // The search screen receives the word as the extra intent_search_data_from.
        host.getHostActivity().startActivity(new Intent(host.getHostActivity(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", word));
    }

    /** Page 0 the pick page (it has no tab in the strip), then one page per channel. */
    private static class ChannelPagerAdapter extends FragmentPagerAdapter {

        ChannelPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the pick page from the name alone; every other position passes the
            // channel's name and cid.
            Today_Classify channel = todayClassifyList.get(position);
            if (position == 0) {
                return HomePickFragment.newInstance(channel.getName());
            }
            return HomeCategoryFragment.newInstance(channel.getName(), channel.getCid());
        }

        @Override
        public int getCount() {
            return todayClassifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The pick page's title is an empty string, so the tab strip shows no text for it.
            return position == 0 ? "" : todayClassifyList.get(position).getName();
        }
    }
}
