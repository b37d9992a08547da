/*
 * List adapter for picking a list display style. Each row shows the style's icon and name and
 * reflects whether that style is selected. Taps on the content area arrive as child clicks.
 * Selection is shown both through the image view's selected state and through the text color.
 */
package com.ld.yunphone.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.ListStyleBean;
import com.ruffian.library.widget.RTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeListStyleAdapter extends BaseQuickAdapter<ListStyleBean, BaseViewHolder> {

    public HomeListStyleAdapter() {
        super(R.layout.item_list_style);
        // Registers content_rl so the adapter's child-click listener fires when that area is
        // tapped.
        addChildClickViewIds(R.id.content_rl);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable ListStyleBean recordsBean) {
        bindItem(baseViewHolder, recordsBean);
    }

    protected void bindItem(@NonNull BaseViewHolder holder, @NonNull ListStyleBean bean) {
        if (bean == null) {
            return;
        }
        ImageView imageView = (ImageView) holder.getView(R.id.list_style_iv);
        imageView.setImageResource(bean.resId);
        // The selected state lets a state-list drawable on the image switch its appearance for the
        // chosen style.
        imageView.setSelected(bean.isSelect);

        RTextView textView = (RTextView) holder.getView(R.id.check_box);
        textView.setText(bean.styleName);
        // Selected styles get the normal text color and others the secondary color. Both branches
        // set a color, so a recycled row never keeps the previous row's color.
        if (bean.isSelect) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_normal));
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_secondary));
        }
    }

}
