/*
 * Builds a title bar as a custom ViewGroup with four children: a left icon, a centred vertical
 * column for title and subtitle, a right frame holding one action, and a bottom divider. The init
 * step reads the status-bar height, and onMeasure adds it to the bar height. onLayout then pushes
 * the children below that offset. onMeasure stores the width that onLayout uses to centre the
 * column and right-align the frame. The setters create the title, subtitle and action views lazily
 * on first use and reuse them afterwards.
 */
package com.ld.lib_common.ui.view.bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.ld.lib_common.R;
import com.ld.lib_common.ui.view.alphaview.MUIAlphaImageView;
import com.ld.lib_common.ui.view.alphaview.MUIAlphaTextView;

public class TitleBar extends ViewGroup {
    private ImageView mLeftIv;
    private FrameLayout mRightFl;
    private LinearLayout mCenterLl;
    private TextView mCenterTextTv;
    private TextView mSubTextTv;
    private TextView rightTv;

    private View mDividerView;

    /**
     * Outer padding (15 dp) faces the bar's edge and action padding (8 dp) faces the centre; the
     * left icon and the right frame use them mirrored.
     */
    private int mOutPadding;
    private int mActionPadding;
    private static final int DEFAULT_TITLE_BAR_HEIGHT = 44;
    private static final int DEFAULT_MAIN_TEXT_SIZE = 18;
    private static final int DEFAULT_SUB_TEXT_SIZE = 12;
    private static final int DEFAULT_ACTION_TEXT_SIZE = 15;
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";

    /**
     * Bar height without the status bar, 44 dp in pixels; mStatusBarHeight is added on top in
     * measuring and offsets children in layout.
     */
    private int mHeight;
    private int mStatusBarHeight;
    /**
     * Never changed in the shown code, so init always reads the status-bar height.
     */
    private boolean mImmersive = true;
    private ImageView rightIv;

    /**
     * Set in onMeasure and read in onLayout, so layout relies on a prior measure.
     */
    private int mWidth;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs) {
        mHeight = dip2px(DEFAULT_TITLE_BAR_HEIGHT);
        initBaseView(context);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        typeArray.recycle();
        if(mImmersive){
            mStatusBarHeight = getStatusBarHeight();
        }
    }

    private void initBaseView(Context context) {
        mActionPadding = dip2px(8);
        mOutPadding = dip2px(15);
        // Wrap width and full height for the three slots; the divider gets its own params with a
        // height of 1 px.
        ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        mLeftIv = new MUIAlphaImageView(context);
        mLeftIv.setPadding(mOutPadding, 0, mActionPadding, 0);
        mCenterLl = new LinearLayout(context);
        mRightFl = new FrameLayout(context);
        mDividerView = new View(context);
        mCenterLl.setGravity(Gravity.CENTER);
        mCenterLl.setOrientation(LinearLayout.VERTICAL);
        mRightFl.setPadding(mActionPadding, 0, mOutPadding, 0);
        addView(mLeftIv, params);
        addView(mCenterLl, params);
        addView(mRightFl, params);
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int ht = 0;
        //获取高度的模式
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Example: at density 3 with a 72 px status bar, a non-exact height gives 132 + 72 = 204
        // px, and the children are measured against that exact value.
        if (mode != MeasureSpec.EXACTLY) {
            //如果非精确模式则设置高度为默认高度+状态栏高度
            ht = mHeight + mStatusBarHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ht,  MeasureSpec.EXACTLY);
        }else{
            //精确模式则设置的高度+状态栏高度
            int heightSize= MeasureSpec.getSize(heightMeasureSpec);
            // An exact height still gets the status bar added to the bar's own size, but the
            // children are measured with the unchanged spec.
            ht = heightSize + mStatusBarHeight;
        }
        //获取宽度
         mWidth =  MeasureSpec.getSize(widthMeasureSpec);
        if (mLeftIv != null) {
            measureChild(mLeftIv, widthMeasureSpec, heightMeasureSpec);
        }
        if (mCenterLl != null) {
            measureChild(mCenterLl, widthMeasureSpec, heightMeasureSpec);
        }
        if (mRightFl != null) {
            measureChild(mRightFl, widthMeasureSpec, heightMeasureSpec);
        }
        if (mDividerView != null) {
            measureChild(mDividerView, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension( MeasureSpec.getSize(widthMeasureSpec), ht);
     }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLeftIv != null) {
            mLeftIv.layout(0, mStatusBarHeight, mLeftIv.getMeasuredWidth(), mLeftIv.getMeasuredHeight()+mStatusBarHeight);
        }
        if (mCenterLl != null) {
            // Centred on the whole bar, not between the side slots: width 1080 and a 300 px column
            // give a left edge of 390, whatever the icons' widths.
            int centerLeft = (mWidth - mCenterLl.getMeasuredWidth()) / 2;
            mCenterLl.layout(centerLeft, mStatusBarHeight, centerLeft + mCenterLl.getMeasuredWidth(), mCenterLl.getMeasuredHeight() + mStatusBarHeight);
        }
        if (mRightFl != null) {
            // Flush with the right edge, running from below the status bar to the bar's bottom.
            mRightFl.layout(mWidth -mRightFl.getMeasuredWidth(), mStatusBarHeight,mWidth , getMeasuredHeight());
        }
        if (mDividerView != null) {
            // Occupies the bottom rows of the bar, 1 px tall from its layout params.
            mDividerView.layout(0, getMeasuredHeight() - mDividerView.getMeasuredHeight(), mWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public View setShowDivider(boolean show) {
        if (mDividerView != null) {
            // GONE stops it being drawn; the view is returned so callers can restyle it.
            mDividerView.setVisibility(show ? VISIBLE : GONE);
        }
        return mDividerView;
    }

    public ImageView setRightImage(int resId) {
        return setRightImage(AppCompatResources.getDrawable(getContext(), resId));
    }

    public ImageView setRightImage(Drawable drawable) {
        // A null drawable leaves the right slot untouched and returns the current image, which may
        // be null.
        if (drawable == null) {
            return rightIv;
        }
        if (this.rightIv == null) {
            // The right frame holds either a text or an image action; adding the image removes the
            // text and clears its field, so setRightText rebuilds it later.
            if (this.rightTv != null) {
                this.mRightFl.removeView(this.rightTv);
                this.rightTv = null;
            }
            this.rightIv = new MUIAlphaImageView(this.getContext());
            // -1 is MATCH_PARENT, so the image fills the frame.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            this.rightIv.setLayoutParams(layoutParams);
            this.mRightFl.addView(this.rightIv);
        }

        this.rightIv.setImageDrawable(drawable);
        // A new image can change the measured size, so layout is requested again.
        this.requestLayout();
        return this.rightIv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public TextView setRightText(String text) {
        if (rightTv == null) {
            // Mirror of setRightImage: text replaces any image action.
            if (rightIv != null) {
                mRightFl.removeView(rightIv);
                rightIv = null;
            }
            rightTv = new MUIAlphaTextView(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            rightTv.setLayoutParams(layoutParams);
            // 15 sp, on a single line with an ellipsis at the end.
            rightTv.setTextSize(DEFAULT_ACTION_TEXT_SIZE);
            rightTv.setTextColor(getResources().getColor(R.color.common_text_color_normal));
            rightTv.setLines(1);
            rightTv.setEllipsize(TextUtils.TruncateAt.END);
            mRightFl.addView(rightTv);
        }
        rightTv.setText(text);
        return rightTv;
    }

    public void setLeftViewListener(View.OnClickListener click) {
        if (mLeftIv != null) {
            mLeftIv.setOnClickListener(click);
        }
    }
    public ImageView addLeftImage(int drawable) {
        if (mLeftIv == null) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            FrameLayout frameLayout =new FrameLayout(getContext());
            frameLayout.setLayoutParams(layoutParams);
            mLeftIv = new MUIAlphaImageView(getContext());
            mLeftIv.setPadding(mOutPadding, 0, mActionPadding, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity=Gravity.CENTER;
            mLeftIv.setLayoutParams(params);
            frameLayout.addView(mLeftIv);
            addView(frameLayout);
        }
        // Replaces the icon image and returns the view so callers can adjust it.
        mLeftIv.setImageResource(drawable);
        return mLeftIv;
    }

    public void setRightViewListener(View.OnClickListener click) {
        if (mRightFl != null) {
            // The listener sits on the whole right frame, whichever action it currently holds.
            mRightFl.setOnClickListener(click);
        }
    }


    public TextView setTitle(String title) {
        if (mCenterTextTv == null) {
            mCenterTextTv = new TextView(getContext());
            mCenterTextTv.setTextSize(DEFAULT_MAIN_TEXT_SIZE);
            mCenterTextTv.setTextColor(getResources().getColor(R.color.common_text_color_normal));

            mCenterTextTv.setLines(1);
            mCenterTextTv.setEllipsize(TextUtils.TruncateAt.END);
            mCenterTextTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Index 0 keeps the title at the top of the vertical column.
            mCenterLl.addView(mCenterTextTv, 0);
        }
        mCenterTextTv.setText(title);
        return mCenterTextTv;
    }

    public TextView setSubTitle(String subTitle) {
        return setSubTitle(subTitle, getResources().getColor(R.color.common_CCCCCC));
    }

    public TextView setSubTitle(String subTitle, int color) {
        if (mSubTextTv == null) {
            mSubTextTv = new TextView(getContext());
            mSubTextTv.setTextSize(DEFAULT_SUB_TEXT_SIZE);
            mSubTextTv.setLines(1);
            mSubTextTv.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = dip2px(5);
            mSubTextTv.setLayoutParams(params);
            // Index 1 places it under the title, so setTitle must come first; in an empty
            // LinearLayout index 1 is out of range.
            mCenterLl.addView(mSubTextTv, 1);
        }
        // The colour is applied on every call, unlike the title, whose colour is fixed at
        // creation.
        mSubTextTv.setTextColor(color);
        mSubTextTv.setText(subTitle);
        return mSubTextTv;
    }

    public static int dip2px(int dipValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system density, not the view's context; adding 0.5 rounds to nearest, so 44 dp
        // at density 2.625 is 115.5 and becomes 116.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getStatusBarHeight() {
        return getInternalDimensionSize(Resources.getSystem(), STATUS_BAR_HEIGHT_RES_NAME);
    }

    private static int getInternalDimensionSize(Resources res, String key) {
        int result = 0;
        // Looks up the framework dimen by name; getIdentifier returns 0 when it is absent, so
        // result stays 0 and no status-bar offset is applied.
        int resourceId = res.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
