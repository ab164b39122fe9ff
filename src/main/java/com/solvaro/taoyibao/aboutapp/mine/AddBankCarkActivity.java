/*
 * Screen for entering a bank card and sending it to the server. As the card number is typed, a
 * text watcher looks up the bank name once 16 or more characters are present and shows it. It also
 * stores the name and the card type, taken from after "·", in two fields. The commit click checks
 * in order that holder name, opening branch and card number are not blank, then addBankCard posts
 * all five values. On a reply flag of "1" the screen returns result code 200 and closes.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AddBankCarkActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.card_account)
    EditText card_account;
    @BindView(R.id.card_type)
    TextView card_type;
    @BindView(R.id.card_user_edit)
    EditText card_user_edit;
    @BindView(R.id.card_deposit)
    EditText card_deposit;

    /**
     * Last bank name found from the card number, or null while fewer than 16 characters are typed
     * or the lookup gives nothing; sent as account_name.
     */
    private String bank_name;
    /**
     * Second "·"-separated segment of bank_name, e.g. "A·B·C" gives "B"; null when bank_name is
     * null or has no "·". Sent as account_type.
     */
    private String bankcard_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // the current content view.
        setContentView(R.layout.activity_add_bank_cark);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("添加银行卡");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        //根据卡号识别银行
        card_account.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {//当文本框内容改变时调用

                // Below 16 characters the else branch clears both fields and the label, so a
                // shortened number never keeps a stale bank name.
                if (card_account.getText().toString().length() >= 16) {

                    String bankCard = card_account.getText().toString();

                    bank_name = BankInfo.getNameOfBank(bankCard);
                    if (bank_name != null) {
                        // Only the label is trimmed; bank_name itself keeps any surrounding
                        // whitespace.
                        card_type.setText(bank_name.trim());
                    } else {
                        card_type.setText("");
                    }
                    if (bank_name!=null&&bank_name.contains("·")) {
                        // split takes a regex, but "·" is not a special character, so it splits on
                        // the literal dot; index 1 is the part between the first and second "·".
                        String[] split = bank_name.trim().split("·");
                        bankcard_type = split[1];
                    } else {
                        bankcard_type = null;
                    }

                } else {

                    bank_name = null;
                    bankcard_type = null;
                    card_type.setText("");

                }

            }

            @Override

            public void afterTextChanged(Editable s) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.go_back, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.commit:
                // Checks run in a fixed order and stop at the first blank field, so an all-blank
                // form shows only the name prompt.
                if (card_user_edit.getText().toString().trim().equals("")) {
                    ToastUtil.toastShort("请填写姓名!");
                } else if (card_deposit.getText().toString().trim().equals("")) {
                    ToastUtil.toastShort("请填写开户行名称!");
                } else if (card_account.getText().toString().trim().equals("")) {
                    ToastUtil.toastShort("请填写银行卡号!");
                } else {
                    addBankCard();
                }
                break;
        }
    }

    //提交银行卡信息到服务器
    private void addBankCard() {
        // The progress dialog opened here is closed at the start of onSuccess and of onError.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/member/addBankaccount");
        params.addBodyParameter("account", card_account.getText().toString().trim());
        // Null when no bank was recognized from the number.
        params.addBodyParameter("account_name", bank_name);
        params.addBodyParameter("account_type", bankcard_type);
        params.addBodyParameter("realname", card_user_edit.getText().toString().trim());
        params.addBodyParameter("bank_address", card_deposit.getText().toString().trim());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(result);
                    // getString throws JSONException when "flag" is missing; the catch then only
                    // logs the error, so the user sees no message and the screen stays open.
                    String flag = obj.getString("flag");
                    if (flag.equals("1")) {
                        Intent intent = new Intent(AddBankCarkActivity.this, MineBankCardActivity.class);
                        // Result code 200 tells the calling screen the card was added; the intent
                        // carries no extras.
                        setResult(200, intent);
                        finish();
                    } else {
                        // Any other flag value shows the server's msg text.
                        ToastUtil.toastShort(obj.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("提交失败,请检查网络后重试!");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
