package com.solvaro.taoyibao.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;

/**
 * 加载中
 */
public class DialogWaiting extends DialogFragment {

    /**
     * The instance that newInstance() created last; each call creates a new one, so that the
     * caller dismisses the very dialog that it showed.
     */
    static DialogWaiting dialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_waiting, container, false);
        ImageView iv_waiting = (ImageView) view.findViewById(R.id.iv_waiting);
        iv_waiting.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.dialog_waiting));
        // The dialog can only be closed programmatically or with back, not by tapping outside.
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    public static DialogWaiting newInstance() {
        dialog = new DialogWaiting();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the fragment's dialog is created, for it to
        // apply.
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.Translucent_NoTitle;
        setStyle(style, theme);
        // Rebuilt by the system (rotation): the load that showed it belonged to the old page.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }
}
