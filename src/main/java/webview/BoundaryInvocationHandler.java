/*
 * Invocation handler for a dynamic proxy that forwards each call to an object loaded by another
 * class loader. BoundaryInterfaceReflectionUtil.dupeMethod finds the matching method in the
 * implementation's class loader, and that method is invoked on mImpl with the original arguments.
 */
package webview;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class BoundaryInvocationHandler implements InvocationHandler {
    public final Object mImpl;

    public BoundaryInvocationHandler(Object impl) {
        this.mImpl = impl;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ClassLoader classLoader = this.mImpl.getClass().getClassLoader();
        try {
            return BoundaryInterfaceReflectionUtil.dupeMethod(method, classLoader).invoke(this.mImpl, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
