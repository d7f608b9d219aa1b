/*
 * Runs the all-search screen by inflating its layout, binding the header views, and handing
 * loading and searching to a presenter built with itself as the view; the presenter reads those
 * views back through the getters. Each time the page is shown, it compares a pending keyword with
 * the last one stored. If the pending keyword is new and non-empty, a dialog asks whether to
 * search for it, and a yes builds a keyword record for the presenter. The isResumed flag lets
 * onResume repeat that check only while the page counts as shown, and visibility changes are
 * reported to StatTracker.
 */
package com.veltatro.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.common.cache.SearchKeywordCache;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.veltatro.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.CleanableEditText;
import com.veltatro.shoppingguide.ui.widget.dialog.ConfirmDialog.ConfirmDialogBuilder;
import com.veltatro.shoppingguide.util.common.KeyboardUtil;
import com.veltatro.shoppingguide.util.common.PendingKeywordSource;
import com.xckj.stat.sdk.core.StatTracker;

public class AllSearchFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, AllSearchView {
    /**
     * Class simple name, passed to StatTracker.onPageStart to name this page.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
    /**
     * True from onVisible until onInvisible; starts false, so onResume does no keyword check
     * before the page has first been shown.
     */
    private boolean isResumed = false;
    private AllSearchPresenter presenter;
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;


    // Offers the pending keyword once, when it differs from the one stored last
    private void checkClipboardKeyword() {
        // Example: saved "shoes" and pending "bags" differ, so the dialog offers "bags" and "bags"
        // is stored. The next call finds the two equal and shows nothing until a different keyword
        // is pending.
        String clipBoardKeyword = SearchKeywordCache.getSavedKeyword();
        String pendingKeyword = PendingKeywordSource.getPendingKeyword();
        if (!clipBoardKeyword.equals(pendingKeyword)) {
            if (pendingKeyword != null && !pendingKeyword.equals("")) {
                showSearchKeywordDialog(pendingKeyword);
                // Stored right after the dialog is shown, whatever the user then picks, so the
                // same keyword is not offered again on the next check.
                SearchKeywordCache.saveKeyword(pendingKeyword);
            }
        }
    }

    /**
     * Puts data under the "category_tag" argument key; nothing in this class reads it back.
     */
    public static AllSearchFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", data);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showSearchKeywordDialog(final String keyword) {
        // Without an attached activity no dialog is built, yet the caller still stores the keyword
        // as seen.
        if (mActivity != null) {
            String content = "" + keyword + "";
            SpannableString ss = new SpannableString(content);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor(""));
            ss.setSpan(span, 6, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(mActivity);
            builder.setMessage(ss);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Yes builds a record with act 1 and the keyword as both name and description,
                    // the same shape setKeyword builds, and asks the presenter to search with it.
                    Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                    word.setAct(1);
                    word.setName(keyword);
                    word.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchKeyword(word);
                    }
                }
            });
            // No only closes the dialog; the keyword stays stored, so it is not offered again.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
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
        // Skipped until onVisible has run, and again after onInvisible, so a resume while hidden
        // shows no dialog.
        if (isResumed) {
            checkClipboardKeyword();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page only when the base class marks the fragment active, pairing with
        // onPageStart in onVisible.
        if (isActive) {
            StatTracker.onPageEnd();
        }
        isResumed = false;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields against the view the base class returns; the fields stay set
        // until onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when initView has marked the views prepared and the page is visible. There is
        // no loaded flag, so each call that meets both conditions loads again. presenter is used
        // unchecked, so initPresenter must have run first.
        if (isVisible && isPrepared) {
            presenter.loadData();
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
        // Marks the views ready and then calls lazyLoad, so data loads at once if the page is
        // already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and reaches the layout through the getters
        // below.
        presenter = new AllSearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Trimmed text of the edit field, so "  shoes " gives "shoes"; returns empty once the
        // views are unbound.
        return edtSearchKeyword != null ? edtSearchKeyword.getText().toString().trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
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
        return linearRightIconSearchAll;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is not added to container here.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs the pending-keyword check on every show, then sets isResumed so later resumes while
        // shown check again.
        checkClipboardKeyword();
        isResumed = true;
        StatTracker.onPageStart(TAG);
    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored; the length test repeats the empty test. Views and
        // presenter are used unchecked, so this needs bound views and an existing presenter.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New word = new Goods_Search_Hot_New();
            word.setAct(1);
            word.setName(keyword);
            word.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Puts the cursor after the last character, e.g. at 5 for "shoes".
            edtSearchKeyword.setSelection(keyword.length());
            // The record has the same shape the dialog's search builds, but here it is only saved,
            // not searched.
            presenter.saveKeyword(word);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields so the fragment drops the destroyed view tree; getKeyword then
        // returns empty.
        ButterKnife.unbind(this);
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
