/*
 * Lets the user edit one of their want-to-buy posts and reach customer service by phone or QQ.
 * onCreate binds the views and calls initData, which reads a serialized MyQiuGou.ResponseBean from
 * the launching intent, copies its values into the string fields and fills the three edit boxes.
 * The confirm button runs confirmEdit, which reads the boxes back, posts them with the stored id
 * and gid, and branches on the response flag. The phone and QQ entries each ask for confirmation
 * in a dialog before leaving the screen. ButterKnife.bind must run before initData, because
 * initData writes to the bound EditTexts.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.MyQiuGou;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.QQWeChat;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EditQiuGouActivity extends BaseSecondLevelActy {

    @BindView(R.id.edt_qiu_gou_title)
    EditText mEdtQiuGouTitle;
    @BindView(R.id.edt_artist_name)
    EditText mEdtArtistName;
    @BindView(R.id.edt_qiu_gou_des)
    EditText mEdtQiuGouDes;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.tv_ke_fu_phone)
    TextView mTvKeFuPhone;

    private Context mContext;
    /**
     * Set from the intent in initData. id and gid are sent back unchanged when saving; name,
     * artist_name and detail are replaced by the trimmed box contents in confirmEdit.
     */
    private String id;
    private String name;
    private String artist_name;
    private String detail;
    private String gid;
    private String link;
    private String update_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_qiu_gou);
        mContext = this;
        // Must come before initData, since the bound EditText fields are still null until bind
        // fills them.
        ButterKnife.bind(this);
        setToolbarTitle("编辑求购");
        mTvKeFuPhone.setText("2.  客服电话4001234567");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put the post under the key "myqiugou". initData reads the extras and the
        // bean without a null check before calling its getters.
        MyQiuGou.ResponseBean myqiugou = (MyQiuGou.ResponseBean) bundle.getSerializable("myqiugou");
        id = myqiugou.getId();
        detail = myqiugou.getDetail();
        gid = myqiugou.getGid();
        link = myqiugou.getLink();
        artist_name = myqiugou.getArtist_name();
        name = myqiugou.getName();
        update_time = myqiugou.getUpdate_time();

        mEdtQiuGouTitle.setText(name);
        mEdtArtistName.setText(artist_name);
        mEdtQiuGouDes.setText(detail);
    }

    /**
     * The phone text and the phone row both open the same call dialog.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_ke_fu_phone, R.id.ll_ke_fu_phone, R.id.ll_ke_fu_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                confirmEdit();
                break;
            case R.id.tv_ke_fu_phone:
                callKeFu();
                break;
            case R.id.ll_ke_fu_phone:
                callKeFu();
                break;
            case R.id.ll_ke_fu_qq:
                contactKeFuQQ();
                break;
        }
    }

    private void contactKeFuQQ() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("要联系客服QQ:" + "100000001" + "吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The QQ chat URI is started only when QQQWeChat reports the QQ client as
                        // available. Otherwise a toast asks the user to install QQ, and the dialog
                        // closes in either case.
                        if (QQWeChat.isQQClientAvailable(mContext)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000001")));
                        } else {
                            ToastUtil.toastShort("请先安装QQ");
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void callKeFu() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("要拨打客服电话:" + "4001234567" + "吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // ACTION_CALL places the call directly rather than opening the dialer.
                        // This dialog is therefore the confirmation the user sees in this class.
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + "4001234567"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void confirmEdit() {
        // The title is the only required field, and trimming makes an all-spaces title count as
        // empty. Artist name and description may be empty and are then sent as empty strings.
        name = mEdtQiuGouTitle.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastShort("请填写求购标题");
            return;
        }
        // Shown only after validation passes. onFinished closes it after the request ends, whether
        // it succeeded or failed.
        startProgressDialog("正在加载...");
        artist_name = mEdtArtistName.getText().toString().trim();
        detail = mEdtQiuGouDes.getText().toString().trim();

        RequestParams params = new RequestParams("https://api.service.example/app229.php/Member/wantbuyEdit");
        // id and gid come from the post passed in and identify what is being edited. The other
        // three values are the user's current input.
        params.addBodyParameter("id", id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("artist_name", artist_name);
        params.addBodyParameter("detail", detail);
        params.addBodyParameter("gid", gid);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Logger.json(json);
                Info info = new Gson().fromJson(json, Info.class);
                // Flag 1 means the edit was saved, so the server message is shown and the screen
                // closes. Flag 401 clears the stored user info and offers a new login. Any other
                // flag only shows the server message and keeps the form open.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    finish();
                } else if (info.getFlag() == 401) {
                    // Runs before the dialog appears, so the stored user info is cleared even if
                    // the user cancels.
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    // The login screen starts with request code 1 and the
                                    // fromother extra. This activity is not finished, so the edit
                                    // screen and its typed input stay underneath.
                                    intent.putExtra("fromother", true);
                                    startActivityForResult(intent, 1);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure shows a generic network message. The form keeps its input so
                // the user can press confirm again.
                ToastUtil.toastShort("提交失败,请检查网络后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }


}
