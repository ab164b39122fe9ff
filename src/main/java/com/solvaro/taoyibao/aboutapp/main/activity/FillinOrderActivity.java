/*
 * Shows one artwork for checkout, loads the buyer's shipping address and submits a one-item order,
 * then opens the payment screen. onCreate reads the goods details and the optional rate and descr
 * extras from the launching intent. initGoodsData then picks the price, and based on the stored
 * role and the goods type it either requests a discount rate, requests usable coupons, or just
 * shows the rounded price. Address choice, coupon choice, re-login and payment each come back
 * through onActivityResult, which updates aid, cid and the payable amount shown. TiJiaoDingDan
 * builds the order from the fields aid, cid, activity_id, gid and isSelect that were filled in
 * along the way.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.CanUseYHQ;
import com.solvaro.taoyibao.bean.HlgoodspriceBean;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.bean.newOrderAddBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import es.dmoral.prefs.Prefs;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class FillinOrderActivity extends BaseActy{
    @BindView(R.id.title) TextView title;
    @BindView(R.id.go_back) ImageView go_back;

    @BindView(R.id.iv_fillinorder_image) ImageView iv_fillinorder_image;
    @BindView(R.id.tv_fillinorder_title) TextView tv_fillinorder_title;
    @BindView(R.id.tv_fillinorder_autho) TextView tv_fillinorder_autho;
    @BindView(R.id.tv_fillinorder_size) TextView tv_fillinorder_size;
    @BindView(R.id.tv_fillinorder_price) TextView tv_fillinorder_price;

    @BindView(R.id.tv_fillinorder_type) TextView tv_fillinorder_type;
    @BindView(R.id.tv_fillinorder_name) TextView tv_fillinorder_name;
    @BindView(R.id.tv_fillinorder_address) TextView tv_fillinorder_address;

    @BindView(R.id.tv_fillinorder_juan) TextView tv_fillinorder_juan;
    @BindView(R.id.tv_fillinorder_youhui) TextView tv_fillinorder_youhui;
    @BindView(R.id.ly_fillinorder_quan) LinearLayout ly_fillinorder_quan;

    @BindView(R.id.tv_fillinorder_youhuijuan) TextView tv_fillinorder_youhuijuan;
    @BindView(R.id.iv_fillinorder_fahuotrue) ImageView iv_fillinorder_fahuotrue;
    @BindView(R.id.iv_fillinorder_fahuofalse) ImageView iv_fillinorder_fahuofalse;
    @BindView(R.id.ly_fillinorder_juan) LinearLayout ly_fillinorder_juan;
    @BindView(R.id.ly_fillinorder_fahuo) LinearLayout ly_fillinorder_fahuo;

    @BindView(R.id.ed_fillinorder_liuyan) EditText ed_fillinorder_liuyan;
    @BindView(R.id.tv_fillinorder_goodsprice) TextView tv_fillinorder_goodsprice;

    @BindView(R.id.tv_filliinorder_shifumoney) TextView tv_filliinorder_shifumoney;

    /**
     * Unit price chosen in initGoodsData: the discount price when it applies, else the list price.
     * Coupon deductions go into jieSuanTotal and leave this value unchanged, so every coupon
     * choice is computed from the same base.
     */
    private float totalPrice;
    private String activity_id;
    private String gid;
    /**
     * Id of the chosen shipping address. It stays null until getAddress finds at least one address
     * or the user picks one, and the submit button will not order while it is null.
     */
    private String aid;

    /**
     * True means delivery is wanted; TiJiaoDingDan turns true into no_delivery "0" and false into
     * "1". onCreate sets it true, goods type "4" sets it false, and the two delivery rows toggle
     * it.
     */
    private boolean isSelect = false;
    /**
     * response is the goods being shown; when the "response" extra is missing, the "mResponse"
     * extra is used instead.
     */
    private NewGoodDetailBean.NewGoodDetail response,mResponse;
    private Context mContext;

    /**
     * Position of the chosen coupon in the coupon screen's list, with -1 meaning none. It is
     * passed to that screen so it can mark the current choice, and it is replaced by the screen's
     * result.
     */
    private int selected = -1;
    /**
     * Coupon id sent with the order; it stays null until a coupon result comes back.
     */
    private String cid;
    private String cost;

    /**
     * Recomputed from isSelect at every submission, so this starting value is overwritten before
     * it is sent.
     */
    private String no_delivery = "0";
    /**
     * Payable amount after a coupon: totalPrice minus the coupon's worth.
     */
    private float jieSuanTotal;
    /**
     * rate_month through rate_hrate and descr come from the launching intent, and each is added to
     * the order request only when it is non-null.
     */
    private String rate_month;
    private String rate_mguarantee;
    private String rate_lrate;
    private String rate_hrate;
    private String descr;
    private String title1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fillin_order);
        // Applies the workaround helper to the root "contents" view before the views are bound.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.contents));
        mContext = this;
        // Binding must come before any view is touched; the async callbacks and initGoodsData
        // below all write to bound views.
        ButterKnife.bind(this);

        title.setText("填写订单");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        isSelect = true;
        // The address request runs asynchronously, so its callback can fill in aid and the address
        // labels after the goods data has been drawn.
        getAddress();
        Intent intent = getIntent();
        rate_month = intent.getStringExtra("rate_month");
        rate_mguarantee = intent.getStringExtra("rate_mguarantee");
        rate_lrate = intent.getStringExtra("rate_lrate");
        rate_hrate = intent.getStringExtra("rate_hrate");
        descr = intent.getStringExtra("descr");
        if (intent != null){
            Bundle extras = intent.getExtras();
            response = (NewGoodDetailBean.NewGoodDetail) extras.getSerializable("response");
            mResponse = (NewGoodDetailBean.NewGoodDetail) extras.getSerializable("mResponse");
            // Falls back to the second extra so the screen works whichever key the caller used.
            if (response == null) response = mResponse;
            if (response != null){
                initGoodsData(response);
            }

        }
    }

    private void getAddress() {

        // Requests page "1" of the address list; only the first entry is ever used.
        RequestParams requestParams = new RequestParams("https://api.artshop.example/app229.php/Member/addressList");
        requestParams.addBodyParameter("p", "1");
        HttpUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // The body passes through EntryptUtils.decodeServiceData before Gson parses it,
                // while the other requests in this class parse the raw result.
                AddressList addressList = gson.fromJson(EntryptUtils.decodeServiceData(result), AddressList.class);
                if (addressList.getFlag().equals("200")){
                    final List<AddressList.ResponseBean> response = addressList.getResponse();
                    // A non-empty list shows its first address and makes that entry's id the aid.
                    // An empty list shows a prompt and hides the address line, and leaves aid
                    // unchanged.
                    if (response != null && response.size() != 0){
                        tv_fillinorder_name.setText("收货人:" +response.get(0).getName() + "  " +response.get(0).getPhone());
                        tv_fillinorder_address.setText("收货地址:" +response.get(0).getRegion() + response.get(0).getAddress());
                        aid =  response.get(0).getId();
                    }else {
                        tv_fillinorder_name.setText("请添加收货地址！");
                        tv_fillinorder_address.setVisibility(View.GONE);
                    }
                }else if (addressList.getFlag().equals("401")){
                    SpUtils.setUserInfo(null);
                    showDialog();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error only a toast is shown, and aid keeps whatever value it had.
                ToastUtil.toastShort("获取收货地址失败");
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
     * The confirm button opens LoginActivity with the "fromother" flag and request code 1.
     * onActivityResult handles code 1 whatever the result code is, so even a cancelled login
     * reloads the address and goods.
     */
    private void showDialog(){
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
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        dialog.show();
    }


    /**
     * Fills the goods card, picks totalPrice and, depending on role and goods type, chooses how
     * the payable amount is obtained. It can run twice, from onCreate and again after the login
     * round trip, and each run starts its network request again.
     */
    private void initGoodsData(NewGoodDetailBean.NewGoodDetail response) {
        if (response.getPictures() != null && response.getPictures().size() != 0){
            ImageLoaderUtils.displayImage(mContext, response.getPictures().get(0).getPicture(),
                        iv_fillinorder_image, R.drawable.tuijian_xiao);
        }
        tv_fillinorder_title.setText(response.getName());
        tv_fillinorder_autho.setText("艺术家：" +response.getArtist_name());
        tv_fillinorder_size.setText(response.getSize());
        tv_fillinorder_price.setText(response.getPrice());
        // The discount price is used only when is_discount trims to "1" and discount_price is
        // above zero. For example, "1" with "880.00" gives 880, while "1" with "0" falls back to
        // the list price. Either string must parse as a number or parseFloat throws.
        if (response.getIs_discount().trim().equals("1") &&
                Double.parseDouble(response.getDiscount_price()) > 0){
            totalPrice = Float.parseFloat(response.getDiscount_price());
        }else {
            totalPrice = Float.parseFloat(response.getPrice());
        }
        // The goods price line shows totalPrice rounded to two decimals by getTotalPrice.
        tv_fillinorder_goodsprice.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)).trim());
        activity_id = response.getActivity_id();
        gid = response.getId();

        // Role "8", read from Prefs, hides the type label, relabels the coupon row as a discount
        // row, and lets the server compute the payable price.
        if (Prefs.with(mContext).read("role").equals("8")){
            tv_fillinorder_type.setVisibility(View.GONE);
            tv_fillinorder_juan.setText("优惠折扣");
            initPirce(totalPrice);
        }else {
            tv_fillinorder_type.setVisibility(View.VISIBLE);
            tv_fillinorder_juan.setText("优惠券");
            // For other roles, goods types "1" and "2" show the coupon row, hide the delivery
            // choice, and get the payable amount from the coupon request. Type "3" shows the
            // delivery choice and no coupons. Type "4" hides the coupon, discount and delivery
            // rows and clears isSelect, so the order is sent with no_delivery "1". A null or any
            // other type sets no payable amount here.
            if (response.getType() != null){
                if (response.getType().equals("1") || response.getType().equals("2")){
                    tv_fillinorder_type.setText("常规作品");
                    ly_fillinorder_quan.setVisibility(View.VISIBLE);
                    ly_fillinorder_fahuo.setVisibility(View.GONE);
                    getYouHuiQuan(totalPrice);
                }else if (response.getType().equals("3")){
                    tv_fillinorder_type.setText("灵活收藏作品");
                    ly_fillinorder_quan.setVisibility(View.GONE);
                    ly_fillinorder_fahuo.setVisibility(View.VISIBLE);
                    tv_filliinorder_shifumoney.setText("¥ " +DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)).trim());
                }else if (response.getType().equals("4")){
                    tv_fillinorder_type.setText("重点推荐作品");
                    ly_fillinorder_quan.setVisibility(View.GONE);
                    ly_fillinorder_juan.setVisibility(View.GONE);
                    ly_fillinorder_fahuo.setVisibility(View.GONE);
                    isSelect = false;
                    tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)).trim());
                }
            }
        }
    }

    /**
     * 获取折扣率和实付价格
     * @param price 商品价格
     */
    private void initPirce(float price) {
        // Sends the price as a decimal string; a "200" reply carries zkrate and pay_price.
        RequestParams requestParams = new RequestParams("https://api.artshop.example/app229.php/Goods/getHlGoodsPrice");
        requestParams.addBodyParameter("goods_price", price+"");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // This reply is parsed directly, without decodeServiceData.
                HlgoodspriceBean hlgoodspriceBean = gson.fromJson(result, HlgoodspriceBean.class);
                if (hlgoodspriceBean.getFlag().equals("200")){
                    DecimalFormat decimalFormat=new DecimalFormat("#.0");
                    // zkrate is scaled by ten and formatted with "#.0". For example, 0.85 becomes
                    // 8.5 and shows as "8.5", and 0.05 becomes 0.5 and shows as ".5", because "#"
                    // drops a leading zero.
                    Double zkrate = Double.valueOf(hlgoodspriceBean.getResponse().getZkrate()) * 10;
                    String number1 = decimalFormat.format(zkrate);//返回的是String类型的
                    tv_fillinorder_youhuijuan.setText(number1);
                    // The server's pay_price is shown as received, with no local rounding.
                    tv_filliinorder_shifumoney.setText("￥" +hlgoodspriceBean.getResponse().getPay_price());
                }else {
                    ToastUtil.toastLong(hlgoodspriceBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("获取折扣价格失败");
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
     * 获取四舍五入的价格
     */
    private double getTotalPrice(double total){
        // Rounds half up to two decimals by scaling to cents. For example, 99.999 times 100 is
        // 9999.9, which rounds to 10000, and dividing by 100 gives 100.0. Math.round returns a
        // long, and storing it in a double keeps the division in floating point.
        double v = Math.round(total * 100);
        return v/100;
    }

    /**
     * The progress dialog opened here is closed in onFinished, which xUtils calls after success,
     * error or cancel alike.
     */
    private void getYouHuiQuan(final float totalPrice) {
        startProgressDialog();
        RequestParams requestParams = new RequestParams("https://api.artshop.example/app229.php/Member/availableCoupon");
        requestParams.addBodyParameter("cost", totalPrice+"");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                CanUseYHQ canUseYHQ = gson.fromJson(result, CanUseYHQ.class);
                // Flag "200" shows the number of usable coupons, or "0" for an empty list. Flag
                // "204" also shows "0". In each of these cases the payable amount is the rounded
                // totalPrice; any other flag leaves both labels as they were.
                if (canUseYHQ.getFlag().equals("200")){
                    List<CanUseYHQ.ResponseBean> response = canUseYHQ.getResponse();
                    if (response != null && response.size() != 0){
                        tv_fillinorder_youhui.setText(canUseYHQ.getResponse().size() + "张可用");
                        tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    }else {
                        tv_fillinorder_youhui.setText("0张可用");
                        tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                    }
                }else if (canUseYHQ.getFlag().equals("204")){
                    tv_fillinorder_youhui.setText("0张可用");
                    tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    @OnClick({R.id.iv_address_choose, R.id.go_back, R.id.tv_filliniorder_ok, R.id.ly_fillinorder_fahuofalse, R.id.ly_fillinorder_fahuotrue, R.id.ly_fillinorder_quan})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ly_fillinorder_quan:
                // The coupon screen receives the current price and selected position, and replies
                // under request code 1000.
                Intent intent = new Intent(mContext, NewCouponActivity.class);
                intent.putExtra("totalPrice", totalPrice);
                intent.putExtra("position", selected);
                startActivityForResult(intent, 1000);
                break;
            case R.id.iv_address_choose:
                // The address picker replies under request code 100 with the chosen address bean.
                startActivityForResult(new Intent(mContext, ChooseAddressActivity.class), 100);
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_filliniorder_ok:
                // Submitting is blocked until an address id is known.
                if (aid == null){
                    ToastUtil.toastShort("您还没有收货地址,请添加收货地址");
                }else {
                    TiJiaoDingDan();
                }
                break;
            // Selecting the delivery row swaps the two indicator images and sets isSelect, which
            // is read only when the order is submitted.
            case R.id.ly_fillinorder_fahuotrue: //需要发货
                iv_fillinorder_fahuotrue.setImageResource(R.drawable.select_orderoff);
                iv_fillinorder_fahuofalse.setImageResource(R.drawable.select_orderon);
                isSelect = true;
                break;
            case R.id.ly_fillinorder_fahuofalse://不需要发货
                iv_fillinorder_fahuotrue.setImageResource(R.drawable.select_orderon);
                iv_fillinorder_fahuofalse.setImageResource(R.drawable.select_orderoff);
                isSelect = false;
                break;

        }
    }

    /**
     * 订单提交
     */
    private void TiJiaoDingDan() {

        // The order is always for quantity "1" with fixed pay_type "3" and order_source "1". cid
        // is whatever the last coupon result left, possibly null.
        startProgressDialog();
        RequestParams requestParams = new RequestParams("https://api.artshop.example/app229.php/Order/orderAddNew");
        requestParams.addBodyParameter("aid", aid);
        requestParams.addBodyParameter("activity_id", activity_id);
        requestParams.addBodyParameter("gid", gid);
        requestParams.addBodyParameter("num", "1");
        requestParams.addBodyParameter("cid", cid);
        requestParams.addBodyParameter("buyer_message", ed_fillinorder_liuyan.getText().toString().trim());
        requestParams.addBodyParameter("pay_type", "3");
        requestParams.addBodyParameter("order_source", "1");
        // no_delivery is derived from isSelect at submit time, so the last tap on a delivery row
        // wins.
        if (isSelect){
            no_delivery = "0";
        }else {
            no_delivery = "1";
        }
        requestParams.addBodyParameter("no_delivery", no_delivery);
        // Each optional installment or description field is sent only if the launching intent
        // supplied it.
        if (rate_month != null ){
            requestParams.addBodyParameter("rate_month", rate_month);
        }
        if (rate_mguarantee != null){
            requestParams.addBodyParameter("rate_mguarantee", rate_mguarantee);
        }
        if (rate_lrate != null){
            requestParams.addBodyParameter("rate_lrate", rate_lrate);
        }
        if (rate_hrate != null){
            requestParams.addBodyParameter("rate_hrate", rate_hrate);
        }
        if (descr != null){
            requestParams.addBodyParameter("descr", descr);
        }

        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Gson gson = new Gson();
                newOrderAddBean newOrderAddBean = gson.fromJson(result, newOrderAddBean.class);
                // Status 1 passes the returned order_sn as "order_id" to BalancePaidActivity under
                // request code 500. Any other status shows the server's content text.
                if (newOrderAddBean.getStatus() == 1){
                    String orderId = newOrderAddBean.getOrder_sn();
                        Intent intent = new Intent(mContext, BalancePaidActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivityForResult(intent, 500);
                }else {
                    ToastUtil.toastShort(newOrderAddBean.getContent());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces the labels and aid, and shows the address line again, since an
        // empty address list had hidden it.
        if (requestCode == 100 && resultCode == RESULT_OK){
            Bundle extras = data.getExtras();
            AddressList.ResponseBean addressBean = (AddressList.ResponseBean) extras.getSerializable("bean");
            tv_fillinorder_name.setText("收货人:" +addressBean.getName() + "  " +addressBean.getPhone());
            tv_fillinorder_address.setText("收货地址:" +addressBean.getRegion() + addressBean.getAddress());
            tv_fillinorder_address.setVisibility(View.VISIBLE);
            aid =  addressBean.getId();
        }
        // A coupon result always updates selected, cid and cost, even for goods types whose
        // display is not changed below.
        if (requestCode == 1000 && resultCode == RESULT_OK){
            selected = data.getIntExtra("position", -1);
            cid = data.getStringExtra("cid");
            cost = data.getStringExtra("cost");
            String worth = data.getStringExtra("worth"); //价值
            // Position -1 means no coupon: the deduction label is cleared and the payable amount
            // goes back to the rounded totalPrice.
            if (selected == -1){
                tv_fillinorder_youhui.setText("不使用优惠券");
                tv_fillinorder_youhuijuan.setText("");
                tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(totalPrice)));

            }else{
                // For goods types "1" and "2", the coupon's worth is subtracted. For example,
                // totalPrice 880 and worth "50" give jieSuanTotal 830.0, shown as the formatted
                // 830. worth must parse as a float or parseFloat throws.
                if (response.getType().equals("1") || response.getType().equals("2")){
                    tv_fillinorder_youhuijuan.setText("-¥" + worth);
                    tv_fillinorder_youhui.setText("省" + worth + "元:满" + cost + "减" + worth);
                    float i = Float.parseFloat(worth);
                    jieSuanTotal = totalPrice - i;
                    tv_filliinorder_shifumoney.setText("¥ " + DoubleJiSuan.formatFloatNumber(getTotalPrice(jieSuanTotal)));
                }
            }

        }
        // Request code 1 is the re-login started from showDialog; whatever the result, the address
        // list is fetched again and the goods card is rebuilt.
        if (requestCode == 1 ){
            getAddress();
            initGoodsData(response);
        }

        // Both OK and CANCELED from the payment screen close this screen, so the user does not
        // come back to an order that was already submitted.
        if (requestCode == 500 && resultCode == RESULT_OK){
            finish();
        }
        if (requestCode == 500 && resultCode == RESULT_CANCELED){
            finish();
        }
    }
}
