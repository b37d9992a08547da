package app.util;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

public class TextMeasure {

    private static TextMeasure instance = null;

    private TextMeasure() {}

    /**
     * Lazily creates the single instance, checking again under the class lock.
     */
    public static TextMeasure getInstance() {
        if (instance == null) {
            synchronized (TextMeasure.class) {
                if (instance == null) {
                    instance = new TextMeasure();
                }
            }
        }
        return instance;
    }

    /**
     * 测量文本的实际宽度，若文本宽度小于控件宽度则返回文本实际宽度，否则返回控件宽度
     *
     * @param view TextView控件
     * @param paddingLeft 左Padding
     * @param paddingTop 上Padding
     * @param paddingRight 右Padding
     * @param paddingBottom 下Padding
     * @return 文本实际宽度
     */
    public float measureTextWidth(final TextView view, final int paddingLeft,
            final int paddingTop, final int paddingRight, final int paddingBottom) {
        if (view == null) return 0f;
        // Multi-line text is measured line by line and the widest line wins; split drops trailing
        // empty lines, so "ab\ncdef\n" measures only "ab" and "cdef".
        String text = view.getText().toString();
        float textWidth;
        if (text.contains("\n")) {
            String[] arr = text.split("\n");
            int length = arr.length;
            ArrayList<Float> widthList = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                widthList.add(view.getPaint().measureText(arr[i]));
            }
            textWidth = widthList.isEmpty() ? 0f : Collections.max(widthList);
        } else {
            textWidth = view.getPaint().measureText(text);
        }
        // The result is capped at the view width less the horizontal paddings passed in.
        float viewWidth = view.getWidth() - paddingLeft - paddingRight;
        return textWidth > viewWidth ? viewWidth : textWidth;
    }

    /**
     * 测量文本的实际高度，若文本高度小于控件高度则返回文本实际高度，否则返回控件高度
     *
     * @param view TextView控件
     * @param paddingLeft 左Padding
     * @param paddingTop 上Padding
     * @param paddingRight 右Padding
     * @param paddingBottom 下Padding
     * @return 文本实际高度
     */
    public float measureTextHeight(final TextView view, final int paddingLeft, final int paddingTop,
            final int paddingRight, final int paddingBottom) {
        if (view == null) return 0f;
        Paint.FontMetrics metrics = view.getPaint().getFontMetrics();
        float textHeight = Math.abs(metrics.bottom - metrics.top);
        // One line's font height times the line count, e.g. 20 high over 3 lines gives 60; the
        // count is 0 before layout.
        textHeight *= view.getLineCount();
        float viewHeight = view.getHeight() - paddingTop - paddingBottom;
        return textHeight > viewHeight ? viewHeight : textHeight;
    }
}
