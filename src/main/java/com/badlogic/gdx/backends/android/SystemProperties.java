/*
 * Reads an integer Android system property by reflection, loading android.os.SystemProperties
 * through the given class loader; any exception is swallowed and the default is returned.
 */
package com.badlogic.gdx.backends.android;

import java.lang.reflect.Method;

public class SystemProperties {
	public static Integer getInt(ClassLoader cl, String key, int def) throws IllegalArgumentException {
		Integer ret = def;
		try {
			Class systemProperties = cl.loadClass("android.os.SystemProperties");
			// Parameters Types
			@SuppressWarnings("rawtypes")
			Class[] paramTypes = { String.class, int.class };
			Method getInt = systemProperties.getMethod("getInt", paramTypes);
			// Parameters
			Object[] params = { key, def };
			// getInt is static, so the receiver argument passed to invoke is ignored.
			ret = (Integer) getInt.invoke(systemProperties, params);
		} catch (Exception e) {
		}
		return ret;
	}
}
