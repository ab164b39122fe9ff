/*
 * Builds a two-button message dialog from a layout resource. The protected constructor takes a
 * title and both button texts; the public one fixes the texts and omits the title. Each button
 * calls its listener method and then dismisses. Outside taps and back cancel with no callback.
 */
package com.solvaro.taoyibao.views;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 提示框：一段文字和“取消”“确定”两个按钮，宽为屏幕的 2/3。
 * 点“确定”回调 alertOk，点“取消”回调 alertCanncel，然后关闭。
 */
public class DialogAlert {

    /**
     * Protected so subclasses can reach the dialog.
     */
    protected Dialog mDialog;
    private DialogAlertOKListener mListener;

    public interface DialogAlertOKListener {
        void alertOk();

        void alertCanncel();
    }

    public DialogAlert(Context mContext, String message, DialogAlertOKListener listener) {
        this(mContext, null, message, "确定", "取消", listener);
    }

    /**
     * @param title       标题，为空时不显示
     * @param okText      回调 alertOk 的按钮文字（右）
     * @param canncelText 回调 alertCanncel 的按钮文字（左）
     */
    protected DialogAlert(Context mContext, String title, String message, String okText, String canncelText,
                          DialogAlertOKListener listener) {
        this.mListener = listener;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mDialog = new Dialog(mContext, R.style.list_dialog_Style);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_alert_layout, null);
        // Integer division happens first, so a 1080 px screen gives 360 × 2 = 720, and 1081 gives
        // 720 as well.
        mDialog.setContentView(layout, new ViewGroup.LayoutParams(dm.widthPixels / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        // The title view is made visible only for a non-empty title.
        if (title != null && !title.isEmpty()) {
            TextView tv_title = (TextView) layout.findViewById(R.id.dialog_alert_title_tv);
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        ((TextView) layout.findViewById(R.id.dialog_alert_message_tv)).setText(message);
        TextView ok = (TextView) layout.findViewById(R.id.dialog_alert_ok_btn);
        ok.setText(okText);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener must be non-null, since it is called unchecked, and it runs before the
                // dialog closes.
                mListener.alertOk();
                mDialog.dismiss();
            }
        });
        TextView canncel = (TextView) layout.findViewById(R.id.dialog_alert_canncel_btn);
        canncel.setText(canncelText);
        canncel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.alertCanncel();
                mDialog.dismiss();
            }
        });
    }

    public void show() {
        // The guard keeps a second show call from showing it again.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
