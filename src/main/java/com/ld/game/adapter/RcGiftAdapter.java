/*
 * Lists a game's gift packages as rows with a name, a content text and a copy button. getItemCount
 * can show fewer rows than the data holds, and the maxSize and isLimit values given at
 * construction control the row count, the divider and whether the content is truncated.
 */
package com.ld.game.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.game.entry.GameInfoBean;
import com.ld.gamemodel.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RcGiftAdapter extends BaseQuickAdapter<GameInfoBean.PackageInfosBean, BaseViewHolder> {

    private boolean mIsLimit;
    private int mMaxSize;
    private int giftsize;

    /**
     * isLimit is unboxed into a primitive field, so it must not be null; giftSize only matters
     * when maxSize is above 0.
     */
    public RcGiftAdapter(List<GameInfoBean.PackageInfosBean> gameDetailItemList, int maxSize, Boolean isLimit, int giftSize) {
        super(R.layout.rc_gift_item, gameDetailItemList);
        mMaxSize = maxSize;
        mIsLimit = isLimit;
        giftsize = giftSize;
    }

    @Override
    public int getItemCount() {
        // With maxSize above 0 the row count is capped by giftSize rather than maxSize, so 5
        // packages with giftSize 3 give 3 rows; maxSize 0 shows every package.
        return mMaxSize > 0 ? Math.min(getData().size(), giftsize) : getData().size();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GameInfoBean.PackageInfosBean item) {
        // The divider appears only in the uncapped list, that is when maxSize is 0.
        helper.getView(R.id.line).setVisibility(mMaxSize == 0 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.title_text, item.package_name);
        helper.setText(R.id.content_text, item.package_content);
        Button giftTv = helper.getView(R.id.download_button);
        giftTv.setText("复制");
        // In limited mode the content is cut to one line ending in an ellipsis.
        if (mIsLimit) {
            TextView tv = helper.getView(R.id.content_text);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setSingleLine(true);
        }
        giftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Click has no action
            }
        });

    }


    private void receiveGift(final GameInfoBean.PackageInfosBean item) {

    }


    private void sendSms(String phoneNumber) {

    }

    private void addReceivePackage(final GameInfoBean.PackageInfosBean item, String verifyPhoneNum) {


    }


    private void verifyPhone(final GameInfoBean.PackageInfosBean item) {

    }
}
