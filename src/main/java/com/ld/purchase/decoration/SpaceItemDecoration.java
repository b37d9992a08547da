/*
 * Adds spacing between the cells of a grid-style RecyclerView. getItemOffsets computes pixel
 * insets for each item from the span count, and initParams converts the dp spacing on first use.
 * Each item's right inset is stored in a map so the next cell in the row can size its left inset,
 * making the two add up to the horizontal spacing. Any other layout manager gets the base class's
 * offsets.
 */
package com.ld.purchase.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.lib_base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private float lineSpacing = 0.0f;
    // 水平间距
    private int horizontalSpacing = -1;
    // 垂直间距
    private int verticalSpacing = -1;
    // 边缘间距
    private int edgeSpacing = -1;
    // 每个item左右偏移之和
    private int itemWidth = -1;
    /**
     * Written only by getItemOffsets and keyed by adapter position, so it depends on the left
     * neighbour having been laid out first. Entries are never removed, so they persist across data
     * changes.
     */
    private final Map<Integer, Integer> positionRightOffsets = new HashMap<>();


    /**
     * Spacing in dp as given to the constructor; it is converted to pixels once, on the first
     * getItemOffsets call.
     */
    private float horizontalDp = 0;
    private float verticalDp = 0;

    public SpaceItemDecoration(float horizontalDp, float verticalDp) {
        this.horizontalDp = horizontalDp;
        this.verticalDp = verticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The spacing math assumes fixed columns, so anything that is not a GridLayoutManager
        // falls back to the base class's offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // 当前列数
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // 当前item位置
        int position = parent.getChildAdapterPosition(view);

        // 初始化参数
        initParams(spanCount);

        // 获取左边item的右侧偏移
        int leftItemRightOffsets = 0;
        // If the left neighbour has no stored offset yet, the value stays 0 and a middle cell's
        // left inset becomes the full horizontal spacing.
        if (position - 1 >= 0 && positionRightOffsets.containsKey(position - 1)) {
            Integer leftItemRight = positionRightOffsets.get(position - 1);
            if (leftItemRight != null)
                leftItemRightOffsets = leftItemRight;
        }

        // 设置上偏移
        outRect.top = verticalSpacing;

        // 设置下偏移
        outRect.bottom = 0;

        // 计算左右偏移
        int positionTemp = position + 1;
        // With horizontalSpacing 30 px and 3 columns, itemWidth is 40: position 0 gets left 30 and
        // right 10, position 1 gets left 30-10=20 and right 20, and position 2 gets left 10 and
        // right 30, so both inner gaps total 30.
        if (positionTemp % spanCount == 1) {
            // 左边缘
            outRect.left = edgeSpacing;
            outRect.right = itemWidth - edgeSpacing;
        } else if (positionTemp % spanCount == 0) {
            // 右边缘
            outRect.left = itemWidth - edgeSpacing;
            outRect.right = edgeSpacing;
        } else {
            // 中间
            outRect.left = horizontalSpacing - leftItemRightOffsets;
            outRect.right = itemWidth - outRect.left;
        }

        // 第一行不留上边距
        if (positionTemp - spanCount <= 0) {
            // positionTemp <= spanCount means position < spanCount, so only the first row loses
            // its top inset.
            outRect.top = 0;
        }

        // 记录当前item的右侧偏移
        if (position >= 0) {
            // A negative position such as RecyclerView.NO_POSITION is not stored.
            positionRightOffsets.put(position, outRect.right);
        }
    }

    /**
     * 初始化参数
     */
    private void initParams(int spanCount) {

        // The body runs only once, because after the first call both spacings are non-negative;
        // itemWidth therefore stays based on the first span count seen.
        if (horizontalSpacing < 0 || verticalSpacing < 0) {
            horizontalSpacing = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), horizontalDp);
            verticalSpacing = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), verticalDp);

            // 边缘间距与水平间距相等，总偏移=(spanCount-1)*horizontalSpacing+edgeSpacing*2，平均分给每列
            edgeSpacing = horizontalSpacing;

            // Two edge gaps plus spanCount-1 inner gaps are split per column with integer
            // division; with 30 px and 4 columns that is 150/4=37, and the remainder is dropped.
            itemWidth = (horizontalSpacing * 2 + horizontalSpacing * (spanCount - 1)) / spanCount;
        }
    }

}
