/*
 * Defines a page setup contract in which onInitLifecycle runs onInit, onInitView, onInitData and
 * onInitListener in that order, and only onInitView must be implemented. initLayout creates the
 * layout binding by reflection from the implementing class's direct generic superclass.
 */
package common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType

/**
 * View/Page 生命周期代理协议。
 */
interface IViewLifecycle {

    /** 初始化 */
    fun onInit(savedInstanceState: Bundle?) {
    }

    /** 通过泛型参数中的 ViewBinding 类反射调用 inflate 创建布局 */
    @Suppress("UNCHECKED_CAST")
    fun <VB> initLayout(
        inflater: LayoutInflater,
        parent: View?,
        attachToParent: Boolean = false
    ): VB {
        // Works only when the direct superclass is parameterized with the binding class as its
        // first type argument; otherwise a cast fails.
        val superclassType =
            javaClass.genericSuperclass as ParameterizedType
        val bindingClass = superclassType.actualTypeArguments[0] as Class<VB>
        val method = bindingClass.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        method.isAccessible = true
        // inflate is static, so the receiver is null; a parent that is not a ViewGroup is passed
        // as null.
        return method.invoke(null, inflater, parent as? ViewGroup, attachToParent) as VB
    }

    /** 依次调用 onInit、onInitView、onInitData、onInitListener */
    fun onInitLifecycle(savedInstanceState: Bundle?) {
        onInit(savedInstanceState)
        onInitView(savedInstanceState)
        onInitData()
        onInitListener()
    }

    /** 初始化 view 组件 */
    fun onInitView(savedInstanceState: Bundle?)

    /** 初始化数据 */
    fun onInitData() {
    }

    /** 初始化监听 */
    fun onInitListener() {
    }
}
