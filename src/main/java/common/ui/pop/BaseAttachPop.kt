/*
 * Base for attach-style popups whose content view comes from a ViewBinding class found by
 * reflection during construction. Once the popup is created, onInitView runs and then onInitData,
 * so subclasses can set up views before loading data.
 */
package common.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.AttachPopupView
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class BaseAttachPop<VB : ViewBinding>(context: Context) : AttachPopupView(context) {

    private var _viewBind: VB? = null
    /**
     * Throws if read while _viewBind is null; init assigns it during construction, so reads from
     * onCreate onward get the binding.
     */
    protected val mViewBind: VB
        get() = _viewBind!!
    abstract fun onInitView()

    override fun onCreate() {
        super.onCreate()
        onInitView()
        onInitData()
    }

    // Inflates the binding type given as the subclass's type argument into the popup container.
    init {
        attachPopupContainer.removeAllViews()
        // The type argument is read from the direct superclass, so the concrete class must extend
        // this one with a concrete binding class, or these casts fail.
        val actualArg =
            (this.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // The binding's static inflate is called with attachToParent false, so its root is added
        // to the container explicitly below.
        _viewBind = (actualArg as Class<VB>).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }.invoke(null, LayoutInflater.from(context), attachPopupContainer, false) as VB
        attachPopupContainer.addView(_viewBind?.root)
    }

     fun onInitData() {

    }


     fun onListener() {

    }

}
