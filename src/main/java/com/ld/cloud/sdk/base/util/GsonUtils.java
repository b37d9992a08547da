package com.ld.cloud.sdk.base.util;

import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson helpers of the drive. fromJson gives null for null, empty or malformed json. Drawable
 * fields (file icons) are left out both ways: they are views' state, not data.
 */
public final class GsonUtils {
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return Drawable.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return Drawable.class.isAssignableFrom(clazz);
        }
    }).create();

    private GsonUtils() {
    }

    public static String toJson(Object any) {
        return GSON.toJson(any);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
