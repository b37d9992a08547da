package com.ld.lib_common.utils;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.ld.lib_base.application.BaseApplication;
import com.ld.lib_base.bean.DeviceTypeConfigBean;
import com.ld.lib_common.R;
import com.ld.lib_common.bean.GroupRsps;
import com.ld.lib_common.bean.PhoneRsp;

import java.util.ArrayList;
import java.util.List;

import storage.MmkvStore;

/**
 * 设备信息工具类
 * <p>
 * 提供设备信息相关的辅助方法。
 * </p>
 */
public class DeviceInfoUtils {

    // ========== 设备备注名获取 ==========

    /**
     * 获取设备备注名（优先级顺序）
     * <ol>
     *   <li>note（用户自定义备注）</li>
     *   <li>alias（系统别名）</li>
     *   <li>默认名称 + 设备ID</li>
     * </ol>
     *
     * @param rsp 设备数据对象
     * @return 备注名字符串
     */
    public static String getDeviceNote(PhoneRsp.RecordsBean rsp) {
        // A null record returns null rather than the default name.
        if (rsp == null) {
            return null;
        }

        String note = rsp.note;
        String alias = rsp.alias;
        if (TextUtils.isEmpty(note)) {
            if (TextUtils.isEmpty(alias)) {
                // The localized default name is followed directly by the device id, with no
                // separator.
                return BaseApplication.getInstance().getApplication().getString(R.string.common_my_device2) + rsp.deviceId;
            } else {
                note = alias;
            }
        }
        return note;
    }

    /**
     * 获取设备备注名（带默认值重载）
     * <p>
     * 与 {@link #getDeviceNote(PhoneRsp.RecordsBean)} 逻辑一致。
     * </p>
     *
     * @param note     用户自定义备注
     * @param alias    系统别名
     * @param deviceId 设备ID
     * @return 备注名字符串
     */
    public static String getDeviceNoteOrDefault(String note, String alias, int deviceId) {
        // Same precedence as getDeviceNote, without the null-record check.
        if (TextUtils.isEmpty(note)) {
            if (TextUtils.isEmpty(alias)) {
                return BaseApplication.getInstance().getApplication().getString(R.string.common_my_device2) + deviceId;
            } else {
                return alias;
            }
        }
        return note;
    }

    // ========== 设备状态检查 ==========

    /**
     * 检查设备是否不可用
     * <p>
     * 设备不可用的条件（满足任一即不可用）：
     * <ul>
     *   <li>设备对象为null</li>
     *   <li>剩余时长 <= 0</li>
     *   <li>使用状态为0</li>
     * </ul>
     * </p>
     *
     * @param dev 设备数据对象
     * @return true表示设备不可用
     */
    public static boolean isDeviceUnavailable(PhoneRsp.RecordsBean dev) {
        // Zero remaining minutes already counts as unavailable.
        return dev == null || dev.remainTime <= 0 || dev.useStatus == 0;
    }

    /**
     * 检查到期时间是否已过期
     * <p>
     * 到期时间为 null、空字符串或已过当前时间时返回true。
     * </p>
     *
     * @param endTime 到期时间字符串
     * @return true表示已过期或无到期时间
     */
    public static boolean isEndTimeExpired(String endTime) {
        if (endTime == null || endTime.isEmpty()) {
            return true;
        }
        long endTimeMillis = TimeUtils.string2Millis(endTime);
        // An end time equal to now counts as expired.
        return endTimeMillis - System.currentTimeMillis() <= 0;
    }

    /**
     * 检查是否只有"未分组"分组
     * <p>
     * 条件：分组列表仅有1个，且分组名为"未分组"、id为0。
     * </p>
     *
     * @param groups 分组列表
     * @return true表示只有未分组
     */
    public static boolean isUngroupedOnly(List<GroupRsps.DataBean> groups) {
        // An empty list returns false; exactly one group is required.
        if (groups == null || groups.size() != 1) {
            return false;
        }
        GroupRsps.DataBean dataBean = groups.get(0);
        return dataBean != null
                && "未分组".equals(dataBean.getGroupName())
                && dataBean.getId() == 0;
    }

    // ========== ADB重启配置相关 ==========

    /**
     * 根据设备数据判断是否支持ADB重启配置
     * <p>
     * 读取 {@code device_type_config} 配置列表，
     * 根据设备的cardType查找对应配置的adbRebootFlag值。
     * 配置列表为空时默认不支持。
     * </p>
     *
     * @param phoneData 设备数据对象
     * @return true表示支持修改ADB重启配置
     */
    public static boolean isAdbRebootEnabled(PhoneRsp.RecordsBean phoneData) {
        if (phoneData == null) {
            return false;
        }
        return isAdbRebootEnabledForCardType(phoneData.cardType);
    }

    /**
     * 根据 cardType 判断是否支持ADB重启配置
     * <p>
     * 读取 {@code device_type_config} 配置列表，
     * 根据 cardType 查找对应配置的 adbRebootFlag 值。
     * 配置列表为空时默认不支持。
     * </p>
     *
     * @param cardType 设备型号ID
     * @return true表示支持修改ADB重启配置
     */
    public static boolean isAdbRebootEnabledForCardType(int cardType) {
        List<DeviceTypeConfigBean> typeConfigs = MmkvStore.getInstance().getList("device_type_config");
        // A missing stored list is treated as empty, so the result is false.
        List<DeviceTypeConfigBean> configList = typeConfigs != null ? typeConfigs : new ArrayList<>();

        for (DeviceTypeConfigBean config : configList) {
            // The first config with a matching cardType decides, and later duplicates are ignored.
            if (cardType == config.getCardTypeSafe()) {
                return config.getAdbRebootFlagSafe() == 1;
            }
        }
        // 配置列表为空或未找到对应配置时，默认不支持ADB重启
        return false;
    }

    /**
     * 判断设备型号ID是否以3或4开头
     *
     * @param cardType 设备型号ID
     * @return true表示特殊型号
     */
    public static boolean isSpecialCardType(int cardType) {
        // This tests the first decimal digit, so 3 and 41 both match. Negative values start with
        // "-" and never match.
        return String.valueOf(cardType).startsWith("3") || String.valueOf(cardType).startsWith("4");
    }

    /**
     * 更新设备剩余时间
     * <p>
     * 根据设备结束时间实时更新剩余时间（处理过期状态）。
     * 仅处理剩余时间 <= 1440分钟（24小时）的设备。
     * </p>
     *
     * @param devices 设备列表
     */
    public static void updateRemainTimes(List<PhoneRsp.RecordsBean> devices) {
        if (devices == null || devices.isEmpty()) {
            return;
        }

        for (PhoneRsp.RecordsBean rsp : devices) {
            if (rsp == null) {
                continue;
            }

            // Only records at or under 24 × 60 = 1440 minutes are recomputed. Longer ones keep
            // their existing values.
            if (rsp.remainTime <= 24 * 60 && rsp.endTime != null) {
                // Minutes from now until endTime. The value is negative once endTime has passed.
                long longEndTime = TimeUtils.getTimeSpanByNow(rsp.endTime, TimeConstants.MIN);
                // A span of 0 or less gets the expired text. A negative span also zeroes
                // remainTime.
                if (longEndTime >= 0) {
                    rsp.remainTime = longEndTime;

                    if (rsp.remainTime <= 0) {
                        rsp.formatDeviceEndTime = "该设备已过期";
                    } else {
                        rsp.formatDeviceEndTime = DateUtils.formatRemainTime(
                                rsp.remainTime,
                                BaseApplication.getInstance().getApplication()
                        );
                    }
                } else {
                    rsp.remainTime = 0L;
                    rsp.formatDeviceEndTime = "该设备已过期";
                }
            }
        }
    }

    /**
     * 刷新设备到期时间信息
     * <p>
     * 根据设备结束时间和借用信息，刷新设备的格式化到期时间字符串。
     * </p>
     *
     * @param rsp                 设备响应对象
     * @param shouldUpdateEndTime 是否根据结束时间重新计算剩余时间
     */
    public static void refreshDeviceEndTimes(PhoneRsp rsp, boolean shouldUpdateEndTime) {
        if (rsp == null) {
            return;
        }

        List<PhoneRsp.RecordsBean> records = rsp.records;
        if (records == null || records.isEmpty()) {
            return;
        }

        // Records are changed in place.
        for (PhoneRsp.RecordsBean item : records) {
            if (item == null) {
                continue;
            }

            // 处理借用状态下的时间
            if (!TextUtils.isEmpty(item.borrowEndTime)) {
                // The borrow end overrides remainTime and endTime before any recomputation, so it
                // drives the displayed text.
                item.remainTime = item.borrowRemainTime;
                item.endTime = item.borrowEndTime;
            }

            // Records without an endTime keep their previous formatted text.
            if (item.endTime != null) {
                // 仅在需要时根据结束时间重新计算剩余时间
                if (shouldUpdateEndTime) {
                    long longEndTime = TimeUtils.getTimeSpanByNow(item.endTime, TimeConstants.MIN);
                    // A negative span sets remainTime to 0, so the branch below shows expired.
                    if (longEndTime >= 0) {
                        item.remainTime = longEndTime;
                    } else {
                        item.remainTime = 0L;
                    }
                }

                // 根据剩余时间显示格式化的结束时间或"已过期"
                if (item.remainTime > 0) {
                    item.formatDeviceEndTime = DateUtils.formatRemainTime(item.remainTime, BaseApplication.getInstance().getApplication());
                } else {
                    item.formatDeviceEndTime = BaseApplication.getInstance().getApplication().getString(R.string.common_device_expired);
                }
            }
        }
    }

    // ========== 设备可见性过滤 ==========

    /**
     * 过滤设备列表中"租用中"的设备
     * <p>
     * 排除：剩余时间 <= 0 且非引导/广告的设备（即已过期且不可见的设备）。
     * </p>
     *
     * @param devices 原始设备列表
     * @return 租用中的设备列表
     */
    public static List<PhoneRsp.RecordsBean> filterVisibleDevices(List<PhoneRsp.RecordsBean> devices) {
        if (devices == null || devices.isEmpty()) {
            // Null or empty input returns the same reference, while any other input returns a new
            // list.
            return devices;
        }
        List<PhoneRsp.RecordsBean> filtered = new ArrayList<>();
        for (PhoneRsp.RecordsBean device : devices) {
            // Elements must be non-null here, unlike the loops above that skip nulls.
            if (device.remainTime > 0 || device.isGuide || device.isAD()) {
                filtered.add(device);
            }
        }
        return filtered;
    }
}
