/*
 * Reads account binding and identity fields off a Session, and asks the account API whether the
 * logged-in account carries a face-verification payment risk. The Session checks are independent
 * predicates that treat a null session as false. checkRisk needs a logged-in user, then hands the
 * asynchronous response to handleRiskResponse, which reports the result through RiskCallback.
 */
package com.ld.lib_common.utils;

import app.account.UserManager;
import com.ld.lib_base.utils.ToastUtils2;
import com.ld.sdk.account.AccountApiImpl;
import com.ld.sdk.account.api.result.ApiResponse;
import com.ld.sdk.account.api.result.CheckRiskBean;
import com.ld.sdk.account.entry.info.Session;

public class AccountStatusUtils {

    /**
     * isbindwxqq packs two flags into one code: 1 and 3 count here, 2 and 3 count for isQqBound,
     * so 3 satisfies both.
     */
    public static boolean isWxBound(Session session) {
        return session != null && (session.isbindwxqq == 1 || session.isbindwxqq == 3);
    }

    public static boolean isQqBound(Session session) {
        return session != null && (session.isbindwxqq == 2 || session.isbindwxqq == 3);
    }

    /**
     * An empty string counts as absent, the same as null.
     */
    public static boolean hasMobile(Session session) {
        return session != null && session.mobile != null && !session.mobile.equals("");
    }

    public static boolean hasRealName(Session session) {
        return session != null && session.realName != null && !session.realName.equals("");
    }

    public interface RiskCallback {
        void onRisk(boolean isRisk);
    }

    /**
     * When logged out, only the toast is shown, and the callback is never invoked.
     */
    public static void checkRisk(RiskCallback callback) {
        if (!UserManager.getInstance().isLoggedIn()) {
            ToastUtils2.showShort("登录已失效，为了账号安全，请重新登录");
            return;
        }
        AccountApiImpl.getInstance().checkRisk(response -> handleRiskResponse(callback, response));
    }

    /**
     * The callback fires only for a successful response with a non-null riskTypes array, and
     * otherwise nothing is reported. For example, ["A","PAY_FACE_VERIFICATION"] gives onRisk(true)
     * and stops the scan, while ["A"] or [] gives onRisk(false).
     */
    private static void handleRiskResponse(RiskCallback callback, ApiResponse<CheckRiskBean> response) {
        if (response != null && response.isSuccess() && response.data != null && response.data.riskTypes != null) {
            String[] riskTypes = response.data.riskTypes;
            for (String riskType : riskTypes) {
                if ("PAY_FACE_VERIFICATION".equals(riskType)) {
                    if (callback != null) {
                        callback.onRisk(true);
                    }
                    return;
                }
            }
            if (callback != null) {
                callback.onRisk(false);
            }
        }
    }

}
