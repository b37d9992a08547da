/*
 * Shows a full-width sheet at the bottom of the screen with one action button and a cancel button.
 * Tapping the action runs the caller's callBack and then closes the sheet. Cancel only closes it.
 * The action's label depends on isMyComment.
 */
package com.ld.help.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ld.help.R

class AboutCommentDialog(
    context: Context, isMyComment: Boolean, val callBack: () -> Unit
) : Dialog(context, R.style.HelpDialogTheme) {

    init {
        setContentView(R.layout.dialog_about_comment)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClicked(it) }

        // The label is chosen once, at construction. The click handler is the same in both cases,
        // so callBack alone decides what the action does.
        findViewById<TextView>(R.id.tv_content).text =
            if (isMyComment) "删除" else "举报"
        findViewById<TextView>(R.id.tv_content).setOnClickListener { onConfirmClicked(it) }

        // Full-width dialog anchored to the bottom of the screen
        window?.apply {
            attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.BOTTOM
                // The edited attributes are assigned back so the window applies the new size and
                // gravity.
                this.attributes = it
            }
        }
    }

    private fun onCancelClicked(view: View) {
        cancel()
    }

    /**
     * callBack runs before cancel(), so it executes while the dialog is still showing.
     */
    private fun onConfirmClicked(view: View) {
        callBack.invoke()
        cancel()
    }
}
