/*
 * Builds four single-digit number fields in a centred row. Each field's text watcher moves focus
 * forward and calls notifyState. Each field's key listener handles delete in an empty field by
 * clearing and focusing the one before it. notifyState compares the joined text length with the
 * cell count and calls the listener only when the filled state flips.
 */
package com.ld.lib_common.ui.view.verification;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit cells for an SMS code (four cells). Typing moves to the next cell, delete in an
 * empty cell goes back; the listener hears when every cell is filled and when one is cleared again.
 */
public class CommonVerificationCodeView extends LinearLayout {
    /**
     * This count sets the array size, the loop bounds and the length that counts as complete.
     */
    private static final int CELLS = 4;

    public interface OnInputVerificationCodeListener {
        void onInputVerificationCodeComplete();

        void onInputVerificationCodeUnComplete();
    }

    private final EditText[] cells = new EditText[CELLS];
    private OnInputVerificationCodeListener listener;
    /**
     * The last state passed to the listener; it starts false, so nothing is reported until the
     * first change.
     */
    private boolean complete;

    public CommonVerificationCodeView(Context context) {
        this(context, null);
    }

    public CommonVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CELLS; i++) {
            EditText cell = new EditText(context);
            cell.setGravity(Gravity.CENTER);
            cell.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The one-character filter keeps each cell to one digit, so getText's length equals
            // the number of filled cells.
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            final int index = i;
            cell.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus moves forward only after a character is entered and only up to the
                    // last cell; clearing a cell leaves focus where it is.
                    if (s.length() == 1 && index + 1 < CELLS) cells[index + 1].requestFocus();
                    notifyState();
                }
            });
            cell.setOnKeyListener((v, keyCode, event) -> {
                // The back step runs only when the focused cell is already empty and is not the
                // first. For example, delete in empty cell 2 clears cell 1 and focuses it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && cells[index].length() == 0 && index > 0) {
                    cells[index - 1].setText("");
                    cells[index - 1].requestFocus();
                    return true;
                }
                return false;
            });
            cells[i] = cell;
            addView(cell, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Size of each cell in pixels. */
    public void setWidthHeightInput(float width, float height) {
        for (EditText cell : cells) {
            LayoutParams lp = (LayoutParams) cell.getLayoutParams();
            lp.width = Math.round(width);
            lp.height = Math.round(height);
            // Weight 0 replaces the constructor's weight 1, so the set width is kept instead of
            // the cells sharing the row.
            lp.weight = 0f;
            cell.setLayoutParams(lp);
        }
    }

    public void setOnInputVerificationCodeListener(OnInputVerificationCodeListener listener) {
        this.listener = listener;
    }

    /** The code typed so far. */
    public CharSequence getText() {
        StringBuilder sb = new StringBuilder();
        // Empty cells add nothing, so with digits in cells 0 and 2 only, the result is two
        // characters long.
        for (EditText cell : cells) sb.append(cell.getText());
        return sb.toString();
    }

    private void notifyState() {
        boolean full = getText().length() == CELLS;
        // Only changes are reported: typing the fourth digit reports complete once, and clearing
        // any cell afterwards reports incomplete once.
        if (full == complete) return;
        complete = full;
        // The state is stored before this check, so a listener set later will only hear about the
        // next change.
        if (listener == null) return;
        if (full) {
            listener.onInputVerificationCodeComplete();
        } else {
            listener.onInputVerificationCodeUnComplete();
        }
    }
}
