/*
 * Spaces out the cells of a RecyclerView that uses a GridLayoutManager. With any other layout
 * manager, every offset falls back to zero. The dp spacings are turned into pixels on the first
 * call. Each call stores the item's right inset, so the next position in a middle column can size
 * its left inset from it.
 */
package com.ld.yunphone.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.lib_base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public float baseOffset = 0;
    public int horizontalSpacingPx = -1;//dp转成px
    public int verticalSpacingPx = -1;//dp转成px
    public int edgeSpacing = -1;//dp转成px
    public int columnWidth = -1;//dp转成px
    public float horizontalSpacingDp;
    public float verticalSpacingDp;
    /**
     * Keyed by adapter position. A middle-column item reads the entry for the position just before
     * it.
     */
    public final Map<Integer, Integer> rightOffsets = new HashMap<>(); // 存储每个 item 的右偏移量

    public SpaceItemDecoration(float horizontalSpacingDp, float verticalSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int position = parent.getChildAdapterPosition(view); // 获取 item 的位置

            if (horizontalSpacingPx < 0 || verticalSpacingPx < 0) {
                horizontalSpacingPx = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), horizontalSpacingDp);
                verticalSpacingPx = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), verticalSpacingDp);
                edgeSpacing =horizontalSpacingPx;
                // columnWidth is the total horizontal inset each cell gives up: two edges plus
                // spanCount-1 gaps, split evenly. For example, 3 spans at 10px give (20+20)/3 = 13
                // with integer division. It stays fixed at the span count seen on the first call.
                columnWidth = (horizontalSpacingPx * 2 + horizontalSpacingPx * (spanCount - 1)) / spanCount;
            }
            int beforeRightOffset = position - 1 >= 0 && rightOffsets.containsKey(position - 1) ? rightOffsets.get(position-1) : 0;
            outRect.top = verticalSpacingPx;
            outRect.bottom = 0;
            // With 3 spans and 10px spacing, position 0 gets left 10 and right 3. Position 1 gets
            // left 10-3 = 7 and right 6. Position 2 gets left 3 and right 10.
            if ((position + 1) % spanCount == 1) {
                // 第一列
                outRect.left = edgeSpacing;
                outRect.right = columnWidth - outRect.left;
            } else if ((position + 1) % spanCount == 0) {
                // 最后一列
                outRect.left = columnWidth - edgeSpacing;
                outRect.right= edgeSpacing;
            } else {
                // 中间列
                outRect.left = horizontalSpacingPx - beforeRightOffset;
                outRect.right = columnWidth - outRect.left;
            }
            // Items in the first row get no top gap.
            if (position + 1 - spanCount <= 0) {
                outRect.top = 0;
            }
            // NO_POSITION (-1) is never stored.
            if (position >= 0) {
                rightOffsets.put(position, outRect.right);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
