package com.ld.lib_common.ui.view.bar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ld.lib_common.R;

/**
 * A page's top bar: a back button on the left (added on demand) and a centred title.
 */
public class TopBarLayout extends RelativeLayout {

    private static final int BAR_HEIGHT_DP = 44;

    private ImageButton backView;

    private TextView titleView;

    public TopBarLayout(Context context) {
        this(context, null);
    }

    public TopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A bar the layout gives no height (wrap_content) is a bar's height high; its back button fills it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int bar = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BAR_HEIGHT_DP, getResources().getDisplayMetrics());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(bar, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows title in the centre and returns its view, so callers can style it. */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.BLACK);
            titleView.setGravity(Gravity.CENTER);
            titleView.setSingleLine(true);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }

    public TextView setTitleText(String title) {
        return setTitle(title);
    }

    /** The back button, added once at the left edge; callers set its click action. */
    public ImageButton addLeftBackImageButton() {
        if (backView == null) {
            backView = new ImageButton(getContext());
            backView.setImageResource(R.drawable.ic_phone_navigation_back);
            backView.setBackgroundColor(Color.TRANSPARENT);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.addRule(ALIGN_PARENT_START);
            params.addRule(CENTER_VERTICAL);
            addView(backView, params);
        }
        return backView;
    }

    public ImageButton getBackView() {
        return addLeftBackImageButton();
    }
}
