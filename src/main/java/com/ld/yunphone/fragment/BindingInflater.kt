/*
 * Singleton function object that inflates ActNewYunPhoneBinding wherever a binding factory lambda
 * is expected.
 */
package com.ld.yunphone.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ld.yunphone.databinding.ActNewYunPhoneBinding

object BindingInflater : (

        LayoutInflater, ViewGroup?, Boolean

) -> ActNewYunPhoneBinding {

    /**
     * Passes all three arguments straight to the generated inflate method.
     */
    override fun invoke(

            inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean

    ) = ActNewYunPhoneBinding.inflate(inflater, parent, attachToParent)
}
