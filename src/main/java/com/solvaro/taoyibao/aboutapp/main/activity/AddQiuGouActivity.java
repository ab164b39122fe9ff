/*
 * Screen for sending a QiuGou request. The title and artist fields are prefilled from the
 * launching intent's "name" and "artist_name" extras, and "gid" is kept so it can be sent back.
 * Confirm checks the title, shows a progress dialog and posts name, artist_name, detail and gid.
 * The server's flag then closes the screen, offers a fresh login, or shows its msg. Both contact
 * rows ask for confirmation before opening a QQ chat or placing a call; the call path first needs
 * CALL_PHONE, requested with code 111 and resumed in onRequestPermissionsResult.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.QQWeChat;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AddQiuGouActivity extends BaseSecondLevelActy {

    @BindView(R.id.edt_qiu_gou_title)
    EditText mEdtQiuGouTitle;
    @BindView(R.id.edt_artist_name)
    EditText mEdtArtistName;
    @BindView(R.id.edt_qiu_gou_des)
    EditText mEdtQiuGouDes;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_ke_fu_phone)
    LinearLayout mLlKeFuPhone;
    @BindView(R.id.ll_ke_fu_qq)
    LinearLayout mLlKeFuQq;
    @BindView(R.id.tv_ke_fu_phone)
    TextView mTvKeFuPhone;
    /**
     * Holds the activity itself so the anonymous callbacks below can build dialogs and intents,
     * since inside them this refers to the callback.
     */
    private Context mContext;
    /**
     * Set only from the launch intent; it stays null when the extra is absent.
     */
    private String gid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_qiu_gou);
        mContext = this;
        // Must come after setContentView because it searches the layout just set, and the bound
        // fields are used right after.
        ButterKnife.bind(this);

        setToolbarTitle("添加求购");
        mTvKeFuPhone.setText("2.  客服电话4005550199");

        Intent intent = getIntent();
        if (intent != null) {
            gid = intent.getStringExtra("gid");
            String title = intent.getStringExtra("name");
            String artistName = intent.getStringExtra("artist_name");

            // A missing extra gives null, which leaves the field empty.
            mEdtQiuGouTitle.setText(title);
            mEdtArtistName.setText(artistName);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.ll_ke_fu_phone, R.id.ll_ke_fu_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                addQiuGou();
                break;

            case R.id.ll_ke_fu_qq:
                contactKeFuQQ();
                break;

            case R.id.ll_ke_fu_phone:

                // ACTION_CALL in callKeFu needs CALL_PHONE. The confirmation dialog opens at once
                // only if it is already granted; otherwise a request goes out and the call resumes
                // in onRequestPermissionsResult.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Runtime requests exist only from API 23. Below that, a missing grant makes
                    // this tap do nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Code 111 must match the check in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }

                } else {
                    callKeFu();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 上传求购信息
     */
    private void addQiuGou() {
        // 求购标题
        String title = mEdtQiuGouTitle.getText().toString().trim();
        // An empty or all-space title stops here, before the progress dialog opens, so no dialog
        // is left showing.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.toastShort("请输入求购标题");
            return;
        }

        startProgressDialog("正在加载...");

        // 艺术家
        String artistName = mEdtArtistName.getText().toString().trim();
        // 求购描述
        String des = mEdtQiuGouDes.getText().toString().trim();

        String url = "https://api.artshop.example/app229.php/Member/wantbuyAdd";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("name", title);
        params.addBodyParameter("artist_name", artistName);
        params.addBodyParameter("detail", des);
        params.addBodyParameter("gid", gid);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

                // flag 1 is success and 401 clears stored user info; any other flag is only shown
                // as a toast.
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Success shows msg and closes the screen.
                    finish();

                } else if (info.getFlag() == 401) {
                    // User info is cleared before the dialog opens, so it is gone even if the user
                    // picks cancel.
                    SpUtils.setUserInfo(null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    // This activity stays open behind the login screen, so the
                                    // filled form is still there when login returns.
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
                    // Other flags, such as 0, show msg and keep the form open for another try.
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            // A failure shows a toast. The dialog is still closed in onFinished.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the dialog opened in addQiuGou is closed
                // in every case.
                stopProgressDialog();
            }
        });
    }

    /**
     * 联系客服QQ
     */
    private void contactKeFuQQ() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示")
                .setCancelable(true)
                .setMessage("要联系客服QQ:100000001吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without QQ installed the chat link has nothing to open it, so a toast
                        // shows instead. The dialog is dismissed either way.
                        if (QQWeChat.isQQClientAvailable(mContext)) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001")));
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

    /**
     * 联系客服电话
     */
    private void callKeFu() {
        // Reached only while CALL_PHONE is granted, either from the tap or from
        // onRequestPermissionsResult, because ACTION_CALL dials directly and needs that
        // permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示")
                .setCancelable(true)
                .setMessage("要拨打客服电话:400-5550-199吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog is the only confirmation before the call starts.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);    // 拨号
                        intent.setData(Uri.parse("tel:400-5550-199"));  // 拨打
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is empty when the permission request was interrupted
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial or another request code does nothing; the user must tap the phone row
            // again.
            callKeFu();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
