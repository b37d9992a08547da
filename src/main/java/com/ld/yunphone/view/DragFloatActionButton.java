/*
 * A floating image button that the user drags inside its parent; on release it snaps to the nearer
 * side edge and reports its position as fractions of the parent size. onTouchEvent moves the view
 * during a drag, treats a near-stationary press as a click, then calls moveHide, whose animation
 * end calls updateDragViewPosition to cache the ratios and notify the drag listener. setXYPosition
 * stores ratios and requests layout, and onLayout turns the cached ratios back into pixels for the
 * current parent size and snaps again.
 */
package com.ld.yunphone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class DragFloatActionButton extends AppCompatImageView {
    private ViewGroup parent;
    private int parentHeight;
    private int parentWidth;
    private int lastX, lastY;
    /**
     * Fractions of the parent size; -1 means no position is known yet, which makes onLayout leave
     * the view where it is.
     */
    private float cacheXRatio = -1f, cacheYRatio = -1f;
    private OnDragChangeListener mDragChangeListener;
    private OnDragClickListener onClickListener;

    private int downX = 0;
    private int downY = 0;
    private int upX = 0;
    private int upY = 0;

    /**
     * False until the first touch, so snaps that layout triggers before any touch run with zero
     * duration.
     */
    private boolean isShowAnimation=false;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isShowAnimation=true;
                ViewParent parent = getParent();
                lastX = rawX;
                downX = rawX;
                lastY = rawY;
                downY = rawY;
                if (parent != null) {
                    //通知父布局，不要干扰
                    parent.requestDisallowInterceptTouchEvent(true);
                    this.parent = (ViewGroup) parent;
                    parentHeight = this.parent.getHeight();
                    parentWidth = this.parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas come from raw screen coordinates because view-relative coordinates shift
                // as the view itself moves.
                int dx = rawX - lastX;
                int dy = rawY - lastY;
                float newX = getX() + dx;
                float newY = getY() + dy;
                //边缘检测
                if (newX < 0) {
                    newX = 0;
                } else if (newX > parentWidth - getWidth()) {
                    // Keeps the right edge inside the parent; for example a 1080 px parent and a
                    // 150 px view give a largest x of 930.
                    newX = parentWidth - getWidth();
                }
                // A dip value converted to pixels and subtracted from the lower bound below,
                // reserving that much space at the bottom of the parent.
                float bottomHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                        getResources().getDisplayMetrics());
                if (newY < 0) {
                    newY = 0;
                } else if (newY > parentHeight - getHeight() - bottomHeight) {
                    newY = parentHeight - getHeight() - bottomHeight;
                }
                setX(newX);
                setY(newY);
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX();
                upY = (int) event.getRawY();
                // Movement from press to release; if neither axis moved more than 10 px it counts
                // as a click, for example down (100, 200) and up (105, 207) give 5 and 7, so the
                // click listener fires.
                int xab = Math.abs(upX) - Math.abs(downX);
                int yab = Math.abs(upY) - Math.abs(downY);
                int result = Math.max(Math.abs(xab), Math.abs(yab));
                if (result <= 10) {
                    if (onClickListener != null) onClickListener.onClick();
                }
                // The snap runs on every release, whether it was a click or a drag.
                moveHide((int) (getX() + getWidth() / 2f));
                break;
        }
        return true;
    }

    /**
     * @param x 用于判断靠左还是靠右的横坐标
     */
    private void moveHide(int x) {
        long duration=500;
        if(!isShowAnimation){
            duration=0;
        }
        // The touch path passes the view's centre X and onLayout passes its left X, both
        // parent-relative. Either value is compared against half the parent width.
        if (x >= parentWidth / 2) {
            //靠到右边
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(duration)
                    .xBy(parentWidth - getWidth() - getX())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Ratios are cached only after the snap animation ends, so they
                            // describe the final resting position.
                            updateDragViewPosition();

                        }
                    })
                    .start();
        } else {
            //靠到左边
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0)
                    .setDuration(duration);
            oa.setInterpolator(new DecelerateInterpolator());
            oa.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateDragViewPosition();
                }
            });
            oa.start();
        }

    }

    private void updateDragViewPosition (){
        // Ratios are computed only when the parent has a nonzero size, which avoids dividing by
        // zero. The listener, when set, is told the new ratios.
        if(parentWidth>0&&parentHeight>0){
            // For example, a view resting at x 930 in a 1080 px parent gives about 0.861.
            cacheXRatio =getX()/parentWidth;
            cacheYRatio =getY()/parentHeight;
            if(mDragChangeListener!=null) mDragChangeListener.onDragChange(cacheXRatio,cacheYRatio);
        }
    }
    /**
     * This overload takes the custom interface and does not replace View.setOnClickListener;
     * clicks are delivered from onTouchEvent.
     */
    public void setOnClickListener(OnDragClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDragChangeListener(OnDragChangeListener mDragChangeListener) {
        this.mDragChangeListener = mDragChangeListener;
    }

    public interface OnDragClickListener {
        void onClick();
    }
    public interface OnDragChangeListener {
        void onDragChange(float xPercent,float yPercent);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //监听parent的layout
        ViewParent par = getParent();
        if (par != null) {
            parent = (ViewGroup) par;
            parentHeight = parent.getHeight();
            parentWidth = parent.getWidth();
            // For example, ratio 0.25 on a 1080 px parent restores x to 270, which is left of 540,
            // so moveHide snaps it to the left edge.
            float x = cacheXRatio *parentWidth;
            float y = cacheYRatio *parentHeight;
            //在parent的regLayout回调时才能夹到x,y
            if (cacheXRatio >= 0 && x <= parentWidth && y >= 0 && y <= parentHeight) {
                this.setX(x);
                this.setY(y);
                lastX = (int) x;
                lastY = (int) y;
                moveHide((int) x);
            }
        }
    }

    /**
     * @param xPercent x缩放比例
     * @param yPercent y缩放比例
     */
    public void setXYPosition(float xPercent, float yPercent) {
        // Nothing moves until the next layout pass, where onLayout applies these ratios.
        this.cacheXRatio = xPercent;
        this.cacheYRatio = yPercent;
        requestLayout();

    }
}
