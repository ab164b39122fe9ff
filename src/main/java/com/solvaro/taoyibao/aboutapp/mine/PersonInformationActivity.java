/*
 * Shows and edits the signed-in user's profile. initview fills the views from the PersonInfomation
 * passed in the launching Intent, and the click handler sends each row to a picker, an action
 * sheet or a child activity. Child activities report back through onActivityResult, which
 * dispatches on the request code and either updates a view directly or re-fetches Member/Info to
 * refresh part of the screen. Sex, region, email and real name stay only in the views until save
 * posts them, while a picked avatar is uploaded at once. Camera and gallery access first pass
 * runtime permission checks, whose answers arrive in onRequestPermissionsResult.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.sharesdk.framework.ShareSDK;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.AddressActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.BindAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.XiuGaiNiChengActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.PersonInfoBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.AssetsUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.GlideImageLoader;
import com.solvaro.taoyibao.utils.PhotoUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class PersonInformationActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_head_pics)
    RoundImageView iv_head_pic;

    @BindView(R.id.tv_ni_cheng)
    TextView tv_ni_cheng;

    @BindView(R.id.tv_sexy)
    TextView tv_sexy;

    @BindView(R.id.tv_place)
    TextView tv_place;

    @BindView(R.id.mailbox_loaction)
    EditText mailbox_loaction;
    @BindView(R.id.tv_real_name)
    TextView tv_real_name;
    @BindView(R.id.certification_state)
    TextView certification_state;
    @BindView(R.id.certification_toright)
    ImageView certification_toright;
    @BindView(R.id.ll_certification)
    LinearLayout ll_certification;
    @BindView(R.id.ll_bind_other)
    LinearLayout ll_bind_other;

    @BindView(R.id.ll_bind_otherqq)
    LinearLayout ll_bind_otherqq;
    @BindView(R.id.bind_account)
    TextView bind_account;

    @BindView(R.id.bind_accountqq)
    TextView bind_accountqq;
    @BindView(R.id.bind_img)
    ImageView bind_img;

    @BindView(R.id.bind_imgqq)
    ImageView bind_imgqq;
    /**
     * Assigned in initview and used as the context for intents, action sheets and image loading,
     * so it is null until initview has run.
     */
    private Context mContext;
    /**
     * Launch-time snapshot of the profile. The refresh callbacks declare their own local of the
     * same name, so this field keeps the values from the Intent; the avatar upload's error path
     * uses it to restore the old picture.
     */
    private PersonInfoBean.PersonInfomation personbean;
    /**
     * Request code for ImageGridActivity. Both the camera and gallery flows use it, so
     * onActivityResult handles their results in one branch, together with
     * ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Picker select limit is maxImgCount minus selImageList.size(), e.g. 1 - 0 = 1 on the first
     * pick.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private File file;
    /*拍照和裁剪图片存放路径*/
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    private static final int output_X = 480;
    private static final int output_Y = 480;
    private int TAKE_TYPE = -1;

    private Bitmap bitmap = null;

    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * These two codes tell onRequestPermissionsResult whether the camera flow or the gallery flow
     * asked for permissions.
     */
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    /**
     * Holds the list returned by the most recent picker result.
     */
    private ArrayList<ImageItem> images=new ArrayList<>();
    private    Uri imageUri,cropImageUri;
    /**
     * Order matters: the layout must be set before the root-view helper and ButterKnife look up
     * views, and the picker singleton must be configured before any picker launch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_information);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        ShareSDK.initSDK(this);
        initview();
        initImagePicker();

    }



    /**
     * Precondition: the Intent must carry extras with a serializable "personbean", or the lookup
     * below fails before any view is filled.
     */
    private void initview() {
        title.setText("个人资料");
        save.setVisibility(View.VISIBLE);
        save.setText("保存");
        // Enlarges the tap areas of the small back and save views by the given amount on every
        // side.
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(save, 60, 60, 60, 60);
        mContext = PersonInformationActivity.this;

        personbean = (PersonInfoBean.PersonInfomation) getIntent().getExtras().getSerializable("personbean");
        ImageLoaderUtils.displayImage(this, personbean.getAvatar(), iv_head_pic,R.drawable.icon_touxiang);
        tv_ni_cheng.setText(personbean.getNickname());
        /*1 是男  2 是女*/
        if (personbean.getSex() != null && personbean.getSex().equals("1")) {
            tv_sexy.setText("男");
        } else {
            tv_sexy.setText("女");
        }
        // Null or empty address, email and real name are shown as empty text.
        tv_place.setText(TextUtils.isEmpty(personbean.getAddress())?"":personbean.getAddress());
        mailbox_loaction.setText(TextUtils.isEmpty(personbean.getEmail())?"":personbean.getEmail());
        tv_real_name.setText(TextUtils.isEmpty(personbean.getRealname()) ? "" : personbean.getRealname());
        /*未认证或认证失败时可以去认证*/
        if (personbean.getIs_real() != null && personbean.getIs_real().equals("未认证")) {
            ll_certification.setClickable(true);
            certification_state.setText(personbean.getIs_real());
        } else
        if (personbean.getIs_real() != null && personbean.getIs_real().equals("认证失败")) {
            ll_certification.setClickable(true);
            certification_state.setText(personbean.getIs_real());
        }else {
            ll_certification.setClickable(false);
            certification_state.setText(personbean.getIs_real());
        }

        /*third_iden_type  0是微信 1是QQ*/
        if (personbean.getThird_iden_type().equals("0")) {
            bind_account.setText("已绑定");
        } else {

            bind_account.setText("未绑定");
        }
        if (personbean.getThird_iden_type().equals("1")) {
            bind_accountqq.setText("已绑定");
        } else {

            bind_accountqq.setText("未绑定");
        }


    }
    /**
     * Refreshes only the two binding labels after a bind screen returns OK. The response goes
     * through EntryptUtils.decodeServiceData before Gson parses it, and the labels change only
     * when flag is "200". Errors are ignored, so the labels keep their old text.
     */
    private void requestThirdIden() {
        RequestParams params = new RequestParams("https://api.shop-demo.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                PersonInfoBean personInfoBean = gson.fromJson(EntryptUtils.decodeServiceData(result), PersonInfoBean.class);
                if (personInfoBean.getFlag() != null && personInfoBean.getFlag().equals("200")) {
                    PersonInfoBean.PersonInfomation personbean = personInfoBean.getResponse();

                    if (personbean.getThird_iden_type().equals("0")) {
                        bind_account.setText("已绑定");
                    } else {
                        bind_account.setText("未绑定");
                    }
                    if (personbean.getThird_iden_type().equals("1")) {
                        bind_accountqq.setText("已绑定");
                    } else {
                        bind_accountqq.setText("未绑定");
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * ButterKnife routes taps on all ten listed views to this single handler, which switches on
     * the view id.
     */
    @OnClick({R.id.go_back,
            R.id.ll_sexy,
            R.id.tv_address_manage,
            R.id.ll_head_pic,
            R.id.ll_location,
            R.id.ll_ni_cheng,
            R.id.ll_certification,
            R.id.ll_bind_other,
            R.id.ll_bind_otherqq,
            R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            /*返回*/
            case R.id.go_back:
                finish();

                break;
            /*绑定微信*/
            case R.id.ll_bind_other:
                Intent bind = new Intent(mContext, BindAccountActivity.class);
                bind.putExtra("bind_type", "wx");
                // Both bind rows use request code 2, so either one returning OK refreshes both
                // labels through requestThirdIden.
                startActivityForResult(bind, 2);

                break;
            /*绑定qq*/
            case R.id.ll_bind_otherqq:
                Intent bindqq = new Intent(mContext, BindAccountActivity.class);
                bindqq.putExtra("bind_type", "qq");
                startActivityForResult(bindqq, 2);

                break;
            /*认证*/
            case R.id.ll_certification:
                Intent certification = new Intent(mContext, CertificationActivity.class);
                // Code 3 makes onActivityResult reload the certification state when this screen
                // returns OK.
                startActivityForResult(certification, 3);

                break;
            /*收货地址*/
            case R.id.tv_address_manage:
                Intent intent = new Intent(this, AddressActivity.class);
                // Started without a result, so nothing on this screen refreshes when the user
                // comes back.
                startActivity(intent);

                break;
            /*修改头像*/
            case R.id.ll_head_pic:
                TAKE_TYPE = 1;
                getMyHeadPic();
                break;
            /*地区*/
            case R.id.ll_location:
                ArrayList<AddressPicker.Province> data = new ArrayList<>();

                // The region tree is read from the city.json asset and parsed on every tap. The
                // TypeToken carries the generic list type, which would otherwise be erased.
                String json = AssetsUtils.readText(this, "city.json");
                data = new Gson().fromJson(json, new TypeToken<ArrayList<AddressPicker.Province>>() {
                }.getType());
                AddressPicker picker = new AddressPicker(this, data);

                // The picker opens preselected on 北京 / 北京 / 东城 whatever tv_place currently shows.
                picker.setSelectedItem("北京", "北京", "东城");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        // The province is dropped and city and county are joined, so 北京, 北京, 东城
                        // becomes 北京东城. The value stays in the view until save.
                        tv_place.setText(city + county);
                    }
                });
                picker.show();

                break;
            /*修改昵称*/
            case R.id.ll_ni_cheng:
                String nicheng = tv_ni_cheng.getText().toString().trim();
                Intent nicheng_Intent = new Intent(this, XiuGaiNiChengActivity.class).putExtra("nickName", nicheng);
                // Code 1 returns the edited name in the "nicheng" extra. saveInfomation does not
                // send a nickname, so this screen only shows the returned value.
                startActivityForResult(nicheng_Intent, 1);
                break;
            /*保存*/
            case R.id.save:
                saveInfomation();
                break;
            /*性别*/
            case R.id.ll_sexy:
                getMySexy();

                break;

        }

    }


    private void getMyHeadPic() {

        // The theme is set before the builder runs so the sheet picks up that style. Button index
        // 0 is take photo and 1 is choose from album, and a tap outside does not dismiss the
        // sheet.
        setTheme(R.style.ActionSheetStyleiOS7);
        ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从相册中选取")
                .setCancelableOnTouchOutside(false)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0://拍照
                                autoObtainCameraPermission();
                                break;
                            case 1://从相册中选取

                                autoObtainStoragePermission();
                                break;
                        }
                    }
                }).show();

    }

    /**
     * Configures the shared ImagePicker instance for a single, rectangular, 600 x 600 pixel
     * cropped image. Every ImageGridActivity launched from this screen uses these settings.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);                      //不显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false);                   //是否按矩形区域保存
        imagePicker.setMultiMode(false);                     //是否为多选模式
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(600);                            //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                          //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(600);                              //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                            //保存文件的高度。单位像素

    }

    /**
     * EXTRAS_TAKE_PICKERS true makes ImageGridActivity open the camera directly. The shot comes
     * back under REQUEST_CODE_SELECT, like a gallery pick, so both share the upload path.
     */
    private void xiangJi() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    //只调用相册
    private void xiangCe() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
        startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
    }
    /* android 6.0 以上需要动态申请权限*/

    private void autoObtainCameraPermission() {

        // The camera flow needs both CAMERA and READ_EXTERNAL_STORAGE. If either is missing, both
        // are requested together under CAMERA_PERMISSIONS_REQUEST_CODE.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {

            if (hasSdcard()) {

                xiangJi();
            } else {
                ToastUtil.toastShort("设备没有SD卡！");
            }

        } else {
            // The return value is discarded, so no explanation is shown before the system dialog.
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Grants arrive in the order they were requested: for the camera flow index 0 is CAMERA and
     * index 1 is READ_EXTERNAL_STORAGE. The length checks reject an empty array, such as from an
     * interrupted request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERMISSIONS_REQUEST_CODE) {
            // Both grants are required. If only one of the two is granted, the denial toast is
            // shown.
            if (grantResults.length > 1 && PackageManager.PERMISSION_GRANTED == grantResults[0]
                    && PackageManager.PERMISSION_GRANTED == grantResults[1]) {

                if (hasSdcard()) {

                    xiangJi();
                } else {
                    ToastUtil.toastShort("设备没有SD卡！");
                }

            } else {
                ToastUtil.toastShort("权限被拒绝");
            }
        } else if (requestCode == STORAGE_PERMISSIONS_REQUEST_CODE) {
            // The gallery flow opens right after the grant without the storage check that the
            // already-granted path runs.
            if (grantResults.length > 0 && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
                xiangCe();
            } else {
                ToastUtil.toastShort("权限被拒绝");
            }
        }

    }


    /**
     * The gallery flow asks only for READ_EXTERNAL_STORAGE and checks for external storage only
     * when the permission was already held.
     */
    private void autoObtainStoragePermission() {


        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {

            if (hasSdcard()) {

                xiangCe();
            } else {
                ToastUtil.toastShort("设备没有SD卡！");
            }
        }
    }
    /**
     * 检查设备是否存在SDCard的工具方法
     */
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts, so a read-only mount or an absent card returns false and the
        // caller shows the no-SD-card toast.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // 有存储的SDCard
            return true;
        } else {
            return false;
        }
    }


    /*
    *
    * 上传用户头像
    *
    * */
    private void updateAvatar(File file) {

        bitmap = PhotoUtils.getBitmapFromUri(cropImageUri, mContext);
        RequestParams params = new RequestParams("https://api.shop-demo.example/app229.php/Member/updateAvatar");
        params.setMultipart(true);
        params.addBodyParameter("avatar", file);
        params.addBodyParameter("name", "qqqqq");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                // Both branches show the server's msg. Only a transport error puts back the
                // launch-time avatar; any other flag leaves the new local preview showing.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                } else
                    ToastUtil.toastShort(info.getMsg());

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ImageLoaderUtils.displayImage(mContext, personbean.getAvatar(), iv_head_pic, R.drawable.icon_touxiang);
                ToastUtil.toastShort("头像上传失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Changes only the label; the choice reaches the server when save builds its sex parameter.
     * Unlike the avatar sheet, a tap outside dismisses it.
     */
    private void getMySexy() {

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
                        switch (index) {
                            case 0://男
                                tv_sexy.setText("男");
                                break;
                            case 1://女

                                tv_sexy.setText("女");
                                break;
                        }
                    }
                }).show();

    }

    /**
     * Builds the update form from the current view text. Sex, address, email and real name are
     * sent; nickname and avatar are not. Only flag "1" shows a toast and reloads, and any other
     * flag is silent.
     */
    private void saveInfomation() {
        RequestParams params = new RequestParams("https://api.shop-demo.example/app229.php/Member/updateUser");
        // Mirrors initview's mapping: a label of 男 sends "1", anything else sends "2".
        if (tv_sexy.getText().equals("男")) {
            params.addBodyParameter("sex", "1");
        } else {
            params.addBodyParameter("sex", "2");

        }
        // Address and email are trimmed before sending; real name is sent exactly as shown.
        if (tv_place.getText().toString() != null)
            params.addBodyParameter("address", tv_place.getText().toString().trim());
        else
            params.addBodyParameter("address", "");
        if (mailbox_loaction.getText().toString() != null)
            params.addBodyParameter("email", mailbox_loaction.getText().toString().trim());
        else
            params.addBodyParameter("email", "");
        if (tv_real_name.getText().toString() != null)
            params.addBodyParameter("realname", tv_real_name.getText().toString());
        else
            params.addBodyParameter("realname", "");

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject jd = new JSONObject(result);
                    // A reply without a "flag" key or that is not JSON lands in the catch block,
                    // which reports failure and still reloads, so the views go back to the
                    // server's stored values.
                    if (jd.getString("flag").equals("1")) {
                        ToastUtil.toastShort(jd.getString("msg"));

                        reSettingPersonInfo();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.toastShort("保存失败");
                    reSettingPersonInfo();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure leaves the user's unsaved edits in the views so they can
                // retry.
                ToastUtil.toastShort("保存失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Re-reads Member/Info after a save and rewrites sex, address, email and real name with the
     * same rules as initview. The nickname, avatar, certification and binding views are left as
     * they are.
     */
    private void reSettingPersonInfo() {
        RequestParams params = new RequestParams("https://api.shop-demo.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

                Gson gson = new Gson();
                PersonInfoBean personInfoBean = gson.fromJson(EntryptUtils.decodeServiceData(result), PersonInfoBean.class);
                // The views change only when flag is "200"; any other flag and any error keep the
                // current text.
                if (personInfoBean.getFlag() != null && personInfoBean.getFlag().equals("200")) {

                    PersonInfoBean.PersonInfomation personbean = personInfoBean.getResponse();
                    if (personbean.getSex() != null && personbean.getSex().equals("1")) {
                        tv_sexy.setText("男");
                    } else {
                        tv_sexy.setText("女");
                    }
                    tv_place.setText(TextUtils.isEmpty(personbean.getAddress())?"":personbean.getAddress());
                    mailbox_loaction.setText(TextUtils.isEmpty(personbean.getEmail())?"":personbean.getEmail());
                    tv_real_name.setText(TextUtils.isEmpty(personbean.getRealname()) ? "" : personbean.getRealname());

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 to 3 act only on RESULT_OK. The picker branch instead needs
        // ImagePicker.RESULT_CODE_ITEMS, non-null data and REQUEST_CODE_SELECT.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String edit_ni_cheng = data.getStringExtra("nicheng");
            tv_ni_cheng.setText(edit_ni_cheng);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            /*刷新绑定状态*/
            requestThirdIden();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {

            /*刷新认证状态*/
            refreshCertificationState();

        }else if (resultCode ==ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
                // The list is cleared before refilling, so index 0 is always the newest pick. Its
                // local path is previewed at once and then uploaded.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    if (null != selImageList && selImageList.size() != 0) {
                        selImageList.clear();

                    }
                    selImageList.addAll(images);

                    ImageLoaderUtils.displayImage(mContext, selImageList.get(0).path, iv_head_pic);
                    file = new File(selImageList.get(0).path);
                    updateAvatar(file);


                }

            }
        }

    /**
     * Applies the same state rules as initview after the certification screen returns OK. On any
     * error or on a flag other than "200" the row keeps its previous text and clickability.
     */
    private void refreshCertificationState(){
        RequestParams params = new RequestParams("https://api.shop-demo.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                EntryptUtils.decodeServiceData(result);
                Gson gson = new Gson();
                PersonInfoBean personInfoBean = gson.fromJson(EntryptUtils.decodeServiceData(result), PersonInfoBean.class);
                if (personInfoBean.getFlag() != null && personInfoBean.getFlag().equals("200")) {

                    PersonInfoBean.PersonInfomation personbean = personInfoBean.getResponse();

                    if (personbean.getIs_real() != null && personbean.getIs_real().equals("未认证")) {
                        certification_state.setText(personbean.getIs_real());
                        ll_certification.setClickable(true);
                    } else if (personbean.getIs_real() != null && personbean.getIs_real().equals("认证失败")) {
                        certification_state.setText(personbean.getIs_real());
                        ll_certification.setClickable(true);
                    }else {
                        certification_state.setText(personbean.getIs_real());
                        ll_certification.setClickable(false);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("========onError===========");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
