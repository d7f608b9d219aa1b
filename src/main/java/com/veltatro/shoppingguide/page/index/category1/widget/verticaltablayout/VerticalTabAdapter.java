/*
 * Defines what a vertical tab layout asks for each position: the tab count, a badge, an indicator,
 * a weight and a height.
 */
package com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout;

public interface VerticalTabAdapter {
    int getCount();

    VerticalTabEntity.TabBadge getTabBadge(int position);

    VerticalTabEntity.TabIndicator getTabIndicator(int position);

    int getTabWeight(int position);

    int getTabHeight(int position);
}
