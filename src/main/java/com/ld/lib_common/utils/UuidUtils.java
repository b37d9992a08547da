/*
 * Builds a random UUID and strips its hyphens, leaving 32 hexadecimal characters.
 */
package com.ld.lib_common.utils;

import java.util.UUID;

public class UuidUtils {
    public static String generateUuid(){
        StringBuilder result= new StringBuilder();
        // Generate a random UUID
        String randomUUID = UUID.randomUUID().toString();

        String[] split = randomUUID.split("-");
        for (String str : split) {
            result.append(str);
        }
        return result.toString();
    }
}
