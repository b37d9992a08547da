/*
 * Shows an installation dialog whose title names the file and whose body tells the user not to
 * close it while extraction runs, with a progress bar below. The constructor builds the view,
 * shows the dialog at once and then stretches the window to full width. An internal listener
 * handles two kinds of events. Progress values are posted to the progress bar. A final result code
 * starts a manual install on 1 or shows a long toast with the message on -1, and then dismisses
 * the dialog in either case.
 */
package com.ld.phonestore.base.download.install.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ld.commonlib.utils.ToastUtils;
import com.ld.game.utils.ApplicationUtils;
import com.ld.game.utils.PackageUtils;
import com.ld.gamemodel.R;
import com.ld.phonestore.base.download.install.callback.OnXApkInstallListener;

public class XapkInstallDialog extends Dialog {
    private ProgressBar mProgressBar;

    public XapkInstallDialog(Context context, String filePath, String xapkPath) {
        super(context, R.style.WXLocalScanDialog);
        initView(context, filePath, xapkPath);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private void initView(Context context, String filePath, String xapkPath) {
        View view = View.inflate(context, R.layout.xapk_install_dialog_layout, null);
        TextView title = view.findViewById(R.id.title_tv);
        TextView content = view.findViewById(R.id.desc_tv);
        mProgressBar = view.findViewById(R.id.progressBar);
        title.setText("安装Xapk - " + filePath);
        content.setText("正在解压文件，请勿关闭对话框，否则会导致安装失败");
        setContentView(view);
        setCancelable(true);
        // The back key can still cancel the dialog, but touches outside it are ignored, so a stray
        // tap does not interrupt extraction.
        setCanceledOnTouchOutside(false);
        mProgressBar.post(() -> {
        });
        // The window attributes are changed after show(), once the dialog's window has been
        // created and attached.
        show();
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
        }
    }

    private OnXApkInstallListener onXApkInstallListener = new OnXApkInstallListener() {
        @Override
        public void callback(int code, String filePath, String message) {
            // 成功
            if (code == 1) {
                PackageUtils.manualInstall(getContext(), filePath);
            }
            // 失败
            else if (code == -1) {
                ToastUtils.showToastLongGravity(ApplicationUtils.getApplication(), message);
            }
            // Dismissal happens for every code, including codes other than 1 and -1, which neither
            // install nor toast.
            dismiss();
        }

        @Override
        public void callback(int progress) {
            // Posting to the view runs the update on its UI thread, so progress can be reported
            // from a worker thread.
            mProgressBar.post(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.setProgress(progress);
                }
            });
        }
    };
}
