/*
 * A centered XPopup that asks the user to confirm a receive action. It has close, cancel and sure
 * buttons and a tappable remind row that toggles a checkbox look. onCreate wires the views once
 * the layout is inflated. Cancel and sure both forward the click to the single listener before
 * dismissing, while close only dismisses. The toggle state lives in check, which callers read
 * through isCheck, for example from the listener, to learn whether the remind box was ticked.
 */
package com.ld.game.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ld.gamemodel.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.ruffian.library.widget.RView;

import com.ruffian.library.widget.helper.RBaseHelper;

/**
 * 领取提示
 */
public class YunReceiveTipsPopup extends CenterPopupView {

    private View.OnClickListener mOnClickListener = null;
    /**
     * Every new instance starts unchecked, and only taps on llRemind change it.
     */
    private boolean check = false;

    public YunReceiveTipsPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_yun_receive_tips;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Close skips the listener, so the caller gets no click for it.
        findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.cancelBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                dismiss();
            }
        });

        findViewById(R.id.sureBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                dismiss();
            }
        });

        // The helper is fetched once and captured by the toggle handler below.
        RBaseHelper<RView> helper = ((RView) findViewById(R.id.viewCheck)).getHelper();

        findViewById(R.id.llRemind).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked to unchecked restores the C_292A2E_50per fill and removes the tick
                // drawable; unchecked to checked clears the fill to 0 and shows select_true. The
                // flag flips after the visuals are set, so this branch reads the old state.
                if(check){
                    helper.setBackgroundColorNormal(ContextCompat.getColor(getContext(), R.color.C_292A2E_50per));
                    helper.setBackgroundDrawableNormal(null);
                } else {
                    helper.setBackgroundColorNormal(0);
                    helper.setBackgroundDrawableNormal(ContextCompat.getDrawable(getContext(), R.drawable.select_true));
                }
                check = !check;
            }
        });
    }

    public void setOnClickListener(View.OnClickListener click) {
        this.mOnClickListener = click;
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup width at 340dp, converted to pixels for the current screen density.
        return XPopupUtils.dp2px(getContext(), 340);
    }

    public boolean isCheck() {
        return check;
    }
}
