/*
 * Keeps at most one permission-explanation popup and one settings-redirect popup in a lazily
 * created singleton. Each popup is reused with fresh data rather than rebuilt on every request.
 * The settings popup's confirm action runs the optional callback and then opens the permission
 * settings screen. Closing the settings popup also closes the explanation popup, so the two go
 * away together.
 */
package app.helper;

import com.hjq.permissions.XXPermissions;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_common.bean.PopPermission;
import com.ld.lib_common.popup.PermissionExplainPopup;
import com.ld.lib_common.popup.SettingPermissionPopup;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PermissionPopupManager {
    private static PermissionPopupManager instance;

    private SettingPermissionPopup settingPopup;
    private PermissionExplainPopup explainPopup;

    public static synchronized PermissionPopupManager getInstance() {
        if (instance == null) {
            instance = new PermissionPopupManager();
        }
        return instance;
    }

    public void showExplainPopup(PopPermission data) {
        // The first call builds the popup with the application context. Later calls only swap new
        // data into the same popup, until dismissExplainPopup clears the reference.
        if (explainPopup == null) {
            explainPopup = new PermissionExplainPopup(BaseApplication.Companion.getContext(), data);
        } else {
            explainPopup.updateData(data);
        }
        explainPopup.showPopupWindow();
    }

    public void dismissExplainPopup() {
        if (explainPopup == null || !explainPopup.isShowing()) {
            return;
        }
        explainPopup.dismiss(false);
        // The reference is dropped only after a real dismissal, so a popup that is not showing is
        // kept and reused by the next showExplainPopup.
        explainPopup = null;
    }

    public void showSettingPermission(List<String> list, String title) {
        showSettingPermissionWithCallback(list, title, null);
    }

    public void showSettingPermissionWithCallback(List<String> permissions, String title, PermissionPopupManager.SettingCallback settingCallback) {
        // The listener is rebuilt on every call, so a reused popup acts on this call's permissions
        // and callback, not the ones captured when it was created.
        SettingPermissionPopup.OnSettingClickListener listener = () -> openPermissionSettings(settingCallback, permissions);

        if (this.settingPopup == null) {
            this.settingPopup = new SettingPermissionPopup(BaseApplication.Companion.getAppContext(), title, listener);
            // This is registered only once, at creation. Because the popup is reused, every later
            // dismissal of it also closes the explanation popup.
            settingPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissExplainPopup();
                }
            });
        } else {
            this.settingPopup.updateData(title, listener);
        }
        this.settingPopup.showPopupWindow();
    }

    private static void openPermissionSettings(SettingCallback settingCallback, List permissions) {
        // The caller's callback runs before the settings screen opens. A null callback is simply
        // skipped.
        if (settingCallback != null) {
            settingCallback.goToSetting();
        }
        XXPermissions.startPermissionActivity(BaseApplication.Companion.getAppContext(), permissions);
    }


    public void dismissSettingPopup() {
        if (settingPopup == null || !settingPopup.isShowing()) {
            return;
        }
        settingPopup.dismiss();
        settingPopup = null;
    }

    public interface SettingCallback {
        void goToSetting();
    }

}
