/*
 * Renders the super-brand module of the home page list: a container with margins and a color or
 * image background, a store logo, a styled title and subtitle, and a horizontal list of goods.
 * setData stores module info and data, and applySuperBrandInfo then drives the rest, passing the
 * first data element to applyTitleStyle, applySubtitleStyle and setGoodsData. Text colors that
 * depend on a view's width are applied in layout listeners that remove themselves after the first
 * layout. The goods adapter and the spacing decoration persist for the holder's lifetime and are
 * reused across binds. Tapping a goods item opens its detail page unless its overdue value is 0.
 */
package com.veltatro.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app523955.R;
import com.veltatro.shoppingguide.model.IntentGoodsDetailBean;
import com.veltatro.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.veltatro.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.veltatro.shoppingguide.util.common.DensityUtil;
import com.veltatro.shoppingguide.util.common.LogUtil;
import com.veltatro.shoppingguide.util.intent.GoodsDetailNavigator;
import com.veltatro.shoppingguide.util.picload.PicLoader;
import com.veltatro.shoppingguide.util.picload.glide.PicLoadConfig;
import com.veltatro.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级品牌模块VH
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
	
	/**
	 * Application context of the constructor's activity, used for Glide, color resources, logo
	 * loading and the decoration.
	 */
	private Context context;
	/**
	 * Kept as an Activity for the layout manager, the goods adapter and detail navigation.
	 */
	private Activity activity;
	private HomePageModulesListBean listBean;
	private HomePageModulesInfoBean moduleInfo;
	/**
	 * Only its first element is rendered.
	 */
	private List<HomePageModulesDataBean> moduleData;
	/**
	 * Replaced by a new instance on every bind that has goods.
	 */
	private LinearLayoutManager layoutManager;
	/**
	 * Created on the first non-empty goods list and refreshed in place afterwards, so its click
	 * listener is set only once.
	 */
	private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
	/**
	 * A single instance lets setGoodsData remove and re-add it on each bind without stacking
	 * copies.
	 */
	private SpaceItemDecoration spaceDecoration;
	
	/**
	 * Its layout params must be FrameLayout.LayoutParams, because applySuperBrandInfo casts them
	 * to that type.
	 */
	@Bind(R.id.linear_home_modules_super_brand_base)
	LinearLayout linear_home_modules_super_brand_base;//根布局
	
	/**
	 * Receives the parsed color, the white fallback or the loaded image as its background.
	 */
	@Bind(R.id.linear_super_brand_bac)
	LinearLayout linear_super_brand_bac;//背景
	@Bind(R.id.img_super_brand_bac)
	ImageView img_super_brand_bac;
	
	@Bind(R.id.img_super_brand_store_icon)
	ImageView img_super_brand_store_icon;//品牌店铺图标
	
	@Bind(R.id.tv_super_brand_title)
	TextView tv_super_brand_title;
	
	@Bind(R.id.tv_super_brand_subtitle)
	TextView tv_super_brand_subtitle;
	
	@Bind(R.id.linear_super_brand_goods_rec_base)
	LinearLayout linear_super_brand_goods_rec_base;

	@Bind(R.id.recycler_super_bran_goods)
	RecyclerView recycler_super_bran_goods;//商品列表
	
	public HomeModuleSuperBrandVH(final View itemView, final Activity activity) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		this.context = activity.getApplicationContext();
		this.activity = activity;
		// Created after context is assigned, because context is passed in.
		spaceDecoration = new SpaceItemDecoration(context, 10021, 5);
	}

	@Override
	public void onClick(View view) {

	}
	
	/**
	 * 应用标题的样式
	 * @param moduleBean
	 */
	private void applyTitleStyle(HomePageModulesDataBean moduleBean, final TextView tvTitle) {
		// A null title leaves the text and colors from any earlier bind in place.
		HomePageModulesDataBean.TitleBean title = moduleBean.getTitle();
		if (title != null) {
			String text = title.getText();
			// The text is set now; colors that depend on the width wait for layout in the listener
			// below.
			tvTitle.setText(text);
			//获取宽度
			ViewTreeObserver viewTreeObserver = tvTitle.getViewTreeObserver();
			final HomePageModulesDataBean.TitleBean titleBean = title;
			// getWidth returns 0 until layout has run, and the gradient spans that width, so the
			// listener removes itself on the first callback and does its work then. Each call
			// registers a new listener.
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// The observer is fetched again because the one captured before layout may no
					// longer be alive, and removing a listener from a dead observer throws.
					ViewTreeObserver viewTreeObserver = tvTitle.getViewTreeObserver();
					viewTreeObserver.removeGlobalOnLayoutListener(this);
					int width = tvTitle.getWidth();
					LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + width);
					// With no start color the text paint is left untouched. A start color alone
					// clears any shader and sets a solid color, and with an end color as well a
					// horizontal gradient shader is used.
					String startColor = titleBean.getColor_start();
					if (!TextUtils.isEmpty(startColor)) {
						try {
							int startColorInt = Color.parseColor(startColor);
							String endColor = titleBean.getColor_end();
							if (!TextUtils.isEmpty(endColor)) {
								int endColorInt = Color.parseColor(endColor);
								// The gradient spans the measured width. For example, width = 200 px
								// runs from the start color at x = 0 to the end color at x = 200,
								// and REPEAT tiles it beyond that.
								LinearGradient gradient = new LinearGradient(0, 0, width, 0, startColorInt, endColorInt, Shader.TileMode.REPEAT);
								tvTitle.getPaint().setShader(gradient);
							} else {
								// The shader is cleared because a shader left from an earlier bind
								// would otherwise override the solid text color.
								tvTitle.getPaint().setShader(null);
								tvTitle.setTextColor(startColorInt);
							}
						} catch (Throwable th1) {
							// Color.parseColor throws IllegalArgumentException on text it cannot
							// read, such as "blue2". The error is only logged, and the paint keeps
							// its earlier state.
							LogUtil.error("HomeModuleCabinet4VH---Exception--->" + th1.getMessage());
						}
					}
				}
			});
			//渐变
			final String bgStart = title.getBg_start();
			final String bgEnd = title.getBg_end();
			if (!TextUtils.isEmpty(bgStart)) {
				try {
					int startColorInt = Color.parseColor(bgStart);
					if (!TextUtils.isEmpty(bgEnd)) {
						int endColorInt = Color.parseColor(bgEnd);
						int[] colors = { startColorInt, endColorInt }; // 开始颜色，结束颜色
						GradientDrawable drawable_bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
						tvTitle.setBackgroundDrawable(drawable_bg);
					} else {
						tvTitle.setBackgroundColor(startColorInt);
					}
				} catch (Throwable th) {
					LogUtil.error("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
				}
			}
		}
	}
	
	/**
	 * 设置商品数据
	 */
	private void setGoodsData(List<HomePageModulesDataBean.NormGoodsBean> goods) {
		// A null or empty list empties the goods already shown.
		if (goods != null && goods.size() > 0) {
			// A new horizontal layout manager is set on every non-empty bind.
			layoutManager = new LinearLayoutManager(activity);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			recycler_super_bran_goods.setLayoutManager(layoutManager);//设置布局管理器
			// Removing first means the decoration stays attached only once across many binds,
			// since the same instance is added each time.
			recycler_super_bran_goods.removeItemDecoration(spaceDecoration);
			recycler_super_bran_goods.addItemDecoration(spaceDecoration);//设置Item之间的间距
			// An existing adapter is refreshed with the new list and keeps the listener it was
			// given when it was created.
			if (goodsAdapter != null) {
				LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
				goodsAdapter.refreshData(goods);
			} else {
				LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
				goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goods);
				goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// The item is read back from the adapter, so the position maps into the
						// latest refreshed list rather than the list passed when the listener was
						// made.
						HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
						int overDue = goodsBean.getOverdue();//为0时不跳转详情
						// Any nonzero overdue value, negatives included, opens the detail page; 0
						// does nothing.
						if (overDue != 0) {
							IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
							detailBean.setId(goodsBean.getId());//商品ID
							detailBean.setFromType(20011);
							GoodsDetailNavigator.toGoodsDetail(activity, detailBean);
						}
					}
				});
				recycler_super_bran_goods.setAdapter(goodsAdapter);
			}
		} else if (goodsAdapter != null) {
			// If no adapter exists yet, an empty or null list changes nothing in the recycler.
			goodsAdapter.refreshData(new ArrayList<HomePageModulesDataBean.NormGoodsBean>());
		}
	}

	/**
	 * 应用副标题的样式
	 * @param moduleBean
	 */
	private void applySubtitleStyle(HomePageModulesDataBean moduleBean, final TextView tvSubTitle) {
		HomePageModulesDataBean.SubtitleBean subtitle = moduleBean.getSubtitle();
		// A show_count_down value of 1 hides the subtitle whatever its content. Any other value
		// lets the subtitle show when it has text.
		boolean show_count_down = moduleBean.getShow_count_down() == 1;
		if (show_count_down) {
			tvSubTitle.setVisibility(View.GONE);
		} else {
			if (subtitle != null) {
				String text = subtitle.getText();
				// Empty text hides the view and returns before any color or background work.
				if (TextUtils.isEmpty(text)) {
					tvSubTitle.setVisibility(View.GONE);
					return;
				} else {
					tvSubTitle.setText(text);
					// It is set to VISIBLE explicitly because an earlier bind may have hidden it.
					tvSubTitle.setVisibility(View.VISIBLE);
					//获取宽度
					ViewTreeObserver viewTreeObserver = tvSubTitle.getViewTreeObserver();
					final HomePageModulesDataBean.SubtitleBean subTitle = subtitle;
					// Same deferred, width-based coloring as the title: the listener removes
					// itself on the first layout, then applies a gradient, a solid color or
					// nothing.
					viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
						@Override
						public void onGlobalLayout() {
							ViewTreeObserver viewTreeObserver = tvSubTitle.getViewTreeObserver();
							viewTreeObserver.removeGlobalOnLayoutListener(this);
							int width = tvSubTitle.getWidth();
							LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);
							String startColor = subTitle.getColor_start();
							if (!TextUtils.isEmpty(startColor)) {
								try {
									int startColorInt = Color.parseColor(startColor);
									String endColor = subTitle.getColor_end();
									if (!TextUtils.isEmpty(endColor)) {
										int endColorInt = Color.parseColor(endColor);
										LinearGradient gradient = new LinearGradient(0, 0, width, 0, startColorInt, endColorInt, Shader.TileMode.REPEAT);
										tvSubTitle.getPaint().setShader(gradient);
									} else {
										tvSubTitle.getPaint().setShader(null);
										tvSubTitle.setTextColor(startColorInt);
									}
								} catch (Throwable th1) {
									LogUtil.error("HomeModuleCabinet4VH---Exception--->" + th1.getMessage());
								}
							}
						}
					});
					//渐变
					final String bgStart = subtitle.getBg_start();
					final String bgEnd = subtitle.getBg_end();
					if (!TextUtils.isEmpty(bgStart)) {
						try {
							int startColorInt = Color.parseColor(bgStart);
							if (!TextUtils.isEmpty(bgEnd)) {
								int endColorInt = Color.parseColor(bgEnd);
								int[] colors = { startColorInt, endColorInt }; // 开始颜色，结束颜色
								GradientDrawable drawable_bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
								tvSubTitle.setBackgroundDrawable(drawable_bg);
							} else {
								tvSubTitle.setBackgroundColor(startColorInt);
							}
						} catch (Throwable th) {
							LogUtil.error("HomeModuleCabinet4VH---Exception--->" + th.getMessage());
						}
					} else {//空
						// Unlike the title, an empty start color clears the background to
						// transparent, so no background from an earlier bind survives.
						tvSubTitle.setBackgroundColor(Color.TRANSPARENT);
					}
				}
			} else {
				// A null subtitle hides the view.
				tvSubTitle.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 应用模块样式信息
	 */
	private void applySuperBrandInfo() {
		// With null module info nothing is updated, not even the goods list.
		if (moduleInfo != null) {
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
			// Height wraps the content and width fills the parent. The margins from module info go
			// through dip2px before being applied, with left and right at 0.
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			int top = moduleInfo.getMargin_top();
			top = DensityUtil.dip2px(top);
			int bottom = moduleInfo.getMargin_bottom();
			bottom = DensityUtil.dip2px(bottom);
			lp.setMargins(0, top, 0, bottom);
			LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + top);
			LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottom);
			linear_home_modules_super_brand_base.setLayoutParams(lp);
			//背景色
			final String bg_image = moduleInfo.getBg_image();
			String bg_color = moduleInfo.getBg_color();
			// An image URL takes precedence over the color. With no image, an empty color gives
			// white, a color such as "#FFEEDD" is parsed, and an unreadable color also falls back
			// to white.
			if (TextUtils.isEmpty(bg_image)) {//无背景图
				if (TextUtils.isEmpty(bg_color)) {
					linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
				} else {
					try {
						linear_super_brand_bac.setBackgroundColor(Color.parseColor(bg_color));
					} catch (Throwable th) {
						th.printStackTrace();
						linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
					}
				}
			} else {
				// The image is loaded through a ViewTarget because it becomes the layout's
				// background rather than an image source, and the drawable's current frame is
				// used.
				Glide.with(context).load(bg_image).into(new ViewTarget<View, com.bumptech.glide.load.resource.drawable.GlideDrawable>(linear_super_brand_bac) {
					@Override
					public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
						linear_super_brand_bac.setBackgroundDrawable(resource.getCurrent());
					}
				});
			}
			//图标
			String logo = moduleInfo.getLogo();
			// The logo is rounded at all corners with a radius of dip2px(4.0).
			PicLoader.loadRoundImage(context, DensityUtil.dip2px(4.0), 0,
					PicLoadConfig.CornerMode.ALL, logo, img_super_brand_store_icon);
			//数据
			if (moduleData != null && moduleData.size() > 0) {
				HomePageModulesDataBean moduleBean = moduleData.get(0);
				if (moduleBean != null) {
					applyTitleStyle(moduleBean, tv_super_brand_title);
					applySubtitleStyle(moduleBean, tv_super_brand_subtitle);
					// A null goods list is passed through as is, and setGoodsData handles it.
					List<HomePageModulesDataBean.NormGoodsBean> goods = moduleBean.getGoods_list();
					setGoodsData(goods);
				}
			}
		}
	}
	
	/**
	 * listBean must be non-null. Module info and data are refreshed together before styling is
	 * applied.
	 */
	public void setData(HomePageModulesListBean listBean) {
		this.listBean = listBean;
		moduleInfo = listBean.getModule_info();
		moduleData = listBean.getModule_data();
		applySuperBrandInfo();
	}
}
