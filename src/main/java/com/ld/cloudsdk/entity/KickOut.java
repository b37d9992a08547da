/*
 * Holds why a session was kicked out; reason takes one of the static codes 0 to 4.
 */
package com.ld.cloudsdk.entity;

/**
 * 会话被踢原因
 */
public class KickOut {
    public int reason;
    public static final int kKickOutUnknown = 0;
    public static final int kMultiMeida = 1;
    public static final int kRevokeAuthorize = 2;
    public static final int kReboot = 3;
    public static final int kGameKickout = 4;
}
