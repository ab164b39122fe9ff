/*
 * Confirmation dialog: the two-argument constructor supplies the text and the callback, and
 * initView shows the text and sends both buttons to onClick.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 通用确认框：提示文字 + 取消/确定，确定时回调后关闭
 */
public class DialogComment extends BaseDialogFragment implements View.OnClickListener {

    private String mContent;
    private DialogCommentInterfaca mListener;

    public interface DialogCommentInterfaca {
        void onConfirmListener();
    }

    /**
     * Leaves the content and the listener null; the text view then gets null, and confirm just
     * closes.
     */
    public DialogComment() {
    }

    public DialogComment(String content, DialogCommentInterfaca listener) {
        this.mContent = content;
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_dialogComment_content)).setText(mContent);
        view.findViewById(R.id.tv_dialogComment_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_dialogComment_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog. Confirm first calls the listener, but only if one was
        // given.
        if (v.getId() == R.id.tv_dialogComment_confirm && mListener != null) {
            mListener.onConfirmListener();
        }
        dismiss();
    }
}
