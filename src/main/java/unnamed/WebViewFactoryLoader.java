/*
 * Locates the WebView provider's class loader, then reflectively calls
 * createWebViewProviderFactory on the Chromium support-library glue class and returns the result
 * as an InvocationHandler. On API 28 and above the loader comes from
 * WebView.getWebViewClassLoader. Below that, a hidden static getFactory is called and its result's
 * class loader is used.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class WebViewFactoryLoader {
    public static InvocationHandler loadProviderFactory() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ClassLoader reflectClassLoader;
        if (Build.VERSION.SDK_INT >= 28) {
            reflectClassLoader = WebView.getWebViewClassLoader();
        } else {
            try {
                Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", new Class[0]);
                declaredMethod.setAccessible(true);
                // getFactory is static, so it is invoked with a null receiver.
                reflectClassLoader = declaredMethod.invoke(null, new Object[0]).getClass().getClassLoader();
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                Logger.logError(e);
                // Failures here are logged and give null. Failures of the final lookup and call
                // instead propagate as the declared exceptions.
                return null;
            }
        }
        // Passing false to forName skips initialising the class at lookup.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, reflectClassLoader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0]);
    }

    public abstract void onError(Throwable th);

    public abstract void onResponse(ResponseData responseData);
}
