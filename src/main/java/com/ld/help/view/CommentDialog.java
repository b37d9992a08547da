/*
 * Bottom dialog that holds an emoji input panel and passes the sent text to a callback supplied by
 * the caller. initView inflates the layout and finds the panel; showWithCallback shows the dialog
 * first, then sets up and shows the panel.
 */
package com.ld.help.view;

import android.app.Activity;
import android.content.Context;

import com.ld.help.R;
import com.ld.lib_base.ui.BottomDialogBase;

public class CommentDialog extends BottomDialogBase {



    private EmojeInputPanel emojiPanel;

    public CommentDialog(Context context) {
        super(context);
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_comment);
        emojiPanel = findViewById(R.id.emoji_panel);
    }

    Activity activity;

    /**
     * Each call sets the hint and replaces the send listener, then shows the panel.
     */
    public void showWithCallback(String hint,final SendCallback callback) {
        show();
        emojiPanel.hint(hint)
                .setOnSendListener(callback::send).show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface SendCallback{
        void send(String content);
    }
}
