/*
 * Switches an Activity into and out of translucent window mode by calling non-public Activity
 * methods through reflection. Any exception or error is swallowed, so a failed lookup leaves the
 * window unchanged.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.app.Activity;

import java.lang.reflect.Method;

public final class SlideUtil {

    private SlideUtil() {
    }

    /**
     * 反射来调用Activity.convertToTranslucent
     *
     * @param activity
     */
    public static void convertActivityToTranslucent(Activity activity) {

        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // The loop does not stop at the first hit, so the last nested class whose simple name
            // contains the text is used.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            method.setAccessible(true);
            // Wrapping null in an Object array passes one null listener argument instead of an
            // empty argument list.
            method.invoke(activity, new Object[]{null});
        } catch (Throwable t) {
        }
    }

    /**
     * 反射来调用Activity.convertFromTranslucent
     *
     * @param activity
     */
    public static void convertActivityFromTranslucent(Activity activity) {

        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }
}
