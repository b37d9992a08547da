// Stand-in for Qiyu SDK's YSFOptions (com.qiyukf.unicorn.api), not served here.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnMessageItemClickListener onMessageItemClickListener;
    public UICustomization uiCustomization;
    public long templateId;
    public SDKEvents sdkEvents;
}
