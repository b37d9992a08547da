/*
 * A numeric stepper: minus and plus buttons move an integer between minValue and maxValue, and an
 * editable field lets the user type a value that is parsed and clamped. Button presses go through
 * decrement and increment, and typed text goes through the TextWatcher. Both paths write the field
 * with setValue and report to ValueChangeListener, while LimitCallback is told when the maximum is
 * hit. The suppressTextWatcher flag stops text written by a button press from being parsed again.
 * The range defaults to 1 to 50, and the value starts at 1.
 */
package com.ld.yunphone.view;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ld.yunphone.R;
import com.ruffian.library.widget.REditText;

public class AdderView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 50;
    private boolean suppressTextWatcher;
    /**
     * Delay in milliseconds between steps made by RepeatRunnable; it is static, so every AdderView
     * shares it.
     */
    private static long repeatInterval = 300;
    private boolean isIncreasing = true;

    private ValueChangeListener valueChangeListener;
    private LimitCallback limitCallback;
    private ImageView reduceButton;
    private final REditText countEditText;
    private ImageView addButton;
    private RepeatRunnable repeatRunnable;
    Handler handler = new Handler();


    public AdderView(Context context) {
        this(context, null);
    }

    public AdderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = View.inflate(context, R.layout.number_adder, this);
        reduceButton = view.findViewById(R.id.btn_reduce);
        countEditText = view.findViewById(R.id.tv_count);
        addButton = view.findViewById(R.id.btn_add);
        reduceButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        countEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // increment and decrement set this flag just before their setValue, so the text
                // they write is skipped once and the flag is cleared for the next real edit.
                if (suppressTextWatcher) {
                    suppressTextWatcher = false;
                    return;
                } else if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    // An empty field becomes 0 without clamping, so the field stays blank while
                    // the user is still typing; clearFocus later raises it to minValue.
                    value = 0;
                } else {
                    try {
                        value = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                        // Digits too long for an int count as above the maximum. Other text that
                        // does not parse as an int becomes 100. With the default max of 50 both
                        // clamp to 50 and fire the limit callback.
                        value = TextUtils.isDigitsOnly(editable) ? Integer.MAX_VALUE : 100;
                    }
                    // Example with the defaults: typing 75 gives 75 > 50, so value becomes 50, the
                    // limit callback gets 50 and the field is rewritten to "50"; typing 0 is
                    // raised to 1.
                    if (value > maxValue) {
                        value = maxValue;
                        if (limitCallback != null) {
                            limitCallback.onLimitReached(maxValue);
                        }
                    } else if (value < minValue) {
                        value = minValue;
                    }
                }
                // 移除TextWatcher，再将修正过的值重新设置到EditText中，避免增加无限循环
                countEditText.removeTextChangedListener(this);
                // Rewrites the field with the corrected number, or leaves it blank for 0, and the
                // listener is told even when the value did not change.
                setValue(value);
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChange(value);
                }
                // 通常情况下，我们将光标放置到EditText的值的后面
                countEditText.setSelection(countEditText.getText().toString().length());
                // 恢复TextWatcher
                countEditText.addTextChangedListener(this);
            }
        });

        repeatRunnable = new RepeatRunnable();
        reduceButton.setOnTouchListener(this);
        addButton.setOnTouchListener(this);
        setOnTouchListener(this);
        // Pushes the starting value of 1 into the field; the flag is false here, so the watcher
        // parses "1" and leaves it as it is.
        setValue(getValue());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    class RepeatRunnable implements Runnable {
        @Override
        public void run() {
            // Posts itself again before stepping, so it keeps stepping every repeatInterval
            // milliseconds until it is removed from handler.
            handler.postDelayed(repeatRunnable, repeatInterval);
            if (isIncreasing) {
                increment();
            } else {
                decrement();
            }
        }
    }

    private void decrement() {
        suppressTextWatcher = true;
        // At the minimum the value stays the same, but setValue and the listener still run.
        if (value > minValue) {
            value--;
        }
        setValue(value);
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value);
        }
    }


    private void increment() {
        suppressTextWatcher = true;
        // At the maximum the value stays the same and LimitCallback fires; with a max of 50,
        // pressing plus at 50 reports 50 to both the limit callback and the value listener.
        if (value < maxValue) {
            value++;
        } else {
            if (limitCallback != null) {
                limitCallback.onLimitReached(maxValue);
            }
        }
        setValue(value);
        if (valueChangeListener != null) {
            valueChangeListener.onValueChange(value);
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        // Zero or negative values show as an empty field, while the value field itself keeps the
        // number.
        if (value <= 0) {
            countEditText.setText("");
        } else {
            countEditText.setText(String.valueOf(value));
        }
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Only stores the new bound; the current value is not clamped again until the next step or
     * edit.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setEtShowSoftInputOnFocus(boolean isShowSoftInput) {
        if (countEditText != null) {
            countEditText.setShowSoftInputOnFocus(isShowSoftInput);
        }
    }

    public REditText getEtView() {
        return countEditText;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_reduce) {
            decrement();
        } else if (id == R.id.btn_add) {
            increment();
        }
    }

    @Override
    public void clearFocus() {
        if (countEditText != null) {
            countEditText.clearFocus();
            // Sets the value to minValue when focus leaves a blank field or a value below the
            // minimum, replacing the 0 that an emptied field leaves.
            if (countEditText.getText() == null || countEditText.getText().toString().isEmpty() || value < minValue) {
                setValue(minValue);
            }
        }
    }

    public void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setValueChangeLimitCallBack(LimitCallback callBack) {
        this.limitCallback = callBack;
    }

    public interface ValueChangeListener {
        void onValueChange(int value);
    }

    public interface LimitCallback {
        void onLimitReached(int value);
    }
}
