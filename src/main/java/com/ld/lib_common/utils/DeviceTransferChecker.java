/*
 * Decides whether a device record may be transferred by running four checks in a fixed order and
 * stopping at the first one that fails. Each failed check returns false and shows its own toast
 * only when showToast is true.
 */
package com.ld.lib_common.utils;

import com.ld.lib_base.utils.ToastUtils2;
import com.ld.lib_common.bean.PhoneRsp;

/**
 * 设备转移校验工具类
 * <p>
 * 判断设备是否可以转移。
 * 校验项包括：剩余时长≥24小时、设备授权状态、维护状态。
 * </p>
 */
public class DeviceTransferChecker {

    /**
     * 校验设备是否可转移
     * <p>
     * 校验项（按优先级顺序）：
     * <ol>
     *   <li>剩余时长 ≥ 24小时</li>
     *   <li>设备不在授权状态</li>
     *   <li>设备未即将维护</li>
     *   <li>设备未维护中</li>
     * </ol>
     * </p>
     *
     * @param dev       设备数据对象
     * @param showToast 是否显示提示信息
     * @return true表示可以转移，false表示不可转移
     */
    public static boolean checkTransferable(PhoneRsp.RecordsBean dev, boolean showToast) {
        // A null record fails silently, with no toast even when showToast is true.
        if (dev == null) return false;

        // 校验1：剩余时长不能低于24小时
        if (dev.isLessThan24Hours()) {
            // Order matters: a device that is both under 24 hours and in maintenance shows only
            // this first message.
            if (showToast) {
                ToastUtils2.showShort("\u5269\u4f59\u65f6\u957f\u4e0d\u80fd\u4f4e\u4e8e24\u5c0f\u65f6");
            }
            return false;
        }

        // 校验2：设备处于授权状态时不能转移
        if (RentTimeUtils.isLendActive(dev.lendEndTime)) {
            if (showToast) {
                ToastUtils2.showShort("\u8bbe\u5907\u6388\u6743\u4e2d\uff0c\u65e0\u6cd5\u8fdb\u884c\u8f6c\u79fb\u64cd\u4f5c");
            }
            return false;
        }

        // 校验3：设备即将维护时不能转移
        if (dev.isSysFutureMaintain()) {
            if (showToast) {
                ToastUtils2.showShort("\u8bbe\u5907\u5373\u5c06\u7ef4\u62a4\uff0c\u65e0\u6cd5\u8fdb\u884c\u8f6c\u79fb\u64cd\u4f5c");
            }
            return false;
        }

        // 校验4：设备维护中时不能转移
        if (dev.isSysMaintaining()) {
            if (showToast) {
                ToastUtils2.showShort("\u8bbe\u5907\u7ef4\u62a4\u4e2d\uff0c\u65e0\u6cd5\u8fdb\u884c\u8f6c\u79fb\u64cd\u4f5c");
            }
            return false;
        }

        // Reached only when all four checks pass.
        return true;
    }
}
