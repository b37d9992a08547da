/*
 * Lists download tasks as rows with an icon, name, status line and a download button that reports
 * progress, and offers a small popup for deleting a task. Each bound row hands its task's data to
 * a BlueDownloadButton and registers a status listener; every callback rewrites the status text
 * and colour from the status code, speed and remaining bytes. The row's menu icon posts a call to
 * deleteTask, which builds the popup, and tapping the popup clears the task through the shared
 * DownloadMgr instance before dismissing it.
 */
package com.ld.game.adapter.download;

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

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.commonlib.utils.GlideUtils;
import com.ld.commonlib.utils.UIUtil;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.widget.BlueDownloadButton;
import com.ld.game.widget.FixedPopupWindow;
import com.ld.gamemodel.R;
import com.ld.phonestore.base.download.DownloadMgr;
import com.ld.phonestore.base.download.bean.TasksManagerModel;
import com.ld.phonestore.game.activity.GameDetailsActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

public class DownloadTaskAdapter extends BaseQuickAdapter<TasksManagerModel, BaseViewHolder> {
    /**
     * Pattern ".0" keeps one decimal place, so a speed of 1500 becomes 1.5 and is shown as "1.5
     * MB/s".
     */
    private DecimalFormat df = new DecimalFormat(".0");
    /**
     * Handed to every download button so it can scope its own observation of download state.
     */
    private LifecycleOwner lifecycleOwner;

    public DownloadTaskAdapter(LifecycleOwner lifecycleOwner) {
        super(R.layout.download_task_item_layout);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void convert(BaseViewHolder holder, TasksManagerModel item) {


        GlideUtils.displayImage(item.getSltUrl(), holder.getView(R.id.download_task_icon));
        holder.setText(R.id.download_task_name, item.getName());

        BlueDownloadButton downloadButton = holder.getView(R.id.download_task_btn);
        View opdirMore = holder.getView(R.id.open_popwindow_img);
        setOnClickListener(opdirMore, item.getId(), item.getPackageName());
        // The status, version code and type list are passed as 0, 0 and "", because the task model
        // supplies none of them.
        downloadButton.setDownloadData(lifecycleOwner, item.getGameId(), item.getSize(), 0, 0, "", item.getUrl(), item.getName(), item.getSltUrl(), item.getPackageName(), "");

        TextView status = holder.getView(R.id.download_task_speed);
        downloadButton.setDownloadStatusListener(new BlueDownloadButton.DownloadStatusListener() {
            @Override
            public void listener(int status1, long soFar, long total, int speed) {
                // Grey and the paused label are the defaults; any status the branches below don't
                // match keeps them.
                int color = Color.parseColor("#999999");
                String s = "暂停下载";
                // -3: completed, 3: in progress, -1: error
                if (status1 == -3) {
                    s = "下载完成";
                } else if (status1 == 3) {
                    // A non-zero theme colour from the game model interface overrides the default
                    // blue used while downloading.
                    int downloadcolor = ApplicationUtils.getGameModelInterface().setThemeColor();
                    color = Color.parseColor("#00AAEF");
                    if (downloadcolor != 0) {
                        color = downloadcolor;
                    }
                    // A speed of -1 matches neither branch, so an in-progress row keeps the paused
                    // label.
                    if (speed > 1024) {
                        s = df.format(speed / 1000F) + " MB/s";
                    } else if (speed != -1) {
                        s = speed + " KB/s";
                    }
                    // Remaining time is the remaining amount divided by speed times 1000; for
                    // example, total 10,000,000, soFar 4,000,000 and speed 500 give 6,000,000 /
                    // 500,000 = 12 seconds, which is appended as "12秒".
                    if (total != 0 && speed > 0) {
                        long kb = total - soFar;
                        long Seconds = kb / (speed * 1000);
                        s += "\t\t剩余" + secondToTime(Seconds);
                    }
                } else {
                    // For every status other than completed and in progress, a task waiting for
                    // Wi-Fi takes precedence over the error label.
                    if (DownloadMgr.getInstance().isWifiDownload(item.getPackageName())) {
                        s = "等待WIFI下载";
                    } else if (status1 == -1) {
                        s = "下载出错";
                    }
                }
                // The colour is set only when it differs, so repeated progress callbacks don't
                // reapply the same colour.
                if (status.getCurrentTextColor() != color) {
                    holder.setTextColor(R.id.download_task_speed, color);
                }
                status.setText(s);
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getGameId() != 0) {
                    GameDetailsActivity.jumpDetailsActivity(getContext(), item.getGameId());
                }
            }
        };
        RoundedImageView icon = holder.findView(R.id.download_task_icon);
        RelativeLayout group = holder.findView(R.id.download_tv_group);
    }

    /**
     * popupwindow删除点击事件
     */
    public void setOnClickListener(View view, final int id, final String packageName) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The popup is built later on the view's message queue rather than directly inside
                // the click handler, and always in the non-centred placement.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        deleteTask(view, id, packageName, false);
                    }
                });
            }
        });
    }

    /**
     * 删除任务
     */
    public void deleteTask(View view, final int taskId, final String packageName, boolean isMiddle) {
        // The popup content is a single text view; its click clears the task and closes the popup.
        TextView deletePop = new TextView(getContext());
        deletePop.setText("删除下载");
        deletePop.setTextColor(Color.parseColor("#333333"));
        deletePop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deletePop.setBackgroundColor(Color.parseColor("#ffffff"));
        deletePop.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        int dp = UIUtil.dip2px(getContext(), 10);
        // The 10dp top and right margins leave room around the text for the elevation shadow added
        // below.
        layoutParams.setMargins(0, dp, dp, 0);
        deletePop.setLayoutParams(layoutParams);
// 增加阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            deletePop.setElevation(8);
            deletePop.setTranslationZ(8);
        }
        // The popup is fixed at 80dp by 34dp.
        final PopupWindow popupWindow = new FixedPopupWindow(deletePop, UIUtil.dip2px(getContext(), 80), UIUtil.dip2px(getContext(), 34));
        deletePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadMgr.getInstance().clear(taskId, packageName);
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        // Outside-touchable plus focusable lets a tap elsewhere dismiss the popup.
        popupWindow.setFocusable(true);
        if (isMiddle) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                int width = wm.getDefaultDisplay().getWidth();
                // Shifts right by half the screen width minus 40dp, which is half the popup's 80dp
                // width, and up by 20dp; if the window manager is null, nothing is shown.
                popupWindow.showAsDropDown(view, width / 2 - UIUtil.dip2px(getContext(), 40), -UIUtil.dip2px(getContext(), 20), Gravity.CENTER);
            }
        } else {
            // These offsets are raw pixels, not dp, so the placement varies with screen density.
            popupWindow.showAsDropDown(view, -110, 10);
        }
    }

    /**
     * Only the largest unit is kept once hours exist: 3725 seconds gives "1小时", 125 gives "2分5秒",
     * and 0 gives an empty string.
     */
    private String secondToTime(long second) {
        long hours = second / 3600;

        long minutes = (second % 3600) / 60;

        long seconds = (second % 3600) % 60;
        return hours > 0 ? hours + "小时" : ("" + (minutes > 0 ? minutes + "分" : "")) + (seconds > 0 ? seconds + "秒" : "");
    }
}
