/*
 * A bubble popup anchored to a view that shows a tip with a white rounded body, a shadow and a
 * small arrow, and closes when tvKnow is tapped.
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
 * 提示泡泡弹窗
 */
@SuppressLint("ViewConstructor")
public class YunTipsPopup extends BubbleAttachPopupView {

    public YunTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yun_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The bubble look is set after super.onCreate: opaque white fill, 12dp shadow and corner
        // radius, and a 24dp by 6dp arrow, each converted to pixels.
        setBubbleBgColor(0xFFFFFFFF);
        setBubbleShadowSize(XPopupUtils.dp2px(getContext(), 12.0f));
        setBubbleShadowColor(ContextCompat.getColor(getContext(), R.color.C_000000_20per));
        setBubbleRadius(XPopupUtils.dp2px(getContext(), 12.0f));
        setArrowWidth(XPopupUtils.dp2px(getContext(), 24.0f));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 6.0f));

        // Only tvKnow is wired, and nothing is reported back to the caller.
        findViewById(R.id.tvKnow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
