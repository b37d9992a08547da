package app.api.contract;

import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.bean.PhoneRsp;

import java.util.List;

/**
 * Contract between app.presenter.YunPhoneListPresenter and the pages that list cloud phones.
 */
public interface PhoneApi {

    /**
     * What the presenter reports. Pages of different ages name the same callback differently, so
     * each result goes down a chain of defaults (onListLoaded -> getYunPhone -> showPhones, and so
     * on) and a page overrides the name it knows.
     */
    interface PhoneListView {

        /** One page of devices (records never null). */
        default void onListLoaded(PhoneRsp phoneRsp) {
            getYunPhone(phoneRsp);
        }

        default void getYunPhone(PhoneRsp phoneRsp) {
            showPhones(phoneRsp);
        }

        default void showPhones(PhoneRsp phoneRsp) {
        }

        /** The user's groups (never null); showLoading as the caller passed it. */
        default void onGroupsLoaded(List<GroupRsps.DataBean> groups, boolean showLoading) {
            getYunGroup(groups, showLoading);
        }

        default void getYunGroup(List<GroupRsps.DataBean> groups, boolean showLoading) {
            showGroups(groups, showLoading);
        }

        default void showGroups(List<GroupRsps.DataBean> groups, boolean showLoading) {
        }

        /** A request failed: message, error code (as text) and the user id it ran for. */
        default void onError(String msg, String code, String uid) {
            getYunPhoneError(code, msg, uid);
        }

        default void getYunPhoneError(String state, String message, String uid) {
        }

        /** The list went back to its first page (pickers that keep no paging state ignore it). */
        default void onPageReset() {
        }

        // Page state the presenter drives (every list page's base class has these).

        void showLoadingDialog(String msg, boolean isCancel, boolean isShowBg);

        void cancelLoadingDialog();

        void showContent();
    }
}
