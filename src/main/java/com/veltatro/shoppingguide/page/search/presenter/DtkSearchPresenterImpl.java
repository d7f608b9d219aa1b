/*
 * Backs the search page. loadData fills the field from the host intent's word and wires every way
 * to search to the search method: a tapped hot, category, history or related word, the search
 * icon, and the keyboard's search key. It also asks the server for the category words and searches
 * at once when the word is marked act 1. Typing triggers showRelatedWords, which cancels the
 * previous request so only the newest text's answer is shown. All requests run on the IO scheduler
 * and report back on the main thread, and failures are only logged.
 */
package com.veltatro.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veltatro.shoppingguide.common.cache.SearchHistoryCache;
import com.veltatro.shoppingguide.model.db.Goods_Search_Hot_New;
import com.veltatro.shoppingguide.network.ApiClient;
import com.veltatro.shoppingguide.network.ApiParamUtil;
import com.veltatro.shoppingguide.network.ApiResponse;
import com.veltatro.shoppingguide.page.search.DtkSearchView;
import com.veltatro.shoppingguide.page.search.GoodsSearchProActivity;
import com.veltatro.shoppingguide.ui.widget.CleanableEditText;
import com.veltatro.shoppingguide.util.common.KeyboardUtil;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fills the search page: the starting word in the field, the hot words, the category words and the
 * history; typing shows the related words. A search (the keyboard's search key, the search icon, a
 * tapped word) of a non-empty keyword goes to the screen's results.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;
    /**
     * Last keyword saved to history; showRelatedWords keeps the related list hidden while the text
     * equals it.
     */
    private String savedKeyword;
    /**
     * The pending related-word request, kept so the next change of text can cancel it.
     */
    private Subscription relatedRequest;
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("DtkSearchPresenterImpl-->" + throwable);
        }
    };

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void refreshHistory() {
        // The history block hides when the cache is empty.
        List<String> keywords = SearchHistoryCache.getKeywords();
        view.getHistoryFlowLayout().setTags(keywords);
        view.getHistoryListLayout().setVisibility(keywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadData() {
        final CleanableEditText field = view.getSearchEditText();
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        // Without a word in the intent the field keeps its text.
        if (word != null) {
            field.setText(word.getName());
            // The cursor goes after the text.
            field.setSelection(field.length());
        }
        // One listener serves all three word blocks; the tag text itself is the keyword.
        TagFlowLayout.OnTagClickListener tagSearch = new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String tag) {
                search(tag);
            }
        };
        view.getHotFlowLayout().setOnTagClickListener(tagSearch);
        view.getCategoryFlowLayout().setOnTagClickListener(tagSearch);
        view.getHistoryFlowLayout().setOnTagClickListener(tagSearch);
        view.getRightIconLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(field.getText().toString());
            }
        });
        field.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(field.getText().toString());
                    // Only the search action is consumed; other actions go on to the default
                    // handling.
                    return true;
                }
                return false;
            }
        });
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is added after the starting word is set, so that word does not ask
                // for related words.
                showRelatedWords(s.toString().trim());
            }
        });
        view.getRelativeWordListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // Items are the Strings given to the related list's adapter.
                search((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cache, then redraws so the history block hides.
                SearchHistoryCache.clear();
                refreshHistory();
            }
        });
        // Category words: the null keyword leaves the keyword parameter out.
        ApiClient.create(ApiClient.BASE_URL).fetchSearchWords(params("search/categories", null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        view.getCategoryFlowLayout().setTags(response.getData());
                    }
                }, logError);
        // act 1 marks a word to search as soon as the page loads; GoodsSearchProActivity.search
        // sets it.
        if (word != null && word.getAct() == 1) {
            search(word.getName());
        }
    }

    @Override
    public void loadHotKeywords() {
        ApiClient.create(ApiClient.BASE_URL).fetchHotWords(params("home/hot-words", null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        List<String> names = new ArrayList<>();
                        // Only the names of the hot words are shown as tags.
                        for (Goods_Search_Hot_New word : response.getData()) {
                            names.add(word.getName());
                        }
                        view.getHotFlowLayout().setTags(names);
                    }
                }, logError);
    }

    @Override
    public void saveKeyword(Goods_Search_Hot_New keyword) {
        savedKeyword = keyword.getName();
        // Refreshing right after adding shows the new keyword at once.
        SearchHistoryCache.addKeyword(savedKeyword);
        refreshHistory();
    }

    private void search(String keyword) {
        // Spaces are trimmed, so a keyword of only spaces does nothing.
        keyword = keyword.trim();
        if (keyword.length() > 0) {
            // The related list and the keyboard go away before the results show.
            view.getRelativeWordLayout().setVisibility(View.GONE);
            KeyboardUtil.hideSoftInput(view.getSearchEditText(), 0);
            ((GoodsSearchProActivity) view.getHostActivity()).search(keyword);
        }
    }

    /** The goods titles holding the text; none for an empty text or the keyword just searched. */
    private void showRelatedWords(final String text) {
        // Cancelling first means an answer for older text never overwrites the newer list, and an
        // empty text also stops a request in flight.
        if (relatedRequest != null) {
            relatedRequest.unsubscribe();
        }
        if (text.isEmpty()) {
            view.getRelativeWordLayout().setVisibility(View.GONE);
            return;
        }
        relatedRequest = ApiClient.create(ApiClient.BASE_URL).fetchSearchWords(params("search/related", text))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        // Example: after saving "shoes", typing back to "shoes" fills the list but
                        // keeps it hidden; an empty answer hides it too.
                        boolean shown = !response.getData().isEmpty() && !text.equals(savedKeyword);
                        view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, response.getData()));
                        view.getRelativeWordLayout().setVisibility(shown ? View.VISIBLE : View.GONE);
                    }
                }, logError);
    }

    /**
     * The route goes under "r", and a null keyword leaves the keyword parameter out; both values
     * pass through toParamValue.
     */
    private Map<String, String> params(String route, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ApiParamUtil.toParamValue(route));
        if (keyword != null) {
            params.put("keyword", ApiParamUtil.toParamValue(keyword));
        }
        return ApiParamUtil.buildRequestParams(params, view.getHostActivity());
    }
}
