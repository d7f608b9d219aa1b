/*
 * Shows the home page's featured goods in a two-column grid with pull-to-refresh, and leaves
 * loading to a PickPresenter that reaches the views through the IndexSwipePageView getters.
 * initView reads the page title, sets up the grid, marks the fragment prepared and runs lazyLoad.
 * lazyLoad loads data on the first visible pass and otherwise only syncs the presenter's scroll
 * position. onVisible and onInvisible toggle isShowTop and pair the page statistics. A
 * pull-to-refresh reloads this list and then asks IndexHomeFragment and the host IndexActivity to
 * refresh their own state.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.aindex.IndexActivity;
import com.veltatro.shoppingguide.page.index.home.presenter.PickPresenter;
import com.veltatro.shoppingguide.page.index.home.presenter.PickPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.core.StatTracker;

/**
 * 今日上新_精选  回弹刷新
 */

public class HomePickFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener,
        IndexSwipePageView {

    /**
     * The title is read back in initView and passed to PageStatHelper in onVisible as the page
     * name.
     */
    public static HomePickFragment newInstance ( String title ) {
        Bundle args = new Bundle ( );
        args.putString ( "page_name" , title );
        HomePickFragment fragment = new HomePickFragment ( );
        fragment.setArguments ( args );
        return fragment;
    }

    @Bind ( R.id.swipe_target )
    RecyclerView recyclerNewsArrival;
    @Bind ( R.id.swipeToLoadLayout )
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind ( R.id.image_error_reminder )
    ImageView imageErrorReminder;
    @Bind ( R.id.tv_error_reminder )
    TextView tvErrorReminder;
    @Bind ( R.id.btn_error_reload )
    Button btnErrorReload;
    @Bind ( R.id.linear_error_reload )
    LinearLayout linearErrorReload;

    private PickPresenter presenter;

    private GridLayoutManager gridLayoutManager;

    /**
     * All three flags are set to true in lazyLoad. isShowTop is also set in onVisible and cleared
     * in onInvisible, and the lifecycle logs print the first two flags.
     */
    private boolean isOtherBuyTimerStart = false;
    private boolean isShowTop = false;
    private boolean isDataRequested = false;

    private String pageName;// 当前分页 标题


    @Override
    public void onResume ( ) {
        super.onResume ( );
        LogUtil.log ( "IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart );
    }

    @Override
    public void onPause ( ) {
        super.onPause ( );
        LogUtil.log ( "IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart );
    }

    @Override
    protected void onInvisible ( ) {
        LogUtil.log ( "IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart );
        super.onInvisible ( );
        // The flag is cleared before the statistics check, so it is false after leaving the page
        // even when no end event is sent.
        isShowTop = false;
        // The end event uses the fixed name "首页", matching the start sent in onVisible. The
        // mActivity check avoids dereferencing null when the fragment has no activity.
        if ( isActive && mActivity != null ) {
            StatTracker.onPageEnd ( );
            StatService.onPageEnd ( mActivity.getApplicationContext ( ) , "首页" );
        }

    }

    @Override
    protected void lazyLoad ( ) {
        // Nothing happens unless the fragment is both visible and prepared. A list without an
        // adapter triggers the first data request. Otherwise the presenter position moves from 1
        // to the grid's first visible item.
        if ( isVisible && isPrepared ) {
            presenter.updateCurrentPosition ( 1 );
            isOtherBuyTimerStart = true;
            isDataRequested = true;
            isShowTop = true;
            if ( recyclerNewsArrival.getAdapter ( ) == null ) {
                presenter.loadData ( );
            } else {
                presenter.updateCurrentPosition ( gridLayoutManager.findFirstVisibleItemPosition ( ) );
            }
        }
    }

    @Override
    protected void initView ( ) {
        // getArguments is used without a null check, so the fragment must come from newInstance. A
        // missing title leaves pageName null.
        pageName = getArguments ( ).getString ( "page_name" );
        recyclerNewsArrival.setHasFixedSize ( true );
        gridLayoutManager = new GridLayoutManager ( getActivity ( ) , 2 );
        recyclerNewsArrival.setLayoutManager ( gridLayoutManager );
        recyclerNewsArrival.addItemDecoration ( new HomeSpaceItemDecoration ( getActivity ( ).getApplicationContext ( ) ,5 ) );
        // Unlike the category page, the refresh listener is attached after lazyLoad, so it is not
        // yet set when the first load is requested.
        isPrepared = true;
        lazyLoad ( );
        mSwipeToLoadLayout.setOnRefreshListener ( this );
    }

    @Override
    public void initPresenter ( ) {
        presenter = new PickPresenterImpl ( this );
    }

    @Override
    public void onPageSelected ( int position ) {

    }

    @Override
    public void onPageScrolled ( int position , float positionOffset , int positionOffsetPixels ) {

    }

    @Override
    public void onPageScrollStateChanged ( int state ) {

    }

    @Override
    public Activity getHostActivity ( ) {
        return mActivity;
    }


    @Override
    public RecyclerView getRecyclerView ( ) {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout ( ) {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout ( ) {
        return IndexHomeFragment.getRelativeFloatBtn ( );
    }

    @Override
    public LinearLayout getFloatBtnNumLayout ( ) {
        return IndexHomeFragment.getLinearFloatBtnNum ( );
    }

    @Override
    public TextView getCurrentNumText ( ) {
        return IndexHomeFragment.getTvFloatBtnNumCurrent ( );
    }

    @Override
    public TextView getTotalNumText ( ) {
        return IndexHomeFragment.getTvFloatBtnNumTotal ( );
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout ( ) {
        return IndexHomeFragment.getLinearFloatBtnToTop ( );
    }

    @Override
    public View getCutLine ( ) {
        return IndexHomeFragment.getViewCutLine ( );
    }



    /**
     * Views are bound to the view returned by the base implementation and released again by
     * ButterKnife.unbind in onDestroyView.
     */
    @Override
    public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState ) {
        View view = super.onCreateView ( inflater , container , savedInstanceState );
        ButterKnife.bind ( this , view );
        return view;
    }

    @Override
    public void refreshList ( ) {
        IndexHomeFragment.refreshAllState ( );
    }

    @Override
    public GridLayoutManager getGridLayoutManager ( ) {
        return gridLayoutManager;
    }

    @Override
    protected void onVisible ( ) {
        super.onVisible ( );
        LogUtil.log ( "IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isOtherBuyTimerStart );
        // The statistics and isShowTop are skipped while the fragment has no activity. When sent,
        // the start event uses the fixed name "首页" so it pairs with onInvisible, while
        // PageStatHelper records the page title.
        if ( mActivity != null ) {
            isShowTop = true;
            StatTracker.onPageStart ( "首页列表_精选" );
            StatService.onPageStart ( mActivity.getApplicationContext ( ) , "首页" );
            PageStatHelper.recordPage ( getContext ( ) , pageName );
        }
    }

    @Override
    protected void initRootView ( LayoutInflater inflater , ViewGroup container , Bundle bundle ) {
        // Only inflation happens here. The title argument is read later, in initView.
        rootView = inflater.inflate ( R.layout.fragment_today_news_arrival , container , false );
    }

    @Override
    public void onDestroyView ( ) {
        super.onDestroyView ( );
        ButterKnife.unbind ( this );
    }

    @Override
    public void onItemClick ( AdapterView< ? > parent , View view , int position , long id ) {
    }

    @Override
    public void onRefresh ( ) {
        // The steps run in this order: the float state is refreshed first, then the list reloads
        // through the presenter, then the host activity refreshes its data and its state.
        IndexHomeFragment.refreshFloatState ( );
        presenter.loadData ( );
        // The cast requires the host to be an IndexActivity; any other host throws
        // ClassCastException. A null activity throws NullPointerException at the following call.
        IndexActivity activity = ( IndexActivity ) getActivity ( );
        activity.refreshPageData ( );
        activity.refreshPageState ( );
    }

}
