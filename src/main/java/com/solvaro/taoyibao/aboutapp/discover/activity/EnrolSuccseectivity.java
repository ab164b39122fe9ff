/*
 * Sets up the title bar with a back button that only finishes, then copies the fields of an
 * ExhDetail extra into four text views.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.utils.DisplayUtil;

/**
 * 报名成功：显示所报名画展的名称、地点和时间
 */
public class EnrolSuccseectivity extends BaseActy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrol_succsee);
        ((TextView) findViewById(R.id.title)).setText("报名成功");
        ImageView go_back = (ImageView) findViewById(R.id.go_back);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read under the key exh_bean. When it holds no value, the four text views keep whatever
        // the layout gave them.
        ExhDetail exh_bean = (ExhDetail) getIntent().getExtras().getSerializable("exh_bean");
        if (exh_bean != null) {
            ((TextView) findViewById(R.id.exh_title)).setText(exh_bean.getName());
            ((TextView) findViewById(R.id.location)).setText("地点：" + exh_bean.getAddress());
            ((TextView) findViewById(R.id.date)).setText("时间：" + exh_bean.getDate());
            ((TextView) findViewById(R.id.time)).setText(exh_bean.getTime());
        }
    }
}
