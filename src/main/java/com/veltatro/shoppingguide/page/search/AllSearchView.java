/*
 * The widgets and host activity that the results page presenter reads and changes: the search
 * field, the back layout, the keyword text and the right-hand icon.
 */
package com.veltatro.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltatro.shoppingguide.ui.widget.CleanableEditText;

/**
 * What the search bar presenter reads from its page.
 */
public interface AllSearchView {
    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBack();

    TextView getKeywordTextView();

    LinearLayout getRightIconLayout();
}
