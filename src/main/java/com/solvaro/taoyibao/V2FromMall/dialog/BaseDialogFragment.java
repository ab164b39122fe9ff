/*
 * Base for dialog fragments. onCreate sets a no-title style, onCreateView inflates getLayoutId()
 * and hands the view to initView, and onStart sizes and places the window. Subclasses pick the
 * placement by overriding getGravity.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.solvaro.taoyibao.R;

/**
 * V2 弹框基类：无标题、透明窗口背景，默认居中、宽为屏幕的 80%
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /**
     * 弹框位置
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because setStyle must come before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing is done in onStart, when the dialog window exists.
        Window window = getDialog().getWindow();
        if (window != null) {
            // Bottom dialogs fill the width, and any other gravity gets 80% of the screen. For
            // example, a 1080 px wide screen gives 864 px.
            int width = getGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    public void showDilaog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
