package com.ld.lib_base.ui

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

abstract class BaseViewModel<M : BaseModel> : ViewModel(){

    // Instantiates the model class given as the subclass's first type argument, or BaseModel otherwise.
    protected val mModel by lazy {
        val superClass = javaClass.genericSuperclass
        val modelClass = if (superClass is ParameterizedType) {
            // Only the direct superclass is read; a type-variable argument would fail the Class
            // cast.
            superClass.actualTypeArguments[0] as Class<*>
        } else {
            BaseModel::class.java
        }
        modelClass.newInstance() as M
    }

}
