/*
 * Collects the state holder's variable id and the extra variables that the binding base pages set
 * after inflation.
 */
package com.ld.architecture.ui.page

import android.util.SparseArray

class DataBindingConfig(val vmVariableId:Int) {
    //额外绑定的变量：variableId -> 对象
    val bindingParams = SparseArray<Any>()

    //已存在的variableId不会被覆盖
    fun addBindingParam(variableId: Int, ob: Any): DataBindingConfig {
        // Keeps the first object for a given id, and later adds with that id are dropped.
        if (bindingParams.get(variableId) == null) {
            bindingParams.put(variableId, ob)
        }
        return this
    }
}
