/*
 * Copies each view of the personal page layout into the matching field of IndexPersonalFragment,
 * and clears those fields again, following ButterKnife's ViewBinder contract. ButterKnife.bind in
 * the fragment's onCreateView leads to bind, with the inflated view as source. ButterKnife.unbind
 * in onDestroyView leads to unbind. Every lookup is a required one, so binding stops with an
 * exception if the layout lacks one of these ids or holds a view of another type. The two methods
 * share no state beyond the target's fields, and unbind clears each field that bind sets.
 */
package com.veltatro.shoppingguide.page.index.personal;


import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app523955.R;

/**
 * T may be IndexPersonalFragment or a subclass of it. The binder writes the fragment's fields
 * directly, which is why those fields are package-visible and not private.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each statement first finds the view by id in source and fails if it is absent. It then casts
     * the view to the field's declared type and fails if the type differs. The quoted "field ..."
     * text only names the field in those failure messages. The statements run top to bottom, so
     * the first missing id stops binding and leaves the later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // 统一顶部区域
        target.linear_personal_title_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_title_base, "field 'linear_personal_title_base'"), R.id.linear_personal_title_base, "field 'linear_personal_title_base'");
        // The settings row; the fragment attaches its click listener in initView and opens the
        // settings activity from onClick.
        target.linear_personal_to_setting = finder.castView(finder.findRequiredView(source, R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'"), R.id.linear_personal_to_setting, "field 'linear_personal_to_setting'");
        // Cast to the fragment's NotifyingScrollView type, so the layout must use that widget at
        // scroll_personal or the cast fails. Its scroll callback feeds
        // ScrollTitleHelper.updateTitleBar with the title area bound just above.
        target.scrollPersonal = finder.castView(finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'"), R.id.scroll_personal, "field 'scrollPersonal'");

        // 用户信息
        target.img_personal_user_logo = finder.castView(finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        // The login/register text and the user name text reach the presenter through
        // getLoginRegisterView and getUserNameView.
        target.tv_personal_login_register = finder.castView(finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register'"), R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        target.tv_personal_user_name = finder.castView(finder.findRequiredView(source, R.id.tv_personal_user_name, "field 'tv_personal_user_name'"), R.id.tv_personal_user_name, "field 'tv_personal_user_name'");
        // The save-money container and its value text reach the presenter through
        // getSaveMoneyBaseLayout and getSaveMoneyValueView.
        target.linear_personal_save_money_base = finder.castView(finder.findRequiredView(source, R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'"), R.id.linear_personal_save_money_base, "field 'linear_personal_save_money_base'");
        target.tv_personal_save_money_value = finder.castView(finder.findRequiredView(source, R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'"), R.id.tv_personal_save_money_value, "field 'tv_personal_save_money_value'");

        // 我的订单、购物车
        target.linearToMyOrder = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_order, "field 'linearToMyOrder'"), R.id.linear_to_my_order, "field 'linearToMyOrder'");
        // The order row and this cart row are both routed by onClick to presenter.toTradePage,
        // with different codes.
        target.linearToMyCar = finder.castView(finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'"), R.id.linear_to_my_car, "field 'linearToMyCar'");

        // 我的收藏、我的足迹、我的建议、联系客服、帮助、分享推广
        target.linear_personal_favorite = finder.castView(finder.findRequiredView(source, R.id.linear_personal_favorite, "field 'linear_personal_favorite'"), R.id.linear_personal_favorite, "field 'linear_personal_favorite'");
        target.linearPersonalFoot = finder.castView(finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        target.linearPersonalSuggestion = finder.castView(finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        target.linearPersonalService = finder.castView(finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
        target.linear_personal_help = finder.castView(finder.findRequiredView(source, R.id.linear_personal_help, "field 'linear_personal_help'"), R.id.linear_personal_help, "field 'linear_personal_help'");
        target.linearPersonalShare = finder.castView(finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");

        // 检测更新
        target.linearPersonalUpdateOld = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'"), R.id.linear_personal_update_old, "field 'linearPersonalUpdateOld'");    // 检测更新
        // Together with the update row bound just above, this line and the next three make the
        // _old group: an update row, a version row, and the remind, name and notification texts.
        // Clicks on its update row go to presenter.checkUpdateOld.
        target.linearVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.linear_version_name_old, "field 'linearVersionNameOld'"), R.id.linear_version_name_old, "field 'linearVersionNameOld'");                 // 版本号
        target.tvPersonalVersionNameRemindOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"), R.id.tv_personal_version_name_remind_old, "field 'tvPersonalVersionNameRemindOld'"); // 版本号提醒
        target.tvPersonalVersionNameOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'"), R.id.tv_personal_version_name_old, "field 'tvPersonalVersionNameOld'");                            // 版本名称
        target.tvPersonalVersionNameNotificationOld = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'"), R.id.tv_personal_version_name_notification_old, "field 'tvPersonalVersionNameNotificationOld'");// 是否有新版
        // The _pro group mirrors the _old group field for field, and clicks on its update row go
        // to presenter.checkUpdatePro.
        target.linearPersonalUpdatePro = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'"), R.id.linear_personal_update_pro, "field 'linearPersonalUpdatePro'");  // 检测更新
        target.linearVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.linear_version_name_pro, "field 'linearVersionNamePro'"), R.id.linear_version_name_pro, "field 'linearVersionNamePro'");                  // 版本号
        target.tvPersonalVersionNameRemindPro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'"), R.id.tv_personal_version_name_remind_pro, "field 'tvPersonalVersionNameRemindPro'");    // 版本号提醒
        target.tvPersonalVersionNamePro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'"), R.id.tv_personal_version_name_pro, "field 'tvPersonalVersionNamePro'");                             // 版本名称
        target.tvPersonalVersionNameNotificationPro = finder.castView(finder.findRequiredView(source, R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"), R.id.tv_personal_version_name_notification_pro, "field 'tvPersonalVersionNameNotificationPro'"); // 是否有新版
        // Unlike the other Pro fields, this one is looked up by linear_download_status, which has
        // no _pro suffix. The id here, in the fragment's @Bind and in the layout must stay in
        // step.
        target.linearDownloadStatusPro = finder.castView(finder.findRequiredView(source, R.id.linear_download_status, "field 'linearDownloadStatusPro'"), R.id.linear_download_status, "field 'linearDownloadStatusPro'");                                    // APP更新
        target.tv_personal_app_update_download_status = finder.castView(finder.findRequiredView(source, R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'"), R.id.tv_personal_app_update_download_status, "field 'tv_personal_app_update_download_status'");// APP更新下载状态
        // The about-us row, routed by onClick to presenter.toPersonalPage.
        target.linearPersonalAboutUs = finder.castView(finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");

    }

    /**
     * Sets to null every field that bind assigned, so the fragment no longer refers to the
     * destroyed view tree after onDestroyView. The views themselves are left untouched, so
     * listeners set on them stay attached to those old views.
     */
    @Override
    public void unbind(T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;

        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;

        // A field added to bind must also be cleared here; otherwise it keeps a reference into the
        // old view tree after unbind.
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;                         // 检测更新
        target.linearVersionNameOld = null;                       // 版本号
        target.tvPersonalVersionNameRemindOld = null;              // 版本号提醒
        target.tvPersonalVersionNameOld = null;                       // 版本名称
        target.tvPersonalVersionNameNotificationOld = null;                 // 是否有新版
        target.linearPersonalUpdatePro = null;                         // 检测更新
        target.linearVersionNamePro = null;                       // 版本号
        target.tvPersonalVersionNameRemindPro = null;              // 版本号提醒
        target.tvPersonalVersionNamePro = null;                       // 版本名称
        target.tvPersonalVersionNameNotificationPro = null;                 // 是否有新版
        target.linearDownloadStatusPro = null;                         // APP更新
        target.tv_personal_app_update_download_status = null;         // APP更新下载状态
        target.linearPersonalAboutUs = null;  //关于我们
    }
}
