/*
 * Runs runtime permission requests through a fluent builder. It reports the outcome by
 * reflectively calling the activity's public no-argument methods whose annotation value equals the
 * request code. with(), addRequestCode() and permissions() fill the builder. request() then either
 * reports Granted at once or asks the system for the missing permissions. The activity must
 * forward its onRequestPermissionsResult to the static method here so that the result reaches the
 * annotated methods.
 */
package com.solvaro.taoyibao.V2FromMall.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请：结果按请求码分发给 Activity 中标注了
 * {@link OnMPermissionGranted} / {@link OnMPermissionDenied} / {@link OnMPermissionNeverAskAgain} 的方法
 */
public class MPermission {

    private Activity mActivity;
    /**
     * Defaults to 0 if addRequestCode is not called. The same code links requestPermissions to the
     * annotations.
     */
    private int mRequestCode;
    /**
     * Must be set through permissions() before request(), which loops over it.
     */
    private String[] mPermissions;

    private MPermission(Activity activity) {
        this.mActivity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission addRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.mPermissions = permissions;
        return this;
    }

    /**
     * 已全部授权时直接回调 Granted 方法，否则向系统申请未授权的权限
     */
    public void request() {
        // Collects only the permissions that are not yet granted, so the system dialog asks for
        // just those.
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // When nothing is missing, Granted methods run synchronously inside request() and the
            // system dialog is not shown.
            invoke(mActivity, OnMPermissionGranted.class, mRequestCode);
        } else {
            // The result arrives later in the activity's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), mRequestCode);
        }
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用。
     * 全部授权 -> Granted；有被拒绝的 -> Denied，其中有勾选“不再询问”的再调 NeverAskAgain
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean denied = false;
        boolean neverAskAgain = false;
        // A refusal counts as never-ask-again when the rationale flag is false. For example,
        // grants [granted, denied] with the second permission's rationale false set both flags to
        // true.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAskAgain = true;
                }
            }
        }
        // An empty result array, which the platform delivers when a request is interrupted, goes
        // to the Denied path and not to Granted.
        if (!denied && grantResults.length > 0) {
            invoke(activity, OnMPermissionGranted.class, requestCode);
            return;
        }
        // In this path the Denied methods run first, and NeverAskAgain methods follow when
        // flagged, so one code can get both calls.
        invoke(activity, OnMPermissionDenied.class, requestCode);
        if (neverAskAgain) {
            invoke(activity, OnMPermissionNeverAskAgain.class, requestCode);
        }
    }

    /**
     * 调用 activity 中带该注解且 value == requestCode 的 public 无参方法
     */
    private static void invoke(Activity activity, Class<? extends Annotation> annotationClass, int requestCode) {
        // getMethods lists public methods only, inherited ones included, and in no fixed order.
        // Every public no-argument match for the code is called.
        for (Method method : activity.getClass().getMethods()) {
            Annotation annotation = method.getAnnotation(annotationClass);
            if (annotation != null && requestCode == valueOf(annotation) && method.getParameterTypes().length == 0) {
                try {
                    method.invoke(activity);
                } catch (Exception e) {
                    // A failure of any kind, including an exception thrown by the handler itself,
                    // surfaces wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Reads value() from whichever annotation type was found. Any annotation that is neither
     * Granted nor Denied is cast as NeverAskAgain.
     */
    private static int valueOf(Annotation annotation) {
        if (annotation instanceof OnMPermissionGranted) {
            return ((OnMPermissionGranted) annotation).value();
        } else if (annotation instanceof OnMPermissionDenied) {
            return ((OnMPermissionDenied) annotation).value();
        }
        return ((OnMPermissionNeverAskAgain) annotation).value();
    }
}
