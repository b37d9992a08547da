// Stand-in for RWidgetHelper's RTextViewHelper (com.ruffian.library.widget), which is not served
// here. Besides the background of RBaseHelper it sets text colours per state and a start icon.
package com.ruffian.library.widget.helper;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class RTextViewHelper extends RBaseHelper<TextView> {
    private Integer mTextNormal, mTextPressed, mTextUnable, mTextSelected;

    /**
     * The library's text colour attributes are not read here. The colour the view already has
     * becomes the normal colour, whereas the library takes each state's colour from its XML
     * attributes.
     */
    public RTextViewHelper(TextView view) {
        super(view);
        mTextNormal = view.getCurrentTextColor();
    }

    public void setTextColorNormal(int color) {
        mTextNormal = color;
        updateText();
    }

    public void setTextColorPressed(int color) {
        mTextPressed = color;
        updateText();
    }

    public void setTextColorUnable(int color) {
        mTextUnable = color;
        updateText();
    }

    public void setTextColorSelected(int color) {
        mTextSelected = color;
        updateText();
    }

    /** Icon drawn at the start of the text, at its own size; null removes it. */
    public void setIconNormal(Drawable icon) {
        Drawable[] d = mView.getCompoundDrawablesRelative();
        mView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, d[1], d[2], d[3]);
    }

    private void updateText() {
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (mTextUnable != null) {
            states.add(new int[]{-android.R.attr.state_enabled});
            colors.add(mTextUnable);
        }
        if (mTextPressed != null) {
            states.add(new int[]{android.R.attr.state_pressed});
            colors.add(mTextPressed);
        }
        if (mTextSelected != null) {
            states.add(new int[]{android.R.attr.state_selected});
            colors.add(mTextSelected);
        }
        states.add(new int[]{});
        colors.add(mTextNormal);
        int[] c = new int[colors.size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = colors.get(i);
        }
        mView.setTextColor(new ColorStateList(states.toArray(new int[0][]), c));
    }
}
