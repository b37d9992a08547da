/*
 * Null-tolerant setters for a view's visibility and a TextView's text; passing a null view makes
 * the call do nothing.
 */
package com.ld.yunphone.utils;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    public static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setTextViewText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
