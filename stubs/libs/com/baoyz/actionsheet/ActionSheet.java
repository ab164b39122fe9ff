/* Stand-in for ActionSheet (com.baoyz.actionsheet, not served by Maven Central): only the members the
 * app calls. A DialogFragment whose dialog lists the other buttons and a cancel button. */
package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ActionSheet extends DialogFragment {

    private String mCancelButtonTitle;
    private String[] mOtherButtonTitles;
    private boolean mCancelableOnTouchOutside;
    private ActionSheetListener mListener;
    /** 点了某个按钮就不算取消 */
    private boolean mCancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        // The context is ignored here, while the library's builder keeps it to create the sheet.
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain AlertDialog with an item list and a negative button takes the place of the
        // library's sheet that slides up from the bottom of the screen.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setItems(mOtherButtonTitles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCancelled = false;
                        if (mListener != null) mListener.onOtherButtonClick(ActionSheet.this, which);
                    }
                })
                .setNegativeButton(mCancelButtonTitle, null)
                .create();
        dialog.setCanceledOnTouchOutside(mCancelableOnTouchOutside);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) mListener.onDismiss(this, mCancelled);
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final ActionSheet mSheet = new ActionSheet();

        private Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mSheet.mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mSheet.mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mSheet.mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mSheet.mListener = listener;
            return this;
        }

        public ActionSheet show() {
            mSheet.show(mFragmentManager, "actionSheet");
            return mSheet;
        }
    }
}
