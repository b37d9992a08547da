/*
 * A mutable property reference to MultiPreviewLoader.lifecycleScope, bound to the loader passed
 * in.
 */
package com.ld.lib_sdk.preview

import androidx.lifecycle.LifecycleCoroutineScope
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

private class LifecycleScopeReference(loader: MultiPreviewLoader) :
    MutablePropertyReference0(loader) {
    /**
     * Its get and set read and write that loader's property.
     */
    override val name: String
        get() = "lifecycleScope"

    /**
     * The JVM signature of the property's getter.
     */
    override fun getSignature() = "getLifecycleScope()Landroidx/lifecycle/LifecycleCoroutineScope;"

    /**
     * The owner is MultiPreviewLoader's class.
     */
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MultiPreviewLoader::class.java)

    override fun get() = (receiver as MultiPreviewLoader).lifecycleScope

    /**
     * Accepts null; a non-null value that is not a LifecycleCoroutineScope throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MultiPreviewLoader).lifecycleScope = value as LifecycleCoroutineScope?
    }
}
