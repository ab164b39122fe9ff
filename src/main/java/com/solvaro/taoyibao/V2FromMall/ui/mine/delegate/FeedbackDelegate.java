/*
 * Feedback screen. A text watcher enables the submit button only while the trimmed input is
 * non-empty. Tapping submit sends the trimmed text with the stored token. On code 200 the server's
 * message is toasted and the host activity is finished. Other codes go to LoadingSubscriber's
 * default handling.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

public class FeedbackDelegate extends BackToolbarDelegate implements View.OnClickListener{

    private Context mContext;
    private EditText feedback;
    private TextView feedback_submit;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("意见反馈");
        mContext = getActivity();
        feedback = (EditText)get(R.id.feedback);
        feedback_submit = (TextView)get(R.id.feedback_submit);
        feedback_submit.setOnClickListener(this);
        // The watcher runs only on edits, so the button's state before the first keystroke comes
        // from the layout.
        feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only input such as "   " trims to length 0 and keeps the button
                // disabled.
                if(feedback.getText().toString().trim().length()>0){
                    feedback_submit.setEnabled(true);
                }else{
                    feedback_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 提交意见
     */
    public void feedback(String s) {
        ApiWrapper.getApiService().feedback(SpUtils.getToken(),s)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(mContext, true) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            ToastUtil.toastShort(data.message);
                            // Closing the activity after success means a second submit cannot
                            // follow from this screen.
                            getActivity().finish();
                        } else {
                            super.onNext(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_submit:
                // The text is trimmed again here, so the request matches what the watcher checked.
                feedback(feedback.getText().toString().trim());
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_feedback;
    }
}
