/*
 * Builds a dark, rounded panel in code, with an indeterminate spinner above a white line of text.
 * The dialog's own window background is cleared so only the panel shows. The text and the spinner
 * change only through the methods below. Hiding the spinner removes its space, so the text moves
 * up to the top of the panel.
 */
package com.ld.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The pay module's loading dialog: a spinner above one line of text.
 * setMessage(String) sets the text, startSpinner() starts the spinner and stopSpinner() stops it.
 */
public class MyProgressDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView messageView;

    public MyProgressDialog(Context context) {
        super(context);
        // Sizes are in dp scaled by screen density: at density 2.0, 20 dp gives pad = 40 px and
        // the corner radius becomes 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB colour with alpha 0xCC (about 80 % opaque) over black, so the screen behind shows
        // faintly through the panel.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Half the padding above the text separates it from the spinner, for example 20 px at
        // density 2.0.
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Without a transparent window background, the dialog's default frame would show around
        // the rounded panel. getWindow() is checked because it can return null.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Sets the text under the spinner. */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Starts the spinner. */
    public void startSpinner() {
        progressBar.setVisibility(android.view.View.VISIBLE);
    }

    /** Stops the spinner. */
    public void stopSpinner() {
        // GONE rather than INVISIBLE, so the panel shrinks to just the text until startSpinner
        // shows the spinner again.
        progressBar.setVisibility(android.view.View.GONE);
    }

    public CharSequence getMessage() {
        return messageView.getText();
    }
}
