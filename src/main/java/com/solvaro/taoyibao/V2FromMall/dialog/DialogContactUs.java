/*
 * Fetches the service phone number when the view is built and shows it. The call button passes the
 * number to a listener and closes. That listener is the constructor argument, or else the host
 * activity if it implements OnDialogCallListener.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.ResultModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

/**
 * 联系我们：向服务器取客服电话并显示，点“拨打”把电话号码交给页面
 */
public class DialogContactUs extends BaseDialogFragment implements View.OnClickListener {

    private OnDialogCallListener mListener;
    private TextView mTvPhone;
    /**
     * Stays null until the request succeeds, which is why onClick checks it.
     */
    private String mPhone;

    public interface OnDialogCallListener {
        void onDefineCall(String phone);
    }

    public DialogContactUs() {
    }

    public DialogContactUs(OnDialogCallListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contact_us;
    }

    @Override
    protected void initView(View view) {
        mTvPhone = view.findViewById(R.id.tv_contactUs_phone);
        view.findViewById(R.id.tv_contactUs_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_contactUs_call).setOnClickListener(this);
        getPhone();
    }

    /**
     * 获取客服电话
     */
    private void getPhone() {
        // The reply arrives asynchronously, so the user may tap call before mPhone is set.
        ApiWrapper.getApiService().contactUs(SpUtils.getToken())
                .compose(new DefaultTransformer<BaseMode<ResultModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<ResultModel>>(getActivity(), false) {
                    @Override
                    public void onNext(BaseMode<ResultModel> model) {
                        // Only code 200 with data sets the number. Any other reply goes to
                        // LoadingSubscriber's own onNext.
                        if (model.code == 200 && model.data != null) {
                            mPhone = model.data.phone;
                            mTvPhone.setText(mPhone);
                        } else {
                            super.onNext(model);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_contactUs_call) {
            //电话还没取到时不拨打
            if (TextUtils.isEmpty(mPhone)) {
                return;
            }
            OnDialogCallListener listener = mListener;
            // Fallback for a dialog built with the empty constructor, for example when the system
            // recreates it.
            if (listener == null && getActivity() instanceof OnDialogCallListener) {
                listener = (OnDialogCallListener) getActivity();
            }
            if (listener != null) {
                listener.onDefineCall(mPhone);
            }
        }
        // Cancel closes the dialog, and so does call once a number exists. A call tap before the
        // number arrives returns early and leaves the dialog open.
        dismiss();
    }
}
