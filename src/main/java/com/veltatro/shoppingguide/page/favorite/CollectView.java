/*
 * Gives the favourites presenter every view it shows, hides or fills, through getters: the goods
 * list inside its swipe layout, the manage and delete bars, the select-all and invalid-goods rows,
 * and the loading, error and not-logged-in states.
 */
package com.veltatro.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the favourites presenter reads from its page.
 */
public interface CollectView {
    Activity getHostActivity();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCheckBoxLayout();

    /**
     * The all and invalid rows mirror each other: a check box, a label, and a count set between
     * two bracket texts.
     */
    CheckBox getCollectAllCheckBox();

    TextView getCollectAllRemindText();

    TextView getAllBracketLeftText();

    TextView getAllNumText();

    TextView getAllBracketRightText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCheckBoxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracketLeftText();

    TextView getInvalidNumText();

    TextView getInvalidBracketRightText();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    /**
     * A separate text inside the loading layout, so its message can change while it is shown.
     */
    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();
}
