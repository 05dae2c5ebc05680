// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.Method;

public class BoundaryInterfaceReflectionUtil {
    // The same method, looked up on its class as loaded by the given loader.
    public static Method dupeMethod(Method method, ClassLoader loader) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
        return declaringClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
    }
}
