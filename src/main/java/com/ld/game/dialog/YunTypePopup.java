/*
 * A bubble popup anchored to a view that offers two choices, tv1 and tv2, with the same white
 * rounded look and arrow size as the tip bubble. A tap on either choice forwards the tapped view
 * to the listener from setListener and then dismisses the popup. The listener therefore tells the
 * choice apart by the view it receives.
 */
package com.ld.game.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ld.gamemodel.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 气泡选择弹窗
 */
@SuppressLint("ViewConstructor")
public class YunTypePopup extends BubbleAttachPopupView {

    private View.OnClickListener mListener;

    public YunTypePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yun_type;
    }

    /**
     * The listener is optional; without it a tap only closes the popup. It is read at click time,
     * so it can be set after the popup is created.
     */
    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setBubbleBgColor(0xFFFFFFFF);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 12.0f));
        // Uses the C_000000_12per shadow color instead of the tips bubble's C_000000_20per.
        setBubbleShadowColor(ContextCompat.getColor(getContext(), R.color.C_000000_12per));
        setBubbleRadius(XPopupUtils.dp2px(getContext(), 12.0f));
        setArrowWidth(XPopupUtils.dp2px(getContext(), 24.0f));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 6.0f));

        // Both choices share this order: forward the tap, then dismiss.
        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
                dismiss();
            }
        });
    }

}
