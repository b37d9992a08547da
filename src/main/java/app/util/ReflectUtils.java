/*
 * Finds a method by name and parameter types through an object's class chain and calls it
 * reflectively, even when it is private.
 */
package app.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {

	public static Method findMethod(Object obj, String methodName, Class<?>... parameterTypes) {
		Method method = null;
		// A null obj throws here, before any lookup happens.
		Class c = obj.getClass();
		// Walks from the runtime class up through its superclasses and stops before Object. The
		// first class that declares the method wins.
		while (c != Object.class) {
			try {
				method = c.getDeclaredMethod(methodName, parameterTypes);
				return method;
			} catch (Exception e) {
				c = c.getSuperclass();
			}
		}
		return null;
	}

	/**
	 * Returns null when no method is found and when invocation fails, because errors are only
	 * printed. A void or null-returning method also gives null.
	 */
	public static Object invokeMethod(Object obj, String methodName, Class<?>[] parameterTypes, Object[] args) {
		Method method = findMethod(obj, methodName, parameterTypes);
		if (method != null) {
			try {
				method.setAccessible(true);
				return method.invoke(obj, args);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}

		return null;

	}

}
