/* Stand-in for blankj's AndroidUtilCode (com.blankj.utilcode; the served 1.30.x needs androidx): only the members
 * the app calls. */
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class ConvertUtils {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
