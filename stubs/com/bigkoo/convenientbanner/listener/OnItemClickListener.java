// Stands in for OnItemClickListener of the ConvenientBanner library (com.bigkoo.convenientbanner),
// which is not available to this build. A small stand-in written for this project.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
