/*
 * Holds placeholder and error integer resources, set by chainable setters that return the same
 * instance; create() starts both at zero.
 */
package image.config

import kotlin.jvm.JvmStatic

class ImageConfig {

    internal var placeholder:Int = 0
    internal var error : Int = 0

    fun setPlaceholder(res: Int) :ImageConfig{
        this.placeholder = res
        return this
    }

    fun setError(res: Int) : ImageConfig{
        this.error = res
        return this
    }

    companion object {
        @JvmStatic
        fun create(): ImageConfig {
            return ImageConfig()
        }
    }
}
