// Stand-in for Qiyu SDK's StatusBarNotificationConfig (com.qiyukf.nimlib.sdk), not served here:
// the stand-in posts no notifications, so there is nothing to configure.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
