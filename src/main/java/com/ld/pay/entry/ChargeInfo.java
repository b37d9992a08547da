/*
 * Carries one payment request between components by copying its fields into and out of Intent
 * extras under the TAG_ keys. A caller fills the public fields and calls wrapNewIntent, which
 * writes them into the given Intent and, when no charge list was set, puts a default list on both
 * the object and the Intent. The receiving side rebuilds an instance with readFromIntent, whose
 * defaults for missing extras match the field initializers. Order, couponsId and tradeType are not
 * carried by these two methods, and only the nested Coupons type also supports Parcel transfer.
 */
package com.ld.pay.entry;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ld.pay.util.PayDebugSwitch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChargeInfo implements Serializable {
   /**
    * Fixed serialized-form version: Java deserialization of a ChargeInfo succeeds only when writer
    * and reader declare the same value.
    */
   private static final long serialVersionUID = 5L;

   /**
    * Extra keys shared by readFromIntent and wrapNewIntent, so sender and receiver stay in step
    * only while both use these same strings.
    */
   public static final String TAG_GAME_ID = "gameId";
   public static final String TAG_CHANNEL = "channel";
   public static final String TAG_APP_SECRET = "appSecret";
   public static final String TAG_UID = "uid";
   public static final String TAG_USERNAME = "username";
   public static final String TAG_ORDER_ID = "orderId";
   public static final String TAG_AMOUNT = "amount";
   public static final String TAG_PRODUCT_ID = "productId";
   public static final String TAG_PRODUCT_DESC = "productDesc";
   public static final String TAG_PRODUCT_NAME = "productName";
   public static final String TAG_ROLE_ID = "roleId";
   public static final String TAG_ROLE_NAME = "roleName";
   public static final String TAG_SERVER_ID = "serverId";
   public static final String TAG_SERVER_NAME = "serverName";
   public static final String TAG_CHARGE_LIST = "chargeList";
   public static final String TAG_PAY_HOST = "payHost";
   public static final String TAG_AUTO_PAY = "autoPay";
   public static final String TAG_SIGN_AMOUNT = "sign_amount";
   public static final String TAG_ALIPAY_DAYS = "alipayDays";
   public static final String TAG_CUSTOM_MONEY = "customMoney";
   public static final String TAG_CHARGE_LD_RECHARGE = "LdCoinRecharge";
   public static final String TAG_PAY_METHOD = "payMethod";
   public static final String TAG_IS_JUMP_LDPAYACTIVITY = "isJumpLDPayActivity";
   public static final String TAG_SUN_CHANNEL = "sunchannel";

   /**
    * Values for autopay; isAutoPay treats AUTO_PAY as enabled only when alipayDays is also
    * positive.
    */
   public static final int NON_AUTO_PAY = 0;
   public static final int AUTO_PAY = 1;


   public String gameId;
   public String channel;
   public String sunChannel;
   public String appSecret;
   public String uid;
   public String username;
   public String orderId;
   public String amount;
   public String productId;
   public String productDesc;
   public String productName;
   public String roleId;
   public String roleName;
   public String serverId;
   public String serverName;
   public ArrayList<Integer> chargeList; //计费点代码
   public String payHost;
   public int autopay = NON_AUTO_PAY; //是否自动续费
   public String signAmount;
   /**
    * Read with default 0 when the extra is absent, which makes isAutoPay return false.
    */
   public int alipayDays;
   public String isLdCoinRecharge;
   //支付方式
   public int payMethod = 1;
   /**
    *  是否跳转乐点支付二级页面
    */
   public boolean isJumpLDPayActivity = true;
   /**
    * These three fields are not copied by wrapNewIntent or readFromIntent, nor printed by dump;
    * they travel only with Java serialization of the whole object, which is why Order and its
    * coupon list are Serializable.
    */
   public Order order;
   public String couponsId;
   public String tradeType;

   public static class Order implements Serializable {
      public String billNo;
      public int isldpay = 1;
      public int state;
      public String totalCoins;
      public String realamount;
      public List<Coupons> couponsList;
   }


   /**
    * Coupon entry that can travel by Java serialization inside Order and also by Parcel.
    * writeToParcel, readFromParcel and the Parcel constructor must use exactly the same field
    * order and types, or every field after the first mismatch is read from the wrong position.
    */
   public static class Coupons implements Parcelable,Serializable {
      public static final int COUPON_TYPE_CASH = 4;//现金卷id
      public static final int TYPE_DISCOUNT = 1; //折扣卷
      public static final int TYPE_FULL_MINUS = 2; //满减卷

      public int type;
      public String name;
      public String desc;
      public String condition;
      public String number;
      public boolean hasDeadline;
      public String deadline;
      public boolean isAvailable;
      public String couponRight;
      public String couponLogId;//优惠卡id
      public int remainingAmount;//优惠卡金额、折扣范围
      public String realAmount;//实际支付金额
      public boolean isSelect;
      public int maxLimit;

      @Override
      public int describeContents() {
         return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         dest.writeInt(this.type);
         dest.writeString(this.name);
         dest.writeString(this.desc);
         dest.writeString(this.condition);
         dest.writeString(this.number);
         // Booleans are written as one byte, 1 or 0, and read back as true for any non-zero byte.
         dest.writeByte(this.hasDeadline ? (byte) 1 : (byte) 0);
         dest.writeString(this.deadline);
         dest.writeByte(this.isAvailable ? (byte) 1 : (byte) 0);
         dest.writeString(this.couponRight);
         dest.writeString(this.couponLogId);
         dest.writeInt(this.remainingAmount);
         dest.writeString(this.realAmount);
         dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
         dest.writeInt(this.maxLimit);
      }

      /**
       * Refills an existing instance in the same order as the Parcel constructor below, so a
       * layout change has to be made in writeToParcel, here and in the constructor together.
       */
      public void readFromParcel(Parcel source) {
         this.type = source.readInt();
         this.name = source.readString();
         this.desc = source.readString();
         this.condition = source.readString();
         this.number = source.readString();
         this.hasDeadline = source.readByte() != 0;
         this.deadline = source.readString();
         this.isAvailable = source.readByte() != 0;
         this.couponRight = source.readString();
         this.couponLogId = source.readString();
         this.remainingAmount = source.readInt();
         this.realAmount = source.readString();
         this.isSelect = source.readByte() != 0;
         this.maxLimit = source.readInt();
      }

      public Coupons() {
      }

      protected Coupons(Parcel in) {
         this.type = in.readInt();
         this.name = in.readString();
         this.desc = in.readString();
         this.condition = in.readString();
         this.number = in.readString();
         this.hasDeadline = in.readByte() != 0;
         this.deadline = in.readString();
         this.isAvailable = in.readByte() != 0;
         this.couponRight = in.readString();
         this.couponLogId = in.readString();
         this.remainingAmount = in.readInt();
         this.realAmount = in.readString();
         this.isSelect = in.readByte() != 0;
         this.maxLimit = in.readInt();
      }

      /**
       * Required by Parcelable so Android can rebuild Coupons from a Parcel; createFromParcel
       * delegates to the Parcel constructor.
       */
      public static final Creator<Coupons> CREATOR = new Creator<Coupons>() {
         @Override
         public Coupons createFromParcel(Parcel source) {
            return new Coupons(source);
         }

         @Override
         public Coupons[] newArray(int size) {
            return new Coupons[size];
         }
      };
   }




   /**
    * Needs both conditions: autopay 1 with alipayDays 30 gives true, while autopay 1 with
    * alipayDays 0, or autopay 0 with any days, gives false.
    */
   public boolean isAutoPay() {
      return autopay == 1 && alipayDays > 0;
   }

   /**
    * Builds a fresh instance from extras. Absent String extras and a missing charge list become
    * null; absent int and boolean extras fall back to 0, 1 and true as coded below, the same
    * values a new object already holds.
    */
   public static ChargeInfo readFromIntent(Intent intent) {
      ChargeInfo info = new ChargeInfo();
      info.gameId = intent.getStringExtra(TAG_GAME_ID);
      info.channel = intent.getStringExtra(TAG_CHANNEL);
      info.sunChannel = intent.getStringExtra(TAG_SUN_CHANNEL);
      info.appSecret = intent.getStringExtra(TAG_APP_SECRET);
      info.uid = intent.getStringExtra(TAG_UID);
      info.username = intent.getStringExtra(TAG_USERNAME);
      info.chargeList = intent.getIntegerArrayListExtra(TAG_CHARGE_LIST);
      info.orderId = intent.getStringExtra(TAG_ORDER_ID);
      info.amount = intent.getStringExtra(TAG_AMOUNT);
      info.productId = intent.getStringExtra(TAG_PRODUCT_ID);
      info.productDesc = intent.getStringExtra(TAG_PRODUCT_DESC);
      info.productName = intent.getStringExtra(TAG_PRODUCT_NAME);
      info.roleId = intent.getStringExtra(TAG_ROLE_ID);
      info.roleName = intent.getStringExtra(TAG_ROLE_NAME);
      info.serverId = intent.getStringExtra(TAG_SERVER_ID);
      info.serverName = intent.getStringExtra(TAG_SERVER_NAME);
      info.payHost = intent.getStringExtra(TAG_PAY_HOST);
      info.autopay = intent.getIntExtra(TAG_AUTO_PAY, 0);
      info.signAmount = intent.getStringExtra(TAG_SIGN_AMOUNT);
      info.alipayDays = intent.getIntExtra(TAG_ALIPAY_DAYS, 0);
      info.isLdCoinRecharge = intent.getStringExtra(TAG_CHARGE_LD_RECHARGE);
      info.payMethod = intent.getIntExtra(TAG_PAY_METHOD, 1);
      info.isJumpLDPayActivity = intent.getBooleanExtra(TAG_IS_JUMP_LDPAYACTIVITY, true);
      return info;
   }


   /**
    * Copies the fields into the caller's Intent and returns that same Intent, or null when either
    * argument is null. When info's charge list is null or empty, it also writes the default list
    * back into info, so the caller's object changes.
    */
   public static Intent wrapNewIntent(final ChargeInfo info, Intent intent) {
      if (info == null || intent == null) {
         return null;
      }
      final String sunChannel = info.sunChannel;
      intent.putExtra(TAG_GAME_ID, info.gameId);
      intent.putExtra(TAG_CHANNEL, info.channel);
      intent.putExtra(TAG_SUN_CHANNEL, sunChannel);
      intent.putExtra(TAG_APP_SECRET, info.appSecret);
      intent.putExtra(TAG_UID, info.uid);
      intent.putExtra(TAG_USERNAME, info.username);
      intent.putExtra(TAG_ORDER_ID, info.orderId);
      intent.putExtra(TAG_AMOUNT, info.amount);
      intent.putExtra(TAG_PRODUCT_ID, info.productId);
      intent.putExtra(TAG_PRODUCT_DESC, info.productDesc);
      intent.putExtra(TAG_PRODUCT_NAME, info.productName);
      intent.putExtra(TAG_ROLE_ID, info.roleId);
      intent.putExtra(TAG_ROLE_NAME, info.roleName);
      intent.putExtra(TAG_SERVER_ID, info.serverId);
      intent.putExtra(TAG_SERVER_NAME, info.serverName);
      intent.putExtra(TAG_PAY_HOST, info.payHost);
      intent.putExtra(TAG_AUTO_PAY, info.autopay);
      intent.putExtra(TAG_SIGN_AMOUNT, info.signAmount);
      intent.putExtra(TAG_ALIPAY_DAYS, info.alipayDays);
      // Skipped when null, so the receiver sees no extra and readFromIntent gives null for this
      // field in either case.
      if (info.isLdCoinRecharge != null) {
         intent.putExtra(TAG_CHARGE_LD_RECHARGE, info.isLdCoinRecharge);
      }
      intent.putExtra(TAG_PAY_METHOD, info.payMethod);
      intent.putExtra(TAG_IS_JUMP_LDPAYACTIVITY, info.isJumpLDPayActivity);
      // Fall back to a default charge list when none was supplied
      if (info.chargeList == null || info.chargeList.size() == 0) {
         // Both branches leave info.chargeList as the list [1, 3].
         if (PayDebugSwitch.isDebug()) {
            info.chargeList = new ArrayList<Integer>() {{
               if (!TextUtils.isEmpty(sunChannel)) {
                  if (sunChannel.equals("12182")) {
                  }
               }
               add(1);
               add(3);
            }};
         } else {
            info.chargeList = new ArrayList<Integer>() {{
               add(1);
               add(3);
               if (!TextUtils.isEmpty(sunChannel)) {
                  if (sunChannel.equals("12182")) {
                  }
               }
            }};
         }
      }
      // Written after the fallback, so the Intent always carries a non-empty list.
      intent.putIntegerArrayListExtra(TAG_CHARGE_LIST, info.chargeList);
      return intent;
   }

   /**
    * Returns one "label:value" line for each Intent-carried field, showing null fields as "null";
    * order, couponsId and tradeType are left out.
    */
   public String dump() {
      StringBuffer data = new StringBuffer();
      data.append("gameId:" + gameId + "\n")
              .append("channel:" + channel + "\n")
              .append("sunchannel:" + sunChannel + "\n")
              .append("appSecret:" + appSecret + "\n")
              .append("uid:" + uid + "\n")
              .append("username:" + username + "\n")
              .append("orderId:" + orderId + "\n")
              .append("amount:" + amount + "\n")
              .append("productId:" + productId + "\n")
              .append("productDesc:" + productDesc + "\n")
              .append("productName:" + productName + "\n")
              .append("roleId:" + roleId + "\n")
              .append("roleName:" + roleName + "\n")
              .append("serverId:" + serverId + "\n")
              .append("serverName:" + serverName + "\n")
              .append("chargeList:" + chargeList + "\n")
              .append("payHost:" + payHost + "\n")
              .append("LdCoinRecharge:" + isLdCoinRecharge + "\n")
              .append("autoPay:" + autopay + "\n")
              .append("sign_amount:" + signAmount + "\n")
              .append("alipayDays:" + alipayDays + "\n")
              .append("payMethod:" + payMethod + "\n")
              .append("isJumpLDPayActivity:" + isJumpLDPayActivity + "\n");
      return data.toString();
   }
}
