/*
 * Swaps DialogFragment's own cancel and dismiss listeners for ones that reach the fragment only
 * through a weak reference, so the dialog does not keep the fragment strongly reachable. The swap
 * uses reflection on private androidx field names in onCreate. Any failure, such as a renamed
 * field, is swallowed, and the stock listeners stay in place.
 */
package common.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

open class LeaksDialogFragment : DialogFragment(){

    companion object {
        class LeaksCancelListener(fragment: LeaksDialogFragment) : DialogInterface.OnCancelListener {

            private var mWrFragment: WeakReference<LeaksDialogFragment?> = WeakReference(fragment)

            override fun onCancel(dialog: DialogInterface?) {
                val fragment: LeaksDialogFragment? = mWrFragment.get()
                // The fragment's current dialog is passed on instead of the callback argument, and
                // nothing is forwarded once the fragment is collected or has no dialog.
                val mDialog: Dialog? = fragment?.dialog
                if (mDialog != null && fragment != null) {
                    fragment.onCancel(mDialog)
                }

            }
        }

        class LeaksDismissListener(fragment: LeaksDialogFragment) : DialogInterface.OnDismissListener {

            private var mWrFragment: WeakReference<LeaksDialogFragment?> = WeakReference(fragment)

            override fun onDismiss(dialog: DialogInterface?) {
                val fragment: LeaksDialogFragment? = mWrFragment.get()
                val mDialog: Dialog? = fragment?.dialog
                if (mDialog != null && fragment != null) {
                    fragment.onDismiss(mDialog)
                }
            }
        }
    }

    /**
     * Held in lazy fields so the fragment keeps the only strong reference to its own listeners.
     */
    private val mLeaksCancelListener by lazy { LeaksCancelListener(this) }

    private val mLeaksDismissListener by lazy { LeaksDismissListener(this)  }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Run after super.onCreate but before the dialog is created, so the replaced fields are
        // what gets attached to the dialog.
        try {
            val clazz = Class.forName("androidx.fragment.app.DialogFragment")
            //跟androidx的版本有关系，androidx版本可能会更改这个成员变量名称
            val cancelListener = clazz.getDeclaredField("mOnCancelListener")
            cancelListener.isAccessible = true
            val dismissListener = clazz.getDeclaredField("mOnDismissListener")
            dismissListener.isAccessible = true

            // The Kotlin index form calls Field.set on this fragment instance.
            cancelListener[this] = mLeaksCancelListener
            dismissListener[this] = mLeaksDismissListener
        } catch (e: Exception) {
        }
    }
}
