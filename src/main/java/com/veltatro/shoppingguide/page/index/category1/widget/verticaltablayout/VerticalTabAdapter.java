package com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Supplies each tab's badge, indicator, weight and height by position.
 */
public interface VerticalTabAdapter {
    int getCount();

    VerticalTabEntity.TabBadge getTabView(int position);

    VerticalTabEntity.TabIndicator getTabData(int position);

    int getTabWeight(int position);

    int getTabHeight(int position);
}
