package com.ld.architecture.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The class given as the first type argument of the nearest generic superclass of [obj]
 * (the StateHolder of a BaseStateActivity/BaseStateFragment subclass).
 */
@Suppress("UNCHECKED_CAST")
fun getVmClass(obj: Any): Class<ViewModel> {
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            return superType.actualTypeArguments[0] as Class<ViewModel>
        }
        type = type.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} names no state class")
}
