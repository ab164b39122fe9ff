/*
 * Lets a user ask for a refund on some or all goods of one order. It reads the order data from the
 * launching intent, shows either a single-item view or a checkable list, asks the server for the
 * refund amount of the current selection, and submits the refund with a reason. Each selection
 * change calls couponMoneyIsReduce, which posts the selected goods ids and writes the returned
 * amount into refunds_money. The counter amount_seq lets only the latest request's reply change
 * that text. refundOrder reads the shown amount back and will not submit while it is empty.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.OrdergoodsBean;
import com.solvaro.taoyibao.bean.RefundsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.StringUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.CustomListview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The screen finishes with result 1 when the user leaves by back and with RESULT_OK after an
 * accepted submission, so the caller can tell the two apart.
 */
public class RefundsMoneyOrGoodsActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.multiplegoods_layout) //多个商品布局
            LinearLayout multiplegoods_layout;
    @BindView(R.id.goods_lists)
    CustomListview goods_lists;
    @BindView(R.id.both_choosed)
    CheckBox both_choosed;
    @BindView(R.id.refunds_reason)
    EditText refunds_reason;
    @BindView(R.id.refunds_money)
    TextView refunds_money;
    @BindView(R.id.singlegoods_layout) //单个商品布局
            LinearLayout singlegoods_layout;
    @BindView(R.id.single_goods_name)
    TextView single_goods_name;
    @BindView(R.id.tv_ke_fu_phone)
    TextView tv_ke_fu_phone;
    @BindView(R.id.refunds_money_agreement)
    TextView refunds_money_agreement;
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @BindView(R.id.coupon_money)
    TextView coupon_money;

    private Context mcontext;
    private Intent intent;
    private String order_id; //订单号
    private int order_sum;
    private String cost; //总费用
    private String coupon_price; //优惠券优惠金额
    double price = 0;  //商品价格
    /**
     * Holds the indices into datas of the checked rows and is rebuilt on each list click; only its
     * size is compared, to set the select-all box.
     */
    private List<Integer> selected_num = new ArrayList<>(); //存放选中商品的下标

    /**
     * Holds one RefundsBean per entry of order_lists, in the same order, and carries the checked
     * state that the list adapter shows.
     */
    private List<RefundsBean> datas;
    private List<OrdergoodsBean> order_lists;// 订单中的商品列表

    private RefundsMoneyListAdapter adapter;
    /**
     * This request code links the call-permission prompt in callKeFu to its answer in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 0x1001;
    /**
     * bank_type and bankid come from the launching intent and are sent unchanged with the refund
     * request.
     */
    private String bank_type;
    private String bankid;
    /**
     * Holds the goods ids for the amount request; each couponMoneyIsReduce call clears it and
     * fills it again.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Goes up by one for each amount request and when select-all is cleared; a reply whose
     * captured number no longer matches is ignored.
     */
    private int amount_seq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds_money);
        // The bind must come after setContentView so the ids can be found, and before initview,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        title.setText("申请退款");
        // Pull-to-refresh is turned off, so the view only scrolls.
        mscrollview.setMode(PullToRefreshBase.Mode.DISABLED);
        mcontext=this;
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        intent=getIntent();
        bank_type = intent.getStringExtra("bank_type");
        bankid = intent.getStringExtra("bankid");
        order_id = intent.getStringExtra("order_id");
        cost = intent.getStringExtra("cost");
        coupon_price = intent.getStringExtra("coupon_price");
        order_sum = intent.getIntExtra("order_sum", 0);
        // The caller must supply order_lists; if the extra is missing, the size call in the loop
        // below fails on null.
        order_lists = (List<OrdergoodsBean>) getIntent().getSerializableExtra("order_lists");
        // Every bean starts unchecked, so with several goods no amount is requested until the user
        // picks something.
        datas = new ArrayList<>();
        for (int i = 0; i < order_lists.size(); i++) {
            RefundsBean bean = new RefundsBean();
            bean.setId(order_lists.get(i).getId());
            bean.setName(order_lists.get(i).getName());
            bean.setPrice(order_lists.get(i).getPrice());
            bean.setIscheck(false);
            datas.add(bean);
        }

        // With one item there is nothing to choose, so its amount is requested at once; with an
        // empty list neither layout changes and no request is sent.
        if(order_lists.size()==1){//订单只有一个商品,隐藏全选布局
            multiplegoods_layout.setVisibility(View.GONE);
            singlegoods_layout.setVisibility(View.VISIBLE);
            single_goods_name.setText(order_lists.get(0).getName());
            couponMoneyIsReduce();
        }else if (order_lists.size() > 1) {
            multiplegoods_layout.setVisibility(View.VISIBLE);
            singlegoods_layout.setVisibility(View.GONE);
            adapter = new RefundsMoneyListAdapter(mcontext, datas);
            goods_lists.setAdapter(adapter);
            goods_lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's ViewHolder is stored in the view's tag by the adapter; toggling
                    // its checkbox and copying the state into datas keeps the row and its bean in
                    // step.
                    RefundsMoneyListAdapter.ViewHolder viewHolder = (RefundsMoneyListAdapter.ViewHolder) view.getTag();
                    viewHolder.checkBox.toggle();
                    datas.get(position).setIscheck(viewHolder.checkBox.isChecked());
                    selected_num.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).ischeck()) {
                            selected_num.add(i);
                        }
                    }
                    // Example: with three goods all checked, 3 equals 3 and select-all is ticked;
                    // unchecking one gives 2 and clears it.
                    if (selected_num.size() == datas.size()) {
                        both_choosed.setChecked(true);
                    } else {
                        both_choosed.setChecked(false);
                    }
                    // Every toggle sends a new amount request, even when nothing is left selected,
                    // in which case gid is built from an empty list.
                    couponMoneyIsReduce();
                }
            });
            //全选
            both_choosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // couponMoneyIsReduce takes every id from order_lists while select-all is
                    // ticked, so the beans need not be marked before the request goes out.
                    if (both_choosed.isChecked()) {//全选
                        couponMoneyIsReduce();
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setIscheck(true);
                        }
                    } else {//不全选
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setIscheck(false);
                        }
                        // Raising amount_seq makes any reply still on its way stale, so it cannot
                        // overwrite the zero set here.
                        amount_seq++;
                        refunds_money.setText("0.00");
                    }
                    // Redraws the rows so their checkboxes match the beans just changed.
                    adapter.notifyDataSetChanged();
                }
            });
        }
        coupon_money.setVisibility(View.VISIBLE);
        coupon_money.setText("优惠券 ¥：-" + coupon_price);
        // The span colours the agreement words red and makes them tappable; the ClickableSpan
        // receives taps only because LinkMovementMethod is set.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("退款协议");
        int color = mcontext.getResources().getColor(R.color.red);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 0, "退款协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextClick(), 0, "退款协议".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        refunds_money_agreement.setText("1.  申请退款需要仔细阅读");
        refunds_money_agreement.append(spannableStringBuilder);
        refunds_money_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The phone number uses the same setup, and its span places the call through PhoneClick.
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("4000000000");
        spannableStringBuilder1.setSpan(new ForegroundColorSpan(color), 0, "4000000000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder1.setSpan(new PhoneClick(), 0, "4000000000".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_ke_fu_phone.setText("3.  客服电话");
        tv_ke_fu_phone.append(spannableStringBuilder1);
        tv_ke_fu_phone.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Both the back button and the hardware back key in onKeyDown finish with result code 1.
     */
    @OnClick({R.id.go_back, R.id.commit, R.id.tv_ke_fu_phone})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                setResult(1);
                finish();
                break;

            case R.id.commit: //提交申请
                refundOrder();
                break;
            case R.id.tv_ke_fu_phone: //联系客服
                break;
        }
    }

    /**
     * Handling back here makes it finish with result 1 instead of the default cancelled result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The gid list is built in one of three ways: the only item for a one-item order, every id
     * while select-all is ticked, or else the checked beans. Example: with three goods and only
     * the second checked, just that id is sent.
     */
    private void couponMoneyIsReduce() { //减去优惠券多少钱
        list.clear();
        // Storing the raised counter in a final local lets each callback tell whether a newer
        // request, or a select-all clear, has happened since.
        final int seq = ++amount_seq;
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/refundAmount");
        requestParams.addBodyParameter("order_id", order_id);
        if(order_lists.size()==1){
            list.add(order_lists.get(0).getId());
        }else if(both_choosed.isChecked()){
            for (int i = 0; i < order_lists.size(); i++) {
                list.add(order_lists.get(i).getId());
            }
        }else{
            for (int i = 0; i < datas.size(); i++) {
                if(datas.get(i).ischeck()){
                    list.add(datas.get(i).getId());
                }
            }
        }
        requestParams.addBodyParameter("gid", StringUtil.listToString(list));
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A stale reply is dropped before parsing, so only the latest selection sets the
                // amount.
                if (seq != amount_seq) {
                    return;
                }
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String flag = jsonObject.getString("flag");
                    // Only flag "200" changes the amount; any other flag leaves the earlier text
                    // unchanged.
                    if(flag.equals("200")){
                        refunds_money.setText(jsonObject.getString("response"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refunds_money.setText("");
                    ToastUtil.toastShort("退款金额获取失败，请重新选择商品");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error clears the amount only for the latest request, so an older
                // failure cannot wipe a newer result.
                if (seq == amount_seq) {
                    refunds_money.setText("");
                    ToastUtil.toastShort("退款金额获取失败，请重新选择商品");
                }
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
     * Checks the reason, the shown amount and the selection in that order, stops at the first
     * failure with a toast, and then posts them with the order id, types 1 and the bank fields.
     */
    private void refundOrder() {//退款  传订单号 退款方式 申请退款 申请原因 
        String reason = refunds_reason.getText().toString().trim();
        // The amount sent is the text the server last wrote into refunds_money; nothing is
        // computed here.
        String wantedpayment = refunds_money.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.toastShort("请填写退款理由");
            return;
        }
        if (TextUtils.isEmpty(wantedpayment)) {
            ToastUtil.toastShort("退款金额获取失败，请重新选择商品");
            return;
        }
        List<String> list = new ArrayList<>();
        // A one-item order always refunds that item, even though its bean is never checked.
        if (datas.size() == 1) {
            list.add(datas.get(0).getId());
        } else {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).ischeck()) {
                    list.add(datas.get(i).getId());
                }
            }
        }
        // This is reached with several goods when none is checked; select-all marks the beans, so
        // its choice counts here.
        if (list.isEmpty()) {
            ToastUtil.toastShort("请选择退款商品");
            return;
        }
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/refundOrder_New");
        //申请折后退款 传订单号 申请原因 退货商品id字符串 退款金额 types为1
        params.addParameter("order_id", order_id);
        params.addParameter("types", "1");
        params.addParameter("reason", reason);
        params.addParameter("goods_id", StringUtil.listToString(list));
        params.addParameter("refund_amount", wantedpayment);
        params.addParameter("bank_type", bank_type);
        params.addParameter("bankid", bankid);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                // On flag 1 the screen shows the message and closes with RESULT_OK and the
                // launching intent; any other flag shows the server's message and the screen stays
                // open.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("提交失败，请检查网络后重试");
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
     * Opens AgreementActivity with agreement_type 1 when the red agreement words are tapped.
     */
    private class TextClick extends ClickableSpan { //文字点击设置

        @Override
        public void onClick(View widget) {

            Intent intent1 = new Intent(mcontext, AgreementActivity.class);
            intent1.putExtra("agreement_type", 1); //退款协议
            startActivity(intent1);

        }
    }


    private class PhoneClick extends ClickableSpan { //文字点击设置
        @Override
        public void onClick(View widget) {
            callKeFu();
        }
    }

    /**
     * Places the call at once if CALL_PHONE is granted; if not, it asks for the permission, and
     * onRequestPermissionsResult places the call.
     */
    private void callKeFu() {
        Intent iphone = new Intent();
        iphone.setAction(Intent.ACTION_CALL);
        Uri uri=Uri.parse("tel:4000000000");
        iphone.setData(uri);
        if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(iphone);
        }else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading grantResults, and the call starts
        // only if it is now granted; a denial does nothing.
        if(requestCode==REQUEST_CODE){
            int callPermission= PermissionChecker.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE);
            if(callPermission== PermissionChecker.PERMISSION_GRANTED){
                ToastUtil.toastShort("授权成功" );
                Intent iphone = new Intent();
                iphone.setAction(Intent.ACTION_CALL);
                Uri uri=Uri.parse("tel:4000000000");
                iphone.setData(uri);
                startActivity(iphone);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
