/*
 * Centered dialog that shows a card's image, sized from the screen's aspect ratio, with a close
 * button. onCreate sets the window to full width and wrapped height, binds views with ButterKnife
 * and calls updateImageLayout, which sizes the image, loads card.img with Glide and wires both
 * clicks. setCard must be called before the dialog is first shown, because updateImageLayout reads
 * the card.
 */
package com.ld.yunphone.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.ld.lib_common.bean.CardRsp;
import com.ld.yunphone.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NoticeDialog extends Dialog {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.cancel)
    ImageView cancel;

    private CardRsp card;

    private OnImgClickListener imgClickListener;
    private OnDialogCloseListener dialogCloseListener;

    public NoticeDialog(Context context) {
        super(context, R.style.SelectStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = super.getWindow();
        if (null != window) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        setContentView(R.layout.dialog_notice);
        ButterKnife.bind(this);
        updateImageLayout();
    }

    public void updateImageLayout() {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Screen sizes are swapped when they disagree with the top activity's orientation, so
        // width is the short side in portrait and the long side in landscape.
        Activity activity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (activity != null) {
            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT ? screenWidth > screenHeight : screenHeight > screenWidth) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
        }
        float ratio = (float) screenWidth / screenHeight;

        int maxWidth = AutoSizeUtils.dp2px(getContext(), 280);
        int maxHeight = AutoSizeUtils.dp2px(getContext(), 498);
        // Height follows the screen ratio at a fixed width of 280 dp and is capped at 498 dp; for
        // example, on a portrait 1080 x 2340 screen the ratio is about 0.46, and if 280 dp is 840
        // px the expected height is about 1820 px, which the cap lowers to 1494 px at the same
        // density.
        int expectHeight = (int) (maxWidth / ratio);

        int targetHeight = Math.min(expectHeight, maxHeight);
        ViewGroup.LayoutParams imgLayoutParams = img.getLayoutParams();
        if (imgLayoutParams != null) {
            imgLayoutParams.width = maxWidth;
            imgLayoutParams.height = targetHeight;
            img.setLayoutParams(imgLayoutParams);
        }

        // White shows while the image loads and when loading fails.
        Glide.with(getContext())
                .load(card.img)
                .placeholder(R.color.white)
                .error(R.color.white)
                .into(img);
        cancel.setOnClickListener(this::onCancelClick);
        img.setOnClickListener(this::onImageClick);
    }

    private void onCancelClick(View v) {
        // The close listener is told before the dialog dismisses.
        dialogCloseListener.close();
        dismiss();
    }

    private void onImageClick(View view) {
        // An image tap only reports the card; the dialog stays open.
        imgClickListener.click(card);
    }

    public void setCard(CardRsp card) {
        this.card = card;
    }


    public void setOnImgClickListener(OnImgClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener dialogCloseListener) {
        this.dialogCloseListener = dialogCloseListener;
    }

    public interface OnImgClickListener {
        void click(CardRsp card);
    }

    public interface OnDialogCloseListener {
        void close();
    }

}
