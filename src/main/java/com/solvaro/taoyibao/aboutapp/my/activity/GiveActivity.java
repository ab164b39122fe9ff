/*
 * Lets the user pick goods from one order and submit them as a gift to a receiver. onCreate reads
 * order_id from the intent, and initDate posts it to load the order's goods into a list whose
 * enabled rows toggle goods ids in goodsidlist. Tapping tv_give_sendcode requests a verification
 * code and starts a 60-second countdown on that view. Tapping tv_give checks the selection and
 * each form field in turn, then Give posts them with order_id and closes the screen on success.
 * The region text comes from an address picker filled from the bundled city.json asset.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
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

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.GiveBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.AssetsUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GiveActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recy_give)
    RecyclerView recy_give;

    @BindView(R.id.tv_give_sendcode)
    TextView tv_give_sendcode;
    @BindView(R.id.tv_give_phone)
    TextView tv_give_phone;
    @BindView(R.id.tv_give_diqu)
    TextView tv_give_diqu;
    @BindView(R.id.edt_give_name)
    EditText edt_give_name;
    @BindView(R.id.edt_give_phone)
    EditText edt_give_phone;
    @BindView(R.id.edt_give_diass)
    EditText edt_give_diass;
    @BindView(R.id.edt_give_code)
    EditText edt_give_code;
    private Context mContext;
    private CommonAdapter<GiveBean.ResponseBean.GoodsBean> adapter;
    private GiveBean bean;
    /**
     * Replaced by the server's list in initDate; the adapter uses its size to decide which row is
     * last.
     */
    private List<GiveBean.ResponseBean.GoodsBean> goodslist = new ArrayList<>();
    /**
     * Ids of the ticked goods, in tap order; joined with commas on submit.
     */
    private List<String> goodsidlist = new ArrayList<>();
    /**
     * Read once in onCreate and sent with both the goods request and the submit request.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give);
        // Binding must happen before title and go_back are used below.
        ButterKnife.bind(this);
        order_id = getIntent().getStringExtra("order_id");
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.ly_activivty_gicve));
        mContext = this;
        title.setText("作品选择");
        // Enlarges go_back's touch area by 60 on each side, in the units DisplayUtil uses.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        initDate(order_id);
    }

    private void initDate(String order_id) {
        // Scrolling is turned off for the list itself, so it does not scroll on its own.
        recy_give.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/goods/goods_give");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                bean = new Gson().fromJson(result, GiveBean.class);
                // Only the string flag "200" counts as success here; any other value shows the
                // server's msg and leaves the list empty.
                if (bean.getFlag().equals("200")) {
                    tv_give_phone.setText("验证手机：" + bean.getResponse().getMobile_title());
                    goodslist = bean.getResponse().getGoods();
                    adapter = new CommonAdapter<GiveBean.ResponseBean.GoodsBean>(mContext, R.layout.givegood_item_layout, goodslist) {
                        @Override
                        public void convert(ViewHolder holder, final GiveBean.ResponseBean.GoodsBean goodsBean) {
                            holder.setText(R.id.givegood_product_name, goodsBean.getProduct_name());
                            holder.setText(R.id.givegood_price, "¥" + goodsBean.getPrice());
                            holder.setText(R.id.givegood_artist_name, goodsBean.getArtist_name());
                            holder.setText(R.id.givegood_give_status, goodsBean.getLabel_title());
                            // A give_status of "0" hides both receiver lines; any other value
                            // shows them.
                            if (goodsBean.getGive_status().equals("0")) {
                                holder.setVisible(R.id.givegood_receiver_name, false);
                                holder.setVisible(R.id.givegood_receiver_mobile, false);
                            } else {
                                holder.setVisible(R.id.givegood_receiver_name, true);
                                holder.setVisible(R.id.givegood_receiver_mobile, true);

                            }

                            // The receiver texts are filled even when hidden, so a recycled row
                            // shows correct text once it becomes visible.
                            holder.setText(R.id.givegood_receiver_name, "接收人：" + goodsBean.getReceiver_name());
                            holder.setText(R.id.givegood_receiver_mobile, "接收电话：" + goodsBean.getReceiver_mobile());
                            // Hides the divider under the last row only; with 3 goods, position 2
                            // loses it and positions 0 and 1 keep it.
                            if (holder.getItemPosition() == goodslist.size() - 1) {
                                holder.setVisible(R.id.v_givegood, false);
                            } else {
                                holder.setVisible(R.id.v_givegood, true);

                            }
                            // Only rows whose disable_radio is "0" get a click listener, so other
                            // rows can never be ticked.
                            if (goodsBean.getDisable_radio().equals("0")) {
                                holder.setOnClickListener(R.id.ly_givedoog_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Toggles the row: an id already in the list is removed
                                        // and its box unticked, otherwise the id is added and
                                        // ticked. An empty list always goes straight to adding.
                                        if (goodsidlist.size() != 0) {
                                            if (goodsidlist.contains(goodsBean.getGoods_id())) {
                                                goodsidlist.remove(goodsBean.getGoods_id());
                                                holder.setChecked(R.id.givegood_checkbox, false);
                                            } else {
                                                goodsidlist.add(goodsBean.getGoods_id());
                                                holder.setChecked(R.id.givegood_checkbox, true);
                                            }
                                        } else {
                                            goodsidlist.add(goodsBean.getGoods_id());
                                            holder.setChecked(R.id.givegood_checkbox, true);

                                        }
                                    }
                                });

                            }


                        }
                    };
                    recy_give.setAdapter(adapter);
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any network failure only logs and toasts; the list stays as it was.
                Logger.d(ex.getMessage());
                ToastUtil.toastShort("网络错误，请稍后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.go_back, R.id.iv_give_diqu, R.id.tv_give, R.id.tv_give_sendcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.iv_give_diqu:
                List<String> citylist = new ArrayList<>();
                String countrystring = AssetsUtils.readText(this, "city.json");
                Gson gson = new Gson();
                // Parses the bundled city.json into the province list the picker needs.
                ArrayList<AddressPicker.Province> jsonBean = gson.fromJson(countrystring, new TypeToken<ArrayList<AddressPicker.Province>>() {
                }.getType());
                AddressPicker picker = new AddressPicker(this, jsonBean);
                // The picker opens preselected on this province, city and district.
                picker.setSelectedItem("北京", "北京", "东城");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String district) {
                        // Joins city and district with no separator and drops the province, so
                        // picking 北京/北京/东城 shows "北京东城".
                        tv_give_diqu.setText(city+district);
                    }
                });
                picker.show();

                break;
            case R.id.tv_give_sendcode:
                sendCode();
                break;
            case R.id.tv_give:
                // Checks run in this order: at least one good, then name, phone, region, detailed
                // address and code; the first empty one shows a toast and nothing is sent.
                if (goodsidlist.size() != 0) {
                    String goodsid = "";
                    // Adds a comma after every id except the last, so ids "12" and "15" become
                    // "12,15".
                    for (int i = 0; i < goodsidlist.size(); i++) {
                        if (i == goodsidlist.size() - 1) {
                            goodsid = goodsid + goodsidlist.get(i);
                        } else {
                            goodsid = goodsid + goodsidlist.get(i) + ",";
                        }
                    }
                    String name = edt_give_name.getText().toString();
                    if (name.equals("")) {
                        ToastUtil.toastShort("收货人姓名不能为空！");
                    } else {
                        String phone = edt_give_phone.getText().toString();
                        if (phone.equals("")) {
                            ToastUtil.toastShort("联系方式不能为空！");
                        } else {
                            // The region is read from the text view that the picker fills, so the
                            // picker must have been used before submitting.
                            String diqu = tv_give_diqu.getText().toString();
                            if (diqu.equals("")) {
                                ToastUtil.toastShort("所在地区不能为空！");
                            } else {
                                String dalaodizi = edt_give_diass.getText().toString();
                                if (dalaodizi.equals("")) {
                                    ToastUtil.toastShort("详细收货地址不能为空！");
                                } else {
                                    String yanzhenma = edt_give_code.getText().toString();
                                    if (yanzhenma.equals("")) {
                                        ToastUtil.toastShort("验证码不能为空！");
                                    } else {
                                        Give(yanzhenma, goodsid, name, phone, diqu, dalaodizi);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtil.toastShort("请选择赠送的商品！");
                }


                break;

        }
    }

    private void sendCode() {
        // The request carries no body parameters.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/member/send_code");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // A flag of 1 is success; only then does the 60000 ms countdown start, ticking
                // every 1000 ms on tv_give_sendcode.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    new CountDownTimerUtils4(tv_give_sendcode, 60000, 1000).start();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d(ex.getMessage());
                ToastUtil.toastShort("网络错误，请稍后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Posts the code, order_id, comma-joined goods ids and receiver details gathered by onClick.
     */
    private void Give(String code, String goos_id, String receiver_name, String receiver_mobile, String receiver_region, String receiver_address) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/goods/goods_give_submit");
        params.addBodyParameter("code", code);
        params.addBodyParameter("order_id", order_id);
        params.addBodyParameter("goods_id", goos_id);
        params.addBodyParameter("receiver_name", receiver_name);
        params.addBodyParameter("receiver_mobile", receiver_mobile);
        params.addBodyParameter("receiver_region", receiver_region);
        params.addBodyParameter("receiver_address", receiver_address);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Closes the screen only when the server reports flag 1; otherwise the form
                    // stays filled for another try.
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d(ex.getMessage());
                ToastUtil.toastShort("网络错误，请稍后重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
