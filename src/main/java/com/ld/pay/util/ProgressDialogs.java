/*
 * Creates spinner dialogs from MyProgressDialog in two styles. createProgressDialog, and its alias
 * show, display the dialog at once and start the spinner. createLoadingDialog returns a dialog
 * that is not yet shown, whose spinner starts from its show listener. Both stop the spinner in a
 * dismiss listener and never cancel on an outside touch.
 */
package com.ld.pay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ld.pay.view.MyProgressDialog;

public class ProgressDialogs {


    public static Dialog createProgressDialog(Context mContext, String msg, boolean isCancelable) {
        final Dialog progressDialog;
        progressDialog = new MyProgressDialog(mContext);
        ((MyProgressDialog) progressDialog).setMessage(msg);
        // isCancelable governs cancelling with the back key only, since outside touches are turned
        // off on the next line.
        progressDialog.setCancelable(isCancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MyProgressDialog) progressDialog).stopSpinner();
            }
        });
        progressDialog.show();
        ((MyProgressDialog) progressDialog).startSpinner();
        return progressDialog;
    }


    /** Builds, shows and returns a loading dialog. */
    public static Dialog show(Context context, String msg, boolean isCancelable) {
        return createProgressDialog(context, msg, isCancelable);
    }

    /**
     * Builds a loading dialog without showing it; the caller shows it when the work starts.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean isCancelable) {
        final MyProgressDialog dialog = new MyProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(false);
        // Starting in onShow lets the caller call show() later. The spinner then starts on each
        // show and stops on each dismiss.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.startSpinner();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog.stopSpinner();
            }
        });
        return dialog;
    }

}
