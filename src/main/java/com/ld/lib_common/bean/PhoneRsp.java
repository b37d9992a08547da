/*
 * Response model for a paged list of the user's cloud phones: page counters, device statistics,
 * buyer count, recent orders and the device records. Each RecordsBean is a list item for a
 * multi-type adapter through itemType, and it is Parcelable. Its predicates derive a device's
 * state from deviceStatus, maintainStatus, processType, remainTime and a local reboot timestamp.
 * isUnusual ORs those states, and unableClone adds time and lend/borrow checks on top of it.
 * writeToParcel and the Parcel constructor share one fixed field order, and the two must change
 * together.
 */
package com.ld.lib_common.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ld.lib_base.constants.AppConstants;
import com.ld.lib_common.utils.CacheUtils;
import com.ld.lib_common.utils.RentTimeUtils;
import com.ld.lib_common.utils.DeviceInfoUtils;

import java.util.List;

/**
 * The paging fields and the record list are stored as received; nothing here checks total or pages
 * against records.size().
 */
public class PhoneRsp {

    /**
     * deviceStats : {"totalCount":1,"lendCount":0,"borrowCount":1,"expiringSoonCount":0}
     * buyUsers : 56104
     * records : [...]
     * current : 1
     * size : 10
     * pages : 1
     * total : 1
     * searchCount : true
     */

    public int buyUsers;
    public int current;
    public int size;
    public int pages;
    public int total;
    public boolean searchCount;
    public DeviceStatsDto deviceStats;
    public List<RecordsBean> records;

    /**
     * Aggregate device counters filled from the deviceStats object; no code here derives or
     * cross-checks them.
     */
    public static class DeviceStatsDto {
        public int totalCount;
        public int lendCount;
        public int borrowCount;
        public int expiringSoonCount;

    }


    /**
     * One device row. getItemType returns itemType, so a single list can mix device rows, title
     * rows and SIM rows using the TYPE_ constants, with TYPE_ITEM as the default.
     */
    public static class RecordsBean implements Parcelable, MultiItemEntity {

        public static final int TYPE_ITEM = 0;
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_ITEM_SIM = 2; //sim卡
        /**
         * Named value for useStatus; no code in this class compares against it.
         */
        public static final int USE_STATUS_OUT = 0;

        public int itemType = TYPE_ITEM;

        public String alias;
        public int deviceId;
        /**
         * Compared only against CacheUtils.CARD_TYPE_AD by isLDYun and isAD.
         */
        public int cardType = 0;
        public long orderId;
        /**
         * The predicates below divide this by 60 and compare the quotient with hour counts (1, 24,
         * 168), which treats it as minutes.
         */
        public long remainTime;
        /**
         * Compared with SystemClock.elapsedRealtime(), so it must come from that clock in
         * milliseconds since boot. A value of 0 or below means no reboot window.
         */
        public long bdRebootTime;
        public String icon;
        public String btState;
        public boolean isSelected;
        public String endTime;
        public String startTime;
        /**
         * Status code read by the predicates below: 2 for isRunning; 3, 7 and -5 for isResetting;
         * 4, 5 and -6 for isRestarting; -1 for faulting; -80 for backup; -81 for clone; and -90
         * for data recovery.
         */
        public int deviceStatus;
        public int useStatus;
        public String deviceStatusDesc;
        public String publicIp;
        public String ipEndTime;
        public String note;
        public String phoneId;
        public String accessPort;
        public String padCode;
        /**
         * Defaults to -1 rather than 0, so an unset position can be told apart from the first
         * slot.
         */
        public int position = -1;
        public int cardPosition;
        public int buyUsers;
        public SaleInfo saleInfo;
        public int ipVipType;

        public boolean isGuide = false;
        public String url;
        public Uri uri;
        public byte[] bg;
        public boolean isCacheData = false;
        public String bgBase64;
        /**
         * At -100 neither isSysMaintaining (2) nor isSysFutureMaintain (1) matches, so an unset
         * status reads as no maintenance.
         */
        public int maintainStatus = -100;   // 系统维护状态，默认给一个无效值
        /**
         * Read only by isSysMaintainingNotAllowRenew, and only while maintainStatus is 2.
         */
        public int maintainRenew = 1;   // 系统维护，0：不可续费，1：可续费
        public String maintainInfo;
        public boolean isFirstgetPic = true;
        /**
         * Read only by isRetainDataChanging, where 2 combined with deviceStatus -90 selects the
         * retain-data case.
         */
        public int processType;
        public String area;
        public String formatDeviceEndTime;         //格式化的设备过期时间
        public String formatIpEndTime; //格式化的IP过期时间
        public int pushStatus;
        public int linkType;
        public int pushType;
        public int groupId;//组id，默认0
        public int cardId;//该设备绑卡ID
        public int priceId;//该设备绑定套餐ID
        public int duration;//所属套餐时长(套餐剩余时长)
        public int lendRemainTime;//借出剩余分钟数
        public int borrowRemainTime;//借入剩余分钟数
        public String lendEndTime;//借出过期时间
        public String borrowEndTime;//借入过期时间
        /**
         * Gson maps the JSON key autopay onto this field; isAutoRenew treats only 1 as on.
         */
        @SerializedName("autopay")
        public int autoRenew;//是否自动续费(1代表自动续费)
        public int msgId;//未处理消息条数
        public String osVersion;//系统版本
        /**
         * Together with canReset below, this starts at 1, so a record whose JSON lacks these keys
         * still allows the actions.
         */
        public int canReplace = 1;//是否可以编辑别名和图标
        public int canReset = 1;//是否可以重置
        public String deviceIcon = "";

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Needs status 2, no active maintenance and no restart in progress. A device reporting 2
         * inside the local post-reboot window therefore still returns false.
         */
        public boolean isRunning() {
            return deviceStatus == 2 && maintainStatus != 2 && !isRestarting();
        }

        /**
         * Blocks restart and reset only during active maintenance, a reset or a restart. Faults
         * (-1), backups (-80) and clones (-81) do not block them here.
         */
        public boolean isEnableRestartReset() {
            return maintainStatus != 2 && !isResetting() && !isRestarting();
        }

        public boolean isResetting() {
            return deviceStatus == 3 || deviceStatus == 7 || deviceStatus == -5;
        }

        /**
         * 是否处于重启后的等待时间内
         */
        public boolean isBdRebootRestart() {
            // The window applies only when DeviceInfoUtils enables adb reboot for this record and
            // a positive reboot time was stored.
            if (!DeviceInfoUtils.isAdbRebootEnabled(this) || bdRebootTime <= 0) {
                return false;
            }
            // The difference must be positive and no longer than the timeout. Exactly the timeout
            // still counts, and one millisecond more does not. A stored time ahead of the clock,
            // for example after elapsedRealtime restarts on a device reboot, gives a negative
            // difference and is rejected.
            long elapsed = SystemClock.elapsedRealtime() - bdRebootTime;
            return elapsed > 0 && elapsed <= getRebootTimes();
        }

        /**
         * Window length in milliseconds, compared against elapsedRealtime differences.
         */
        private long getRebootTimes() {
            return AppConstants.SHORT_TIMEOUT_MILLIS;
        }

        public boolean isRestarting() {
            // Server codes 4, 5 and -6 report a restart. The local reboot window can also report
            // one while deviceStatus still holds another value.
            return deviceStatus == 4 || deviceStatus == 5 || deviceStatus == -6 || isBdRebootRestart();
        }

        public boolean isRetainDataChanging() {
            // Whenever this is true, isDataRecovering is true as well, since both require -90;
            // this one also needs processType 2.
            return deviceStatus == -90 && processType == 2;
        }

        public boolean isDataRecovering() {
            return deviceStatus == -90;
        }

        public boolean isSysMaintaining() {
            return maintainStatus == 2;
        }

        public boolean isSysMaintainingNotAllowRenew() {
            // Both conditions are required, so with the default maintainRenew of 1, renewal stays
            // allowed during maintenance.
            return isSysMaintaining() && maintainRenew == 0;
        }

        public boolean isSysFutureMaintain() {
            return maintainStatus == 1;
        }

        public boolean isFaulting() {
            return deviceStatus == -1;
        }

        //备份
        public boolean isBackuping() {
            return deviceStatus == -80;
        }

        //克隆
        public boolean isCloning() {
            return deviceStatus == -81;
        }

        /**
         * 此方法，如果需要在什么地方考虑排除什么状态直接在调用方加就行，不需要加在这里。
         */
        public boolean isUnusual() {
            // isRetainDataChanging is already covered by isDataRecovering. Future maintenance
            // (maintainStatus 1) is not part of this check.
            return isResetting() || isRestarting() || isDataRecovering() || isRetainDataChanging()
                    || isSysMaintaining() || isFaulting() || isBackuping() || isCloning();
        }

        /**
         * 不能克隆的状态
         */
        public boolean unableClone() {
            // Adds to isUnusual two more cases: under an hour left, or an active lend or borrow as
            // judged by RentTimeUtils from the two end-time strings.
            return isUnusual() || isLessThan1Hours()
                    || RentTimeUtils.isLentOrBorrowed(lendEndTime, borrowEndTime);
        }

        /**
         * 不足1小时
         */
        public boolean isLessThan1Hours() {
            // Integer division truncates: 59 gives 0 and counts as under an hour, while 60 gives 1
            // and does not. Values from -59 to 59 all give 0.
            return remainTime / 60 < 1;
        }

        /**
         * 不足24小时
         */
        public boolean isLessThan24Hours() {
            // 1439 gives 23 and counts as under a day; 1440 gives 24 and does not.
            return remainTime / 60 < 24;
        }

        /**
         * 是否即将过期
         */
        public boolean isAboutToExpire() {
            // 168 hours is 10080 minutes, so this flags anything below that. Auto-renewing and
            // borrowed devices are never flagged.
            return remainTime / 60 < 168 && !isAutoRenew() && !RentTimeUtils.isBorrowed(borrowEndTime);
        }

        public boolean isTencentDevice() {
            // Decided by the decimal text of deviceId alone. For example, 7123 matches and 17 does
            // not; negative ids start with '-' and never match.
            return String.valueOf(deviceId).startsWith("7");
        }

        /** 1 when the device is rooted (preview page's root switch). */
        public Integer root;

        /** A device of this service's own cloud (streamable by the engine), not an ad card. */
        public boolean isLDYun() {
            return isLDYun(cardType);
        }

        /**
         * Static form so that a bare card type can be tested. Every type other than CARD_TYPE_AD
         * counts, which makes isLDYun and isAD exact opposites.
         */
        public static boolean isLDYun(int cardType) {
            return cardType != CacheUtils.CARD_TYPE_AD;
        }

        public boolean isAD() {
            return cardType == CacheUtils.CARD_TYPE_AD;
        }

        public boolean isAutoRenew() {
            return this.autoRenew == 1;
        }

        public boolean canChangeSystem() {
            // A string comparison, so only exactly "7" or "9" qualify; null and "9.0" do not.
            return "7".equals(this.osVersion) || "9".equals(this.osVersion);
        }

        /**
         * Because this no-arg constructor exists, Gson builds records through it. The initializers
         * (position -1, maintainStatus -100, maintainRenew 1, canReplace 1, canReset 1, deviceIcon
         * "") therefore apply whenever the JSON omits those keys.
         */
        public RecordsBean() {

        }

        @Override
        public int getItemType() {
            return itemType;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the flags stay 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of these writes is the format, and the Parcel constructor must read the
            // same types in the same order. Booleans travel as one byte, 1 or 0. Fields not
            // written here, such as url, bg, bgBase64, isGuide, isCacheData, processType, cardId,
            // priceId, duration, pushStatus and root, come back with their declared defaults in
            // the copy.
            dest.writeInt(this.itemType);
            dest.writeString(this.alias);
            dest.writeInt(this.deviceId);
            dest.writeInt(this.cardType);
            dest.writeLong(this.orderId);
            dest.writeLong(this.remainTime);
            dest.writeLong(this.bdRebootTime);
            dest.writeString(this.icon);
            dest.writeString(this.btState);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeString(this.endTime);
            dest.writeString(this.startTime);
            dest.writeInt(this.deviceStatus);
            dest.writeInt(this.useStatus);
            dest.writeString(this.deviceStatusDesc);
            dest.writeByte(this.isFirstgetPic ? (byte) 1 : (byte) 0);
            dest.writeString(this.note);
            dest.writeInt(this.position);
            dest.writeInt(this.cardPosition);
            // writeParcelable records a null marker, so a null saleInfo or uri comes back as null.
            dest.writeParcelable(this.saleInfo, flags);
            dest.writeParcelable(this.uri, flags);
            dest.writeInt(this.ipVipType);
            dest.writeString(this.phoneId);
            dest.writeString(this.publicIp);
            dest.writeString(this.accessPort);
            dest.writeString(this.padCode);
            dest.writeString(this.ipEndTime);
            dest.writeString(this.area);
            dest.writeString(this.formatDeviceEndTime);
            dest.writeString(this.maintainInfo);
            dest.writeInt(this.maintainStatus);
            dest.writeInt(this.maintainRenew);
            dest.writeInt(this.groupId);
            dest.writeInt(this.autoRenew);
            dest.writeInt(this.msgId);
            dest.writeString(this.lendEndTime);
            dest.writeString(this.borrowEndTime);
            dest.writeInt(this.lendRemainTime);
            dest.writeInt(this.borrowRemainTime);
            dest.writeString(this.osVersion);
            dest.writeInt(this.canReplace);
            dest.writeInt(this.canReset);
            dest.writeString(this.deviceIcon);
        }

        protected RecordsBean(Parcel in) {
            // Each read mirrors one write above; a single mismatch shifts every later field.
            this.itemType = in.readInt();
            this.alias = in.readString();
            this.deviceId = in.readInt();
            this.cardType = in.readInt();
            this.orderId = in.readLong();
            this.remainTime = in.readLong();
            this.bdRebootTime = in.readLong();
            this.icon = in.readString();
            this.btState = in.readString();
            this.isSelected = in.readByte() != 0;
            this.endTime = in.readString();
            this.startTime = in.readString();
            this.deviceStatus = in.readInt();
            this.useStatus = in.readInt();
            this.deviceStatusDesc = in.readString();
            this.isFirstgetPic = in.readByte() != 0;
            this.note = in.readString();
            this.position = in.readInt();
            this.cardPosition = in.readInt();
            // Passing these class loaders lets readParcelable find the CREATOR of SaleInfo and of
            // Uri.
            this.saleInfo = in.readParcelable(SaleInfo.class.getClassLoader());
            this.uri = in.readParcelable(Uri.class.getClassLoader());
            this.ipVipType = in.readInt();
            this.phoneId = in.readString();
            this.publicIp = in.readString();
            this.accessPort = in.readString();
            this.padCode = in.readString();
            this.ipEndTime = in.readString();
            this.area = in.readString();
            this.formatDeviceEndTime = in.readString();
            this.maintainInfo = in.readString();
            this.maintainStatus = in.readInt();
            this.maintainRenew = in.readInt();
            this.groupId = in.readInt();
            this.autoRenew = in.readInt();
            this.msgId = in.readInt();
            this.lendEndTime = in.readString();
            this.borrowEndTime = in.readString();
            this.lendRemainTime = in.readInt();
            this.borrowRemainTime = in.readInt();
            this.osVersion = in.readString();
            this.canReplace = in.readInt();
            this.canReset = in.readInt();
            this.deviceIcon = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild records; newArray only allocates and
         * leaves every slot null.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }

    /**
     * Belongs to the top-level response even though it is declared after the nested classes.
     */
    public List<RecentOrdersBean> recentOrders;

    /**
     * Plain record of a recent purchase, holding who bought (name, nickname, uid) and how many
     * (num); it has no behavior.
     */
    public static class RecentOrdersBean {
        /**
         * nickname :
         * name :
         * num : 3
         */

        public String name;
        public String nickname;
        public int num;
        public String uid;
    }

}
