/*
 * The constructor fixes force mode and whether the dialog can be cancelled. initView fills in the
 * texts, hides the cancel button when updating is forced, and wires both buttons. setProgress
 * later swaps the button row for the progress bar and the percentage text.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 版本更新：显示版本号和更新说明。is_update 为 1 时强制更新（没有“以后再说”，返回键和点外部都不能关闭）。
 * 点“立即更新”回调 versionok()，由页面去下载（下载地址页面已存入 SpUtils "download"）；
 * 下载开始后 setProgress 显示进度，到 100 及以上（下载完成）关闭。
 */
public class DialogVersion extends BaseDialogFragment implements View.OnClickListener {
    //强制更新
    private static final int UPDATE_FORCE = 1;

    private String mVersion;
    private String mDescription;
    private boolean isForce;
    private VersionFinishListener mListener;

    private View mLayoutButtons;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public interface VersionFinishListener {
        void versionok();
    }

    /**
     * 系统重建弹框时使用（此时没有回调，弹框直接关闭）
     */
    public DialogVersion() {
    }

    public DialogVersion(Context context, String version, String description, int isUpdate, VersionFinishListener listener) {
        this.mVersion = version;
        this.mDescription = description;
        // Any is_update value other than 1 makes the update optional.
        this.isForce = isUpdate == UPDATE_FORCE;
        this.mListener = listener;
        // Set in the constructor so it is in place before the dialog is shown.
        setCancelable(!isForce);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_version;
    }

    @Override
    protected void initView(View view) {
        if (mListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) view.findViewById(R.id.tv_version_title)).setText(getString(R.string.dialogVersion_title, mVersion));
        ((TextView) view.findViewById(R.id.tv_version_des)).setText(mDescription);
        mLayoutButtons = view.findViewById(R.id.layout_version_buttons);
        mProgressBar = view.findViewById(R.id.pb_version);
        mTvProgress = view.findViewById(R.id.tv_version_progress);
        View cancel = view.findViewById(R.id.tv_version_cancel);
        cancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(this);
        view.findViewById(R.id.tv_version_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Update only calls the listener and leaves the dialog open so it can show progress; any
        // other clicked view, here the cancel text, closes it.
        if (v.getId() == R.id.tv_version_update) {
            mListener.versionok();
        } else {
            dismiss();
        }
    }

    /**
     * 下载进度（百分比）；弹框已关闭时不再显示
     */
    public void setProgress(int progress) {
        // Ignores calls that arrive after dismissal or before initView has found the views.
        if (!isAdded() || mProgressBar == null) {
            return;
        }
        mLayoutButtons.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        // Example: progress 120 shows 100 and closes the dialog, while progress 40 shows 40 and
        // keeps it open. Values below 0 pass through unchanged.
        int percent = Math.min(progress, 100);
        mProgressBar.setProgress(percent);
        mTvProgress.setText(getString(R.string.dialogVersion_progress, percent));
        if (progress >= 100) {
            // Allowing state loss lets the download callback close the dialog even after the
            // activity has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
