/*
 * Before every request, checks whether the stored sign expiry falls within
 * AppConstants.LONG_TIMEOUT_MILLIS of now. If it does, posts UserManager's autoLogin to the main
 * thread, without delaying or altering the request. A process-wide lock and the static
 * lastAutoLoginTime let concurrent requests start at most one auto login per five-minute cooldown.
 * The expiry is read from MmkvStore as a millisecond timestamp string, and missing or unparsable
 * values never trigger a login.
 */
package com.ld.lib_common.net;

import app.account.UserManager;

import storage.MmkvStore;

import com.ld.lib_base.constants.AppConstants;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 主动 Token 管理拦截器
 * 在请求发出前检查 token 是否即将过期
 */
public class AutoLoginInterceptor implements Interceptor {

    /**
     * These are static, so every interceptor instance shares the lock, the cooldown clock and the
     * main-thread Handler.
     */
    private static final Object lock = new Object();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 自动登录冷却期
    private static final long COOLDOWN_MS = 5 * 60 * 1000L;

    // 上次尝试自动登录的时间（volatile 保证多线程可见性）
    private static volatile long lastAutoLoginTime = 0;

    private static final String TAG = AutoLoginInterceptor.class.getSimpleName();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The check only schedules work, so the request proceeds at once even when a login is
        // posted.
        checkTokenExpiry();
        return chain.proceed(chain.request());
    }

    private void checkTokenExpiry() {
        UserManager instance = UserManager.getInstance();
        if (instance == null) {
            return;
        }

        if (!instance.isLoggedIn()) {
            return;
        }

        // 获取 uid 和 token
        String uid = instance.getUserId();
        String token = instance.getToken();

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            Log.d(TAG, "uid or token empty, ignore token expire check");
            return;
        }

        // Screens out most requests before the lock is taken. The cooldown check under the lock is
        // what stops a second thread that passed this check at the same moment.
        if (!isSignExpiring()) {
            return;
        }

        // 使用 double-check locking 减少锁竞争
        synchronized (lock) {
            long now = System.currentTimeMillis();

            // 冷却期内不重复触发自动登录
            if (isInCooldown(now)) {
                Log.d(TAG, "auto login in cooldown, ignore token expire check");
                return;
            }

            // 再次检查签名过期时间
            if (!isSignExpiring()) {
                return;
            }

            // Stamped before posting, so even a failed autoLogin suppresses further attempts for
            // the full cooldown.
            lastAutoLoginTime = now;
            Log.d(TAG, "token 即将过期，自动登录");

            // getInstance() is evaluated now, when posting; autoLogin itself runs later on the
            // main looper.
            mainHandler.post(UserManager.getInstance()::autoLogin);
        }
    }

    /**
     * 是否在自动登录的冷却期内
     */
    private boolean isInCooldown(long now) {
        return isWithinCooldown(lastAutoLoginTime, now, COOLDOWN_MS);
    }

    /**
     * 签名是否即将过期
     * predicate: 从缓存获取 signExpireTime，比较当前时间
     */
    private boolean isSignExpiring() {
        MmkvStore mmkvStore = MmkvStore.getInstance();
        String signExpireTime = mmkvStore.getString(
                "key_sign_expire_time"
        );

        if (TextUtils.isEmpty(signExpireTime)) {
            Log.d(TAG, "signExpireTime empty");
            return false; // 没有过期时间信息，不刷新
        }

        try {
            long now = System.currentTimeMillis();
            // This parse only feeds the log. A bad value throws here, before isExpiringWithin
            // runs, and is caught below.
            long expireMs = Long.parseLong(signExpireTime);
            long remainTime = expireMs - now;
            boolean shouldRefresh = isExpiringWithin(signExpireTime, now, AppConstants.LONG_TIMEOUT_MILLIS);
            Log.d(TAG, "signExpireTime:" + signExpireTime + ", remainTime:" + remainTime + ", shouldRefresh:" + shouldRefresh);
            return shouldRefresh;
        } catch (NumberFormatException e) {
            Log.d(TAG, "parse signExpireTime failed: " + signExpireTime);
            return false;
        }
    }

    /**
     * 解析过期时间 × 当前时间 × 提前量 → 是否在提前量内过期
     */
    static boolean isExpiringWithin(String signExpireTime, long now, long leadTimeMs) {
        if (signExpireTime == null || signExpireTime.isEmpty()) {
            return false;
        }
        try {
            // An expiry already in the past gives a negative remainder, so it counts as expiring.
            // For example, expiry 10000, now 4000 and lead 5000 give 6000 > 5000, so the result is
            // false.
            return Long.parseLong(signExpireTime) - now <= leadTimeMs;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 给定上次时间 × 当前时间 × 冷却期 → 是否在冷却期内
     */
    static boolean isWithinCooldown(long lastAutoLoginTime, long now, long cooldownMs) {
        // Zero means no attempt has been made yet, so the first check is never in cooldown. For
        // example, last 1000000, now 1200000 and cooldown 300000 give 200000 < 300000, so the
        // result is still in cooldown.
        return lastAutoLoginTime > 0 && now - lastAutoLoginTime < cooldownMs;
    }
}
