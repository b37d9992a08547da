/*
 * Bubble variant of the same reflective binding setup, placing the inflated content in the bubble
 * container; unlike the attach base it is open and adds no lifecycle hooks.
 */
package common.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BubbleAttachPopupView
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
open class BaseBubbleAttachPop<VB : ViewBinding>(context: Context) : BubbleAttachPopupView(context) {

    private var _viewBind: VB? = null
    /**
     * The lazy delegate caches the binding on first read; a read before init assigns it throws
     * instead.
     */
    protected val mViewBind: VB by lazy { _viewBind!! }

    // Inflates the binding type given as the subclass's type argument into the bubble container.
    init {
        // Existing children are cleared so the container holds only the inflated binding root.
        bubbleContainer.removeAllViews()
        // As in the attach base, the concrete class must directly supply a concrete binding class
        // as the type argument.
        val actualArg =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        _viewBind = (actualArg as Class<VB>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }.invoke(null, LayoutInflater.from(context), bubbleContainer, false) as VB
        bubbleContainer.addView(_viewBind?.root)
    }

}
