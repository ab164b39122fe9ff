/*
 * Collects the name, phone, email and identity of the person enrolling in an exhibition and
 * submits them together with the exhibition id, ticket id and enrollee count from the Intent.
 * identity is set only by the radio group listener, and the to_enroll click refuses to submit
 * until it and the text fields are filled. goToEnroll POSTs to exhibitionEnrol. On flag "1" it
 * opens EnrolSuccseectivity with the exh_bean extra passed along; on "401" it clears the stored
 * user and opens LoginActivity; otherwise it shows the server's msg.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EnrolExhActivity extends BaseActy
{

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    /**
     * The field is named price, but it is bound to the total_price view.
     */
    @BindView(R.id.total_price)
    TextView price;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.identity_group)
    RadioGroup identity_ragroup;
    private String id;
    private Context mcontext;
    private String total_price;
    /**
     * Null until a radio button is chosen; submitting is blocked while it is null.
     */
    private String identity;
    private String ticket_id;
    /**
     * Sent to the server as "num".
     */
    private String enroller_num;
    /**
     * Not read here; it is only forwarded to the success screen.
     */
    private ExhDetail exh_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrol_exh);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initview();
    }

    private void initview()
    {
        title.setText("报名人信息");
        mcontext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // getExtras() returns null when no extras were attached, so starting without them throws a
        // NullPointerException.
        id = getIntent().getExtras().getString("exh_id");
        ticket_id = getIntent().getExtras().getString("ticket_id");
        total_price = getIntent().getExtras().getString("total_price");
        enroller_num = getIntent().getExtras().getString("enroller_num");
        // Unchecked cast: the caller must have put a Serializable ExhDetail under "exh_bean".
        exh_bean = (ExhDetail)getIntent().getExtras().getSerializable("exh_bean");


        // Shows the cursor while the field has focus and hides it when focus leaves, so only the
        // active field shows a blinking cursor.
        name.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    name.requestFocus();
                    name.setCursorVisible(true);

                }
                else
                {
                    name.setCursorVisible(false);
                    name.clearFocus();
                }
            }
        });
        // Gives the phone field the same cursor handling as the name field.
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    phone.requestFocus();
                    phone.setCursorVisible(true);

                }
                else
                {
                    phone.setCursorVisible(false);
                    phone.clearFocus();
                }
            }
        });
        // Gives the email field the same cursor handling as the name field.
        email.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (hasFocus)
                {
                    email.requestFocus();
                    email.setCursorVisible(true);

                }
                else
                {
                    email.setCursorVisible(false);
                    email.clearFocus();
                }
            }
        });

        // Without a "total_price" extra the view keeps the text it has in the layout.
        if (total_price != null)
        {
            price.setText(total_price);
        }
        identity_ragroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
            {
                // Maps the three radio ids to the server codes "1", "2" and "3"; any other id
                // leaves identity as it was.
                switch (checkedId)
                {
                    case R.id.identity_1:
                        identity = "1";
                        break;
                    case R.id.identity_2:
                        identity = "2";
                        break;
                    case R.id.identity_3:
                        identity = "3";
                        break;
                }
            }
        });

    }

    @OnClick({R.id.go_back, R.id.to_enroll})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.to_enroll:
                // The name must be neither empty nor the literal "请输入姓名", phone and email must be
                // non-empty, and an identity must be chosen. There is no trimming or format check,
                // so a name of only spaces passes. For example, a filled name with an empty phone
                // shows the toast and sends nothing.
                if (!name.getText().toString().equals("请输入姓名") && !name.getText().toString().equals("") && !phone.getText().toString().equals("") && identity != null && !email.getText().toString().equals(""))
                {
                    goToEnroll();
                }
                else
                {
                    ToastUtil.toastShort("请补全必要的报名信息，如姓名、手机号、身份和邮箱");
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    private void goToEnroll()
    {
        // The dialog is closed in both onSuccess and onError.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/exhibitionEnrol");
        params.addBodyParameter("exh_id", id);
        params.addBodyParameter("ticket_id", ticket_id);
        params.addBodyParameter("num", enroller_num);
        // Sends the raw, untrimmed text of each field.
        params.addBodyParameter("name", name.getText().toString());
        params.addBodyParameter("mobile", phone.getText().toString());
        params.addBodyParameter("email", email.getText().toString());
        params.addBodyParameter("identity", identity);
        HttpUtils.post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                stopProgressDialog();
                try
                {
                    JSONObject object = new JSONObject(result);
                    // On success this screen is not finished, so pressing back on the success
                    // screen returns here.
                    if (object.getString("flag").equals("1"))
                    {
                        Intent intent = new Intent(mcontext, EnrolSuccseectivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("exh_bean",exh_bean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    else if (object.getString("flag").equals("401"))
                    {
                        // A "401" reply clears the stored user info and opens LoginActivity with
                        // fromother=true.
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    }
                    else
                    {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                }
                catch (JSONException e)
                {
                    // A reply missing "flag" or "msg", or one that is not JSON, is only logged,
                    // with no toast.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                stopProgressDialog();
                // Unlike a server rejection, a network failure always shows this fixed message.
                ToastUtil.toastShort("报名失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
