/*
 * Puts each subclass layout under a shared toolbar whose back button finishes the activity.
 */
package com.solvaro.taoyibao.app;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 二级页面的基类：子类的布局放在统一的标题栏（返回键 + 标题）下面，另有带文字的加载中对话框。
 */
public class BaseSecondLevelActy extends BaseNoToolBarActy {

    /**
     * 子类 setContentView(R.layout.xxx) 后，页面是 标题栏 + 子类布局；返回键关闭页面。
     */
    @Override
    public void setContentView(int layoutResID) {
        // Toolbar comes first at its own height; the subclass layout gets height 0 with weight 1,
        // so it fills the remaining space.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.include_toolbar, root, true);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        // include_toolbar must contain iv_toolbar_left, or this throws NullPointerException.
        View back = findViewById(R.id.iv_toolbar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Works only after setContentView, since tv_toolbar_title lives in the toolbar layout.
     */
    public void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(title);
    }
}
