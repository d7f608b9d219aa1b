/*
 * Runs the keyword search screen by inflating its layout, binding the header, related-word and
 * tag-list views, and handing loading, hot keywords, history and saving to a presenter built with
 * itself as the view. The presenter reaches each list and container through the getters, and
 * reaches the host activity and its Intent the same way. Data and hot keywords load once per
 * created view, gated by isPrepared from initView, the base class's isVisible and the isLoaded
 * flag, which onDestroyView clears. History refreshes on every resume, and visibility changes are
 * reported to StatTracker.
 */
package com.veltatro.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.veltatro.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.CleanableEditText;
import com.veltatro.shoppingguide.util.common.KeyboardUtil;
import com.xckj.stat.sdk.core.StatTracker;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, DtkSearchView {
    /**
     * Class simple name, passed to StatTracker.onPageStart to name this page.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    /**
     * Set once the first load has run for the current view; reset in onDestroyView so a recreated
     * view loads again.
     */
    private boolean isLoaded;
    private DtkSearchPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;


    /**
     * Puts data under the "category_tag" argument key; nothing in this class reads it back.
     */
    public static DtkSearchFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", data);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes history on every resume, apart from the one-time loads; presenter is used
        // unchecked, so initPresenter must have run by then.
        presenter.refreshHistory();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page only when the base class marks the fragment active, pairing with
        // onPageStart in onVisible.
        if (isActive) {
            StatTracker.onPageEnd();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    // Loads the lists once for each view, after it is created and visible
    @Override
    protected void lazyLoad() {
        // Example: a call before initView finds isPrepared false and skips. The call from initView
        // while visible loads both lists and sets isLoaded, so further calls do nothing until
        // onDestroyView resets it.
        if (isVisible && isPrepared && !isLoaded) {
            presenter.loadData();
            presenter.loadHotKeywords();
            isLoaded = true;
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard tied to the edit field before closing the host activity.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                mActivity.finish();
            }
        });
        // Marks the views ready and then calls lazyLoad, so the lists load at once if the page is
        // already visible.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and reads the layout through the getters
        // below.
        presenter = new DtkSearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Trimmed text of the edit field, or empty once the views are unbound.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public Intent getIntent() {
        // Gives the presenter the Intent that started the host activity, read through mActivity
        // without a null check.
        return mActivity.getIntent();
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getSearchTvBack() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Unlike the all-search page, showing this page only starts the StatTracker page, with no
        // pending-keyword check.
        StatTracker.onPageStart(TAG);
    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored, and the length test repeats the empty test. Views
        // and presenter are used unchecked, so this needs bound views and an existing presenter.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setAct(1);
            word.setName(keyword);
            word.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Puts the cursor after the last character, e.g. at 5 for "shoes".
            edtSearchKeyword.setSelection(keyword.length());
            // Builds a record with act 1 and the keyword as both name and description, then saves
            // it without starting a search.
            presenter.saveKeyword(word);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so the next created view passes the isLoaded gate in lazyLoad
        // and loads its lists again.
        isLoaded = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
