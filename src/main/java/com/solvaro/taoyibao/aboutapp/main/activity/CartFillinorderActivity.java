/*
 * Builds the cart's order-confirmation screen. On creation it loads the first saved address and
 * the chosen cart goods, splits the goods into three groups by their type field ("1", "2", "3")
 * and shows each group in its own card with a non-scrolling list. When type-1 goods exist, it also
 * asks the server how many coupons fit their subtotal. Choosing an address or coupon and paying
 * each happen in a child activity, whose result arrives in onActivityResult and updates the shared
 * fields aid, cid, selected and the payable-price label. Submitting posts those fields plus two
 * delivery flags, then opens the payment screen with the returned order number and closes this
 * screen when that screen returns.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.CanUseYHQ;
import com.solvaro.taoyibao.bean.NewShopCarGoods;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class CartFillinorderActivity extends BaseActy {

    /**
     * All view fields are filled by ButterKnife.bind in onCreate, so they are null until that call
     * and nothing that touches them may run earlier.
     */
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * One card per goods type; each is set visible only after a load in which its group is
     * non-empty.
     */
    @BindView(R.id.cardview_cartorder_type1)
    CardView cardview_cartorder_type1;
    @BindView(R.id.cardview_cartorder_type2)
    CardView cardview_cartorder_type2;
    @BindView(R.id.cardview_cartorder_type3)
    CardView cardview_cartorder_type3;
    @BindView(R.id.tv_cartorder_name)
    TextView tv_cartorder_name;
    @BindView(R.id.tv_cartorder_address)
    TextView tv_cartorder_address;
    @BindView(R.id.tv_cartorder_price)
    TextView tv_cartorder_price;
    /**
     * Coupon row; it is hidden when the loaded goods are all type 3.
     */
    @BindView(R.id.ly_cartorder_juan)
    LinearLayout ly_cartorder_juan;
    @BindView(R.id.tv_cartorder_youhui)
    TextView tv_cartorder_youhui;
    @BindView(R.id.tv_cartorder_youhuijuan)
    TextView tv_cartorder_youhuijuan;
    /**
     * Hidden whenever type-3 goods are present.
     */
    @BindView(R.id.ly_zhifahuo)
    LinearLayout ly_zhifahuo;
    /**
     * The four images below act as two radio pairs, one pair for the type-2 group and one for the
     * type-3 group; onClick swaps their drawables and sets isSelect1 or isSelect2.
     */
    @BindView(R.id.iv_cartorder_fahuotruetype2)
    ImageView iv_cartorder_fahuotruetype2;
    @BindView(R.id.iv_cartorder_fahuofalsetype2)
    ImageView iv_cartorder_fahuofalsetype2;
    @BindView(R.id.iv_cartorder_fahuotruetype3)
    ImageView iv_cartorder_fahuotruetype3;
    @BindView(R.id.iv_cartorder_fahuofalsetype3)
    ImageView iv_cartorder_fahuofalsetype3;
    @BindView(R.id.ed_cartorder_liuyan)
    EditText ed_cartorder_liuyan;
    /**
     * Payable-price label, rewritten by the goods load, by every handled coupon-count reply and by
     * the coupon screen's result.
     */
    @BindView(R.id.tv_cartorder_shiprice)
    TextView tv_cartorder_shiprice;
    @BindView(R.id.recy_cartorder_type1)
    RecyclerView recy_cartorder_type1;
    @BindView(R.id.recy_cartorder_type2)
    RecyclerView recy_cartorder_type2;
    @BindView(R.id.recy_cartorder_type3)
    RecyclerView recy_cartorder_type3;
    private Context mContext;
    /**
     * The three groups are cleared and refilled on each successful goods load, and the adapters
     * hold these same list objects.
     */
    private List<NewShopCarGoods.ResponseBean.GoodsBean> changGoods = new ArrayList<>();
    private List<NewShopCarGoods.ResponseBean.GoodsBean> yiGoods = new ArrayList<>();
    private List<NewShopCarGoods.ResponseBean.GoodsBean> zhiGoods = new ArrayList<>();
    /**
     * Server total for all chosen goods, narrowed to float; it is the base that a coupon's worth
     * is subtracted from, and it is passed to the coupon screen.
     */
    private float totalPrice;
    /**
     * Address id; it stays null until an address is loaded or chosen, and submitting is refused
     * while it is null.
     */
    private String aid;
    private int selected = -1;//-1就代表未选择优惠券
    private float total_price_normal_goods;
    private String cid;//优惠券id
    /**
     * totalPrice minus the chosen coupon's worth, kept only for the label.
     */
    private float jieSuanTotal;
    /**
     * cost and worth are the coupon's threshold and discount as strings from the coupon screen;
     * worth is parsed as a float before subtracting.
     */
    private String cost;
    private String worth;
    /**
     * isSelect1 drives no_delivery and isSelect2 drives no_delivery_1: true sends "0", false sends
     * "1".
     */
    private boolean isSelect1 = true;
    private boolean isSelect2 = false;
    /**
     * Recomputed from the flags on every submit, so these initial values are never sent as they
     * stand.
     */
    private String no_delivery = "0";
    private String no_delivery2 = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_fillinorder);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.contentcart));
        mContext = this;
        // Binding must come before the title and touch-area calls below, which use bound views.
        ButterKnife.bind(this);
        title.setText("填写订单");
        // Enlarges the back button's touch area beyond its drawn bounds.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        init();
        // The address request and the goods request run at the same time and their callbacks can
        // arrive in either order; neither reads the other's fields, and only the goods load shows
        // the progress dialog.
        getAddress();
        getGoodsList();
    }

    private void init() {
        // Each list refuses vertical scrolling, so it does not scroll on its own inside the page.
        recy_cartorder_type1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy_cartorder_type2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy_cartorder_type3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    //保留两位小数,四舍五入
    private double getTotalPrice(double totalPrice) {
        // Math.round returns the nearest long with halves rounded up, and dividing the double by
        // 100 keeps two decimals, e.g. 12.345 gives 1234.5, then 1235, then 12.35.
        double b = Math.round(totalPrice * 100);
        return b / 100;
    }

    /**
     * Reports how many coupons apply to the given amount, which is sent as the float's string
     * form, e.g. 99.5f is sent as "99.5".
     */
    private void getYouHuiQuan(float price) {
        startProgressDialog();
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/availableCoupon");
        // Called with the type-1 subtotal, not the full total.
        requestParams.addBodyParameter("cost", price + "");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                CanUseYHQ canUseYHQ = new Gson().fromJson(result, CanUseYHQ.class);
                // Every handled reply resets the payable label to the rounded full total; a flag
                // other than "200" or "204" leaves both labels as they were.
                if (canUseYHQ.getFlag().equals("200")) {
                    if (canUseYHQ.getResponse() != null && canUseYHQ.getResponse().size() != 0) {
                        tv_cartorder_youhui.setText(canUseYHQ.getResponse().size() + "张可用");
                        tv_cartorder_shiprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    } else {
                        tv_cartorder_youhui.setText("0张可用");
                        tv_cartorder_shiprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    }
                } else if (canUseYHQ.getFlag().equals("204")) {
                    tv_cartorder_youhui.setText("0张可用");
                    tv_cartorder_shiprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure only the dialog is dismissed; the coupon count keeps whatever the
                // layout showed.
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
     * Loads the goods chosen in the cart and builds the whole goods section from them; flag "400"
     * closes the screen instead.
     */
    private void getGoodsList() {
        startProgressDialog();
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Shopcart/chosedGoods");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is stopped before getYouHuiQuan below starts its own, so the two
                // requests never share one dialog.
                stopProgressDialog();
                NewShopCarGoods newShopCarGoods = new Gson().fromJson(result, NewShopCarGoods.class);
                if (newShopCarGoods.getFlag().equals("200")) {
                    // Clearing first keeps a repeated load from duplicating rows in the lists that
                    // the adapters hold.
                    if (changGoods != null && changGoods.size() != 0) {
                        changGoods.clear();
                    }
                    if (yiGoods != null && yiGoods.size() != 0) {
                        yiGoods.clear();
                    }
                    if (zhiGoods != null && zhiGoods.size() != 0) {
                        zhiGoods.clear();
                    }
                    if (newShopCarGoods.getResponse().getGoods() != null && newShopCarGoods.getResponse().getGoods().size() != 0) {
                        for (int i = 0; i < newShopCarGoods.getResponse().getGoods().size(); i++) {
                            // An item whose type is not "1", "2" or "3" goes into no group and is
                            // never shown.
                            if (newShopCarGoods.getResponse().getGoods().get(i).getType().equals("1")) {
                                changGoods.add(newShopCarGoods.getResponse().getGoods().get(i));
                            } else if (newShopCarGoods.getResponse().getGoods().get(i).getType().equals("2")) {
                                yiGoods.add(newShopCarGoods.getResponse().getGoods().get(i));
                            } else if (newShopCarGoods.getResponse().getGoods().get(i).getType().equals("3")) {
                                zhiGoods.add(newShopCarGoods.getResponse().getGoods().get(i));
                            }
                        }
                    }
                    // The coupon row is hidden only when type-3 goods exist and no other type
                    // does; with no goods at all it stays visible.
                    if (changGoods.size() == 0 && yiGoods.size() == 0 && zhiGoods.size() != 0) {
                        ly_cartorder_juan.setVisibility(View.GONE);
                    } else {
                        ly_cartorder_juan.setVisibility(View.VISIBLE);
                    }
                    totalPrice = (float) newShopCarGoods.getResponse().getTotal_price();//计算出总价格
                    // Both labels start from the same rounded total; only the payable label later
                    // changes with a coupon.
                    tv_cartorder_shiprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    tv_cartorder_price.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    // The coupon query is skipped when there are no type-1 goods, so the coupon
                    // count then keeps its layout text.
                    if (changGoods != null && changGoods.size() != 0) {
                        total_price_normal_goods = (float) newShopCarGoods.getResponse().getTotal_price_normal_goods();
                        getYouHuiQuan(total_price_normal_goods);
                        cardview_cartorder_type1.setVisibility(View.VISIBLE);
                        // Each row shows picture, name, artist, size and price, with the drawable
                        // used as a placeholder.
                        CommonAdapter adapter = new CommonAdapter<NewShopCarGoods.ResponseBean.GoodsBean>(mContext, R.layout.layout_cartorder_item, changGoods) {
                            @Override
                            public void convert(final com.solvaro.taoyibao.baseadapter.ViewHolder holder, NewShopCarGoods.ResponseBean.GoodsBean goodsListBean) {
                                ImageView iv_cartorder_image = holder.getView(R.id.iv_cartorder_image);
                                ImageLoaderUtils.displayImage(mContext, goodsListBean.getPicture(), iv_cartorder_image, R.drawable.tuijian_xiao);
                                // The divider is hidden under the last row only, e.g. with 3
                                // items, position 2 matches 2 + 1 == 3.
                                if (holder.getItemPosition() + 1 == changGoods.size()) {
                                    holder.setVisible(R.id.view_cartorder, false);
                                } else {
                                    holder.setVisible(R.id.view_cartorder, true);
                                }
                                holder.setText(R.id.tv_cartorder_title, goodsListBean.getName());
                                holder.setText(R.id.tv_cartorder_autho, goodsListBean.getArtist());
                                holder.setText(R.id.tv_cartorder_size, goodsListBean.getSize());
                                holder.setText(R.id.tv_cartorder_price, goodsListBean.getPrice());
                            }
                        };
                        recy_cartorder_type1.setAdapter(adapter);
                    }
                    if (yiGoods != null && yiGoods.size() != 0) {
                        cardview_cartorder_type2.setVisibility(View.VISIBLE);
                        // Same row binding as the type-1 list, but the last-row check uses the
                        // type-2 group's size.
                        CommonAdapter adapter = new CommonAdapter<NewShopCarGoods.ResponseBean.GoodsBean>(mContext, R.layout.layout_cartorder_item, yiGoods) {
                            @Override
                            public void convert(final com.solvaro.taoyibao.baseadapter.ViewHolder holder, NewShopCarGoods.ResponseBean.GoodsBean goodsListBean) {
                                ImageView iv_cartorder_image = holder.getView(R.id.iv_cartorder_image);
                                ImageLoaderUtils.displayImage(mContext, goodsListBean.getPicture(), iv_cartorder_image, R.drawable.tuijian_xiao);
                                if (holder.getItemPosition() + 1 == yiGoods.size()) {
                                    holder.setVisible(R.id.view_cartorder, false);
                                } else {
                                    holder.setVisible(R.id.view_cartorder, true);
                                }
                                holder.setText(R.id.tv_cartorder_title, goodsListBean.getName());
                                holder.setText(R.id.tv_cartorder_autho, goodsListBean.getArtist());
                                holder.setText(R.id.tv_cartorder_size, goodsListBean.getSize());
                                holder.setText(R.id.tv_cartorder_price, goodsListBean.getPrice());
                            }
                        };
                        recy_cartorder_type2.setAdapter(adapter);
                    }
                    if (zhiGoods != null && zhiGoods.size() != 0) {
                        ly_zhifahuo.setVisibility(View.GONE);
                        cardview_cartorder_type3.setVisibility(View.VISIBLE);
                        // Same row binding again, checked against the type-3 group's size.
                        CommonAdapter adapter = new CommonAdapter<NewShopCarGoods.ResponseBean.GoodsBean>(mContext, R.layout.layout_cartorder_item, zhiGoods) {
                            @Override
                            public void convert(final com.solvaro.taoyibao.baseadapter.ViewHolder holder, NewShopCarGoods.ResponseBean.GoodsBean goodsListBean) {
                                ImageView iv_cartorder_image = holder.getView(R.id.iv_cartorder_image);
                                ImageLoaderUtils.displayImage(mContext, goodsListBean.getPicture(), iv_cartorder_image, R.drawable.tuijian_xiao);
                                if (holder.getItemPosition() + 1 == zhiGoods.size()) {
                                    holder.setVisible(R.id.view_cartorder, false);
                                } else {
                                    holder.setVisible(R.id.view_cartorder, true);
                                }
                                holder.setText(R.id.tv_cartorder_title, goodsListBean.getName());
                                holder.setText(R.id.tv_cartorder_autho, goodsListBean.getArtist());
                                holder.setText(R.id.tv_cartorder_size, goodsListBean.getSize());
                                holder.setText(R.id.tv_cartorder_price, goodsListBean.getPrice());
                            }
                        };
                        recy_cartorder_type3.setAdapter(adapter);
                    }
                } else if (newShopCarGoods.getFlag().equals("400")) {
                    ToastUtil.toastShort(newShopCarGoods.getMsg());
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                // A failed load leaves every card and price label as they were.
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
     * Fetches page 1 of the saved addresses and shows the first one as the default delivery
     * address.
     */
    private void getAddress() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/addressList");
        requestParams.addBodyParameter("p", "1");
        HttpUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // Unlike the other replies here, this one is decoded by EntryptUtils before Gson
                // parses it; the raw text is what gets logged.
                String decryptResult = EntryptUtils.decodeServiceData(result);
                AddressList addressList = new Gson().fromJson(decryptResult, AddressList.class);
                if (addressList.getFlag().equals("200")) {
                    List<AddressList.ResponseBean> response = addressList.getResponse();
                    // With no saved address, aid stays null, which blocks submitting until one is
                    // chosen.
                    if (response == null || response.size() == 0) {
                        tv_cartorder_name.setText("请添加收货地址！");
                        tv_cartorder_address.setVisibility(View.GONE);
                    } else {
                        tv_cartorder_name.setText("收货人:" + addressList.getResponse().get(0).getName() + "  " + addressList.getResponse().get(0).getPhone());
                        tv_cartorder_address.setText("收货地址:" + addressList.getResponse().get(0).getRegion() + addressList.getResponse().get(0).getAddress());
                        aid = addressList.getResponse().get(0).getId();
                    }
                } else if (addressList.getFlag().equals("401")) {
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
     * Asks whether to log in again; confirming opens the login screen with the flag "fromother"
     * set, and cancelling only closes the dialog.
     */
    private void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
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
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();
    }

    @OnClick({R.id.tv_cartorder_ok, R.id.go_back, R.id.iv_cartorder_address, R.id.ly_cartorder_youhui,
            R.id.ly_cartorder_fahuotruetype2, R.id.ly_cartorder_fahuofalsetype2,
            R.id.ly_cartorder_fahuotruetype3, R.id.ly_cartorder_fahuofalsetype3})
    public void onClick(View view) {
        switch (view.getId()) {
            // The radio pairs flip isSelect1 and isSelect2, which are only read when the order is
            // submitted.
            case R.id.ly_cartorder_fahuofalsetype2:
                iv_cartorder_fahuotruetype2.setImageResource(R.drawable.select_orderon);
                iv_cartorder_fahuofalsetype2.setImageResource(R.drawable.select_orderoff);
                isSelect1 = false;
                break;
            case R.id.ly_cartorder_fahuotruetype2:
                iv_cartorder_fahuotruetype2.setImageResource(R.drawable.select_orderoff);
                iv_cartorder_fahuofalsetype2.setImageResource(R.drawable.select_orderon);
                isSelect1 = true;
                break;
            case R.id.ly_cartorder_fahuofalsetype3:
                iv_cartorder_fahuotruetype3.setImageResource(R.drawable.select_orderon);
                iv_cartorder_fahuofalsetype3.setImageResource(R.drawable.select_orderoff);
                isSelect2 = false;
                break;
            case R.id.ly_cartorder_fahuotruetype3:
                iv_cartorder_fahuotruetype3.setImageResource(R.drawable.select_orderoff);
                iv_cartorder_fahuofalsetype3.setImageResource(R.drawable.select_orderon);
                isSelect2 = true;
                break;
            case R.id.go_back:
                finish();
                break;
            // The chosen address comes back under request code 100.
            case R.id.iv_cartorder_address:
                Intent intent = new Intent(mContext, ChooseAddressActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ly_cartorder_youhui:
                // The coupon screen gets the full total as a float extra and the current coupon
                // index, -1 when none, and replies under code 1000.
                Intent intent1 = new Intent(mContext, NewCouponActivity.class);
                intent1.putExtra("totalPrice", totalPrice);
                intent1.putExtra("position", selected);
                startActivityForResult(intent1, 1000);
                break;
            case R.id.tv_cartorder_ok:
                // An order can be sent only once an address id is known.
                if (aid == null) {
                    ToastUtil.toastShort("您还没有收货地址,请添加收货地址");
                } else {
                    TiJiaoDingDan();
                }
                break;
        }
    }

    /**
     * Sends the order with the address, coupon id, trimmed buyer message, fixed pay_type and
     * order_source values and the two delivery flags.
     */
    private void TiJiaoDingDan() {
        startProgressDialog();
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Shopcart/orderAddNew");
        requestParams.addBodyParameter("aid", aid);
        // cid stays null until the coupon screen returns a result.
        requestParams.addBodyParameter("cid", cid);
        requestParams.addBodyParameter("buyer_message", ed_cartorder_liuyan.getText().toString().trim());
        requestParams.addBodyParameter("pay_type", "3");
        requestParams.addBodyParameter("order_source", "1");
        // The flag values are derived here at submit time, so toggling the radios after a failed
        // submit takes effect on the next try.
        if (isSelect1) {
            no_delivery = "0";
        } else {
            no_delivery = "1";

        }
        requestParams.addBodyParameter("no_delivery", no_delivery);
        if (isSelect2) {
            no_delivery2 = "0";
        } else {
            no_delivery2 = "1";
        }
        requestParams.addBodyParameter("no_delivery_1", no_delivery2);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                newOrderAddBean orderAddBean = new Gson().fromJson(result, newOrderAddBean.class);
                // Status 1 means the order was created: its order number is passed to the payment
                // screen as "order_id" under request code 500; any other status shows the server's
                // content text.
                if (orderAddBean.getStatus() == 1) {
                    String order_id = orderAddBean.getOrder_sn();
                    Intent intent = new Intent(mContext, BalancePaidActivity.class);
                    intent.putExtra("order_id", order_id);
                    startActivityForResult(intent, 500);
                } else {
                    ToastUtil.toastShort(orderAddBean.getContent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络异常,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }


    /**
     * Applies results from the address screen (100), the coupon screen (1000) and the payment
     * screen (500).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The chosen address arrives as a Serializable under the key "bean".
            Bundle bundle = data.getExtras();
            AddressList.ResponseBean addressListBean = (AddressList.ResponseBean) bundle.getSerializable("bean");
            tv_cartorder_name.setText("收货人:" + addressListBean.getName() + "  " + addressListBean.getPhone());
            tv_cartorder_address.setText("收货地址:" + addressListBean.getRegion() + addressListBean.getAddress());
            // Shows the address line again in case an empty address list hid it.
            tv_cartorder_address.setVisibility(View.VISIBLE);
            aid = addressListBean.getId();
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // An index of -1 means "no coupon": the payable price goes back to the full total.
            selected = data.getIntExtra("position", -1);
            // cid, cost and worth are read before the index check, so choosing no coupon also
            // takes whatever cid the coupon screen sent with it.
            cid = data.getStringExtra("cid");
            cost = data.getStringExtra("cost");
            worth = data.getStringExtra("worth");
            if (selected == -1) {
                tv_cartorder_youhui.setText("不使用优惠券");
                tv_cartorder_youhuijuan.setText("");
                tv_cartorder_shiprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
            } else {
                // A coupon index with a null or empty worth leaves both coupon labels and the
                // payable price as they were.
                if (worth != null && !worth.equals("")) {
                    tv_cartorder_youhuijuan.setText("-¥" + worth);
                    tv_cartorder_youhui.setText("省" + worth + "元:满" + cost + "减" + worth);
                    // Float.parseFloat throws on text that is not a number; e.g. totalPrice 300.0
                    // and worth "50" give jieSuanTotal 250.0, which rounds to 250.0.
                    float v = Float.parseFloat(worth);
                    // The deduction is taken from the full total, while the coupon count came from
                    // the type-1 subtotal.
                    jieSuanTotal = totalPrice - v;
                    double getTotalPrice = getTotalPrice(jieSuanTotal);
                    String formatFloatNumber = DoubleJiSuan.formatFloatNumber(getTotalPrice);
                    tv_cartorder_shiprice.setText("¥ " + formatFloatNumber);
                }
            }
        }
        // Whether payment reports OK or cancelled, this screen closes, so a submitted order's form
        // is never shown again.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == 500 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }
}
