/*
 * Runs a screen where the user picks one artwork from an order, confirms a delivery address and an
 * SMS code, and places an order for it. onCreate reads order_id, type and butType from the
 * launching intent, sets up the list and loads the default address. onResume chooses the goods
 * endpoint from butType and reloads the goods list each time the screen comes to the front. The
 * fields selectid (the single chosen goods id, "" for none), aid (the address id) and mobile (the
 * phone number sent with the goods list) are shared by the list rows, the click handler and
 * sendCode. A successful order opens the payment screen with request code 500, and a RESULT_OK
 * from that screen finishes this one.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import com.solvaro.taoyibao.aboutapp.main.activity.BalancePaidActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ChooseAddressActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.DeliverGoodsBean;
import com.solvaro.taoyibao.bean.GoodsStopBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SelectGoodsActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_selectgoods_code)
    EditText ed_selectgoods_code;
    @BindView(R.id.tv_selectgoods_phone)
    TextView tv_selectgoods_phone;
    @BindView(R.id.tv_selectgoods_sendcode)
    TextView tv_selectgoods_sendcode;
    @BindView(R.id.recy_selectgoods)
    RecyclerView recy_selectgoods;
    @BindView(R.id.btn_immediately_pay)
    Button btn_immediately_pay;
    @BindView(R.id.tv_selectgoods_name)
    TextView tv_selectgoods_name;
    @BindView(R.id.tv_selectgoods_address)
    TextView tv_selectgoods_address;
    @BindView(R.id.tv_store_fee)
    TextView tv_store_fee;
    /**
     * selectid starts as "" so the equals checks in the adapters and in onClick never run on null;
     * aid stays null until an address is loaded or picked, and mobile until a goods list arrives.
     */
    private String order_id, mobile,selectid="", aid;
    /**
     * type (default 1) decides whether leaving the screen first opens zhiAllOrderActivity; butType
     * (default 0) picks the goods endpoint in onResume, with 1 and 2 as the only values handled.
     */
    private int type,butType;
    private Context mContext;
    /**
     * goods is filled by getGood and list by getGoods; each adapter reads its own list's size to
     * find the last row.
     */
    private List<DeliverGoodsBean.ResponseBean.GoodsBean> goods;
    private List<GoodsStopBean.ResponseBean.GoodsBean> list;
    private String requestUrl;//申请免租请求不同的Url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        mContext = this;
        // Applied to the root view of the layout before any other view setup.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.selectgoods));
        title.setText("作品选择");
        // Enlarges the back arrow's touch area by 40 on each side, so taps just outside the icon
        // still reach onClick.
        DisplayUtil.expandViewTouchDelegate(go_back,40,40,40,40);
        order_id = getIntent().getStringExtra("order_id");
        // When the intent has no "type" extra, the default 1 makes back navigation open the order
        // list.
        type = getIntent().getIntExtra("type", 1);
        butType = getIntent().getIntExtra("butType", 0);
        initview();
    }

    private void initview() {
        // Turns off the RecyclerView's own vertical scrolling, so every row is laid out and the
        // list moves only with its parent.
        recy_selectgoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                }
        );
        // Only the address is fetched here; the goods list is loaded in onResume, which runs right
        // after onCreate.
        getAddress();
    }

    /**
     * Fetches the goods of order_id from requestUrl and binds them to a single-selection list.
     * Each successful call builds a new adapter and replaces the old one, while selectid is kept,
     * so a selection survives a reload if that goods id is still in the response.
     */
    private void getGood() {
        RequestParams params = new RequestParams(requestUrl);
        params.addBodyParameter("order_id", order_id);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                final DeliverGoodsBean bean = new Gson().fromJson(result, DeliverGoodsBean.class);
                // The flag is compared as the string "200"; any other value shows the server's
                // message and leaves the current list as it was.
                if (bean.getFlag().equals("200")) {
                    // Saved for sendCode, which posts this number; the screen only shows the
                    // mobile title text.
                    mobile = bean.getResponse().getMobile_number();
                    tv_selectgoods_phone.setText("验证手机：" + bean.getResponse().getMobile_title());
                    goods = bean.getResponse().getGoods();
                    CommonAdapter adapter = new CommonAdapter<DeliverGoodsBean.ResponseBean.GoodsBean>(mContext, R.layout.layout_selectygoods_item, goods) {
                        @Override
                        public void convert(ViewHolder holder, final DeliverGoodsBean.ResponseBean.GoodsBean goodsBean) {
                            holder.setText(R.id.tv_selectgoodsitem_name, goodsBean.getGoods_name());
                            holder.setText(R.id.tv_selectgoodsitem_artist, goodsBean.getArtist_name());
                            holder.setText(R.id.tv_selectgoodsitem_price, "￥" + goodsBean.getPrice());
                            holder.setText(R.id.tv_item_store_fee, "￥ " + goodsBean.getStorage_fee());
                            // The selected row shows a checked box and writes its storage fee into
                            // the footer. While nothing is selected, every unchecked row resets
                            // the footer to 0.00. For example, after goods "7" is tapped,
                            // rebinding shows row "7" checked and puts its fee in tv_store_fee;
                            // the other rows leave the footer alone.
                            if (selectid.equals(goodsBean.getGoods_id())) {
                                holder.setImageDrawable(R.id.selectgoodsitem_checkbox, mContext.getResources().getDrawable(R.drawable.refunds_checked));
                                tv_store_fee.setText(" ￥ " + goodsBean.getStorage_fee());
                            } else {
                                holder.setImageDrawable(R.id.selectgoodsitem_checkbox, mContext.getResources().getDrawable(R.drawable.refunds_uncheck));
                                if (selectid.equals("")) tv_store_fee.setText(" ￥ 0.00");
                            }
                            holder.setText(R.id.tv_selectgoodsitem_status, goodsBean.getGoods_status_title());
                            // Only rows whose disable_radio is "0" can be selected. The else
                            // branch clears the listener, so a recycled holder does not keep a
                            // click handler from an earlier selectable row.
                            if (goodsBean.getDisable_radio().equals("0")) {
                                holder.setOnClickListener(R.id.ly_selectgoodsitem_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Tapping the selected row clears the selection, and
                                                // tapping any other row replaces it, so at most one
                                                // goods id is chosen at a time.
                                                if (goodsBean.getGoods_id().equals(selectid)) {
                                                    selectid = "";
                                                } else {
                                                    selectid = goodsBean.getGoods_id();
                                                }
                                                // Rebinds every row so the old and new rows swap
                                                // checkbox images and the footer fee updates.
                                                notifyDataSetChanged();
                                            }
                                        }
                                );
                            } else {
                                holder.setOnClickListener(R.id.ly_selectgoodsitem_item, (View.OnClickListener) null);
                            }
                            // Hides the divider under the last row only. With 3 goods, the row at
                            // position 2 gives 2 + 1 == 3 and its divider is hidden.
                            if (holder.getItemPosition() + 1 == goods.size()) {
                                holder.setVisible(R.id.v_selectgoodsitem, false);
                            } else {
                                holder.setVisible(R.id.v_selectgoodsitem, true);
                            }

                        }
                    };
                    recy_selectgoods.setAdapter(adapter);
                } else {
                    ToastUtil.toastLong(bean.getMsg());

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse failures show a generic retry message; the list keeps whatever
                // it showed before.
                ToastUtil.toastShort("加载失败，请稍后重试");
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
     * Loads the goods_stop list for the given order into the same row layout, using GoodsStopBean
     * rows without the storage fee column. The parameter shadows the order_id field, and the list
     * is stored in list rather than goods.
     */
    private void getGoods(String order_id) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/goods/goods_stop");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                final GoodsStopBean bean = new Gson().fromJson(result, GoodsStopBean.class);
                if (bean.getFlag().equals("200")) {
                    mobile = bean.getResponse().getMobile_number();
                    tv_selectgoods_phone.setText("验证手机：" + bean.getResponse().getMobile_title());
                    list = bean.getResponse().getGoods();
                    CommonAdapter adapter = new CommonAdapter<GoodsStopBean.ResponseBean.GoodsBean>(mContext, R.layout.layout_selectygoods_item, list) {
                        @Override
                        public void convert(ViewHolder holder, final GoodsStopBean.ResponseBean.GoodsBean goodsBean) {
                            holder.setText(R.id.tv_selectgoodsitem_name, goodsBean.getGoods_name());
                            holder.setText(R.id.tv_selectgoodsitem_artist, goodsBean.getArtist_name());
                            holder.setText(R.id.tv_selectgoodsitem_price, "￥" + goodsBean.getPrice());
                            // Same single-selection rules as in getGood: the checkbox follows
                            // selectid, and a tap on a row with disable_radio "0" toggles it.
                            if (selectid.equals(goodsBean.getGoods_id())) {
                                holder.setImageDrawable(R.id.selectgoodsitem_checkbox, mContext.getResources().getDrawable(R.drawable.refunds_checked));
                            } else {
                                holder.setImageDrawable(R.id.selectgoodsitem_checkbox, mContext.getResources().getDrawable(R.drawable.refunds_uncheck));
                            }
                            holder.setText(R.id.tv_selectgoodsitem_status, goodsBean.getGoods_status_title());
                            if (goodsBean.getDisable_radio().equals("0")) {
                                holder.setOnClickListener(R.id.ly_selectgoodsitem_item, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (goodsBean.getGoods_id().equals(selectid)) {
                                                    selectid = "";
                                                } else {
                                                    selectid = goodsBean.getGoods_id();
                                                }
                                                notifyDataSetChanged();
                                            }
                                        }
                                );
                            }
                            // Same last-row divider rule as in getGood, measured against list.
                            if (holder.getItemPosition() + 1 == list.size()) {
                                holder.setVisible(R.id.v_selectgoodsitem, false);
                            } else {
                                holder.setVisible(R.id.v_selectgoodsitem, true);
                            }

                        }
                    };
                    recy_selectgoods.setAdapter(adapter);
                } else {
                    ToastUtil.toastLong(bean.getMsg());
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
     * Loads page 1 of the member's addresses and uses the first entry as the default delivery
     * address. Unlike the other responses, this one is passed through
     * EntryptUtils.decodeServiceData before Gson parses it.
     */
    private void getAddress() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addressList");
        params.addBodyParameter("p", "1");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                AddressList list = new Gson().fromJson(EntryptUtils.decodeServiceData(result), AddressList.class);
                if (list.getFlag().equals("200")) {
                    List<AddressList.ResponseBean> beans = list.getResponse();
                    // An empty or missing list leaves aid unchanged and hides the address line, so
                    // ordering is blocked until an address is picked.
                    if (beans == null || beans.size() == 0) {
                        tv_selectgoods_name.setText("请添加收货地址！");
                        tv_selectgoods_address.setVisibility(View.GONE);
                        return;
                    }
                    tv_selectgoods_name.setText("收货人:" + beans.get(0).getName() + "  " + beans.get(0).getPhone());
                    tv_selectgoods_address.setText("收货地址:" + beans.get(0).getRegion() + beans.get(0).getAddress());
                    // aid is what immediatelyPay later sends as address_id.
                    aid = beans.get(0).getId();
                } else if (list.getFlag().equals("401")) {
                    showDialog();
                    SpUtils.setUserInfo(null);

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
     * Builds and shows a confirm dialog. Its positive button opens LoginActivity with "fromother"
     * set and request code 1, and its negative button only closes the dialog.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext)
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
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();

    }


    /**
     * Routes taps by view id: back, submit, address row and send-code.
     */
    @OnClick({2131296823, 2131297397, 2131298691, 2131298688, 2131296450})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back://返回键
                // With type 1 the order list is opened before this screen finishes; with other
                // types the screen just finishes.
                if (type == 1) {
                    mContext.startActivity(new Intent(mContext, zhiAllOrderActivity.class));
                }
                finish();
                break;
            case R.id.btn_immediately_pay://立即下单
                // The checks run in order: code, then address, then selected goods. Only the first
                // one that fails shows a toast, and the order is placed only when all three pass.
                if (ed_selectgoods_code.getText().toString().trim().equals("")) {
                    ToastUtil.toastLong("验证码不能为空!");
                } else if (aid == null || aid.equals("")) {
                    ToastUtil.toastLong("收货地址不能为空!");
                } else if (selectid.equals("")) {
                    ToastUtil.toastLong("商品不能为空!");
                } else {
                    immediatelyPay(ed_selectgoods_code.getText().toString().trim(),order_id,selectid,aid);
                }
                break;
            case R.id.ly_selectgoods_address:
                // Request code 100 is matched in onActivityResult to read the chosen address.
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), 100);
                break;
            case R.id.tv_selectgoods_sendcode:
                sendCode();//发送验证码
                break;
        }
    }

    //    立即下单
    private void immediatelyPay(final String code, String order_id, final String goods_id, final String address_id ) {
        // Posts the code, order, chosen goods and address to store_order_add. On status 1 the
        // returned order_sn is passed to BalancePaidActivity under the "order_id" key, with
        // request code 500. Any other status shows the server's content text.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/goods/store_order_add");
        params.addBodyParameter("code", code);
        params.addBodyParameter("order_id",  order_id);
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("address_id", address_id);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                final newOrderAddBean bean=new Gson().fromJson(result,newOrderAddBean.class);
                if (bean.getStatus()==1){
                    String order_sn=bean.getOrder_sn();
                    Intent intent=new Intent(mContext, BalancePaidActivity.class);
                    intent.putExtra("order_id",order_sn);
                    startActivityForResult(intent,500);
                }else {
                    ToastUtil.toastShort(bean.getContent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("下单失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
//   给  作品选择下单
    private void Gives(final String code, String order_id, final String goods_id, final String address_id ) {
        // Posts the same four fields to deliver_goods_submit. Here the Info flag is compared as
        // the int 1, not the string "200" used for the list responses. On success it shows the
        // message, opens the order list and finishes.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/goods/deliver_goods_submit");
        params.addBodyParameter("code", code);
        params.addBodyParameter("order_id",  order_id);
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("address_id", address_id);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info=new Gson().fromJson(result,Info.class);
                if (info.getFlag()==1){
                    ToastUtil.toastShort(info.getMsg());
                    mContext.startActivity(new Intent(mContext, zhiAllOrderActivity.class));
                    finish();
                }else {
                    ToastUtil.toastShort(info.getMsg());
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
//  申请免租
    private void Give(String code, String order_id, final String goods_id, final String address_id ) {
        // Posts the same four fields to goods_stop_submit and handles the reply exactly as Gives
        // does: flag 1 shows the message, opens the order list and finishes; any other flag only
        // shows the message.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/goods/goods_stop_submit");
        params.addBodyParameter("code", code);
        params.addBodyParameter("order_id",  order_id);
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("address_id", address_id);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info=new Gson().fromJson(result,Info.class);
                if (info.getFlag()==1){
                    ToastUtil.toastShort(info.getMsg());
                    mContext.startActivity(new Intent(mContext, zhiAllOrderActivity.class));
                    finish();
                }else {
                    ToastUtil.toastShort(info.getMsg());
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same as the on-screen back arrow. Returning true consumes
        // the event, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 1) {
                mContext.startActivity(new Intent(mContext, zhiAllOrderActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void sendCode() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/send_code");
        // The phone parameter is added only after a goods list has supplied mobile; before that,
        // the request goes out without it.
        if (mobile != null && !mobile.equals("")) {
            params.addBodyParameter("phone", mobile);
        }
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Starts a countdown on the send-code button that lasts 60000 ms (60 seconds)
                    // and ticks every 1000 ms.
                    new CountDownTimerUtils4(tv_selectgoods_sendcode, 60000L, 1000L).start();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("验证码发送失败，请稍后重试");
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
    protected void onResume() {
        super.onResume();
        // requestUrl must be set before getGood builds its request. Because this runs on every
        // resume, coming back from the address picker or the payment screen also reloads the goods
        // list.
        if (butType==1){
            requestUrl="https://api.shop.example/app229.php/goods/goods_stop";
        }else  if (butType==2){
            requestUrl="https://api.shop.example/app229.php/goods/deliver_goods";
        }
        getGood();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK carries the chosen address as the Serializable "bean"
        // extra. The address line is made visible again because getAddress may have hidden it, and
        // aid is replaced so the next order uses this address.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            AddressList.ResponseBean bean = (AddressList.ResponseBean) data.getExtras().getSerializable("bean");
            Log.i("json", bean.getName());
            tv_selectgoods_name.setText("收货人:" + bean.getName() + "  " + bean.getPhone());
            tv_selectgoods_address.setText("收货地址:" + bean.getRegion() + bean.getAddress());
            tv_selectgoods_address.setVisibility(View.VISIBLE);
            aid = bean.getId();
        }
        // RESULT_OK from the payment screen means the order flow is done, so this screen closes
        // too.
        if(requestCode==500 && resultCode ==RESULT_OK){
            finish();
        }
    }
}
