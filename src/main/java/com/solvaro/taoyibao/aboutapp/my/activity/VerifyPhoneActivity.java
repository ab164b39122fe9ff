/*
 * Checks a phone code sent by SMS, then opens SetPayPswActivity. onCreate shows the masked phone
 * number from the username extra. Tapping the get-code view calls sendCode, which asks the server
 * to send a code and starts a countdown on that view. Tapping next calls checkCode, which posts
 * the typed code; when the server accepts it, SetPayPswActivity opens with request code CLOSE.
 * When that screen returns RESULT_OK, onActivityResult passes RESULT_OK back and this screen
 * closes too. Both requests treat flag 401 as a lost login.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils1;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

/**
 * 验证手机号
 *
 */
public class VerifyPhoneActivity extends BaseActy {
	/**
	 * Request code for SetPayPswActivity; onActivityResult only acts on results carrying this
	 * code.
	 */
	public static final int CLOSE = 10;
	@BindView(R.id.tv_phone_number)
	TextView mTvPhoneNumber;
	@BindView(R.id.edt_code)
	EditText mEdtCode;
	@BindView(R.id.tv_get_code)
	TextView mTvGetCode;
	@BindView(R.id.btn_next_move)
	Button mBtnNextMove;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.go_back)
	ImageView go_back;
	/**
	 * From the isChange extra, false if absent; it selects the action value in sendCode.
	 */
	private boolean isChange;
	/**
	 * Read from the intent and only forwarded unchanged to SetPayPswActivity.
	 */
	private int type;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_phone);
		mContext = this;
		ButterKnife.bind(this);
		title.setText("支付密码");
		DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
		String userName = getIntent().getStringExtra("username");
		isChange = getIntent().getBooleanExtra("isChange", false);
		type = getIntent().getIntExtra("type", 0);
		// Masks the middle four digits of an eleven-digit run, so 13812345678 becomes 138****5678.
		// Text with no run of eleven digits is shown unchanged.
		String xh = userName.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
		mTvPhoneNumber.setText(xh);
	}

	@OnClick({ R.id.tv_get_code, R.id.btn_next_move, R.id.go_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_get_code:
			sendCode();
			break;
		case R.id.btn_next_move:
			checkCode();
			break;
		case R.id.go_back:
			finish();
			break;
		}
	}

	// 验证码
	private void checkCode() {
		String code = mEdtCode.getText().toString().trim();
		// Only an empty entry is rejected locally; any other text, of any length, is sent to the
		// server.
		if (TextUtils.isEmpty(code)) {
			ToastUtil.toastShort("请输入6位数字短信码");
			return;
		}
		RequestParams params = new RequestParams("https://api.paymall.example/app229.php/Member/checkCode");
		params.addBodyParameter("linecode", code);
		HttpUtils.post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Logger.json(s);
				Info info = new Gson().fromJson(s, Info.class);
				if (info.getFlag() == 401) {

					// A 401 flag clears the stored user info before the dialog appears, so
					// cancelling it still leaves the user signed out locally.
					SpUtils.setUserInfo(null);
					AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
					dialog.setTitle("提示");
					dialog.setCancelable(true);
					dialog.setMessage(info.getMsg() + ",要重新登录吗?");
					dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(mContext, LoginActivity.class);
							intent.putExtra("fromother", true);
							startActivityForResult(intent, 1);
							dialog.dismiss();
						}
					});
					dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					dialog.show();

				} else if (info.getFlag() == 1) {
					Intent intent = new Intent(mContext, SetPayPswActivity.class);
					intent.putExtra("type", type);
					// Started for a result with CLOSE, so RESULT_OK from that screen also closes
					// this one through onActivityResult.
					startActivityForResult(intent, CLOSE);
				} else {

					ToastUtil.toastShort(info.getMsg());
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				ToastUtil.toastShort("验证失败,请稍后重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});

	}

	// 发送验证码
	private void sendCode() {
		RequestParams params = new RequestParams("https://api.paymall.example/app229.php/Member/sendCode");
		// action is "1" when isChange is true and "2" otherwise.
		if (isChange) {
			params.addBodyParameter("action", "1");
		} else {
			params.addBodyParameter("action", "2");
		}
		HttpUtils.post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Logger.json(s);
				Info info = new Gson().fromJson(s, Info.class);
				if (info.getFlag() == 401) {
					SpUtils.setUserInfo(null);
					AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
					dialog.setTitle("提示");
					dialog.setCancelable(true);
					dialog.setMessage(info.getMsg() + ",要重新登录吗?");
					dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(mContext, LoginActivity.class);
							intent.putExtra("fromother", true);
							startActivityForResult(intent, 1);
							dialog.dismiss();
						}
					});
					dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					dialog.show();
				} else if (info.getFlag() == 1) {
					// Built with the get-code view, a 60 000 ms total and a 1 000 ms interval. It
					// starts only when the server reports flag 1, so a failed send leaves the view
					// as it was.
					new CountDownTimerUtils1(mTvGetCode, 1000 * 60, 1000).start();
				} else {
					ToastUtil.toastShort(info.getMsg());
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				ToastUtil.toastShort("验证码发送失败,请稍后重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results with other request codes, such as 1 from the login screen, or without RESULT_OK,
		// leave this screen open.
		if (requestCode == CLOSE && resultCode == RESULT_OK) {
			Intent intent = getIntent();
			// Returns the original launch intent as result data, so the caller gets back the
			// extras it sent.
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
