/*
 * A custom View that draws a row of tabs, each an icon above a title, and swaps fragments in the
 * host activity's container when a tab is tapped. Callers chain the setters and addTab, then call
 * loadTabs, which decodes the icons, creates the fragments by reflection and shows the default
 * tab. onLayout then computes each icon's rectangle, one shared text baseline and each title's x
 * position, and onDraw reads them to paint the selected tab in its own icon and color. Touch
 * handling maps x to a tab index and switches only when press and release land on the same tab.
 */
package com.ld.lib_common.ui.view.bar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class BottomBar extends View {
    /**
     * Parallel lists indexed by tab position, filled by addTab.
     */
    private List<Class> fragmentClasses = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Integer> normalIconIds = new ArrayList<>();
    private List<Integer> selectedIconIds = new ArrayList<>();
    /**
     * Filled by loadTabs, one instance per class that could be created.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Paint paint = new Paint();
    private List<Bitmap> normalIcons = new ArrayList<>();
    private List<Bitmap> selectedIcons = new ArrayList<>();
    /**
     * One Rect per tab, created in loadTabs and overwritten in place by layoutTabs so onDraw
     * always reads the latest layout.
     */
    private List<Rect> iconBounds = new ArrayList<>();

    /**
     * View id that selectTab adds fragments into; set it before loadTabs, since loadTabs already
     * selects the default tab.
     */
    private int containerId;
    private int tabCount; // 选项卡个数
    private int tabWidth; // 每个选项卡的宽度
    private int normalColor = Color.parseColor("#999999"); // 默认的文字颜色
    private int selectedColor = Color.parseColor("#ff5d5e"); // 选中的文字颜色
    private int defaultIndex; // 初始选项卡
    private int selectedIndex; // 已经选中的选项卡索引
    /**
     * textSize, iconWidth, iconHeight and indicatorHeight are in dp and converted to pixels in
     * layoutTabs.
     */
    private int textSize = 10;
    private int iconWidth = 20; // 默认图标宽度
    private int iconHeight = 20; // 默认图标高度
    private int indicatorHeight = 5;// 指示器高度
    private int textBaseline; // 文本y值
    private List<Integer> textX = new ArrayList<>(); // 文本x值
    private Fragment currentFragment;

    /**
     * -1 means no press is in progress.
     */
    private int pressedIndex = -1;

    public BottomBar(Context context) {
        this(context, null, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs, defStyleAttr);
    }

    public BottomBar setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
    }


    /**
     * 设置底部文字颜色
     */
    public BottomBar setColors(String normalColor, String selectedColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        this.normalColor = Color.parseColor(normalColor);
        this.selectedColor = Color.parseColor(selectedColor);
        return this;
    }

    /**
     * 设置默认的Tab
     */
    public BottomBar setDefaultIndex(int defaultIndex) {
        // Must be a valid tab index when loadTabs runs, because it indexes the fragments list.
        this.defaultIndex = defaultIndex;
        return this;
    }

    public BottomBar setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
        return this;
    }

    public BottomBar setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public BottomBar setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public BottomBar setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * The class needs a public no-argument constructor for newInstance, and both icon ids must
     * resolve to bitmap drawables for loadBitmap's cast.
     */
    public BottomBar addTab(Class fragmentClass, String title, int normalIconId,
                            int selectedIconId) {
        fragmentClasses.add(fragmentClass);
        titles.add(title);
        normalIconIds.add(normalIconId);
        selectedIconIds.add(selectedIconId);
        return this;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadTabs() {
        // The tab count is fixed here; tabs added after this call are neither drawn nor laid out.
        tabCount = fragmentClasses.size();
        for (int i = 0; i < tabCount; i++) {
            Bitmap normalIcon = loadBitmap(normalIconIds.get(i));
            normalIcons.add(normalIcon);
            Bitmap selectedIcon = loadBitmap(selectedIconIds.get(i));
            selectedIcons.add(selectedIcon);
            Rect bounds = new Rect();
            iconBounds.add(bounds);

            Class clz = fragmentClasses.get(i);
            try {
                // On failure only the stack trace is printed and no fragment is added for this
                // tab.
                Fragment fragment = (Fragment) clz.newInstance();
                fragments.add(fragment);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Set before selecting so the first draw already highlights the default tab.
        selectedIndex = defaultIndex;
        selectTab(defaultIndex);
        invalidate();
    }

    private Bitmap loadBitmap(int resId) {
        // A non-bitmap drawable, such as a vector, makes this cast throw ClassCastException.
        BitmapDrawable drawable = (BitmapDrawable) getContext().getResources().getDrawable(resId);
        return drawable.getBitmap();
    }

    /**
     * A fragment is added to the container the first time it is chosen and only shown or hidden
     * afterwards, so each keeps its state. This method does not change selectedIndex; loadTabs and
     * onTouchEvent set it themselves.
     */
    public void selectTab(int newIndex) {
        Fragment newFragment = fragments.get(newIndex);
        int containerId = this.containerId;
        if (newFragment != null) {
            // Requires the view's context to be an AppCompatActivity.
            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (newFragment.isAdded()) {
                if (currentFragment != null) {
                    ft.hide(currentFragment).show(newFragment);
                } else {
                    ft.show(newFragment);
                }
            } else {
                if (currentFragment != null) {
                    ft.hide(currentFragment).add(containerId, newFragment);
                } else {
                    ft.add(containerId, newFragment);
                }
            }
            currentFragment = newFragment;
            // commit schedules the transaction rather than running it at once.
            ft.commit();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabCount == 0) {
            return;
        }
        // Anti-aliasing is off while scaling icons and turned back on for text.
        paint.setAntiAlias(false);
        // 绘制图片
        for (int i = 0; i < tabCount; i++) {
            Bitmap iconBitmap = null;
            if (i == selectedIndex) {
                iconBitmap = selectedIcons.get(i);
            } else {
                iconBitmap = normalIcons.get(i);
            }
            Rect bounds = iconBounds.get(i);
            // A null source rect draws the whole bitmap scaled into the bounds.
            canvas.drawBitmap(iconBitmap, null, bounds, paint);
        }
        paint.setAntiAlias(true);
        // 绘制文字
        for (int i = 0; i < tabCount; i++) {
            String title = titles.get(i);
            int paintColor = normalColor;
            if (i == selectedIndex) {
                paintColor = selectedColor;
            } else {
                paintColor = normalColor;
            }
            paint.setColor(paintColor);
            canvas.drawText(title, textX.get(i), textBaseline, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutTabs();
    }

    private void layoutTabs() {
        if (tabCount == 0) {
            return;
        }
        // Integer division: 1082px across 4 tabs gives 270px each, leaving 2px unused at the right
        // edge.
        tabWidth = getWidth() / tabCount;
        int myHeight = getHeight();
        int iconWidth = dpToPx(this.iconWidth);
        int iconHeight = dpToPx(this.iconHeight);
        // Only half the indicator height is reserved, rounded by dpToPx.
        int indicatorHeight = dpToPx(this.indicatorHeight / 2f);
        int baseYOfBitmap = 0;// 图标y座标

        // 文本
        int textSize = dpToPx(this.textSize);
        paint.setTextSize(textSize);
        Rect textBound = new Rect();
        // Only the first title is measured for height, so every title shares one baseline.
        paint.getTextBounds(titles.get(0), 0, titles.get(0).length(), textBound);
        // With density 3, icons of 60px and an indicator of int(2.5*3+0.5)=8px, a 150px-tall view
        // and text bounds 22px high give padding (150-60-8-22)/2=30, so icons start at y=30 and
        // the baseline sits at 120.
        int padding = (myHeight - iconHeight - indicatorHeight - textBound.height()) / 2;
        baseYOfBitmap = padding;
        this.textBaseline = myHeight - padding;

        // Centers the icon in its tab: (270-60)/2=105px on each side.
        int space = (tabWidth - iconWidth) / 2;
        // 计算每个图标的Bounds
        for (int i = 0; i < tabCount; i++) {
            int startX = tabWidth * i;
            int left = startX + space;
            int top = baseYOfBitmap;
            Rect bounds = iconBounds.get(i);
            bounds.left = left;
            bounds.top = top;
            bounds.right = left + iconWidth;
            bounds.bottom = top + iconHeight;
        }
        // 计算文本x
        textX.clear();
        for (int i = 0; i < tabCount; i++) {
            String title = titles.get(i);
            paint.getTextBounds(title, 0, title.length(), textBound);
            // Centers each title in its own tab using its measured width.
            int x = tabWidth * i + (tabWidth - textBound.width()) / 2;
            textX.add(x);
        }
    }

    private int dpToPx(float dpValue) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions such as ACTION_MOVE fall through; returning true keeps the view receiving
        // the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的索引
                pressedIndex = tabIndexAt((int) event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // A release above the bar does not switch tabs and leaves pressedIndex as it was.
                if (event.getY() < 0) {
                    return true;
                }
                // 判断按下和松开是否同一个索引
                int touchIndex = tabIndexAt((int) event.getX());
                if (pressedIndex == touchIndex) {
                    // 更新界面
                    selectTab(pressedIndex);
                    // selectTab does not update selectedIndex, so it is set here before redrawing.
                    selectedIndex = pressedIndex;
                    invalidate();
                }
                pressedIndex = -1;
                break;
        }

        return true;
    }

    private int tabIndexAt(int x) {
        // The clamp maps the unused pixels past the last full tab to the last tab: with tabWidth
        // 270 and 4 tabs, x=1081 gives 4 and becomes 3.
        return Math.min(x / tabWidth, tabCount - 1);
    }
}
