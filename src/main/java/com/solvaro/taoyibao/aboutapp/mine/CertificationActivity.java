/*
 * Collects a real-name form and three ID photos, then posts them all as one multipart request.
 * Tapping a photo slot opens the image picker with request code 1, 2 or 3. onActivityResult stores
 * the picked file at sides[code - 1] and previews it in the matching ImageView. Sex comes from an
 * action sheet and birth date from a date picker, and both are written into their EditTexts.
 * commit() checks the six text fields and then the three files, stops at the first gap with a
 * toast, and only then sends; a reply flag of "1" sets RESULT_OK and closes the page.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.GlideImageLoader;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 实名认证：填写姓名、性别、出生日期、民族、身份证号、住址，上传身份证正面、反面、手持照片，
 * 提交到 /member/real，成功后 setResult(RESULT_OK) 让上一页刷新认证状态
 */
public class CertificationActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.sex)
    EditText sex;
    @BindView(R.id.borth)
    EditText borth;
    @BindView(R.id.correct_side)
    ImageView correct_side;
    @BindView(R.id.opposite_side)
    ImageView opposite_side;
    @BindView(R.id.hand_correct_side)
    ImageView hand_correct_side;
    @BindView(R.id.real_name)
    EditText real_name;
    @BindView(R.id.nation)
    EditText nation;
    @BindView(R.id.id_card)
    EditText id_card;
    @BindView(R.id.location)
    EditText location;

    /*身份证正面、反面、手持照片，下标即选图的请求码 - 1*/
    private File[] sides = new File[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        title.setText("实名认证");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // The picker is configured here, before any slot can be tapped. With multi mode off and a
        // limit of one, onActivityResult only needs the first returned item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setSelectLimit(1);
    }

    @OnClick({R.id.go_back, R.id.correct_side, R.id.opposite_side, R.id.hand_correct_side,
            R.id.sex_layout, R.id.brith_layout, R.id.commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.correct_side://正面
                // The request code is also the slot number: 1 for the front, 2 for the back and 3
                // for the hand-held photo. onActivityResult maps it back with code - 1.
                startActivityForResult(new Intent(this, ImageGridActivity.class), 1);
                break;
            case R.id.opposite_side://反面
                startActivityForResult(new Intent(this, ImageGridActivity.class), 2);
                break;
            case R.id.hand_correct_side://手持
                startActivityForResult(new Intent(this, ImageGridActivity.class), 3);
                break;
            case R.id.sex_layout:
                // The theme is switched just before the sheet is built, so the sheet takes its
                // look from this style.
                setTheme(R.style.ActionSheetStyleiOS7);
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("男", "女")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // Index 0 is the first other button, 男, and any other index gives
                                // 女. Cancel or an outside touch only reaches onDismiss, which
                                // leaves the field unchanged.
                                sex.setText(index == 0 ? "男" : "女");
                            }
                        }).show();
                break;
            case R.id.brith_layout:
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on 1 January, twenty years before the current year. DatePicker
                // months are zero-based, hence month + 1: picking 5 March 1990 arrives as month 2
                // and is written as 1990-03-05.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {
                        borth.setText(String.format("%d-%02d-%02d", year, month + 1, day));
                    }
                }, calendar.get(Calendar.YEAR) - 20, 0, 1).show();
                break;
            case R.id.commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless the picker returned its items code with data and the request
        // code is one of the three slots, so backing out of the picker keeps the old photo.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode >= 1 && requestCode <= 3) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && images.size() > 0) {
                sides[requestCode - 1] = new File(images.get(0).path);
                // The views array is in the same order as sides, so request code 2 fills sides[1]
                // and previews in opposite_side.
                ImageView[] views = {correct_side, opposite_side, hand_correct_side};
                ImageLoaderUtils.displayImage(this, images.get(0).path, views[requestCode - 1]);
            }
        }
    }

    private void commit() {
        // Fields are checked in form order and only the first failure is reported. trim() makes
        // input of only spaces count as empty.
        if (real_name.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请填写真实姓名!");
        } else if (sex.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请选择性别!");
        } else if (borth.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请选择出生日期!");
        } else if (nation.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请填写民族!");
        } else if (id_card.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请填写身份证号!");
        } else if (location.getText().toString().trim().equals("")) {
            ToastUtil.toastShort("请填写住址!");
        } else if (sides[0] == null || sides[1] == null || sides[2] == null) {
            ToastUtil.toastShort("请上传身份证照片!");
        } else {
            startProgressDialog();
            RequestParams params = new RequestParams("https://api.shop.example/app229.php/member/real");
            // Multipart is needed because the three File parameters travel in the same body as the
            // text fields.
            params.setMultipart(true);
            params.addBodyParameter("realname", real_name.getText().toString().trim());
            // Sex is sent as "1" when the text is exactly 男 and as "2" otherwise.
            params.addBodyParameter("sex", sex.getText().toString().equals("男") ? "1" : "2");
            params.addBodyParameter("birth", borth.getText().toString().trim());
            params.addBodyParameter("nation", nation.getText().toString().trim());
            params.addBodyParameter("id_card", id_card.getText().toString().trim());
            params.addBodyParameter("location", location.getText().toString().trim());
            params.addBodyParameter("correct_side", sides[0]);
            params.addBodyParameter("opposite_side", sides[1]);
            params.addBodyParameter("hand_correct_side", sides[2]);
            HttpUtils.post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The progress dialog is stopped here and in onError, not in onFinished.
                    stopProgressDialog();
                    Logger.json(result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // The server's msg is shown whatever the flag, and only flag "1" reports
                        // success and closes. If the reply is not JSON or lacks msg or flag,
                        // getString or the constructor throws, and the catch shows the generic
                        // failure toast.
                        ToastUtil.toastShort(obj.getString("msg"));
                        if (obj.getString("flag").equals("1")) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtil.toastShort("提交失败，请重试!");
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    stopProgressDialog();
                    ToastUtil.toastShort("提交失败，请重试!");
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
}
