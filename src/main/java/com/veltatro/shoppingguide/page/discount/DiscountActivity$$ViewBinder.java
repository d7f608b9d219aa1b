/*
 * Wires DiscountActivity's four annotated view fields to the views with the same ids, and clears
 * them again. bind looks up each id with findRequiredView, which throws an error naming the field
 * when the id is absent, and castView then converts the view to the field's type. unbind sets all
 * four fields back to null, so they read null after it.
 */
package com.veltatro.shoppingguide.page.discount;

import android.view.View;

import com.dataoke.shoppingguide.app523955.R;

public class DiscountActivity$$ViewBinder<T extends com.veltatro.shoppingguide.page.discount.DiscountActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
    target.img_title = finder.castView(view, R.id.img_title, "field 'img_title'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
  }

  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.tv_title = null;
    target.img_title = null;
    target.tab = null;
  }
}
