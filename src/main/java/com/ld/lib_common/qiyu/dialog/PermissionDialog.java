/*
 * Shows a full-screen dialog that lists the permissions an app asks for, each with a note, plus an
 * optional title, message and two buttons. Callers fill a PermissionDialogBuilder and call show2,
 * which copies its values into a new dialog through chained setters and then shows it. onCreate,
 * run on that first show, reads those fields once to fill the views, so they must be set before
 * showing. The permission list comes from a bitmask: each TYPE_ flag set adds one row, with a note
 * from the descriptions map or a built-in default. Button clicks report to a PermissionCallback
 * and then dismiss.
 */
package com.ld.lib_common.qiyu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ld.lib_base.utils.LogUtils;
import com.ld.lib_common.R;
import com.ld.lib_common.databinding.DialogPermissionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionDialog extends Dialog {
    private String title;
    private String message;
    private String confirmText;
    private String cancelText;
    private PermissionCallback listener;
    private DialogPermissionBinding binding;
    /**
     * Each type is a distinct bit so several can be ORed into one mask; the values are not in list
     * order (camera is 4, microphone 8), and rows follow the order of the blocks in
     * buildPermissionItems instead.
     */
    public static final int TYPE_PHONE = 1;             //电话权限
    public static final int TYPE_STORAGE = 1 << 1;      //存储权限
    public static final int TYPE_MICROPHONE = 1 << 3;   //麦克风权限
    public static final int TYPE_CAMERA = 1 << 2;       //相机权限
    public static final int TYPE_NETWORK = 1<<4;        //网络切换权限
    public static final int TYPE_SETTINGS = 1<<5;       //系统设置权限

    /**
     * Bitmask of TYPE_ values to list; 0 sets no bit, so the list view is hidden.
     */
    private int permissionTypes;
    /**
     * Per-type note overrides keyed by a TYPE_ value; a missing or empty entry falls back to the
     * default note for that type.
     */
    private Map<Integer,String> descriptions = new HashMap<>();

    /**
     * Holds the options until show2; setters return the builder so calls chain, calling one twice
     * keeps the last value, and putDescription with an existing type replaces the earlier note.
     */
    public static class PermissionDialogBuilder{
        private String title;
        private String message;
        private String confirmText;
        private String cancelText;
        private PermissionCallback listener;
        private Map<Integer,String> descriptions = new HashMap<>();
        private int permissionTypes;

        public PermissionDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PermissionDialogBuilder putDescription(int type, String description){
            descriptions.put(type,description);
            return this;
        }

        public PermissionDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PermissionDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public PermissionDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public PermissionDialogBuilder setPermissionTypes(int permissionTypes) {
            this.permissionTypes = permissionTypes;
            return this;
        }


        public PermissionDialogBuilder setListener(PermissionCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null without showing when the context is null or is an Activity that is
         * finishing or destroyed, since a dialog cannot be attached to a dead Activity's window.
         * Otherwise the dialog is given the builder's own descriptions map object, and show()
         * triggers onCreate, which renders the values set here.
         */
        public PermissionDialog show2(Context context) {
            if (context == null) {
                return null;
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return null;
                }
            }
            PermissionDialog dialog = new PermissionDialog(context);
            dialog.setTitle(title)
                    .setMessage(message)
                    .setDescriptions(descriptions)
                    .setConfirmText(confirmText)
                    .setCancelText(cancelText)
                    .setPermissionTypes(permissionTypes)
                    .setListener(listener)
                    .show();
            return dialog;
        }
    }

    /**
     * show2 uses this constructor, so every dialog it builds gets the SelectStyle theme.
     */
    private PermissionDialog(Context context) {
        super(context, R.style.SelectStyle);
    }

    private PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PermissionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar is requested, then the window's layout params are set to fill the screen in
        // both directions with centred gravity.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = super.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // The binding must exist before updateViews and setClickListeners, since both read its
        // views.
        this.binding = DialogPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.updateViews();
        this.setClickListeners();
    }

    private void setClickListeners() {
        // The left button is the confirm action and the right one the cancel action; each calls
        // the callback, if any, before dismissing, so the listener runs while the dialog is still
        // showing.
        binding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        binding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Each text view and button is shown only when its text is non-null and non-empty, otherwise
     * set to GONE; an empty confirmText or cancelText therefore leaves no button for that
     * callback.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(message)) {
            binding.content.setText(message);
            binding.content.setVisibility(View.VISIBLE);
        } else {
            binding.content.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            binding.btnLeft.setText(confirmText);
            binding.btnLeft.setVisibility(View.VISIBLE);
        } else {
            binding.btnLeft.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            LogUtils.debug("permission",cancelText);
            binding.btnRight.setText(cancelText);
            binding.btnRight.setVisibility(View.VISIBLE);
        } else {
            binding.btnRight.setVisibility(View.GONE);
        }

        // Example: a mask of TYPE_PHONE | TYPE_CAMERA (1 | 4 = 5) yields two rows, phone then
        // camera, so the list is shown; a mask of 0 yields an empty list and the list view is
        // hidden.
        List<PermissionItem> items = buildPermissionItems(permissionTypes);
        if(items != null && items.size()>0){
            binding.list.setLayoutManager(new LinearLayoutManager(this.getContext()));
            binding.list.setAdapter(new PermissionAdapter(buildPermissionItems(permissionTypes)));
            binding.list.setVisibility(View.VISIBLE);
        }else{
            binding.list.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are package-private so the adapter's bindItem can read them directly.
     */
    public static class PermissionItem{
        String title;
        String note;
        public PermissionItem(String title,String note){
            this.title = title;
            this.note = note;
        }
    }

    /**
     * Binds each PermissionItem into the item_permission row layout, the title into R.id.title and
     * the note into R.id.note.
     */
    private class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

        public PermissionAdapter(List<PermissionItem> data) {
            super(R.layout.item_permission, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final PermissionItem item) {
            bindItem(holder, item);
        }

        protected void bindItem(BaseViewHolder holder, PermissionItem item) {
            holder.setText(R.id.title,item.title);
            holder.setText(R.id.note,item.note);
        }
    }

    /**
     * These setters only store values; called after the dialog is shown they do not refresh the
     * views, though the listener is read at click time, so setListener still takes effect then.
     */
    private PermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private PermissionDialog setDescriptions(Map<Integer,String> descriptions) {
        this.descriptions = descriptions;
        return this;
    }

    private PermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    private PermissionDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    private PermissionDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public PermissionDialog setListener(PermissionCallback listener) {
        this.listener = listener;
        return this;
    }

    public PermissionDialog setPermissionTypes(int permissionTypes) {
        this.permissionTypes = permissionTypes;
        return this;
    }

    /**
     * Each of the six blocks tests its bit with (mask & bit) == bit, so bits outside the six types
     * are ignored. A note comes from descriptions when present and non-empty, else from that
     * block's default text; for example an entry for TYPE_STORAGE mapped to an empty string still
     * yields the default storage note.
     */
    private List<PermissionItem> buildPermissionItems(int permissionTypes) {

        List<PermissionItem> items = new ArrayList<>();

        //电话权限
        if((permissionTypes & TYPE_PHONE) == TYPE_PHONE){
            String note = "";
            if(descriptions.containsKey(TYPE_PHONE)){
                note = descriptions.get(TYPE_PHONE);
            }
            if(TextUtils.isEmpty(note)){
                note = "用于读取你手机的网络状态，云手机需要在有网络的情况下才能进入；";
            }
            items.add(new PermissionItem("电话权限：",note));
        }
        //存储权限
        if((permissionTypes & TYPE_STORAGE) == TYPE_STORAGE){
            String note = "";
            if(descriptions.containsKey(TYPE_STORAGE)){
                note = descriptions.get(TYPE_STORAGE);
            }
            if(TextUtils.isEmpty(note)){
                note = "1.用于“文件上传”功能，可以获取你本地应用或文件，然后传输到云手机；\n"
                        + "2.用于云手机内截图的保存；";
            }
            items.add(new PermissionItem("存储权限：",note));
        }

        //相机权限
        if((permissionTypes & TYPE_CAMERA) == TYPE_CAMERA){
            String note = "";
            if(descriptions.containsKey(TYPE_CAMERA)){
                note = descriptions.get(TYPE_CAMERA);
            }
            if(TextUtils.isEmpty(note)){
                note = "1.用于APP内拍照后，在APP内上传头像；\n"
                        + "2.用于APP扫码登录其他客户端；";
            }
            items.add(new PermissionItem("相机权限",note));
        }

        //麦克风权限
        if((permissionTypes & TYPE_MICROPHONE) == TYPE_MICROPHONE){
            String note = "";
            if(descriptions.containsKey(TYPE_MICROPHONE)){
                note = descriptions.get(TYPE_MICROPHONE);
            }
            if(TextUtils.isEmpty(note)){
                note = "使用麦克风传输到云手机用于同步云手机内麦克风的音频数据";
            }
            items.add(new PermissionItem("麦克风权限",note));
        }

        //网络切换权限
        if((permissionTypes & TYPE_NETWORK) == TYPE_NETWORK){
            String note = "";
            if(descriptions.containsKey(TYPE_NETWORK)){
                note = descriptions.get(TYPE_NETWORK);
            }
            if(TextUtils.isEmpty(note)){
                note = "让应用程序能够连接或断开网络连接，以便更好地管理数据传输和节省电量";
            }
            items.add(new PermissionItem("网络切换权限",note));
        }

        //系统设置权限
        if((permissionTypes & TYPE_SETTINGS) == TYPE_SETTINGS){
            String note = "";
            if(descriptions.containsKey(TYPE_SETTINGS)){
                note = descriptions.get(TYPE_SETTINGS);
            }
            if(TextUtils.isEmpty(note)){
                note = "允许我们的应用程序根据您的使用习惯，自动调整设备设置以提供更好的用户体验";
            }
            items.add(new PermissionItem("系统设置权限",note));
        }
        return items;
    }


    /**
     * Dismisses only while showing and, when the underlying context is an Activity, only if it is
     * neither finishing nor destroyed; any other context dismisses directly. getBaseContext
     * unwraps one layer because Dialog's getContext returns a theme wrapper around the context
     * passed in.
     */
    public void dismissSafely() {
        if (isShowing()) {
            Context context = ((ContextWrapper) getContext()).getBaseContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * onConfirm and onCancel are each called on the matching button click, just before the dialog
     * dismisses.
     */
    public interface PermissionCallback {
        void onConfirm();

        void onCancel();
    }
}
