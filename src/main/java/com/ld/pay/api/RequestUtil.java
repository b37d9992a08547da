package com.ld.pay.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class RequestUtil {

    /**
     * Writes a parameter map as "key=value&key=value" with each key and value URL-encoded in
     * UTF-8, keys in sorted order so the same map always gives the same text.
     */
    public static class FormBodyEncoder {

        public static String encode(Map<String, String> params) {
            StringBuilder sb = new StringBuilder();
            if (params == null) {
                return "";
            }
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                if (e.getKey() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(urlEncode(e.getKey())).append('=').append(urlEncode(e.getValue() == null ? "" : e.getValue()));
            }
            return sb.toString();
        }

        private static String urlEncode(String s) {
            try {
                return URLEncoder.encode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return s;
            }
        }
    }
}
