package com.ld.lib_common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.ld.lib_common.bean.PhoneRsp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rules of lending ("authorizing") devices: a device I lend out carries lendEndTime, one lent to me
 * carries borrowEndTime, both "yyyy-MM-dd HH:mm:ss". A time in the future means the lend is
 * running; an empty time means there is none.
 */
public final class RentTimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private RentTimeUtils() {
    }

    /** Epoch millis of the time, or -1 when empty or unreadable. */
    public static long parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(time.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    private static boolean running(String endTime) {
        long end = parse(endTime);
        return end > 0 && end > System.currentTimeMillis();
    }

    /** A time is given and has passed. */
    public static boolean isExpired(String endTime) {
        long end = parse(endTime);
        return end > 0 && end <= System.currentTimeMillis();
    }

    public static boolean isLendActive(String lendEndTime) {
        return running(lendEndTime);
    }

    public static boolean isLending(String lendEndTime) {
        return running(lendEndTime);
    }

    /** Not lent out now (no lend, or the lend ran out). */
    public static boolean isLendExpired(String lendEndTime) {
        return !running(lendEndTime);
    }

    public static boolean isBorrowActive(String borrowEndTime) {
        return running(borrowEndTime);
    }

    public static boolean isBorrowing(String borrowEndTime) {
        return running(borrowEndTime);
    }

    public static boolean isBorrowed(String borrowEndTime) {
        return running(borrowEndTime);
    }

    /** Not lent to me now (no borrow, or the borrow ran out). */
    public static boolean isBorrowExpired(String borrowEndTime) {
        return !running(borrowEndTime);
    }

    /** Lent out or lent to me right now. */
    public static boolean isAuthorized(String lendEndTime, String borrowEndTime) {
        return running(lendEndTime) || running(borrowEndTime);
    }

    public static boolean hasAuthorization(String lendEndTime, String borrowEndTime) {
        return isAuthorized(lendEndTime, borrowEndTime);
    }

    public static boolean isAuthorizing(String lendEndTime, String borrowEndTime) {
        return isAuthorized(lendEndTime, borrowEndTime);
    }

    public static boolean isLendingOrBorrowing(String lendEndTime, String borrowEndTime) {
        return isAuthorized(lendEndTime, borrowEndTime);
    }

    public static boolean isLentOrBorrowed(String lendEndTime, String borrowEndTime) {
        return isAuthorized(lendEndTime, borrowEndTime);
    }

    /** A lent-out device can't take the action: says so and returns true. */
    public static boolean isReplacing(String lendEndTime, String action) {
        if (running(lendEndTime)) {
            ToastUtils.showShort("设备授权中，无法" + (action == null ? "" : action));
            return true;
        }
        return false;
    }

    /** A device lent to me can't take the action: says so and returns true. */
    public static boolean isReplacingBorrow(String borrowEndTime, String action) {
        if (running(borrowEndTime)) {
            ToastUtils.showShort("被授权设备，无法" + (action == null ? "" : action));
            return true;
        }
        return false;
    }

    /**
     * The devices a picker offers: my own devices always; devices I lend out only with
     * showLendDevices; devices lent to me only with showAuthorizedDevices; auto-renewing devices
     * only with showAutoRenewDevices. Guide cards never.
     */
    public static List<PhoneRsp.RecordsBean> filterRecords(List<PhoneRsp.RecordsBean> records,
            boolean showLendDevices, boolean showAuthorizedDevices, boolean showAutoRenewDevices) {
        List<PhoneRsp.RecordsBean> out = new ArrayList<>();
        if (records == null) {
            return out;
        }
        for (PhoneRsp.RecordsBean r : records) {
            if (r == null || r.isGuide) {
                continue;
            }
            if (!showLendDevices && running(r.lendEndTime)) {
                continue;
            }
            if (!showAuthorizedDevices && running(r.borrowEndTime)) {
                continue;
            }
            if (!showAutoRenewDevices && r.autoRenew == 1) {
                continue;
            }
            out.add(r);
        }
        return out;
    }
}
