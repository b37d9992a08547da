/*
 * Inflates a ViewBinding by reflection for an activity or fragment: each extension takes the
 * receiver's direct generic superclass and hands it to binding, which calls the static
 * inflate(LayoutInflater, ViewGroup, boolean) of that superclass's first type argument.
 */
package common.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> AppCompatActivity.viewBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false
): VB {
    return binding(javaClass.genericSuperclass as ParameterizedType, inflater, parent, attachToParent)
}

fun <VB : ViewBinding> Fragment.viewBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false
): VB {
    return binding(javaClass.genericSuperclass as ParameterizedType, inflater, parent, attachToParent)
}

@Suppress("UNCHECKED_CAST")
private fun <VB : ViewBinding> binding(
    parameterized: ParameterizedType,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean = false
): VB {
    // The superclass must be parameterized with a concrete binding class first, or this cast
    // fails.
    val bindingClass = parameterized.actualTypeArguments[0] as Class<VB>
    val inflate = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).apply {
        isAccessible = true
    }
    // Null receiver because inflate is static.
    return inflate.invoke(null, inflater, parent, attachToParent) as VB
}
