/*
 * Shows function icons with labels, where each label is forced to the same fixed width worked out
 * once in the constructor from the screen width. bindItem applies that width, then sets the icon
 * resource and the description text from the bean.
 */
package com.ld.yunphone.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_base.application.BaseApplication;
import com.ld.yunphone.R;
import com.ld.yunphone.bean.YunFunctionBean;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class YunFunctionAdapter extends BaseQuickAdapter<YunFunctionBean, BaseViewHolder> {


    /**
     * Computed once per adapter, so a later change in the value ScreenUtils.getScreenWidth() returns is not reflected.
     */
    private final int itemWidth;

    public YunFunctionAdapter(List<YunFunctionBean> yunFunctionList) {
        super(R.layout.item_yun_function, yunFunctionList);
        // (ScreenUtils.getScreenWidth() minus 56dp in px) / 5, truncated. For example, 1080 returned and 56dp = 168px
        // gives 912 / 5 = 182.4, so 182.
        itemWidth = (int) ((ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(
                BaseApplication.getInstance().getApplication(), 56F)) / 5F);
    }

    @Override
    protected void convert(BaseViewHolder helper, YunFunctionBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, YunFunctionBean yunFunctionBean) {
        TextView textView = holder.getView(R.id.tv_function_desc);
        // The width is applied only when the label sits in a LinearLayout; otherwise the width
        // from the layout file stays.
        if (textView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
            params.width = itemWidth;
            // Setting the changed params back on the view makes it lay out again with the new
            // width.
            textView.setLayoutParams(params);
        }
        holder.setImageResource(R.id.ig_yun_function, yunFunctionBean.functionRes);
        holder.setText(R.id.tv_function_desc, yunFunctionBean.functionDec);
    }
}
