/*
 * Lets the user edit the nickname passed in the "nickName" extra and post it to the member
 * nickname-update endpoint. onCreate fills the field and routes both the back view and the save
 * view to onClick. A save click trims the text and hands it to updateNickname, which checks it,
 * posts it, and on a reply flag of 1 returns the value to the caller and closes. Any other flag
 * shows the server's message and keeps the screen open so the user can try again.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 修改昵称：保存成功后把新昵称放在 "nicheng" 里返回
 */
public class XiuGaiNiChengActivity extends BaseActy implements View.OnClickListener {
    /**
     * Prefilled in onCreate from the caller's extra; a missing extra leaves the field empty.
     */
    private EditText edt_ni_cheng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_ni_cheng);
        ((TextView) findViewById(R.id.title)).setText("修改昵称");
        TextView save = (TextView) findViewById(R.id.save);
        save.setVisibility(View.VISIBLE);
        save.setText("保存");
        save.setOnClickListener(this);
        findViewById(R.id.go_back).setOnClickListener(this);
        edt_ni_cheng = (EditText) findViewById(R.id.edt_ni_cheng);
        edt_ni_cheng.setText(getIntent().getStringExtra("nickName"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                // Trimming here means input made only of spaces arrives as "" and is rejected by
                // the empty check, so it is never sent.
                updateNickname(edt_ni_cheng.getText().toString().trim());
                break;
        }
    }

    private void updateNickname(final String nickname) {
        // Checked before building the request, so a blank nickname costs no network call.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.toastShort("请输入昵称");
            return;
        }
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_UPDATE_NICKNAME);
        params.addBodyParameter("nickname", nickname);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    // The result carries the trimmed local value, not anything read from the
                    // reply, so the caller gets exactly what was sent.
                    setResult(RESULT_OK, new Intent().putExtra("nicheng", nickname));
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures only show a toast; the screen stays open with the text
                // intact.
                ToastUtil.toastShort("保存失败，请检查网络");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
