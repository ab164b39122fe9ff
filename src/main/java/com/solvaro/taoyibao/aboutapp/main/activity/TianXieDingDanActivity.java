/*
 * Builds and submits an order from the cart's chosen goods. On creation it fetches the default
 * shipping address and the goods list in parallel. The goods response then asks for the number of
 * usable coupons, priced on the cart total rounded to cents. Screens opened for a result (address,
 * coupon, login, add-address, invoice, payment) report back through onActivityResult by request
 * code. They update the shared fields aid, cid, selected, total_price and jieSuanTotal, which
 * submission then posts together with the delivery mode, buyer message, invoice choice and send
 * date.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.AddAddressActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.CanUseYHQ;
import com.solvaro.taoyibao.bean.ShopCarGoods;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TianXieDingDanActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_address_choose)
    LinearLayout mLlAddressChoose;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView mTvAddressPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.recycler_tian_xie_ding_dan_goods)
    RecyclerView mRecyclerTianXieDingDanGoods;
    @BindView(R.id.tv_you_hui_quan_num)
    TextView mTvYouHuiQuanNum;
    @BindView(R.id.tv_you_hui_money)
    TextView mTvYouHuiMoney;
    @BindView(R.id.edt_liu_yan)
    EditText mEdtLiuYan;
    @BindView(R.id.tv_goods_money)
    TextView mTvGoodsMoney;
    @BindView(R.id.tv_transport_money)
    TextView mTvTransportMoney;
    @BindView(R.id.tv_you_hui_money1)
    TextView mTvYouHuiMoney1;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_ti_jiao_ding_dan)
    TextView mTvTiJiaoDingDan;
    @BindView(R.id.ll_you_hui_quan)
    LinearLayout mLlYouHuiQuan;
    /**
     * Holds this activity so anonymous callbacks and adapters can build intents and load images
     * without qualifying the outer class.
     */
    private Context mContext;
    /**
     * Cart total from the latest goods response; the coupon screen receives it as a float, and a
     * returned coupon is always subtracted from this value rather than from jieSuanTotal.
     */
    private double total_price;
    /**
     * Coupon id and address id; both stay null until the coupon screen or the address response or
     * picker sets them, and they are posted as they stand on submit.
     */
    private String cid, aid;
    @BindView(R.id.tv_sendtime)
    TextView tv_sendtime;
    @BindView(R.id.iv_onfahuos)
    ImageView iv_onfahuo;
    @BindView(R.id.iv_fahuos)
    ImageView iv_fahuo;
    @BindView(R.id.tv_isfahuos)
    TextView tv_isfahuo;
    @BindView(R.id.ll_isfahuos)
    LinearLayout ll_isfahuo;
    @BindView(R.id.ll_sendgoodstime)
    LinearLayout ll_sendgoodstime;
    @BindView(R.id.ll_selectfahuos)
    LinearLayout ll_selectfahuo;
    @BindView(R.id.go_back)
    ImageView go_back;
    /**
     * True while the delivery-mode chooser panel is open; ll_isfahuos toggles it and the panel
     * together.
     */
    private boolean isfahuo;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.discount_txt)
    TextView discount_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tian_xie_ding_dan);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        // Binding must follow setContentView because ButterKnife looks the ids up in the layout
        // that call inflated.
        ButterKnife.bind(this);
        title.setText("填写订单");
        isfahuo = false;
        // Mode 0 matches the layout's default shipping choice, so an untouched order is sent with
        // no_delivery "0".
        isSelect = 0;
        // Enlarges the back button's touch area by the same amount on all four sides so the small
        // icon is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // The two requests are started with no ordering between them; each callback only writes
        // its own views, so either may finish first.
        getAddress();
        getGoodsList();
    }

    /**
     * Total shown after the coupon; it equals total_price on each goods load and total_price minus
     * the coupon worth after a coupon returns.
     */
    private double jieSuanTotal;

    /**
     * The progress dialog opened here is closed only in onSuccess and onError, not in onCancelled
     * or onFinished.
     */
    private void getGoodsList() {

        startProgressDialog();

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Shopcart/chosedGoods");

        HttpUtils.post(params,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String s1) {

                        stopProgressDialog();

                        Logger.json(s1);

                        // Flag "200" fills the screen and "400" shows the message and closes it;
                        // any other flag leaves the screen as it was.
                        ShopCarGoods shopCarGoods = new Gson().fromJson(s1, ShopCarGoods.class);
                        if (shopCarGoods.getFlag().equals("200")) {

                            ShopCarGoods.ResponseBean res = shopCarGoods.getResponse();
                            total_price = res.getTotal_price();

                            // Each goods load resets both coupon-deduction labels to zero, and the
                            // total label to the rounded raw total.
                            mTvYouHuiMoney.setText("-¥0.00");

                            jieSuanTotal = total_price;
                            // getTotalPrice rounds to cents before formatting; for example 19.996
                            // becomes 1999.6, rounds to 2000, and gives 20.0.
                            mTvGoodsMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(total_price)));
                            mTvTotalMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(total_price)));
                            mTvYouHuiMoney1.setText("-¥0.00");

                            // The banner is hidden when ad_txt is null or only whitespace, and
                            // shown with the text otherwise.
                            if (res.getAd_txt() == null || res.getAd_txt().trim().equals("")) {
                                discount_txt.setVisibility(View.GONE);
                            } else {
                                discount_txt.setVisibility(View.VISIBLE);
                                discount_txt.setText(res.getAd_txt());
                            }

                            //总价查优惠券
                            getYouHuiQuan(getTotalPrice(total_price));


                            // Kept final because the item click listener below reads entries from
                            // this list by position.
                            final List<ShopCarGoods.ResponseBean.GoodsBean> goods = res.getGoods();

                            //RecyclerView的适配器
                            if (mRecyclerTianXieDingDanGoods != null) {
                                mRecyclerTianXieDingDanGoods.setHasFixedSize(true);
                            }

                            LinearLayoutManager mLayoutManager =
                                    new LinearLayoutManager(mContext);
                            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            mRecyclerTianXieDingDanGoods.setLayoutManager(mLayoutManager);

                            //展示出数据并为item点击事件做跳转
                            CommonAdapter<ShopCarGoods.ResponseBean.GoodsBean> registAd1 = new CommonAdapter<ShopCarGoods.ResponseBean.GoodsBean>(mContext, R.layout.item_tian_xie_ding_dan_goods, goods) {
                                // AutoUtils.auto rescales the recycled row for the screen after
                                // the base class has bound it.
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    super.onBindViewHolder(holder, position);
                                    AutoUtils.auto(holder.getConvertView());
                                }

                                // Fills one row: image with a placeholder drawable, name, artist,
                                // size, and a price block that depends on the discount fields.
                                @Override
                                public void convert(ViewHolder holder, ShopCarGoods.ResponseBean.GoodsBean goodsBean) {


                                    ImageView mIvGoodsPic = (ImageView) holder.getView(R.id.iv_goods_pic);
                                    ImageLoaderUtils.displayImage(mContext,
                                            goodsBean.getPicture(), mIvGoodsPic, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.tv_goods_des, goodsBean.getName());
                                    holder.setText(R.id.artist_name, goodsBean.getArtist());
                                    holder.setText(R.id.goods_size,goodsBean.getSize());
                                    TextView tv = (TextView) holder.getConvertView().findViewById(R.id.discount_price);
                                    String is_discount = goodsBean.getIs_discount().trim();
                                    String discount_price = goodsBean.getDiscount_price();

                                    // Short-circuit means discount_price is parsed only when
                                    // is_discount is "1"; for example "1" with "0" still takes the
                                    // plain-price branch.
                                    if (!is_discount.equals("1") || Double.parseDouble(discount_price) <= 0) {
                                        tv.setVisibility(View.GONE);
                                        holder.setText(R.id.tv_price, "¥"+goodsBean.getPrice());
                                    } else {
                                        tv.setVisibility(View.VISIBLE);
                                        tv.setText("¥ "+goodsBean.getPrice());
                                        // A recycled row keeps this flag, but the plain branch
                                        // hides this view, so the strike-through never shows on
                                        // non-discounted rows.
                                        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        holder.setText(R.id.tv_price, "¥" + " " + goodsBean.getDiscount_price());
                                    }
                                }
                            };
                            // Tapping a row opens the goods detail screen; activity_id "0" sends
                            // the gid with isQiangGou false, and any other value sends activity_id
                            // with isQiangGou true.
                            registAd1.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                    Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                    String activity_id = goods.get(position).getActivity_id();

                                    if (activity_id.equals("0")){
                                        intent.putExtra("isQiangGou",false);
                                        intent.putExtra("id", goods.get(position).getGid());
                                    }else {
                                        intent.putExtra("isQiangGou",true);
                                        intent.putExtra("id",activity_id);
                                    }

                                    startActivity(intent);
                                }

                                @Override
                                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                    return false;
                                }
                            });
                            mRecyclerTianXieDingDanGoods.setAdapter(registAd1);


                        } else if (shopCarGoods.getFlag().equals("400")) {
                            // Flag "400" shows the server message and then closes the order
                            // screen.
                            ToastUtil.toastShort(shopCarGoods.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        System.out.println("===========onError==============");
                        stopProgressDialog();
                        ToastUtil.toastShort("网络错误,请稍后重试");
                    }

                    @Override
                    public void onCancelled(CancelledException e) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Posts the cost and counts the returned coupons whose available is "1"; flag "204" shows zero
     * and any other flag toasts the server message.
     */
    private void getYouHuiQuan(double totalPrice) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/availableCoupon");
        // The double is sent through string concatenation, so 20.0 goes out as "20.0".
        params.addBodyParameter("cost", totalPrice + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                CanUseYHQ youHuiQuanBean = new Gson().fromJson(s, CanUseYHQ.class);
                if (youHuiQuanBean.getFlag().equals("200")) {

                    List<CanUseYHQ.ResponseBean> res = youHuiQuanBean.getResponse();
                    int num = 0;
                    // For example, entries with available "1", "0", "1" give num 2 and the label
                    // "2张可用".
                    for (int i = 0; i < res.size(); i++) {
                        if (res.get(i).getAvailable().equals("1")) {
                            num++;
                        }
                    }
                    mTvYouHuiQuanNum.setText(num + "张可用");
                } else if (youHuiQuanBean.getFlag().equals("204")) {
                    mTvYouHuiQuanNum.setText(0 + "张可用");
                } else {
                    ToastUtil.toastShort(youHuiQuanBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Fetches page one of the address list and takes its first entry as the order's address;
     * unlike the other requests, the body is passed through EntryptUtils.decodeServiceData before
     * parsing.
     */
    private void getAddress() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addressList");
        params.addBodyParameter("p", "1");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {

                Logger.json(s);

                AddressList bean = new Gson().fromJson(EntryptUtils.decodeServiceData(s), AddressList.class);
                if (bean.getFlag().equals("200")) {
                    List<AddressList.ResponseBean> res = bean.getResponse();
                    // Only a null list is checked; the first element is then used for name, phone,
                    // region plus address, and aid.
                    if (res != null) {
                        mTvAddressName.setText("收货人:" + res.get(0).getName());
                        mTvAddressPhone.setText(res.get(0).getPhone());
                        mTvAddress.setText(res.get(0).getRegion() + res.get(0).getAddress());
                        aid = res.get(0).getId();
                    }
                } else if (bean.getFlag().equals("204")) {
                    // With no saved address the user is sent to add one; request code 2000 reloads
                    // goods and address when that screen returns.
                    ToastUtil.toastShort("您还没有收货地址,请添加收货地址");
                    Intent intent = new Intent(mContext, AddAddressActivity.class);
                    startActivityForResult(intent, 2000);
                }else if(bean.getFlag().equals("401")){
                    // Saved user info is cleared before the dialog appears, so it is gone even if
                    // the user picks cancel.
                    SpUtils.setUserInfo(null);
                    new android.app.AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true)
                            .setMessage(bean.getMsg()+","+"要重新登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("fromother", true);
                            // Request code 1 reloads goods and address on return whatever the
                            // login result was.
                            startActivityForResult(intent, 1);

                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            dialogInterface.dismiss();
                        }
                    }).show();


                } else {
                    ToastUtil.toastShort(bean.getMsg());


                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only a toast is shown; the address views and aid keep their earlier values.
                ToastUtil.toastShort("网络错误,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Rounds to two decimals: Math.round returns a long, and the cast to double makes the division
     * by 100 keep the fraction, for example 85.004 to 8500 to 85.0.
     */
    private double getTotalPrice(double total_price) {
        return (double) (Math.round(total_price * 100)) / 100;
    }


    /**
     * Single handler for every clickable view on the screen, dispatched by view id.
     */
    @OnClick({R.id.ll_address_choose, R.id.ll_you_hui_quan, R.id.tv_ti_jiao_ding_dan, R.id.ll_sendgoodstime, R.id.ll_isfahuos, R.id.ly_fahuos, R.id.ly_nofahuos, R.id.go_back,R.id.ll_selectfahuos})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address_choose:
                Intent intent1 = new Intent(mContext, ChooseAddressActivity.class);
                // Request code 100 brings back the chosen address as a serializable bean.
                startActivityForResult(intent1, 100);
                break;
            case R.id.ll_you_hui_quan:
                Intent intent2 = new Intent(mContext, NewCouponActivity.class);
                // The coupon screen gets the total as a float and the previously chosen position,
                // so it can mark the earlier choice; it answers on code 1000.
                intent2.putExtra("totalPrice", (float) total_price);
                intent2.putExtra("position",selected);
                startActivityForResult(intent2, 1000);
                break;
            case R.id.tv_ti_jiao_ding_dan:

                TiJiaoDingDan();
                break;
            case R.id.ll_sendgoodstime:
                showTimeSelect();

                break;
            case R.id.ll_isfahuos:
                // Toggles the chooser panel; the early break keeps the open branch below from
                // running right after closing it.
                if (isfahuo) {
                    ll_selectfahuo.setVisibility(View.GONE);
                    isfahuo = false;
                    break;
                }
                ll_selectfahuo.setVisibility(View.VISIBLE);
                isfahuo = true;
                break;
            case R.id.ly_fahuos:
                // Mode 0 ships the goods, so the send-date row is shown; the chooser closes and
                // the two icons swap states.
                isSelect = 0;
                ll_selectfahuo.setVisibility(View.GONE);
                tv_isfahuo.setText("发货");
                iv_fahuo.setImageResource(R.drawable.select_orderoff);
                iv_onfahuo.setImageResource(R.drawable.select_orderon);
                ll_sendgoodstime.setVisibility(View.VISIBLE);
                break;
            case R.id.ly_nofahuos:
                // Mode 1 keeps the goods in storage and hides the send-date row; a date already
                // picked stays in tv_sendtime and is still posted on submit.
                isSelect = 1;
                ll_selectfahuo.setVisibility(View.GONE);
                tv_isfahuo.setText("仓储寄存");
                iv_fahuo.setImageResource(R.drawable.select_orderon);
                iv_onfahuo.setImageResource(R.drawable.select_orderoff);
                ll_sendgoodstime.setVisibility(View.GONE);
                break;
            case R.id.go_back:
                // Closes the screen without submitting anything.
                finish();
                break;
        }
    }

    /**
     * Date-only picker (year, month, day) opened on today's date; the choice is written as
     * yyyy-MM-dd into tv_sendtime, which submission reads.
     */
    private void showTimeSelect() {
        TimePickerView pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tv_sendtime.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true,true,true,false,false,false})
                .build();
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * Delivery mode posted as no_delivery: 0 ships, 1 stores.
     */
    private int isSelect;

    /**
     * Builds the order from the shared fields with a fixed pay_type of "3"; is_invoice is added
     * only when the invoice label matches one of its two texts exactly, and rq_send_time only when
     * a date was picked.
     */
    private void TiJiaoDingDan() {

        String edtLiuYan = mEdtLiuYan.getText().toString().trim();

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Shopcart/orderAddNew");
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("pay_type", "3");
        params.addBodyParameter("no_delivery", isSelect +"");
        params.addBodyParameter("buyer_message", edtLiuYan);

        if (tv_invoice.getText().toString().equals("不开发票")){
            params.addBodyParameter("is_invoice", "0");
        }else if (tv_invoice.getText().toString().equals("开发票")){
            params.addBodyParameter("is_invoice", "1");
        }
        if (!tv_sendtime.getText().toString().equals("")){
            params.addBodyParameter("rq_send_time", tv_sendtime.getText().toString());
        }
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);

                newOrderAddBean newOrderAddBean = new Gson().fromJson(s, newOrderAddBean.class);
                // Status 1 opens the payment screen with order_sn under the key "order_id" on code
                // 500; any other status toasts the content field.
                if (newOrderAddBean.getStatus() == 1) {
                    String order_id = newOrderAddBean.getOrder_sn();

                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                    intent.putExtra("order_id",order_id);
                    startActivityForResult(intent,500);

                } else {
                    ToastUtil.toastShort(newOrderAddBean.getContent());
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request only shows a toast; the screen stays open so the user can
                // submit again.
                ToastUtil.toastShort("订单提交失败,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Coupon list position last returned by the coupon screen, -1 while none has been chosen; it
     * is passed back on the next visit.
     */
    private int selected=-1;

    /**
     * Each request code is checked by its own if, so several blocks could run in one call, though
     * each tests a different code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the login screen and reloads both requests whatever the result code
        // is.
        if (requestCode == 1){
            getGoodsList();
            getAddress();
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // An OK result is expected to carry a "bean" extra; its fields replace the shown
            // address and aid.
            AddressList.ResponseBean res = (AddressList.ResponseBean) data.getExtras().getSerializable("bean");
            mTvAddressName.setText("收货人:" + res.getName());
            mTvAddressPhone.setText(res.getPhone());
            mTvAddress.setText(res.getRegion() + res.getAddress());
            aid = res.getId();
            Logger.d("收货地址id--->" + aid);
        }

        // An OK result from the coupon screen supplies the position, coupon id and a worth string
        // that is parsed as a float.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
         selected = data.getIntExtra("position",-1);
         cid = data.getStringExtra("cid");
         String worth = data.getStringExtra("worth");
            mTvYouHuiMoney.setText("-¥"+ worth);
         float num = Float.parseFloat(worth);
           mTvYouHuiMoney1.setText("-¥"+worth);
           // Always subtracts from the undiscounted total, so picking a second coupon replaces the
           // first; for example 100.0 minus worth "15" gives 85.0.
           jieSuanTotal = total_price - num;
         mTvTotalMoney.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(jieSuanTotal)));
        }

        // Payment returning OK closes the order screen.
        if (requestCode == 500 && resultCode == RESULT_OK){
            finish();
        }

        // Payment returning canceled also closes it, so the same cart is not submitted twice from
        // this screen.
        if (requestCode == 500 && resultCode == RESULT_CANCELED){
            finish();
        }

        // Code 2000 comes from the add-address screen and reloads goods and address whatever the
        // result was.
        if (requestCode == 2000){
            getGoodsList();
            getAddress();
        }

        // Code 3 carries "no" or "yes" under "invoice", which set the exact label texts that
        // submission maps to is_invoice "0" or "1".
        if (requestCode == 3 && resultCode == Activity.RESULT_OK){
           if (data.getStringExtra("invoice").equals("no")){
               tv_invoice.setText("不开发票");
           }else if (data.getStringExtra("invoice").equals("yes")){
               tv_invoice.setText("开发票");
           }
        }
    }
}
