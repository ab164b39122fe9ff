/*
 * Offers two ways to bind an account. Each opens its own screen with request code 1, and a back
 * icon closes this screen. When either screen returns RESULT_OK, onActivityResult finishes this
 * one as well, so the user goes straight back past it.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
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

public class BindAccountActivity extends BaseActy {

    @BindView(R.id.tv_bind_new_account)
    TextView mTvBindNewAccount;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_bind_yi_you)
    TextView mTvBindYiYou;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("绑定账号");
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);


    }

    /**
     * There is no default branch, so any other id reaching here does nothing.
     */
    @OnClick({R.id.tv_bind_new_account, R.id.tv_bind_yi_you, R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind_new_account:
                startActivityForResult(new Intent(mContext, BindNewAccountActivity.class), 1);
                break;
            case R.id.tv_bind_yi_you:
                startActivityForResult(new Intent(mContext,BindYiYouActivity.class),1);
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }
    /**
     * 在其他界面完成跳转回来之后,关闭此界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any other result code leaves this screen open, so the user can choose again.
            if(resultCode==RESULT_OK){
                finish();
            }

        }

    }

}
