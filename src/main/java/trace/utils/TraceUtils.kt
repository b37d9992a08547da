/*
 * Calls methods of android.os.Trace through reflection: one call turns app tracing on, and paired
 * begin and end calls mark a named section. Each method looks up its target again on every call
 * and catches every Throwable, logging success or failure under a shared tag, so callers never see
 * an exception.
 */
package trace.utils

import android.content.Context
import android.util.Log
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

object TraceUtils {

    private const val TAG = "trace_custom"
    @JvmStatic
    fun setEnable(context: Context) {
        //必须要设置反射可见
        try {
            // The parameter type must be the primitive boolean, since the boxed Boolean class
            // would not match the method's signature.
            val traceClass = Class.forName("android.os.Trace")
            val setAppTracingAllowedMethod: Method = traceClass.getDeclaredMethod(
                "setAppTracingAllowed",
                Boolean::class.javaPrimitiveType
            )
            setAppTracingAllowedMethod.isAccessible = true
            // The receiver is null because the method is invoked as static.
            setAppTracingAllowedMethod.invoke(null, true);
            Log.i(
                TAG,
                "反射setAppTracingAllowed成功"
            )
        } catch (e: Throwable) {
            Log.i(TAG, "反射失败,失败信息为:" + e.message)
        }
    }

    @JvmStatic
    fun setTraceBegin(tag: String) {
        try {
            val traceClass = Class.forName("android.os.Trace")
            val traceBeginMethod: Method =
                traceClass.getDeclaredMethod(
                    "traceBegin",
                    java.lang.Long.TYPE,
                    String::class.java
                )
            traceBeginMethod.isAccessible = true;
            // app trace tag
            traceBeginMethod.invoke(null, 64L, tag)
            Log.i(TAG, "反射traceBegin方法成功")
        } catch (e: Throwable) {
            Log.i(TAG, "反射traceBegin方法失败")
        }
    }

    @JvmStatic
    fun setTraceEnd() {
        try {
            val traceClass = Class.forName("android.os.Trace")
            // Unlike traceBegin, only the long argument is passed, so the end call sends no
            // section name.
            val traceEndMethod: Method =
                traceClass.getDeclaredMethod(
                    "traceEnd",
                    java.lang.Long.TYPE,

                )
            traceEndMethod.isAccessible = true;
            // app trace tag
            traceEndMethod.invoke(null, 64L)
            Log.i(TAG, "反射setTraceEnd方法成功")
        } catch (e: Throwable) {
            Log.i(TAG, "反射setTraceEnd方法失败")
        }
    }

}
