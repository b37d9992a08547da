/*
 * Bit flags: NONE 0, IPV4 1, IPV6 3 & ~1 = 2, DUAL_STACK 3.
 */
package com.aliyun.ams.ipdetector;

public interface IpStackType {

    int NONE = 0b00;

    int IPV4 = 0b01;

    int DUAL_STACK = IPV4 | 0b10;

    int IPV6 = DUAL_STACK & ~IPV4;
}
