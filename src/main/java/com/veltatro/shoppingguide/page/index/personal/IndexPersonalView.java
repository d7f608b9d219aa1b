/*
 * Lists what the personal-page presenter needs from its screen: the host Activity, and each page
 * view through its own getter. IndexPersonalFragment implements it by returning its
 * ButterKnife-bound fields, so any view getter can return null before binding or after the view is
 * destroyed.
 */
package com.veltatro.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface IndexPersonalView {
    /**
     * In IndexPersonalFragment this is getActivity, which is null while the fragment is detached.
     */
    Activity getHostActivity();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    LinearLayout getUpdateProLayout();

    TextView getVersionNameOldView();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameNotificationOldView();

    TextView getVersionNameRemindOldView();
    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusLayout();

    TextView getDownloadStatusView();

    LinearLayout getShareLayout();

}
