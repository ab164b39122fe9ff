/*
 * Static screen titled 银行限额表 with a back button, whose touch area is enlarged and whose click
 * finishes the activity.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

public class SupportBankListActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_back_list);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("银行限额表");
        // Touch area grows by 60 on each side.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
    }
    /**
     * Bound only to go_back, so the switch has a single case.
     */
    @OnClick(R.id.go_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }
}
