/*
 * Binds one row per download task: icon, name, a BlueDownloadButton tied to the task's download
 * data, and a status line that the button's listener rewrites on each report it sends. A menu icon
 * on each row posts a small popup, and tapping that popup asks DownloadController to delete the
 * task. Tapping the icon or the text group opens the game detail screen when the game id is
 * non-zero. The LifecycleOwner given at construction goes to every row's button.
 */
package com.ld.base.adapter.download;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.base.R;
import com.ld.base.bean.TasksManagerModel;
import com.ld.base.download.DownloadController;
import com.ld.base.utils.DensityUtils;
import com.ld.base.utils.ImageLoader;
import com.ld.base.view.activity.GameDetailActivity;
import com.ld.base.widget.FixedPopupWindow;
import com.ld.base.widget.button.BlueDownloadButton;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

public class DownloadTaskAdapter extends BaseQuickAdapter<TasksManagerModel, BaseViewHolder> {
    private LifecycleOwner lifecycleOwner;
    /**
     * The ".0" pattern keeps one decimal digit, so a speed of 2048 becomes 2.048 and then "2.0".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(".0");

    public DownloadTaskAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.download_task_item_layout);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TasksManagerModel item) {
        // All row binding is done in bindTask, which a subclass can override.
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder helper, final TasksManagerModel model) {
        ImageLoader.loadImage(model.getSltUrl(), helper.getView(R.id.download_task_icon));
        helper.setText(R.id.download_task_name, model.getName());
        BlueDownloadButton downloadButton = helper.getView(R.id.download_task_btn);
        // The row's task id and package name are captured here for the delete popup.
        bindDeleteTrigger(helper.getView(R.id.open_popwindow_img), model.getId(), model.getPackageName());
        // The task model has no status, version code or type list, so 0, 0 and empty strings are
        // passed in their place.
        downloadButton.setDownloadData(lifecycleOwner, model.getGameId(), model.getSize(), 0, 0, "", model.getUrl(), model.getName(), model.getSltUrl(), model.getPackageName(), "");
        final TextView speedView = helper.getView(R.id.download_task_speed);
        // The status text is chosen in this order: -3 shows completed, 3 shows speed and time
        // left, then the WiFi-wait check, then -1 shows an error. Any other status keeps the
        // default paused text.
        downloadButton.setDownloadStatusListener(new BlueDownloadButton.DownloadStatusListener() {
            @Override
            public void listener(int status, long current, long length, int speed) {
                int colorNormal = Color.parseColor("#999999");
                String text = "暂停下载";
                if (status == -3) {
                    text = "下载完成";
                } else if (status == 3) {
                    // A speed above 1024 is divided by 1000 and shown as MB/s, so 1536 gives "1.5
                    // MB/s". A speed of 0 to 1024 is shown as KB/s. A speed of -1 keeps the
                    // default text.
                    if (speed > 1024) {
                        text = decimalFormat.format(speed / 1000F) + " MB/s";
                    } else if (speed != -1) {
                        text = speed + " KB/s";
                    }
                    // Bytes left divided by (speed * 1000) gives seconds. For example, 5,000,000
                    // bytes left at 500 gives 10 s. The speed > 0 test prevents division by zero.
                    if (length != 0 && speed > 0) {
                        text += "\t\t" + ("剩余" + formatRemainTime((length - current) / (speed * 1000)));
                    }
                } else if (DownloadController.getInstance().isWaitingWifi(model.getPackageName())) {
                    text = "等待WIFI下载";
                } else if (status == -1) {
                    text = "下载出错";
                }

                // The text is set back to grey only when its color differs, so a recycled row
                // never keeps another color.
                if (speedView.getCurrentTextColor() != colorNormal) {
                    helper.setTextColor(R.id.download_task_speed, colorNormal);
                }
                speedView.setText(text);
            }
        });
        // The icon and the text group share this listener. A game id of 0 opens nothing.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model.getGameId() != 0) {
                    GameDetailActivity.jumpDetailsActivity(getContext(), null, model.getGameId());
                }
            }
        };
        RoundedImageView imageView = (RoundedImageView) helper.findView(R.id.download_task_icon);
        RelativeLayout relativeLayout = (RelativeLayout) helper.findView(R.id.download_tv_group);
        imageView.setOnClickListener(onClickListener);
        relativeLayout.setOnClickListener(onClickListener);
    }

    public void bindDeleteTrigger(View trigger, final int id, final String packageName) {
        trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting defers the popup until after the current click handling has finished on
                // the view's queue.
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        // Passing false uses the fixed-offset position below the trigger.
                        showDeletePopup(v, id, packageName, false);
                    }
                });
            }
        });
    }

    /**
     * Builds a new text view and an 80×34 dp popup on each call. Tapping the text deletes the task
     * and dismisses the popup.
     */
    public void showDeletePopup(View anchorView, final int id, final String packageName, final boolean reverse) {
        TextView contentView = new TextView(getContext());
        contentView.setText("删除下载");
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setBackgroundColor(Color.parseColor("#ffffff"));
        contentView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        int margin = DensityUtils.dp2px(getContext(), 10);
        layoutParams.setMargins(0, margin, margin, 0);
        contentView.setLayoutParams(layoutParams);
        // setElevation and setTranslationZ only exist from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentView.setElevation(8);
            contentView.setTranslationZ(8);
        }
        final PopupWindow popupWindow = new FixedPopupWindow(contentView, DensityUtils.dp2px(getContext(), 80),
                DensityUtils.dp2px(getContext(), 34));
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadController.getInstance().deleteTask(id, packageName);
                popupWindow.dismiss();
            }
        });
        // Allows outside touches and focus on the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (reverse) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            // If no WindowManager is returned, no popup is shown.
            if (wm != null) {
                // The x offset is half the screen width minus half the 80 dp popup width. A 1080
                // px screen at density 3 gives 540 − 120 = 420 px. The y offset raises the popup
                // by 20 dp.
                int width = wm.getDefaultDisplay().getWidth() / 2 - DensityUtils.dp2px(getContext(), 80 / 2);
                int height = -DensityUtils.dp2px(getContext(), 20);
                popupWindow.showAsDropDown(anchorView, width, height, Gravity.CENTER);
            }
        } else {
            // These offsets are raw pixels, not dp.
            popupWindow.showAsDropDown(anchorView, -110, 10);
        }
    }

    /**
     * 格式化剩余时间
     */
    private String formatRemainTime(long time) {
        // When hours are above zero, only the hours are returned. For example, 3725 s gives "1小时",
        // 125 s gives "2分5秒", and 0 s gives an empty string.
        long hour = time / 3600;
        long minute = (time % 3600) / 60;
        long second = time % 60;
        return hour > 0 ? hour + "小时" : (minute > 0 ? minute + "分" : "") + (second > 0 ? second + "秒" : "");
    }
}
