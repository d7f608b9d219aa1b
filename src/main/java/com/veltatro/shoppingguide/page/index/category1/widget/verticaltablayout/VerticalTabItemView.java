/*
 * Abstract base for one tab cell: a FrameLayout whose subclasses must supply the checked,
 * setChecked and toggle methods of Checkable.
 */
package com.veltatro.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {
    public VerticalTabItemView(Context context) {
        super(context);
    }
}
