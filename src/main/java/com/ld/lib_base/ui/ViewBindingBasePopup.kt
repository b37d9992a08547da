package com.ld.lib_base.ui

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import razerdp.basepopup.BasePopupWindow

/**
 * A BasePopupWindow whose content view is bound to a generated ViewBinding:
 * `class X(ctx) : ViewBindingBasePopup<XBinding>(ctx, XBinding::bind)` with
 * `setContentView(R.layout.x)` in init; the binding exists from onViewCreated on.
 */
abstract class ViewBindingBasePopup<VB : ViewBinding>(
    context: Context,
    private val bind: (View) -> VB
) : BasePopupWindow(context) {

    private var _binding: VB? = null

    @get:JvmName("requireBinding")
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is used before setContentView")

    /** The binding (the popups call it in this form). */
    fun getBinding(): VB = binding

    /** Whether the content view is created and bound. */
    val ifInit: Boolean
        get() = _binding != null

    val mBinding: VB
        get() = binding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        _binding = bind(contentView)
    }
}
