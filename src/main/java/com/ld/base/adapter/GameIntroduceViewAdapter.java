/*
 * Shows images loaded from a list of URLs and spaces them with a 15 dp margin, converted to pixels
 * once in the constructor. Taps are reported through its own position-based listener rather than
 * the base adapter's click callbacks.
 */
package com.ld.base.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;

import java.util.List;

public class GameIntroduceViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int itemMargin;

    public GameIntroduceViewAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.game_introduce_item, data);
        itemMargin = DensityUtils.dpToPx(context, 15);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        bindImage(holder, item);

    }

    protected void bindImage(BaseViewHolder holder, String url) {
        ImageView imageView = holder.getView(R.id.icon_img);


        // The cast requires the image view's parent in the item layout to be a FrameLayout.
        FrameLayout.LayoutParams itemParames = (FrameLayout.LayoutParams) (imageView.getLayoutParams());

        // The position is taken from the holder, minus any header views, so duplicate URLs each
        // get their own index for both the last-item margin and the clicked position.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        // Only the last item also gets a right margin. With three URLs, positions 0 and 1 get a
        // left margin only and position 2 gets both, so the strip ends with the same gap it starts
        // with.
        if (position == (getData().size() - 1)) {
            itemParames.setMargins(itemMargin, 0, itemMargin, 0);
        } else {
            itemParames.setMargins(itemMargin, 0, 0, 0);
        }

        imageView.setLayoutParams(itemParames);
        ImageLoader.loadImage(url, holder.getView(R.id.icon_img), 0);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the item is bound; with no listener set, the tap does
                // nothing.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    private Context context;


    public interface ImgItemClickListener {
        void onItemClick(int position);
    }

    private ImgItemClickListener listener;

    public void setOnImgItemClickListener(ImgItemClickListener listener) {
        this.listener = listener;
    }
}
