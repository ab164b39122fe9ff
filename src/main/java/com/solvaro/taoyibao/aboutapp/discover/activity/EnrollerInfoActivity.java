/*
 * Sets up a titled screen whose back button finishes it, then shows six string extras from the
 * starting Intent, each after a fixed label.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

/**
 * 报名人信息：票数、票种、姓名、手机、邮箱、身份（由订单详情传入）
 */
public class EnrollerInfoActivity extends BaseActy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroller_info);
        ((TextView) findViewById(R.id.title)).setText("报名人信息");
        // The back button only finishes this activity and sets no result.
        ImageView go_back = (ImageView) findViewById(R.id.go_back);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.enroll_num)).setText("报名人数：" + getIntent().getStringExtra("enroll_num"));
        ((TextView) findViewById(R.id.ticketkinds)).setText("票种：" + getIntent().getStringExtra("ticketkinds"));
        ((TextView) findViewById(R.id.enroller_name)).setText("姓名：" + getIntent().getStringExtra("enroller_name"));
        ((TextView) findViewById(R.id.mobile)).setText("手机：" + getIntent().getStringExtra("mobile"));
        ((TextView) findViewById(R.id.email)).setText("邮箱：" + getIntent().getStringExtra("email"));
        ((TextView) findViewById(R.id.identity)).setText("身份：" + getIntent().getStringExtra("identity"));
    }
}
