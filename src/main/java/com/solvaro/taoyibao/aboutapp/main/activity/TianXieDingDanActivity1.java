/*
 * Lets a user fill in and submit a one-item order for a goods record handed over by the calling
 * screen, then passes the new order to a payment screen. onCreate starts loading the first
 * shipping address over HTTP and fills the goods section from the "response" or "mResponse" extra.
 * Filling the goods section also sets the base price and asks the server how many coupons fit that
 * price. Clicks and onActivityResult update shared fields (aid, cid, gid, activity_id, totalPrice,
 * jieSuanTotal, isSelect). TiJiaoDingDan later sends these fields as the order's body parameters.
 * onActivityResult handles request codes 1, 100, 1000, 500, 2000 and 3.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.CanUseYHQ;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TianXieDingDanActivity1 extends BaseActy {

    private Context                    mContext;
    /**
     * Base goods price before any coupon, set once by the init methods. A coupon is always
     * subtracted from this value rather than from the last total, so picking another coupon
     * replaces the discount. For example, on 149, coupon "20" gives 129, and then coupon "30"
     * gives 119, not 99.
     */
    private double                     totalPrice;
    @BindView(R.id.rl_goods)
    RelativeLayout                     mRlGoods;
    @BindView(R.id.iv_goods_pic)
    ImageView                          mIvGoodsPic;
    @BindView(R.id.tv_goods_des)
    TextView                           mTvGoodsDes;
    @BindView(R.id.tv_price)
    TextView                           mTvPrice;
    @BindView(R.id.ll_jia_qian)
    RelativeLayout                     mLlJiaQian;
    @BindView(R.id.ll_you_hui_quan)
    LinearLayout                       mLlYouHuiQuan;
    @BindView(R.id.edt_liu_yan)
    EditText                           mEdtLiuYan;
    @BindView(R.id.tv_goods_money)
    TextView                           mTvGoodsMoney;
    @BindView(R.id.tv_you_hui_money)
    TextView                           mTvYouHuiMoney;
    @BindView(R.id.tv_total_money)
    TextView                           mTvTotalMoney;
    @BindView(R.id.tv_ti_jiao_ding_dan)
    TextView                           mTvTiJiaoDingDan;
    @BindView(R.id.tv_address_name)
    TextView                           mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView                           mTvAddressPhone;
    @BindView(R.id.tv_address)
    TextView                           mTvAddress;
    @BindView(R.id.tv_you_hui_quan_num)
    TextView                           mTvYouHuiQuanNum;
    @BindView(R.id.tv_you_hui_money1)
    TextView                           mTvYouHuiMoney1;
    @BindView(R.id.ll_address_choose)
    LinearLayout                       mLlAddressChoose;
    /**
     * Exactly one of response and mResponse is expected to be non-null. A non-null mResponse means
     * the activity (special) goods path; a non-null response means ordinary goods. If both are
     * set, or neither is, the goods section stays unfilled.
     */
    private NewGoodDetailBean.NewGoodDetail         response;
    private NewGoodDetailBean.NewGoodDetail         mResponse;
    /**
     * Goods id sent as "gid"; it is set by whichever init method ran.
     */
    private String                     gid;
    /**
     * Id of the shipping address. It stays null until getAddress succeeds or an address is picked,
     * and submitting is refused while it is null.
     */
    private String                     aid;
    /**
     * Id of the chosen coupon; it is null until the coupon screen returns a result.
     */
    private String                     cid;
    /**
     * Amount still payable after the coupon. Here it is only written to the total label; the order
     * request does not send it.
     */
    private double                     jieSuanTotal;
    /**
     * Only initSpecialGoodsData sets this, so it is still null when ordinary goods are ordered.
     */
    private String                     activity_id;
    @BindView(R.id.go_back)
    ImageView                          go_back;
    @BindView(R.id.title)
    TextView                           title;
    /**
     * List position of the chosen coupon, or -1 for none. It is sent back to the coupon screen as
     * "position" and replaced by that screen's result.
     */
    private int                        selected = -1;
    @BindView(R.id.artist_name)
    TextView                           artist_name;
    @BindView(R.id.discount_price)
    TextView                           discount_price;
    @BindView(R.id.discount_txt)
    TextView                           discount_txt;
    @BindView(R.id.goods_size)
    TextView                           goods_size;
    @BindView(R.id.ll_sendgoodstime)
    LinearLayout                       ll_sendgoodstime;
    @BindView(R.id.tv_invoice)
    TextView                           tv_invoice;
    @BindView(R.id.tv_sendtime)
    TextView                           tv_sendtime;
    @BindView(R.id.ll_isfahuo)
    LinearLayout                       ll_isfahuo;
    @BindView(R.id.iv_fahuo)
    ImageView                          iv_fahuo;
    @BindView(R.id.iv_onfahuo)
    ImageView                          iv_onfahuo;
    @BindView(R.id.tv_isfahuo)
    TextView                           tv_isfahuo;
    @BindView(R.id.ll_selectfahuo)
    LinearLayout                       ll_selectfahuo;
    /**
     * Whether the delivery/storage choice panel is expanded; the ll_isfahuo click flips it.
     */
    private boolean                    isfahuo;
    /**
     * Sent as "no_delivery": 0 means ship the goods and 1 means keep them in storage. It starts at
     * 0, so ordering without touching the panel asks for shipping.
     */
    private int                        isSelect;  //是否选择发货

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tian_xie_ding_dan1);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        ButterKnife.bind(this);
        title.setText("填写订单");
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        // The address request is asynchronous, so its labels and aid are filled in after the goods
        // section, whenever the response arrives.
        getAddress();
        isfahuo=false;
        isSelect=0;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The two keys are read separately, and which of them is non-null decides the init
            // path and later the detail-screen extras in onClick.
            response = (NewGoodDetailBean.NewGoodDetail) extras.getSerializable("response");
            mResponse = (NewGoodDetailBean.NewGoodDetail) extras.getSerializable("mResponse");

            if (response == null && mResponse != null) {
                initSpecialGoodsData(mResponse);
            } else if (response != null && mResponse == null) {
                initGoodsData(response);
            }
        }

    }

    //获取可用优惠券
    private void getYouHuiQuan(double totalPrice) {
        // Posts the rounded price as "cost" and shows how many returned coupons are usable. For
        // example, entries with available "1", "0" and "1" show "2张可用". Flag "204" shows zero, and
        // any other flag leaves the label unchanged. The progress dialog is closed on success and
        // on error.
        startProgressDialog();        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/availableCoupon");
        params.addBodyParameter("cost", totalPrice + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                // Unlike the address list, this body is parsed directly, without going through
                // EntryptUtils.decodeServiceData.
                CanUseYHQ canUseYHQ = new Gson().fromJson(result, CanUseYHQ.class);
                if (canUseYHQ.getFlag().equals("200")) {
                    List<CanUseYHQ.ResponseBean> response = canUseYHQ.getResponse();
                    int isCanUseYHQ = 0;
                    for (int i = 0; i < response.size(); i++) {
                        String available = response.get(i).getAvailable();
                        if (available.equals("1")) {
                            isCanUseYHQ++;
                        }
                    }
                    mTvYouHuiQuanNum.setText(isCanUseYHQ + "张可用");
                } else if (canUseYHQ.getFlag().equals("204")) {
                    mTvYouHuiQuanNum.setText("0张可用");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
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
     * Fetches page "1" of the member's address list and shows its first entry as the shipping
     * address, storing that entry's id in aid. Flag "401" clears the stored user info and offers
     * to log in again; the login screen returns with request code 1, which reloads the address and
     * the coupons.
     */
    private void getAddress() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addressList");
        params.addBodyParameter("p", "1");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The server body is passed through EntryptUtils.decodeServiceData before Gson
                // parses it.
                AddressList addressList = new Gson().fromJson(EntryptUtils.decodeServiceData(result), AddressList.class);
                if (addressList.getFlag().equals("200")) {
                    List<AddressList.ResponseBean> response = addressList.getResponse();
                    if (response != null) {
                        mTvAddressName.setText("收货人:" + response.get(0).getName());
                        mTvAddressPhone.setText(response.get(0).getPhone());
                        mTvAddress.setText(response.get(0).getRegion() + response.get(0).getAddress());
                        aid = response.get(0).getId();
                    }
                } else if (addressList.getFlag().equals("401")){
                    SpUtils.setUserInfo(null);
                    showDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常,请稍后重试");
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
     * Fills the goods section for activity goods. It matches initGoodsData except that it also
     * stores activity_id, which the order request needs.
     */
    private void initSpecialGoodsData(NewGoodDetailBean.NewGoodDetail response) {
        if (response.getPictures() != null) {
            if (response.getPictures().size() != 0) {
                List<NewGoodDetailBean.NewGoodDetail.NewGoodDetailConvenient> pictures = response.getPictures();
                NewGoodDetailBean.NewGoodDetail.NewGoodDetailConvenient newGoodDetail = pictures.get(0);
                ImageLoaderUtils.displayImage(mContext, newGoodDetail.getPicture(), mIvGoodsPic, R.drawable.tuijian_xiao);
            }
        }
        mTvGoodsDes.setText(response.getName());
        artist_name.setText(response.getArtist_name());
        goods_size.setText(response.getSize());
        // The discounted price is used only when is_discount, trimmed, is "1" and discount_price
        // parses above zero. For example, " 1", price "199" and discount "149" show 149 with 199
        // struck through. A discount of "0" falls back to the normal price.
        if (response.getIs_discount().trim().equals("1") && Double.parseDouble(response.getDiscount_price()) > 0) {
            discount_txt.setVisibility(View.VISIBLE);
            discount_txt.setText(response.getAd_txt());
            discount_price.setVisibility(View.VISIBLE);
            discount_price.setText("¥ " + response.getPrice());
            discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvPrice.setText("¥ " + response.getDiscount_price());
        } else {
            discount_txt.setVisibility(View.GONE);
            discount_price.setVisibility(View.GONE);
            mTvPrice.setText("¥" + response.getPrice());
        }
        activity_id=response.getActivity_id();
        gid=response.getId();
        // Both coupon labels start at zero until the coupon screen returns a choice.
        mTvYouHuiMoney.setText("-¥0.00");
        //折扣/团购商品
        if (response.getIs_discount().trim().equals("1") && Double.parseDouble(response.getDiscount_price()) > 0) {
            // Parsed as float and widened to double, so "0.1" becomes 0.10000000149011612.
            // getTotalPrice rounds it back to 0.1 for every label and request that follows.
            totalPrice=Float.parseFloat(response.getDiscount_price());
        } else {
            totalPrice=Float.parseFloat(response.getPrice());
        }

        // With no coupon yet, the payable total equals the base price.
        jieSuanTotal=totalPrice;
        mTvTotalMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
        mTvGoodsMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
        mTvYouHuiMoney1.setText("-¥0.00");
        // The coupon count is requested with the same rounded price that the labels show.
        getYouHuiQuan(getTotalPrice(totalPrice));
    }

    /**
     * Fills the goods section for ordinary goods, using the same display and price rules as
     * initSpecialGoodsData. activity_id is left untouched.
     */
    private void initGoodsData(NewGoodDetailBean.NewGoodDetail response) {
        if (response.getPictures() != null) {
            if (response.getPictures().size() != 0) {
                List<NewGoodDetailBean.NewGoodDetail.NewGoodDetailConvenient> pictures = response.getPictures();
                NewGoodDetailBean.NewGoodDetail.NewGoodDetailConvenient newGoodDetail = pictures.get(0);
                ImageLoaderUtils.displayImage(mContext, newGoodDetail.getPicture(), mIvGoodsPic, R.drawable.tuijian_xiao);
            }
        }
        mTvGoodsDes.setText(response.getName());
        artist_name.setText(response.getArtist_name());
        goods_size.setText(response.getSize());
        if (response.getIs_discount().trim().equals("1") && Double.parseDouble(response.getDiscount_price()) > 0) {
            discount_txt.setVisibility(View.VISIBLE);
            discount_txt.setText(response.getAd_txt());
            discount_price.setVisibility(View.VISIBLE);
            discount_price.setText("¥ " + response.getPrice());
            discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvPrice.setText("¥ " + response.getDiscount_price());
        } else {
            discount_txt.setVisibility(View.GONE);
            discount_price.setVisibility(View.GONE);
            mTvPrice.setText("¥" + response.getPrice());
        }

        gid=response.getId();
        mTvYouHuiMoney.setText("-¥0.00");
        //折扣/团购商品
        if (response.getIs_discount().trim().equals("1") && Double.parseDouble(response.getDiscount_price()) > 0) {
            totalPrice=Float.parseFloat(response.getDiscount_price());
        } else {
            totalPrice=Float.parseFloat(response.getPrice());
        }
        jieSuanTotal=totalPrice;
        mTvTotalMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
        mTvGoodsMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
        mTvYouHuiMoney1.setText("-¥0.00");
        getYouHuiQuan(getTotalPrice(totalPrice));
    }

    @OnClick({2131297208, 2131297252, 2131298800, 2131297924, 2131296823, 2131297223, 2131297241, 2131297225,
            2131297306, 2131297357})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.ll_you_hui_quan:
                intent = new Intent(mContext, NewCouponActivity.class);
                // The coupon screen receives the base price as a float plus the current selection,
                // and its answer comes back under request code 1000.
                intent.putExtra("totalPrice", (float) totalPrice);

                intent.putExtra("position", selected);
                startActivityForResult(intent, 1000);
                break;
            case R.id.ll_address_choose:
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), 100);
                break;
            case R.id.rl_goods:
                intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                // The detail screen is reopened with the activity id and isQiangGou true on the
                // special path, or with the goods id and false on the ordinary path.
                if (response == null && mResponse != null) {
                    intent.putExtra("isQiangGou", true);
                    intent.putExtra("id", mResponse.getActivity_id());
                } else if (response != null && mResponse == null) {
                    intent.putExtra("isQiangGou", false);
                    intent.putExtra("id", response.getId());
                }
                startActivity(intent);
                break;
            case R.id.tv_ti_jiao_ding_dan:
                // aid is still null here when the address request has not yet succeeded, or when
                // the user has no address.
                if (aid == null) {
                    ToastUtil.toastShort("您还没有收货地址,请添加收货地址");
                } else {
                    TiJiaoDingDan();
                }
                break;
            case R.id.ll_isfahuo:
                // Toggles the delivery/storage choice panel open or closed.
                if(isfahuo){
                    ll_selectfahuo.setVisibility(View.GONE);
                    isfahuo=false;
                }else{
                    ll_selectfahuo.setVisibility(View.VISIBLE);
                    isfahuo=true;
                }
                break;
            case R.id.ly_fahuo:
                // Choosing delivery sets no_delivery to 0 and shows the send-time row again.
                isSelect=0;
                ll_selectfahuo.setVisibility(View.GONE);
                tv_isfahuo.setText("发货");
                iv_fahuo.setImageResource(R.drawable.select_orderoff);
                iv_onfahuo.setImageResource(R.drawable.select_orderon);
                ll_sendgoodstime.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_nofahuo:
                // Choosing storage sets no_delivery to 1 and hides the send-time row. Any date
                // picked earlier stays in tv_sendtime, and TiJiaoDingDan still sends it when it is
                // non-empty.
                isSelect=1;
                ll_selectfahuo.setVisibility(View.GONE);
                tv_isfahuo.setText("仓储寄存");
                iv_fahuo.setImageResource(R.drawable.select_orderon);
                iv_onfahuo.setImageResource(R.drawable.select_orderoff);
                ll_sendgoodstime.setVisibility(View.GONE);
                break;
            case R.id.ll_sendgoodstime:
                showTimeSelect();
                break;
        }
    }
    /**
     * Opens a date-only picker that starts at the current day and writes the pick into tv_sendtime
     * as yyyy-MM-dd. That text becomes the optional "rq_send_time" parameter.
     */
    private void showTimeSelect(){
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
                tv_sendtime.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
    /**
     * Builds and posts the order from the shared fields. The quantity is fixed at "1", and cid is
     * still null if no coupon was picked. A status of 1 passes order_sn to the payment screen as
     * "order_id" under request code 500; any other status shows the server's content text.
     */
    private void TiJiaoDingDan() {
        //提交订单
        startProgressDialog();
        String remark = mEdtLiuYan.getText().toString().trim();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/orderAddNew");
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("activity_id", activity_id);//活动id
        params.addBodyParameter("gid", gid);
        params.addBodyParameter("num", "1");//数量
        //可选参数
        params.addBodyParameter("cid", cid); //抵用券id
        params.addBodyParameter("pay_type", "3"); //支付方式
        params.addBodyParameter("no_delivery", isSelect+""); //是否配送(Ps.0或空-送货，1-仓库寄存)
        params.addBodyParameter("buyer_message", remark); //交易留言
        // is_invoice is sent only when the label matches one of the two texts that the code-3
        // result writes. Otherwise the parameter is left out.
        if(tv_invoice.getText().toString().equals("不开发票")){
            params.addBodyParameter("is_invoice", "0"); //0不开发票
        }else if(tv_invoice.getText().toString().equals("开发票")){
            params.addBodyParameter("is_invoice", "1"); //1开发票
        }
        // The send time is optional and is added only after the picker has set some text.
        if(!tv_sendtime.getText().toString().equals("")){
            params.addBodyParameter("rq_send_time", tv_sendtime.getText().toString()); //希望配送时间
        }

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                newOrderAddBean response = new Gson().fromJson(result, newOrderAddBean.class);
                // Both a finished and a cancelled payment screen close this screen (see request
                // code 500 below).
                if (response.getStatus()==1) {
                    String order_id = response.getOrder_sn();
                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                    intent.putExtra("order_id", order_id);
                    startActivityForResult(intent, 500);
                } else {
                    ToastUtil.toastShort(response.getContent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络异常,请稍后重试");
                Logger.d(String.valueOf(ex.getMessage()));
                Log.i("jsona", String.valueOf(ex.getMessage()));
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
     * Asks the user to log in again. Confirming opens the login screen with "fromother" set and
     * request code 1, whose result reloads the address and the coupons.
     */
    private void showDialog() {
        final AlertDialog builder = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("未登录,要重新登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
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
                })
                .create();
        if (builder.isShowing()) {
            builder.dismiss();
        }
        builder.show();
    }

    /**
     * Rounds to two decimals by scaling by 100 and rounding to the nearest whole number. For
     * example, 19.996 becomes 1999.6, then 2000, and returns 20.0.
     */
    private double getTotalPrice(double mTotalPrice) {
        double price = Math.round(mTotalPrice * 100);
        return price / 100;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from login: the address and coupons are reloaded whatever the result code is.
        if (requestCode == 1) {
            getAddress();
            getYouHuiQuan(getTotalPrice(totalPrice));
        }

        // An address picked on ChooseAddressActivity arrives as the serializable "bean" and
        // replaces the shown address and aid.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            AddressList.ResponseBean bean = (AddressList.ResponseBean) extras.getSerializable("bean");
            mTvAddressName.setText("收货人:" + bean.getName());
            mTvAddressPhone.setText(bean.getPhone());
            mTvAddress.setText(bean.getRegion() + bean.getAddress());
            aid = bean.getId();
            Logger.d("收货地址id--->" + aid);
        }

        // The coupon's "worth" is a string, and it is subtracted from the untouched base price.
        // For example, base 149 and worth "20" give jieSuanTotal 129.0, which is shown through
        // getTotalPrice. The coupon labels show the worth text exactly as received.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            selected = data.getIntExtra("position", -1);
            cid = data.getStringExtra("cid");
            String worth = data.getStringExtra("worth");//优惠券金额
            mTvYouHuiMoney.setText("-¥" + worth);
            float f = Float.parseFloat(worth);
            mTvYouHuiMoney1.setText("-¥" + worth);
            jieSuanTotal = totalPrice - f;
            mTvTotalMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(jieSuanTotal)));
            Logger.d("cid----->" + cid);
        }

        // Request code 500 closes the screen on OK and on cancel; any other result code keeps it
        // open.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            finish();
        }

        if (requestCode == 500 && resultCode == RESULT_CANCELED) {
            finish();
        }

        // Request code 2000 refreshes the same way as the login return.
        if (requestCode == 2000) {
            getAddress();
            getYouHuiQuan(getTotalPrice(totalPrice));
        }

        // The invoice answer "no" or "yes" becomes the label text that TiJiaoDingDan maps to
        // is_invoice 0 or 1.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            if(data.getStringExtra("invoice").equals("no")){
                tv_invoice.setText("不开发票");
            }else if(data.getStringExtra("invoice").equals("yes")){
                tv_invoice.setText("开发票");
            }
        }
    }
}
