/*
 * A pull-to-refresh header built entirely in code as a centred vertical column: a spacer, a 20dp
 * loading icon, a spacer, a small grey status label and a final spacer. The refresh layout drives
 * it through callbacks. onStateChanged sets the label and, on Refreshing, swaps in the active
 * icon. onStartAnimator starts an endless rotation of the icon, and onFinish cancels it and
 * restores the idle icon. The rotation is built once in the constructor and reused on every
 * refresh; the drag, release and horizontal-drag callbacks do nothing.
 */
package com.ld.lib_common.ui.refresh;

import refreshapi.RefreshEvent;
import refreshapi.RefreshHeader;
import refreshapi.RefreshKernel;

import refreshutil.DensityUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ld.lib_common.R;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 描述：自定义Header
 */
public class RefreshDefalutHeader extends LinearLayout implements RefreshHeader {

    /**
     * The label and icon are kept as fields so the state callbacks can change their text, image
     * and animation after construction.
     */
    private TextView mHeaderText;
    private ImageView mProgressView;
    private RotateAnimation mRotate;

    public RefreshDefalutHeader(Context context) {
        this(context,null);
    }

    public RefreshDefalutHeader(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public RefreshDefalutHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        mHeaderText = new TextView(context);
        mHeaderText.setTextColor(context.getResources().getColor(R.color.common_9F9F9F));
        mHeaderText.setTextSize(10);
        mProgressView = new ImageView(context);
        mProgressView.setImageResource(R.mipmap.common_ic_loading_nor);

        // The plain Views are fixed-size spacers. In a vertical layout their heights give 10dp
        // above the icon, 5dp between icon and label, and 5dp below the label.
        addView(new View(context), DensityUtil.dp2px(10), DensityUtil.dp2px(10));
        addView(mProgressView, DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(new View(context), DensityUtil.dp2px(5), DensityUtil.dp2px(5));
        // -2 is LayoutParams.WRAP_CONTENT, so the label takes the size of its text.
        addView(mHeaderText, -2, -2);
        addView(new View(context), DensityUtil.dp2px(5), DensityUtil.dp2px(5));

        initAnim();
        // Icon plus spacers already take 40dp, so with any label text the content usually exceeds
        // this 45dp floor.
        setMinimumHeight(DensityUtil.dp2px(45));
    }

    private void initAnim(){
        // Pivots at 0.5 of the icon's own width and height, so it spins about its centre rather
        // than its corner.
        mRotate = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        mRotate.setInterpolator(lin);
        // A linear interpolator over 2000 ms gives a constant 180 degrees per second; repeat count
        // -1 is Animation.INFINITE, so it runs until onFinish cancels it.
        mRotate.setDuration(2000);
        mRotate.setRepeatCount(-1);
        mRotate.setFillAfter(true);
        mRotate.setStartOffset(10);
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.O00000o0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first colour is used, as the background; a null or empty array leaves the
        // background unchanged.
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onStateChanged(RefreshEvent refreshLayout, RefreshState oldState, RefreshState newState) {
        // The idle, pulling and release states all show the same string. States not listed leave
        // the label and icon as they were.
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case ReleaseToRefresh:
                mHeaderText.setText(getContext().getString(R.string.common_loosen_refresh));
                break;
            case Refreshing:
                mHeaderText.setText(getContext().getString(R.string.common_refreshing));
                // The icon changes to the active image only here; onFinish switches it back to the
                // idle image.
                mProgressView.setImageResource(R.mipmap.common_ic_loading);
                mProgressView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshEvent refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshEvent refreshLayout, int height, int maxDragHeight) {
        // Runs the shared rotation built in initAnim.
        mProgressView.startAnimation(mRotate);
    }
    @Override
    public int onFinish(RefreshEvent refreshLayout, boolean success) {
        // Cancels the running animation, then detaches it so the icon does not keep the rotated
        // frame that setFillAfter would hold.
        if (mProgressView.getAnimation() != null) {
            mProgressView.getAnimation().cancel();
        }
        mProgressView.clearAnimation();
        mProgressView.setImageResource(R.mipmap.common_ic_loading_nor);
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
