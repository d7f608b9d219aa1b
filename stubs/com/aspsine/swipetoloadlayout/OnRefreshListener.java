// Stands in for OnRefreshListener of the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout),
// which is not available to this build. A small stand-in written for this project.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
