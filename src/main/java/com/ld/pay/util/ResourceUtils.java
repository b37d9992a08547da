/*
 * Looks up resources by name in the app's package at run time, and reads styleable int arrays from
 * a generated R class by reflection.
 */
package com.ld.pay.util;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * 资源工具类
 * 用于获取布局、ID等资源
 */
public class ResourceUtils {

    public static int getResourceId(Context context, String type, String name) {
        // getIdentifier returns 0 when no resource of that type and name exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static View findViewByName(Context context, String viewName, View layout) {
        int id = getResourceId(context, "id", viewName);
        return layout.findViewById(id);
    }

    public static int[] getStyleableArray(Context context, String recordR, String styleableName) {
        int[] array = null;
        try {
            // recordR is appended directly to the package name, so it must supply the separator
            // and the nested class, as in ".R$styleable". If this fails, the lookup falls back to
            // a fixed package; if both fail, both stack traces print and null is returned.
            Class<?> clazz = Class.forName(context.getPackageName() + recordR);
            Field f = clazz.getDeclaredField(styleableName);
            array = (int[]) f.get(null);
        } catch (Exception e) {
            try {
                Class<?> clazz = Class.forName("com.example.ldsdk" + recordR);
                Field f = clazz.getDeclaredField(styleableName);
                array = (int[]) f.get(null);
            } catch (Exception ee) {
                ee.printStackTrace();
                e.printStackTrace();
            }
        }

        return array;
    }
}
