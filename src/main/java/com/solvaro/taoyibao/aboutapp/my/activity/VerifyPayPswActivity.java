/*
 * Confirms a new payment password. The first entry arrives in the launching intent as passWord,
 * and the user types it again in the grid view. onCreate reads the extras and toggles the soft
 * keyboard after a short delay. onClick compares the two entries, and on a match updatePaycode
 * posts both to the server. On success it navigates according to the type extra, then finishes
 * with RESULT_OK.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineWalletActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

/**
 * 设置支付密码
 */
public class VerifyPayPswActivity extends BaseActy {
	@BindView(R.id.pass_word)
	GridPasswordView mPassWord;
	@BindView(R.id.btn_next_move)
	Button mBtnNextMove;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.go_back)
	ImageView go_bck;
	/**
	 * First entry of the password, passed in by the previous screen; compared with the grid view's
	 * text on submit.
	 */
	private String paycode;
	private Intent intent;
	/**
	 * Defaults to 0 when the extra is absent; with 0 a successful update starts no new screen and
	 * only finishes this one.
	 */
	private int type;// 1、2 返回主页，3 返回钱包
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_pay_psw);
		ButterKnife.bind(this);
		mContext = this;
		title.setText("确认支付密码");
		DisplayUtil.expandViewTouchDelegate(go_bck, 60, 60, 60, 60);
		intent = getIntent();
		paycode = intent.getStringExtra("passWord");
		type = intent.getIntExtra("type", 0);

		// One-shot timer: after 300 ms it toggles the soft keyboard, then cancels itself so the
		// timer's thread ends.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) mPassWord.getContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				timer.cancel();
			}
		}, 300);

	}

	@OnClick({ R.id.btn_next_move, R.id.go_back })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_next_move:
			// Both entries must match exactly. On a mismatch nothing is sent and the user stays
			// here to retype.
			if (!paycode.equals(mPassWord.getPassWord())) {
				ToastUtil.toastShort("两次输入的密码不一致");
				return;
			}
			updatePaycode();
			break;
		case R.id.go_back:
			finish();
			break;

		}
	}

	/**
	 * Posts both entries. Flag 1 navigates by type, 401 logs the user out and offers a login, and
	 * any other flag shows the server message. onError shows a toast; onCancelled and onFinished
	 * produce no UI.
	 */
	private void updatePaycode() {
		String passWord = mPassWord.getPassWord();
		RequestParams params = new RequestParams("https://api.paymall.example/app229.php/Member/updatePaycode");
		// The earlier entry goes as paycode and the current grid text as repaycode; onClick has
		// already checked that they are equal.
		params.addBodyParameter("paycode", paycode);
		params.addBodyParameter("repaycode", passWord);
		HttpUtils.post(params, new CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Logger.json(s);
				Info info = new Gson().fromJson(s, Info.class);
				if (info.getFlag() == 401) {
					// A 401 flag clears the stored user info before the dialog appears, so
					// cancelling the dialog still leaves the user signed out locally.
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
							// Request code 1 is not checked anywhere in this class.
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
					// Example: type 1 or 2 opens the main screen with the mine extra set to true.
					// Type 3 reopens the wallet screen with FLAG_ACTIVITY_CLEAR_TOP, which clears
					// activities above an existing wallet instance.
					if (type == 1 || type == 2) {
						Intent intent = new Intent(mContext, MainActivity.class);
						intent.putExtra("mine", true);
						startActivity(intent);
					} else if (type == 3) {
						Intent intent = new Intent(mContext, MineWalletActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
					}
					// RESULT_OK goes to whichever activity started this one for a result. It is
					// set and the screen finishes in every type case, including types that start
					// no screen.
					setResult(RESULT_OK);
					finish();
				} else {
					ToastUtil.toastShort(info.getMsg());
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				ToastUtil.toastShort("设置失败，请检查网络后重试");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
