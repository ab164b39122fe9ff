/*
 * Collects a new payment password and passes it on for confirmation. onCreate binds the views,
 * reads the type extra and opens the soft keyboard after a short delay. The next button starts
 * VerifyPayPswActivity with the entered password and type. If that screen returns RESULT_OK, this
 * screen also returns RESULT_OK and closes.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

import java.util.Timer;
import java.util.TimerTask;

/*
* 设置支付密码
* */
public class SetPayPswActivity extends BaseActy {

    @BindView(R.id.pass_word)
    GridPasswordView mPassWord;
    @BindView(R.id.btn_next_move)
    Button mBtnNextMove;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_bck;
    /**
     * Request code used to start the verification screen, checked again in onActivityResult.
     */
    public static final int CLOSE = 10;
    private Context mContext;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_psw);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("设置支付密码");
        DisplayUtil.expandViewTouchDelegate(go_bck, 60, 60, 60, 60);

        // Defaults to 0 when the launching intent has no type extra; the value is only forwarded
        // to the next screen.
        type = getIntent().getIntExtra("type", 0);

        // Waits 300 ms before toggling the keyboard, then cancels the timer so it runs once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) mPassWord.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }

        }, 300);

    }

    @OnClick({R.id.btn_next_move, R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_move:
                // The grid's current text is sent as it is, with no length check here.
                String passWord = mPassWord.getPassWord();
                Intent intent = new Intent(mContext, VerifyPayPswActivity.class);
                intent.putExtra("passWord", passWord);
                intent.putExtra("type", type);
                startActivityForResult(intent, CLOSE);
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CLOSE is passed on, by returning this screen's own
        // launching intent; a cancel keeps the user on this screen.
        if ((requestCode == CLOSE) && (resultCode == RESULT_OK)) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
