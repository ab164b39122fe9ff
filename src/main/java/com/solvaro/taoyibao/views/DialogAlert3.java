/*
 * Shows a dialog two thirds of the screen wide with OK and cancel buttons and a seconds countdown.
 * The countdown starts when the object is constructed, not when show() is called, because
 * initDialog() posts the first message. Each button first calls the listener and then dismisses
 * the dialog.
 */
package com.solvaro.taoyibao.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

public class DialogAlert3 {

    private Context mContext;
    private String title;
    private Dialog mDialog;
    private DialogAlertOKListener mListener;
    private DisplayMetrics dm;
    private TextView time;
    /**
     * Start of the countdown: the first message carries 8, so the text shows 8S one second after
     * construction and 0S after nine seconds.
     */
    private int count = 8;
    /**
     * Each message shows its what value as the remaining seconds and, while it is above zero,
     * schedules the next lower value one second later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            time.setText(msg.what + "S");
            if (msg.what > 0) {
                sendEmptyMessageDelayed(msg.what - 1, 1000);
            }
        }
    };

    public interface DialogAlertOKListener {
        void alertOk();

        void alertCanncel();
    }

    public DialogAlert3(Context mContext, String title, DialogAlertOKListener listener) {
        this.mContext = mContext;
        this.title = title;
        this.mListener = listener;
        dm = mContext.getResources().getDisplayMetrics();
        initDialog();
        count = 8;
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.list_dialog_Style);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_alert1_layout, null);
        // Integer division runs before the multiplication: a 1080 px wide screen gives 1080 / 3 *
        // 2 = 720 px.
        mDialog.setContentView(layout, new ViewGroup.LayoutParams(dm.widthPixels / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        // The countdown text is written into the view with id title, so that view shows seconds,
        // not the title string.
        time = (TextView) mDialog.findViewById(R.id.title);
        handler.sendEmptyMessageDelayed(count, 1000);
        mDialog.findViewById(R.id.dialog_alert_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.alertOk();
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.dialog_alert_canncel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.alertCanncel();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Calling show() while the dialog is already showing does nothing, so repeated calls don't
     * stack dialogs.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
