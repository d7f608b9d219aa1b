/*
 * Shows one home-page category as a two-column goods grid with a sort bar, pull-to-refresh and
 * error and loading panels, and hands all loading to a CategoryPresenter that reaches the views
 * and the category id through the IndexRecyclerView getters. newInstance stores the id and name as
 * arguments, initRootView inflates the layout and copies them into fields, onCreateView binds the
 * views, and initView sets up the grid before running lazyLoad. lazyLoad builds the list and loads
 * data the first time the fragment is both visible and prepared, and afterwards only syncs the
 * presenter's position. onVisible and onInvisible pair page-start and page-end statistics under
 * the category name.
 */
package com.veltatro.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.veltatro.shoppingguide.page.index.home.presenter.CategoryPresenter;
import com.veltatro.shoppingguide.page.index.home.presenter.CategoryPresenterImpl;
import com.veltatro.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltatro.shoppingguide.ui.widget.GoodsListOrderByView;
import com.veltatro.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.veltatro.shoppingguide.util.PageStatHelper;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.core.StatTracker;

/**
 * 首页 - 分类商品列表
 */

public class HomeCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexRecyclerView
{

    /**
     * The int id is turned into a string so that initRootView can read both values back with
     * getString.
     */
    public static HomeCategoryFragment newInstance ( String categoryName , int categoryId )
    {
        Bundle args = new Bundle();
        args.putString ( "category_id" , categoryId + "" );
        args.putString ( "category_name" , categoryName + "" );
        HomeCategoryFragment fragment = new HomeCategoryFragment ( );
        fragment.setArguments ( args );
        return fragment;
    }

    @Bind( R.id.swipe_target )
    BetterRecyclerView recyclerGoodsList;
    @Bind( R.id.swipeToLoadLayout )
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind( R.id.order_view_today_category )
    GoodsListOrderByView orderView;
    @Bind( R.id.image_error_reminder )
    ImageView imageErrorReminder;
    @Bind( R.id.tv_error_reminder )
    TextView tvErrorReminder;
    @Bind( R.id.btn_error_reload )
    Button btnErrorReload;
    @Bind( R.id.linear_error_reload )
    LinearLayout linearErrorReload;
    @Bind( R.id.linear_loading )
    LinearLayout linearLoading;

    /**
     * Created in initPresenter with this fragment as its view. lazyLoad and onRefresh call it
     * without a null check, so it must be set before lazyLoad first runs.
     */
    private CategoryPresenter presenter;

    /**
     * Built in initView. lazyLoad reads its first visible position once the list already has an
     * adapter.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Both start as "" and are overwritten in initRootView only by non-empty arguments, so these
     * fields are never null.
     */
    private String categoryId = "";
    private String categoryName = "";


    @Override
    public void onResume ( )
    {
        super.onResume ( );
    }

    @Override
    public void onPause ( )
    {
        super.onPause ( );
    }

    @Override
    protected void onInvisible ( )
    {
        super.onInvisible ( );
        // Page end is reported only while isActive is set, so the stat calls stay paired with the
        // start in onVisible.
        if ( isActive )
        {
            StatTracker.onPageEnd ( );
            StatService.onPageEnd ( mActivity.getApplicationContext ( ) , categoryName );
        }

    }

    @Override
    protected void lazyLoad ( )
    {
        // Both flags must hold. isPrepared is set only at the end of initView, so a call made
        // before the views are set up does nothing.
        if ( isVisible && isPrepared )
        {
            // The position starts at 1. For a list that is already built it is then replaced by
            // the grid's first visible item, for example 14 after scrolling down and coming back.
            presenter.updateCurrentPosition ( 1 );
            // A list without an adapter has not been built yet, so the first qualifying call sets
            // up the list and the sort bar and requests data with code 70002. Later calls skip
            // this reload.
            if ( recyclerGoodsList.getAdapter ( ) == null )
            {
                presenter.initList ( );
                presenter.initOrderBy ( );
                presenter.loadData ( 70002 );
            } else
            {
                presenter.updateCurrentPosition ( gridLayoutManager.findFirstVisibleItemPosition ( ) );
            }
        }
    }

    @Override
    protected void initView ( )
    {
        recyclerGoodsList.setHasFixedSize ( true );
        // Two columns per row. The manager is kept in a field because lazyLoad and the presenter
        // read it.
        gridLayoutManager = new GridLayoutManager ( getActivity ( ) , 2 );
        recyclerGoodsList.setLayoutManager ( gridLayoutManager );
        recyclerGoodsList.addItemDecoration ( new SpaceItemDecoration ( getActivity ( ).getApplicationContext ( ) , 10005 , 5 ) );
        mSwipeToLoadLayout.setOnRefreshListener ( this );
        // isPrepared must be set before the lazyLoad call, or the check there would skip the first
        // load.
        isPrepared = true;
        lazyLoad ( );
    }

    @Override
    public void initPresenter ( )
    {
        presenter = new CategoryPresenterImpl ( this );
    }

    @Override
    public void onItemClick ( int position )
    {

    }

    @Override
    public Activity getHostActivity ( )
    {
        return mActivity;
    }

    @Override
    public BetterRecyclerView getRecyclerView ( )
    {
        return recyclerGoodsList;
    }

    /**
     * The category id, or "" when no id argument was given.
     */
    @Override
    public String getCategoryId ( )
    {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout ( )
    {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager ( )
    {
        return gridLayoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout ( )
    {
        // The floating buttons belong to IndexHomeFragment and are shared with HomePickFragment,
        // so these getters return that fragment's static views, not views of this layout.
        return IndexHomeFragment.getRelativeFloatBtn ( );
    }

    @Override
    public LinearLayout getFloatBtnNumLayout ( )
    {
        return IndexHomeFragment.getLinearFloatBtnNum ( );
    }

    @Override
    public TextView getCurrentNumText ( )
    {
        return IndexHomeFragment.getTvFloatBtnNumCurrent ( );
    }

    @Override
    public TextView getTotalNumText ( )
    {
        return IndexHomeFragment.getTvFloatBtnNumTotal ( );
    }


    @Override
    public LinearLayout getFloatBtnToTopLayout ( )
    {
        return IndexHomeFragment.getLinearFloatBtnToTop ( );
    }

    @Override
    public LinearLayout getErrorReloadLayout ( )
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout ( )
    {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderByView ( )
    {
        return orderView;
    }

    @Override
    public Button getReloadButton ( )
    {
        return btnErrorReload;
    }

    @Override
    public View getCutLine ( )
    {
        return IndexHomeFragment.getViewCutLine ( );
    }

    @Override
    public View onCreateView ( LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState )
    {
        View view = super.onCreateView ( inflater , container , savedInstanceState );
        // Views are bound to the view returned by the base implementation, and onDestroyView
        // clears them again with ButterKnife.unbind. The @Bind fields are usable only between
        // these two calls.
        ButterKnife.bind ( this , view );
        return view;
    }

    @Override
    protected void onVisible ( )
    {
        super.onVisible ( );
        // The tracker gets the name with a fixed prefix, while StatService and PageStatHelper get
        // the bare category name. The matching end calls are in onInvisible.
        StatTracker.onPageStart ( "首页列表_" + categoryName );
        StatService.onPageStart ( mActivity.getApplicationContext ( ) , categoryName );
        PageStatHelper.recordPage ( getContext ( ) , categoryName );
    }

    @Override
    public void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
    }

    @Override
    protected void initRootView ( LayoutInflater inflater , ViewGroup container , Bundle bundle )
    {
        rootView = inflater.inflate ( R.layout.fragment_toady_category , container , false );
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance. An empty id or name keeps the "" default.
        String idArg = getArguments ( ).getString ( "category_id" );
        if ( !TextUtils.isEmpty ( idArg ) )
        {
            categoryId = idArg;
        }
        String nameArg = getArguments ( ).getString ( "category_name" );
        if ( !TextUtils.isEmpty ( nameArg ) )
        {
            categoryName = nameArg;
        }
        LogUtil.log ( "IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId );
        LogUtil.log ( "IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName );
    }

    @Override
    public void onDestroyView ( )
    {
        super.onDestroyView ( );
        ButterKnife.unbind ( this );
    }

    @Override
    public void onRefresh ( )
    {
        // A pull-to-refresh reloads with code 70001, unlike the 70002 used for the first load in
        // lazyLoad, and does not rebuild the list or the sort bar.
        presenter.loadData ( 70001 );
    }

}
