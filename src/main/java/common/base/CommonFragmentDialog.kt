/*
 * Builds a base dialog fragment whose content comes from a lazily created view binding and whose
 * window style is set by overridable hooks. onCreate applies the no-title style and theme,
 * onCreateDialog sets window type and cancel behaviour, and onStart writes dim, size, gravity and
 * animations into the window attributes on every start. Zero returned from the size, theme and
 * window-type hooks means "use the default". Showing and dismissing both go through
 * state-loss-tolerant calls, so they do not throw after the host has saved its state.
 */
package common.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Dialog 设置基本样式
 *
 */
abstract class CommonFragmentDialog<VB : ViewBinding> : LeaksDialogFragment(), View.OnClickListener, IViewLifecycle {

    protected abstract fun gravity(): Int

    /**
     * Zero (the default) makes onStart use MATCH_PARENT; any other value is used as the window
     * width in pixels or as a layout constant.
     */
    protected open fun getWidth() = 0

    protected open fun getHeight() = 0

    protected open fun theme() = 0

    /**
     * onStart skips this only for -1, so the default 0 is still written into windowAnimations.
     */
    protected open fun animations() = 0

    protected open fun animationsBottom() = false

    protected open fun getDimAmount() = 0.6f

    //是否可以取消
    protected open fun getCancelOutside() = true

    protected open fun onDialogDismiss() {

    }

    protected open fun getWindowType(): Int {
        return 0
    }

    private var _viewBinding: VB? = null
    /**
     * Built once, on first access, by initLayout with an inflater from the current context and the
     * dialog window's decor view, which is null if no dialog exists yet.
     */
    protected open val mViewBind: VB by lazy {
        initLayout(LayoutInflater.from(context), dialog?.window?.decorView,true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,theme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before the binding is created and returned as the fragment's view.
        showsDialog = false
        return mViewBind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onInitLifecycle(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val windowType= getWindowType()
        // Zero means leave the window type as the platform chose it.
        if (windowType!=0) {
            dialog.window?.setType(windowType)
        }
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here while the dialog is new.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(getCancelOutside())
        // One hook drives both outside-touch cancel and back-key cancel, so they cannot be set
        // apart.
        dialog.setCancelable(getCancelOutside())
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.dimAmount = getDimAmount()
                // Example: getWidth() of 0 gives MATCH_PARENT, and 600 gives 600.
                params.width = getWidth().takeIf { it != 0 } ?: WindowManager.LayoutParams.MATCH_PARENT
                params.height = getHeight().takeIf { it != 0 } ?: WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = gravity()
                if (animations() != -1) {
                    params.windowAnimations = animations()
                }
                // Assigning the attributes back is what makes the window apply the changed copy.
                window.attributes = params
            }
        }
    }

    open fun show(fragmentManager: FragmentManager) {
        val ft = fragmentManager.beginTransaction()
        ft.add(this,getFragmentTag())
        // Adding and committing allowing state loss avoids an exception after onSaveInstanceState,
        // at the cost of the transaction possibly being lost.
        ft.commitAllowingStateLoss()
    }

    override fun dismiss() {
        super.dismissAllowingStateLoss()
    }

    /**
     * 获取Tag名 在显示Dialog的时候使用
     * @return 默认使用类名
     */
    protected open fun getFragmentTag(): String? {
        // The base class is named here rather than the runtime class, so every subclass gets
        // "CommonFragmentDialog" unless it overrides this.
        return CommonFragmentDialog::class.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
    }
}
