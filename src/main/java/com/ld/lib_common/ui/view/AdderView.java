/*
 * A numeric stepper inflated from a layout: a minus button, an editable count field and a plus
 * button, all sharing one int value. Taps call reduce or add, which step the value inside minValue
 * to maxValue and write it back through setValue. Typed text goes through a TextWatcher that
 * parses, clamps and rewrites the field. Because setValue changes the text, the watcher also runs
 * after each tap and is the single place that notifies onValueChangeListener. Limit callbacks fire
 * when a step or typed value hits a bound. Values of zero or below show as an empty field, and
 * button tints show whether a bound is reached.
 */
package com.ld.lib_common.ui.view;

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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ld.lib_common.R;
import com.ruffian.library.widget.REditText;

/**
 * 描述：数字加减器
 */
public class AdderView extends LinearLayout implements View.OnClickListener, View.OnTouchListener{

    private final REditText tvCount;

    /**
     * Starts at 1 with bounds 1 to 1000. The bounds are not checked against each other.
     */
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 1000;

    Handler handler = new Handler();
    private UpdateRunnable updateRunnable;
    /**
     * Delay in milliseconds between repeats of UpdateRunnable.
     */
    private static long UPDATEDURATIONSLOW = 300;// 开始修改值的间隔时间
    /**
     * Chooses whether UpdateRunnable steps up or down.
     */
    private boolean isAdd = true;

    private OnValueChangeListener onValueChangeListener;
    private ValueChangeLimitCallBack valueChangeLimitCallBack;
    private ImageView btn_reduce;
    private ImageView btn_add;

    public AdderView (Context context) {
        this(context, null);
    }
    public AdderView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public AdderView (final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.number_adder, this);
        btn_reduce =  view.findViewById(R.id.btn_reduce);
        tvCount =  view.findViewById(R.id.tv_count);
        btn_add =  view.findViewById(R.id.btn_add);
        btn_reduce.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        tvCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field yields 0 with no clamping, so the listener can receive 0 even
                // when minValue is 1; clearFocus later restores minValue.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    value = 0;
                } else {
                    try {
                        value = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        // Digits too long for an int count as above the maximum. Other text that
                        // does not parse as an int falls back to 100. Both then go through the
                        // same clamping.
                        value = TextUtils.isDigitsOnly(s) ? Integer.MAX_VALUE : 100;
                    }
                    // For example, with maxValue 1000, typing 1500 sets value to 1000, fires
                    // onMaxValueReached(1000) and rewrites the field as 1000.
                    if (value > maxValue) {
                        value = maxValue;
                        if (valueChangeLimitCallBack != null) {
                            valueChangeLimitCallBack.onMaxValueReached(maxValue);
                        }
                    } else if (value < minValue) {
                        value = minValue;
                        if (valueChangeLimitCallBack != null) {
                            valueChangeLimitCallBack.onMinValueReached(minValue);
                        }
                    }
                }
                // The watcher detaches itself before setValue rewrites the text, because setText
                // would otherwise call afterTextChanged again from inside itself. It re-attaches
                // after the cursor is moved to the end of the text.
                tvCount.removeTextChangedListener(this);
                setValue(value);
                updateBtnState(value);
                if (onValueChangeListener != null) {
                    onValueChangeListener.onValueChange(value);
                }
                tvCount.setSelection(tvCount.getText().toString().length());
                tvCount.addTextChangedListener(this);
            }
        });
        updateRunnable = new UpdateRunnable();

        btn_reduce.setOnTouchListener(this);
        btn_add.setOnTouchListener(this);
        setOnTouchListener(this);

        // The watcher is already attached, so this first write parses the initial 1 and tints the
        // minus button as at its minimum; no listener is set yet.
        setValue(getValue());
    }

    /**
     * 减少值
     */
    private void reduce() {
        // At the minimum the value stays the same, but the limit callback fires and the text is
        // still rewritten, so the change listener hears the unchanged value.
        if (value > minValue) {
            value--;
        } else {
            if (valueChangeLimitCallBack != null) {
                valueChangeLimitCallBack.onMinValueReached(minValue);
            }
        }
        // setText fires the watcher, which notifies onValueChangeListener once per tap.
        setValue(value);
        updateBtnState(value);
    }

    /**
     * 增加值
     */
    private void add() {
        // Mirror of reduce: at the maximum, onMaxValueReached fires and the same value is written
        // back.
        if (value < maxValue) {
            value++;
        } else {
            if (valueChangeLimitCallBack != null) {
                valueChangeLimitCallBack.onMaxValueReached(maxValue);
            }
        }
        setValue(value);
        updateBtnState(value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;

        // Zero or negative values show as an empty field, while this.value keeps the number passed
        // in.
        if (value <= 0) {
            tvCount.setText("");
        } else {
            tvCount.setText(String.valueOf(value));
        }
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Changing a bound neither re-clamps the current value nor updates the button tints; it only
     * affects the next step or edit.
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
    /**
     * 更新加减按钮状态
     *
     * @param value 传入要修改的值，可能是删除后的，可以是添加后的
     */
    private void updateBtnState(int value) {
        // A white tint marks a button that has reached its bound, and black marks it usable. For
        // example, value 1 with minValue 1 and maxValue 1000 gives a white minus and a black plus.
        if (value >= maxValue) {
            btn_add.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_white));
        } else {
            btn_add.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_black));
        }

        if (value <= minValue) {
            btn_reduce.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_white));
        } else {
            btn_reduce.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_black));
        }
    }


    public void setEtShowSoftInputOnFocus(boolean showSoftInputOnFocus) {
        if (tvCount != null) {
            tvCount.setShowSoftInputOnFocus(showSoftInputOnFocus);
        }
    }
    public REditText getEtView() {
        return tvCount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_reduce) {
            reduce();
        } else if (id == R.id.btn_add) {
            add();
        }
    }

    @Override
    public void clearFocus() {
        if (tvCount != null) {
            KeyboardUtils.hideSoftInput(tvCount);
            tvCount.clearFocus();
            // Hides the keyboard, then restores minValue if the field was left empty or below the
            // minimum. That setValue runs the watcher, so the change listener is notified.
            if (tvCount.getText() == null || tvCount.getText().toString().isEmpty() || value < minValue) {
                setValue(minValue);
            }
        }
    }
    public void setOnValueChangeListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public void setValueChangeLimitCallBack(ValueChangeLimitCallBack valueChangeLimitCallBack) {
        this.valueChangeLimitCallBack = valueChangeLimitCallBack;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed, so the buttons' click handling still
        // runs.
        return false;
    }
    /**
     * 数字改变监听器
     */
    public interface OnValueChangeListener {
        /**
         * 输入改变回调
         * @param value 改变后的值
         */
        void onValueChange(int value);
    }
    /**
     * 修改类一直点击修改
     *
     */
    class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            // Reposts itself before stepping, so it keeps repeating every UPDATEDURATIONSLOW ms
            // until removed from the handler.
            handler.postDelayed(updateRunnable, UPDATEDURATIONSLOW);
            if (isAdd) {
                add();
            } else {
                reduce();
            }
        }
    }

    public interface ValueChangeLimitCallBack {
        /**
         * 最小值回调
         *
         * @param minValue 最小值
         */
        void onMinValueReached(int minValue);

        /**
         * 最大值回调
         *
         * @param maxValue 最大值
         */
        void onMaxValueReached(int maxValue);
    }
}
