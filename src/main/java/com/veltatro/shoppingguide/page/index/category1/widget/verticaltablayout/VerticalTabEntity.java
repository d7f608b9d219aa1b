/*
 * Plain holders that a VerticalTabAdapter returns for each tab; the indicator carries the title
 * VerticalTabLayout shows.
 */
package com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Data of one vertical tab: its indicator (title) and its badge.
 */
public class VerticalTabEntity {

    public static class TabIndicator {
        private final String title;

        public TabIndicator(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /** No badge is shown on the tabs. */
    public static class TabBadge {
    }
}
