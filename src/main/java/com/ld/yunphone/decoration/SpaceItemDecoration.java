/*
 * Adds spacing between the cells of a grid RecyclerView so the outer edges get the full horizontal
 * spacing. Each cell's left inset is derived from the right inset stored for the item before it.
 * Spacing is converted from dp to px on the first offset query and reused afterwards. Other layout
 * managers fall back to the default offsets.
 */
package com.ld.yunphone.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ld.lib_base.application.BaseApplication;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private float horizontalSpacingDp; // 水平间距 dp
    private float verticalSpacingDp;   // 垂直间距 dp
    private float leadingOffset = 0;
    private int horizontalSpacingPx = -1; // 水平间距 px
    private int verticalSpacingPx = -1;   // 垂直间距 px
    private int edgeSpacingPx = -1;
    private int cellWidthPx = -1;
    /**
     * Right inset last given to each adapter position. The next position reads it back to chain
     * the insets of middle columns, and an entry is overwritten when its position is measured
     * again.
     */
    private final Map<Integer, Integer> rightOffsetByPosition = new HashMap<>();

    public SpaceItemDecoration(float horizontalSpacingDp, float verticalSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int columnIndex = parent.getChildAdapterPosition(view);
            // 转换 dp 到 px（只计算一次）
            if (horizontalSpacingPx < 0 || verticalSpacingPx < 0) {
                horizontalSpacingPx = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), horizontalSpacingDp);
                verticalSpacingPx = AutoSizeUtils.dp2px(BaseApplication.getInstance().getApplication(), verticalSpacingDp);
                edgeSpacingPx = horizontalSpacingPx;
                // Computed only once, with the span count seen on that first call. With 3 spans
                // and 10px spacing this is (20 + 20) / 3 = 13, so a later span-count change does
                // not resize cells.
                cellWidthPx = (horizontalSpacingPx * 2 + (horizontalSpacingPx * (spanCount - 1))) / spanCount;
            }
            int lastRight = 0;
            if (columnIndex - 1 >= 0 && rightOffsetByPosition.containsKey(columnIndex - 1)) {
                lastRight = rightOffsetByPosition.get(columnIndex - 1);
            }
            outRect.top = verticalSpacingPx;
            outRect.bottom = 0;
            int itemPosition = columnIndex + 1;
            // Column 1 is the first column, 0 is the last and anything else is a middle column.
            // With 3 spans and 10px, positions 0, 1 and 2 get left/right insets of 10/3, 7/6 and
            // 3/10. A view with no adapter position (-1) gives itemPosition 0 and is treated as a
            // last column, and it is not stored.
            int column = itemPosition % spanCount;
            if (column == 1) {
                outRect.left = edgeSpacingPx;
                outRect.right = cellWidthPx - edgeSpacingPx;
            } else if (column == 0) {
                outRect.left = cellWidthPx - edgeSpacingPx;
                outRect.right = edgeSpacingPx;
            } else {
                outRect.left = horizontalSpacingPx - lastRight;
                outRect.right = cellWidthPx - outRect.left;
            }
            // Items in the first row (itemPosition up to spanCount) get no top spacing.
            if (itemPosition - spanCount <= 0) {
                outRect.top = 0;
            }
            if (columnIndex >= 0) {
                rightOffsetByPosition.put(columnIndex, outRect.right);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
