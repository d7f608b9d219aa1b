/*
 * Fills one recommend-title row of a RecyclerView: a title bar whose visibility, height and
 * margins come from module info, and a total shown both as formatted text and as an animated
 * number. setData is the entry point. It stores the bean, module info and total in fields, then
 * applyTitleInfo lays out the bar and refreshTotal updates the two total views, so the fields must
 * be assigned before those calls. Views are bound by ButterKnife in the constructor.
 */
package com.veltatro.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.util.NumAnimator;
import com.veltatro.shoppingguide.util.common.DensityUtil;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.format.MoneyFormatter;

/**
 * 推荐标题模块，显示标题与总数
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	private Context context;
	private Activity activity;
	
	private HomePageModulesListBean listBean;
	private HomePageModulesInfoBean moduleInfo;
	
	/**
	 * Total text; setData overwrites it before refreshTotal reads it.
	 */
	private String totalText = "2048";
	
	@Bind(R.id.linear_home_modules_recommend_title_base)
	LinearLayout linear_home_modules_recommend_title_base;

	@Bind(R.id.tv_home_modules_recommend_title)
	TextView tv_home_modules_recommend_title;

	@Bind(R.id.tv_modules_home_recommend_title_total_hold)
	TextView tv_modules_home_recommend_title_total_hold;

	@Bind(R.id.tv_modules_home_recommend_title_total)
	TextView tv_modules_home_recommend_title_total;
	
	public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.context = activity.getApplicationContext();
		this.activity = activity;
	}

	/**
	 * The hold view first gets the raw text, so a value that does not parse still shows as given.
	 * Null or non-numeric text throws inside the try, skipping the formatted value and the
	 * animation: the animated view then shows the raw text too.
	 */
	private void updateTotalMoney() {
		LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalText);
		//initial
		tv_modules_home_recommend_title_total_hold.setText(totalText);
		try {
			// For example, "1234.5" parses to 1234.5f. The hold view then shows MoneyFormatter's
			// output, and the other view is handed to NumAnimator with 1234.5 and a duration
			// argument of 350L.
			float total = Float.parseFloat(totalText);
			String text = MoneyFormatter.format(total);
			tv_modules_home_recommend_title_total_hold.setText(text);
			NumAnimator.animate(tv_modules_home_recommend_title_total, total, 350L);
		} catch (Throwable th) {
			// For "abc", parseFloat throws before either view changes again, so both views show
			// "abc". A failure in the formatter or the animator also lands here, after the hold
			// view may already have been updated.
			tv_modules_home_recommend_title_total.setText(totalText);
		}
	}
	
	private void applyTitleInfo() {
		// A null module info leaves the bar as the previous bind set it.
		if (moduleInfo != null) {
			int titleVisible = moduleInfo.getTitle_visible();
			// Only a value of 1 shows the bar; 0 or any other value hides it.
			if (titleVisible == 1) {
				linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
				String title = moduleInfo.getTitle();
				// An empty title keeps whatever text the view already had.
				if (!TextUtils.isEmpty(title)) {
					tv_home_modules_recommend_title.setText(title);
				}
				// The cast requires the bar's parent to supply LinearLayout.LayoutParams; any
				// other params type throws ClassCastException.
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
				lp.height = DensityUtil.dip2px(50.0);
				lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
				int top = moduleInfo.getMargin_top();
				// The margins from module info go through dip2px before being applied, as does the
				// fixed 50.0 height; left and right margins stay 0.
				top = DensityUtil.dip2px(top);
				int bottom = moduleInfo.getMargin_bottom();
				bottom = DensityUtil.dip2px(bottom);
				lp.setMargins(0, top, 0, bottom);
				linear_home_modules_recommend_title_base.setLayoutParams(lp);
			} else {
				linear_home_modules_recommend_title_base.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {

	}

	/*刷新总数*/
	private void refreshTotal() {
		updateTotalMoney();
	}
	
	public void setData(final HomePageModulesListBean listBean, final String totalText) {
		this.listBean = listBean;
		// listBean must be non-null, because getModule_info is called on it.
		this.moduleInfo = listBean.getModule_info();
		this.totalText = totalText;
		applyTitleInfo();
		refreshTotal();
	}
}
