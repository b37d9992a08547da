/*
 * Supplies a field-exposed function that inflates ActYunPhoneBinding from the given
 * LayoutInflater.
 */
package com.ld.yunphone.activity

import android.view.LayoutInflater
import com.ld.yunphone.databinding.ActYunPhoneBinding

@JvmField
internal val ActYunPhoneBindingInflater: (LayoutInflater) -> ActYunPhoneBinding = { inflater -> ActYunPhoneBinding.inflate(inflater) }
