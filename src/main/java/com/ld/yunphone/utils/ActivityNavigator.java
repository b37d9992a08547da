/*
 * Static helpers that build explicit Intents for the device and group screens and start them,
 * packing arguments under literal string keys or SkipKeys constants that each target screen must
 * read back under the same name and type. Screens opened from a Context run without a result,
 * while the push-device and select-device screens are started from an Activity with
 * startActivityForResult and request code 0, so their outcome arrives in the caller's
 * onActivityResult. The same literal key carries different value types per screen:
 * skip_key_page_id holds a parcelable list, an int or a String depending on the target.
 */
package com.ld.yunphone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ld.cloud.sdk.base.bean.MineFileRecord;
import com.ld.lib_base.constants.SkipKeys;
import com.ld.lib_common.bean.JumpActivity;
import com.ld.lib_common.bean.PhoneRsp;
import com.ld.yunphone.activity.BathPhoneActivity;
import com.ld.yunphone.activity.ChangeGroupActivity;
import com.ld.yunphone.activity.MultiOperationActivity;
import com.ld.yunphone.activity.NewYunGroupActivity;
import com.ld.yunphone.activity.PushDeviceActivity;
import com.ld.yunphone.activity.SelectDeviceActivity;
import com.ld.yunphone.bean.YunPhoneOperate;

import java.util.ArrayList;

public class ActivityNavigator {

    public static void openNewYunGroup(Context context) {
        context.startActivity(new Intent(context, NewYunGroupActivity.class));
    }

    /**
     * The record list goes in as a parcelable list under skip_key_page_id, while the operation
     * goes in a separate Bundle as a Serializable under skip_key_type; putExtras merges that
     * Bundle into the intent's existing extras.
     */
    public static void openMultiOperation(Context context, YunPhoneOperate operate, ArrayList<PhoneRsp.RecordsBean> list) {
        Intent intent = new Intent(context, MultiOperationActivity.class);
        intent.putParcelableArrayListExtra("skip_key_page_id", list);
        Bundle bundle = new Bundle();
        bundle.putSerializable("skip_key_type", operate);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Every screen started for a result in this class uses request code 0, so a caller that
     * launches more than one of them cannot tell their results apart by request code alone.
     */
    public static void openPushDevice(Activity activity, String pageTitle, MineFileRecord mineFileRecord) {
        Intent intent = new Intent(activity, PushDeviceActivity.class);
        intent.putExtra("skip_key_page_title", pageTitle);
        intent.putExtra(SkipKeys.SKIP_MINE_FILE_RECORD, mineFileRecord);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Puts the same extras as openSelectDeviceWithJump, but with JumpActivity.NO_JUMP fixed as the
     * jump target; the Parcelable cast makes putExtra store the value through its Parcelable
     * overload, so the receiver must read it back as a Parcelable.
     */
    public static void openSelectDevice(Activity activity, String pageTitle, boolean showLendDevices, boolean showAuthorizedDevices, boolean singleSelect, boolean showAutoRenewDevices) {
        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        intent.putExtra("skip_key_page_title", pageTitle);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_LEND_DEVICES, showLendDevices);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_AUTHORIZED_DEVICES, showAuthorizedDevices);
        intent.putExtra(SkipKeys.SKIP_IS_SINGLE_SELECT, singleSelect);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, showAutoRenewDevices);
        intent.putExtra(SkipKeys.SKIP_JUMP_ACTIVITY, (Parcelable) JumpActivity.NO_JUMP);
        activity.startActivityForResult(intent, 0);
    }

    public static void openSelectDeviceWithJump(Activity activity, String pageTitle, boolean showLendDevices, boolean showAuthorizedDevices, boolean singleSelect, boolean showAutoRenewDevices, JumpActivity jumpActivity) {
        Intent intent = new Intent(activity, SelectDeviceActivity.class);
        intent.putExtra("skip_key_page_title", pageTitle);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_LEND_DEVICES, showLendDevices);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_AUTHORIZED_DEVICES, showAuthorizedDevices);
        intent.putExtra(SkipKeys.SKIP_IS_SINGLE_SELECT, singleSelect);
        intent.putExtra(SkipKeys.SKIP_IS_SHOW_AUTO_RENEW_DEVICES, showAutoRenewDevices);
        intent.putExtra(SkipKeys.SKIP_JUMP_ACTIVITY, (Parcelable) jumpActivity);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * groupId is stored as an int under skip_key_page_id, a key that other screens here fill with
     * a list or a String, so BathPhoneActivity must read it as an int; manageType goes under
     * skip_key_int.
     */
    public static void openBathPhone(Context context, int groupId, String groupName, int manageType) {
        Intent intent = new Intent(context, BathPhoneActivity.class);
        intent.putExtra("skip_key_page_id", groupId);
        intent.putExtra("skip_key_page_title", groupName);
        intent.putExtra("skip_key_int", manageType);
        context.startActivity(intent);
    }

    /**
     * All device ids travel as one String under skip_key_page_id, not as a list.
     */
    public static void openChangeGroup(Context context, String deviceIds) {
        Intent mainIntent = new Intent(context, ChangeGroupActivity.class);
        mainIntent.putExtra("skip_key_page_id", deviceIds);
        context.startActivity(mainIntent);
    }

    // Intentionally does nothing.
    public static void noOp(Context context) {
    }
}
