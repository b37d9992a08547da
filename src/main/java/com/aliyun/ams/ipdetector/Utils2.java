/*
 * Holds no members; its private constructor prevents creating instances.
 */
package com.aliyun.ams.ipdetector;

public final class Utils2 {

    private Utils2() {
    }
}
