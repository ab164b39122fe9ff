/*
 * Shows the cart's chosen goods as an order for the user to confirm, then submits it. onCreate
 * binds the views, fixes the list's layout and starts two requests: one for the default address
 * and one for the goods. A successful goods response fills the list and the total, then triggers a
 * third request for the discounted price. The chosen address id in aid is shared state. The first
 * address response sets it, and a result from the address picker replaces it. Submitting is
 * refused while aid is still null. A successful submit passes the returned order number on to the
 * payment screen.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.HlgoodspriceBean;
import com.solvaro.taoyibao.bean.NewShopCarGoods;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GalleryShoppingCartActivity extends BaseActy {

    private Context mContext;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_galleryshoppingcart_name)
    TextView tv_galleryshoppingcart_name;
    @BindView(R.id.tv_galleryshoppingcart_address)
    TextView tv_galleryshoppingcart_address;
    @BindView(R.id.recy_galleryshoppingcart_goods)
    RecyclerView recy_galleryshoppingcart_goods;
    @BindView(R.id.tv_galleryshoppingcart_price)
    TextView tv_galleryshoppingcart_price;
    @BindView(R.id.tv_galleryshoppingcart_totleprice)
    TextView tv_galleryshoppingcart_totleprice;
    @BindView(R.id.tv_galleryshoppingcart_zhekou)
    TextView tv_galleryshoppingcart_zhekou;
    @BindView(R.id.tv_galleryshoppingcart_ok)
    TextView tv_galleryshoppingcart_ok;
    @BindView(R.id.ed_galleryshoppingcart)
    EditText ed_galleryshoppingcart;
    private String aid;
    /**
     * Starts empty and is replaced by the server's list on a successful goods response. The
     * adapter reads its size to find the last row.
     */
    private List<NewShopCarGoods.ResponseBean.GoodsBean> changGoods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the workaround looks up the content root and before
        // ButterKnife binds fields. title and go_back are only usable after bind.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_shopping_cart);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.contentgallerycart));
        mContext = this;
        ButterKnife.bind(this);
        title.setText("填写订单");
        // Widens the back arrow's touch area by 60 on each side, so it is easier to hit than its
        // drawn size.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        initview();
        // The address and goods requests run independently. Either one may answer first.
        getAddress();
        //获取商品
        getGoodsList();
    }

    /**
     * Flag "200" fills the screen: the goods list, the formatted total and a follow-up request for
     * the discounted price. Flag "400" shows the server message and closes the screen, as does a
     * network error. Any other flag only dismisses the progress dialog.
     */
    private void getGoodsList() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Shopcart/chosedGoods");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Gson gson = new Gson();
                NewShopCarGoods goods = gson.fromJson(result, NewShopCarGoods.class);
                if (goods.getFlag().equals("200")) {
                    changGoods = goods.getResponse().getGoods();
                    // With a dot as decimal separator, a total of 1234.5 shows as "￥1234.50".
                    tv_galleryshoppingcart_price.setText("￥" + String.format("%.2f", goods.getResponse().getTotal_price()));//展示总价格
                    // The raw total, not the formatted text, is sent to the discount request.
                    initPirce(goods.getResponse().getTotal_price());
                    //recyclerView 商品展示
                    CommonAdapter adapter = new CommonAdapter<NewShopCarGoods.ResponseBean.GoodsBean>
                            (mContext, R.layout.layout_cartorder_item, changGoods) {
                        @Override
                        public void convert(ViewHolder holder, NewShopCarGoods.ResponseBean.GoodsBean bean) {
                            ImageView imageView = holder.getView(R.id.iv_cartorder_image);
                            ImageLoaderUtils.displayImage(mContext, bean.getPicture(), imageView, R.drawable.tuijian_xiao);
                            // Hides the divider only under the last row. With 3 goods, position 2
                            // gives 2 + 1 == 3, so only that row's divider is hidden.
                            if ((holder.getItemPosition() + 1) == changGoods.size()) {
                                holder.setVisible(R.id.view_cartorder, false);
                            } else {
                                holder.setVisible(R.id.view_cartorder, true);
                            }

                            holder.setText(R.id.tv_cartorder_title, bean.getName());
                            holder.setText(R.id.tv_cartorder_autho, bean.getArtist());
                            holder.setText(R.id.tv_cartorder_size, bean.getSize());
                            holder.setText(R.id.tv_cartorder_price, bean.getPrice());
                        }
                    };
                    recy_galleryshoppingcart_goods.setAdapter(adapter);
                } else if (goods.getFlag().equals("400")) {
                    // The screen closes here, so no goods are shown and no order can be submitted.
                    ToastUtil.toastShort(goods.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误,请稍后重试");
                finish();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after onSuccess or onError, so the dialog is dismissed even when onSuccess
                // returns early.
                stopProgressDialog();
            }
        });
    }

    /**
     * 获取优惠价格
     */
    private void initPirce(Double total_price) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/getHlGoodsPrice");
        // The Double is sent as its string form, e.g. 1234.5 is sent as "1234.5".
        params.addBodyParameter("goods_price", total_price + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                HlgoodspriceBean bean = gson.fromJson(result, HlgoodspriceBean.class);
                if (bean.getFlag().equals("200")) {
                    DecimalFormat df = new DecimalFormat("#.0");
                    // The rate is scaled by 10 and shown with one decimal place: a rate of 0.85
                    // becomes 8.5 and is shown as "8.5". The server's pay_price is shown as it is,
                    // without local formatting.
                    Double zkr = Double.valueOf(bean.getResponse().getZkrate()) * 10;//折扣
                    tv_galleryshoppingcart_zhekou.setText(df.format(zkr));
                    tv_galleryshoppingcart_totleprice.setText("￥" + bean.getResponse().getPay_price());
                } else {
                    // On failure the discount and payable fields keep their previous text, and
                    // only the message is shown.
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
     * Must run before an adapter is set, so the list has a layout manager when goods arrive.
     */
    private void initview() {
        //RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // The list never scrolls on its own, so its rows do not scroll separately from the
                // rest of the screen.
                return false;//禁止recyclerview滑动
            }
        };
        recy_galleryshoppingcart_goods.setLayoutManager(linearLayoutManager);
    }


    /**
     * Only the first page is requested. The first entry becomes the shipping address.
     */
    private void getAddress() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/addressList");
        params.addBodyParameter("p", "1");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // Unlike the other responses on this screen, the address list is decoded before it
                // is parsed as JSON.
                String s = EntryptUtils.decodeServiceData(result);
                AddressList addressList = gson.fromJson(s, AddressList.class);
                if (addressList.getFlag().equals("200")) {
                    List<AddressList.ResponseBean> response = addressList.getResponse();
                    // With no address, aid stays null, so the submit button only asks the user to
                    // add one. The address line is hidden until a picked address makes it visible
                    // again.
                    if (response == null || response.size() == 0) {
                        tv_galleryshoppingcart_name.setText("请添加收货地址！");
                        tv_galleryshoppingcart_address.setVisibility(View.GONE);
                    } else {
                        tv_galleryshoppingcart_name.setText("收货人:" + response.get(0).getName()
                                + "  " + response.get(0).getPhone());
                        tv_galleryshoppingcart_address.setText("收货地址:"
                                + response.get(0).getRegion() + response.get(0).getAddress());
                        // From here on, submit sends this id, unless the picker supplies another.
                        aid = response.get(0).getId();
                    }
                } else if (addressList.getFlag().equals("401")) {
                    // Flag "401" clears the stored user info before offering the login prompt.
                    SpUtils.setUserInfo(null);
                    showDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showDialog() {
        final AlertDialog mdialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("未登录,要重新登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        // Request code 1 is not handled in onActivityResult, so nothing on this
                        // screen is refreshed after logging in.
                        startActivityForResult(intent, 1);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create(); // 创建对话框
        if (mdialog.isShowing()) {
            mdialog.dismiss();
        }
        mdialog.show();

    }


    @OnClick({R.id.go_back, R.id.iv_galleryshoppingcart_address,
            R.id.tv_galleryshoppingcart_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            // The picker's result comes back under request code 100, handled in onActivityResult.
            case R.id.iv_galleryshoppingcart_address:
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_galleryshoppingcart_ok:
                // Blocks submission until either the address list or the picker has supplied an
                // id.
                if (aid == null) {
                    ToastUtil.toastShort("您还没有收货地址,请添加收货地址");
                } else {
                    TiJiaoDingDan();
                }
                break;
        }
    }

    /**
     * 提交
     */
    private void TiJiaoDingDan() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Shopcart/orderAddNew");
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("buyer_message", ed_galleryshoppingcart.getText().toString().trim());
        params.addBodyParameter("pay_type",  "3");//支付方式写死
        params.addBodyParameter("order_source", "1");//订单来源写死
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Gson gson = new Gson();
                newOrderAddBean bean = gson.fromJson(result, newOrderAddBean.class);
                if (bean.getStatus() == 1) {
                    String order_id = bean.getOrder_sn();
                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                    // The order number (order_sn) is passed under the key "order_id".
                    intent.putExtra("order_id", order_id);
                    startActivityForResult(intent, 500);
                } else {
                    ToastUtil.toastShort(bean.getContent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络错误,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                // Dismissing again in every callback keeps the dialog from staying open whichever
                // way the request ends.
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick from the address screen is handled. It expects a serializable
        // address under "bean".
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Bundle ext = data.getExtras();
            AddressList.ResponseBean bean = (AddressList.ResponseBean) ext.getSerializable("bean");
            tv_galleryshoppingcart_name.setText("收货人:" + bean.getName() +"  " + bean.getPhone());
            tv_galleryshoppingcart_address.setText("收货地址:" + bean.getRegion() + bean.getAddress());
            // Makes the address line visible again in case an empty address list hid it.
            tv_galleryshoppingcart_address.setVisibility(View.VISIBLE);
            // Replaces the default address, so the next submit uses the picked one.
            aid = bean.getId();
        }
    }
}
