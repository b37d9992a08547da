/*
 * Groups phone-binding checks behind a lazily created singleton. It compares a timestamp against a
 * fixed cutoff, shows a prompt dialog that leads to the bind page, and reads and writes flags in
 * the MmkvStore key-value store, one of them per user.
 */
package app.helper;

import storage.MmkvStore;

import app.route.PhoneOperationHelper;

import app.account.UserManager;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.TimeUtils;
import com.ld.lib_common.ui.view.SelectDialog;
import com.ld.sdk.account.entry.info.Session;

/**
 * 手机绑定相关操作
 */
public class PhoneBindHelper {
    private static PhoneBindHelper instance;

    public static synchronized PhoneBindHelper getInstance() {
        if (instance == null) {
            instance = new PhoneBindHelper();
        }
        return instance;
    }

    /**
     * 判断是否在2023-07-07 00:00:00之后
     *
     * @param time 输入时间
     * @return 是否在2023-07-07 00:00:00之后
     */
    public boolean isAfterCutoff(String time) {
        // A null input gives false. Otherwise both strings are parsed with the same TimeUtils
        // default pattern and compared strictly, so a time equal to the cutoff also gives false.
        if (time != null) {
            long timeLong = TimeUtils.string2Millis(time);
            return timeLong > TimeUtils.string2Millis("2023-07-07 00:00:00");
        }
        return false;
    }

    public void showBindDialog(FragmentManager fragmentManager, String directBindTag, boolean isForget) {
        SelectDialog mBindDialog = new SelectDialog(true, true);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("若要使用APP完整功能，请先进行手机号码绑定。");
        mBindDialog.setTitle("提示");
        mBindDialog.setMessage(ssb);
        mBindDialog.setCancelText("关闭");
        mBindDialog.setConfirmText("绑定手机");
        mBindDialog.setConfirmListener(v -> onBindDialogClick(isForget, mBindDialog, v));
        mBindDialog.show(fragmentManager, directBindTag);
    }

    private static void onBindDialogClick(boolean isForget, SelectDialog mBindDialog, View v) {
        // The bind page opens with isForget passed through, then the dialog is closed. The cancel
        // button keeps the dialog's own behaviour.
        PhoneOperationHelper.openBindPage(false, isForget, null);
        mBindDialog.dismissDialog();
    }

    /**
     * 是否需要进行安全校验
     */
    public boolean needsBindVerify(Session session) {
        // The stored skip flag overrides everything: when it is set, the session is not inspected.
        // Otherwise all three conditions must hold; for example, a session with a mobile number
        // but ldYunVerify of 0 gives false.
        if (isSafetyVerifySkipped()) {
            return false;
        }
        return session != null && session.mobile != null && session.ldYunVerify == 1;
    }

    /**
     * 是否跳过安全校验
     */
    public boolean isSafetyVerifySkipped() {
        return MmkvStore.getInstance().getBooleanOrDefault("key_skip_safety_verify", false);
    }

    /**
     * 是否设置支付密码
     */
    public boolean hasTradePassword() {
        // The key is prefixed with the current user id, so each account has its own flag. Only a
        // stored 1 counts as having a password, and setHasTradePassword stores whatever int it is
        // given.
        return MmkvStore.getInstance().getIntOrNegative(UserManager.getInstance().getUserId() + "_key_has_trade_pwd") == 1;
    }

    public void setHasTradePassword(int hasTradePassword) {
        MmkvStore.getInstance().putInt(UserManager.getInstance().getUserId() + "_key_has_trade_pwd", hasTradePassword);
    }
}
