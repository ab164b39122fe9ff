/* Stand-in for TwinklingRefreshLayout's header.SinaRefreshView (com.lcodecore:tkrefreshlayout, not served
 * by Maven Central): a text line that TwinklingRefreshLayout shows at its top while it refreshes. */
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {

    public SinaRefreshView(Context context) {
        super(context);
        setText("正在刷新...");
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
