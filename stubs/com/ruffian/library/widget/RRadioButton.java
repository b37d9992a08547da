// Stand-in for RWidgetHelper's RRadioButton (com.ruffian.library.widget), which is not served here:
// a plain AppCompatRadioButton whose getHelper() sets background colours, corners and border, text colours and icon.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RRadioButton extends AppCompatRadioButton {
    private final RTextViewHelper mHelper;

    public RRadioButton(Context context) {
        this(context, null);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return mHelper;
    }
}
