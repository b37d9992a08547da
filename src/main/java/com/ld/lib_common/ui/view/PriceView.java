package com.ld.lib_common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ld.lib_common.databinding.PriceViewBinding;

/**
 * A price in three parts (R.layout.price_view): a leading label (corner), the currency or second
 * label (price) and the amount (unit), set by the pay screens as setFirst/setSecond/setThird.
 */
public class PriceView extends LinearLayout {

    private final PriceViewBinding binding;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PriceViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFirst(CharSequence text) {
        binding.cornerText.setText(text);
    }

    public void setSecond(CharSequence text) {
        binding.priceText.setText(text);
    }

    public void setThird(CharSequence text) {
        binding.unitText.setText(text);
    }
}
