/*
 * Builds a DialogAlert with fixed button labels, then adjusts the built dialog held in mDialog: it
 * shows the optional second text and, when type is 1, hides the views with ids
 * dialog_alert_canncel_btn and dialog_alert_btn_line.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 结果提示框：主文字、可选的第二行文字；type 为 1 时只有“确定”一个按钮。
 */
public class UpdataDialog extends DialogAlert {

    /**
     * Adds no methods; it only narrows which listener the constructor accepts.
     */
    public interface UpdataListener extends DialogAlertOKListener {
    }

    public UpdataDialog(Context mContext, String message, String secondText, UpdataListener listener, int type) {
        super(mContext, null, message, "确定", "取消", listener);
        if (secondText != null && !secondText.isEmpty()) {
            TextView tv_second = (TextView) mDialog.findViewById(R.id.dialog_alert_second_tv);
            tv_second.setText(secondText);
            tv_second.setVisibility(View.VISIBLE);
        }
        if (type == 1) {
            mDialog.findViewById(R.id.dialog_alert_canncel_btn).setVisibility(View.GONE);
            mDialog.findViewById(R.id.dialog_alert_btn_line).setVisibility(View.GONE);
        }
    }
}
