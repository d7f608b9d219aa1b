/*
 * Hosts the main pages as fragments under a bottom bar built at run time from a string array, one
 * equal-width tab per title, each tagged with its position. showPage is the only way the page
 * changes: it hides the shown fragment, adds or shows the chosen one under the tag "page" plus its
 * position, then recolours the tabs. A start or new intent that carries a pushed channel id stores
 * that id in ClassifyCache, sets pushPending and leads to the home page.
 */
package com.veltatro.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.cache.prefs.ClassifyCache;
import com.veltatro.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.veltatro.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.veltatro.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.veltatro.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.veltatro.shoppingguide.page.index.home.IndexHomeFragment;
import com.veltatro.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.veltatro.shoppingguide.page.index.personal.IndexPersonalFragment;

/**
 * The main screen: a bottom bar of seven tabs over the page shown. A tap shows that page and hides
 * the one before; each page is made on its first showing.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /** extra of a start intent that carries a home channel id (a push) */
    public static final String EXTRA_PUSH_CID = "push_cid";
    /**
     * Positions in the bottom bar; the other pages are referred to by bare numbers in newPage and
     * pageTakesKey.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_COLLECT = 5;

    /** a pushed channel waits for the home page to select it */
    public static boolean pushPending;

    private LinearLayout tabBar;
    /**
     * -1 means no page yet, so the first showPage finds no "page-1" fragment to hide.
     */
    private int currentPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = (LinearLayout) findViewById(R.id.linear_index_tabs);
        String[] titles = getResources().getStringArray(R.array.index_tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // The tag is the tab's position, which onClick reads back.
            tab.setTag(i);
            tab.setOnClickListener(this);
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Read before the first showPage, so the pushed channel is stored before the home page is
        // first made.
        readPush(getIntent());
        showPage(PAGE_HOME);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying a push changes the page; any other new intent leaves the screen
        // as it is.
        if (readPush(intent)) {
            showPage(PAGE_HOME);
            IndexHomeFragment.jumpToPushedPage();
        }
    }

    /**
     * Returns whether the intent carried a channel id; an intent without the extra changes
     * nothing.
     */
    private boolean readPush(Intent intent) {
        String cid = intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid != null) {
            ClassifyCache.setSelectedCid(cid);
            pushPending = true;
        }
        return cid != null;
    }

    @Override
    public void onClick(View tab) {
        showPage((Integer) tab.getTag());
    }

    /** Shows the page at this position of the bottom bar and hides the one shown before. */
    public void showPage(int position) {
        // Tapping the tab already shown does nothing.
        if (position == currentPage) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment shown = manager.findFragmentByTag("page" + currentPage);
        // Pages are hidden rather than removed, so each one keeps its views and state between
        // visits.
        if (shown != null) {
            transaction.hide(shown);
        }
        Fragment page = manager.findFragmentByTag("page" + position);
        if (page == null) {
            // Going from 0 to 5, for example, hides "page0" and, on the first visit, adds a new
            // collect page as "page5".
            transaction.add(R.id.frame_index_content, newPage(position), "page" + position);
        } else {
            transaction.show(page);
        }
        transaction.commit();
        // Set before refreshPageState, which colours the tab at currentPage.
        currentPage = position;
        refreshPageState();
    }

    private Fragment newPage(int position) {
        // Most pages receive their tab's title, while position 1 takes none. The tab bar must
        // already hold this position, and any position outside 1 to 6 gives the home page.
        String tag = ((TextView) tabBar.getChildAt(position)).getText().toString();
        switch (position) {
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance(tag);
            case 3:
                return IndexNineNewFragment.newInstance(tag);
            case 4:
                return IndexEditorSayFragment.newInstance(tag);
            case PAGE_COLLECT:
                return IndexCollectFragment.newInstance(tag);
            case 6:
                return IndexPersonalFragment.newInstance(tag);
            default:
                return IndexHomeFragment.newInstance(tag);
        }
    }

    /**
     * The back key goes first to the shown page; where the page does not take it, the main screen
     * handles it (it closes).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the page; every other key goes straight to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && pageTakesKey(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean pageTakesKey(int keyCode, KeyEvent event) {
        // Pages 4 and 5 never take the key. For the others, a true answer from the page's static
        // check counts as taken.
        switch (currentPage) {
            case PAGE_HOME:
                return IndexHomeFragment.handleBackKey(keyCode, event);
            case 1:
                return IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
            case 2:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 3:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 6:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            default:
                return false;
        }
    }

    /**
     * After a pull on the home pick list: reloads the home data that the main screen's pages share
     * (the channels, the float ad's state and the hot search word).
     */
    public void refreshPageData() {
        IndexHomeFragment.refreshAllState();
    }

    /** Marks the bottom tab of the page shown. */
    public void refreshPageState() {
        // The tab at currentPage gets the highlight colour, and every other tab gets the plain
        // title colour.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(
                    i == currentPage ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}
