/*
 * Compares dotted numeric version strings part by part and returns 1, 0 or -1. When the shared
 * leading parts are equal, the longer string's extra parts decide the result. Any parse failure or
 * null input is logged and reported as 0.
 */
package com.ld.lib_common.utils;

public class VersionComparator {
    /**
     * 比较两个版本号格式：\d+(\.\d+)*
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return 返回值：
     *  - 1：v1版本比v2高
     *  - 0：两个版本相等
     * -1：v1版本比v2低
     */
    public static int compareVersions(String v1, String v2) {
        int ret = 0;
        try {
            // An exact string match returns before any parsing.
            if (v1.equals(v2)) {
                return 0;
            }

            String[] testVersionParts = v1.split("\\.");
            String[] newVersionParts = v2.split("\\.");

            int length = Math.min(testVersionParts.length, newVersionParts.length);
            int diff = 0;
            int i;
            // Leaves i at the first differing index, or at the shorter length when all shared
            // parts match.
            for (i = 0; i < length; i++) {
                diff = Integer.parseInt(testVersionParts[i]) - Integer.parseInt(newVersionParts[i]);
                if (diff != 0) {
                    break;
                }
            }

            // Trailing zero parts are ignored: "1.2.0" against "1.2" gives 0, while "1.2.1"
            // against "1.2" gives 1.
            if (diff == 0) {
                for (int j = i; j < testVersionParts.length; j++) {
                    if (Integer.parseInt(testVersionParts[j]) > 0) {
                        return 1;
                    }
                }
                for (int j = i; j < newVersionParts.length; j++) {
                    if (Integer.parseInt(newVersionParts[j]) > 0) {
                        return -1;
                    }
                }
                ret = 0;
            } else {
                ret = diff > 0 ? 1 : -1;
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
