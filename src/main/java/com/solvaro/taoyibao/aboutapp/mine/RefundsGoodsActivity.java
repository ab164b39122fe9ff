/*
 * Runs the return request screen for one order. It reads the order's goods and refund settings
 * from the launching intent, then shows either a single-item layout or a selectable list. Whenever
 * the selection changes, it asks the server for the refund amount, and amount_seq numbers each
 * request so only the newest reply updates refunds_money. refundOrder() checks the reason, the
 * selection and the shown amount, then submits the return and closes with RESULT_OK on success.
 * Customer service is reached through a clickable span that places a call once the phone
 * permission is granted.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

/**
 * 单个商品申请退货，多个商品申请退货（退款）
 */
public class RefundsGoodsActivity extends BaseActy {

    @BindView(R.id.goods_lists)
    CustomListview goods_lists;
    @BindView(R.id.both_choosed)
    CheckBox both_choosed;
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @BindView(R.id.multiplegoods_layout)
    LinearLayout multiplegoods_layout;
    @BindView(R.id.singlegoods_layout)
    LinearLayout singlegoods_layout;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ke_fu_phone)
    TextView tv_ke_fu_phone;
    @BindView(R.id.single_goods_name)
    TextView single_goods_name;
    @BindView(R.id.coupon_money)
    TextView coupon_money;
    @BindView(R.id.refunds_money)
    TextView refunds_money;
    @BindView(R.id.refunds_reason)
    EditText refunds_reason;
    @BindView(R.id.refunds_money_agreement)
    TextView refunds_money_agreement;
    /**
     * Set to this in initview before any span or adapter uses it.
     */
    private Context mcontext;
    private int order_sum;
    private String cost, coupon_price,order_id;
    /**
     * Goods passed in by the caller; initview reads its size directly, so this extra must be
     * present.
     */
    private List<OrdergoodsBean> order_lists;
    /**
     * Parallel to order_lists, with the same order and ids, plus a check flag per item; the list
     * adapter and the selection logic share it.
     */
    private List<RefundsBean> datas;//用来保存数据的集合

    private RefundsMoneyListAdapter adapter;
    /**
     * Indexes of checked rows, rebuilt on every row click only so its size can be compared with
     * datas.
     */
    private List<Integer> selected_num = new ArrayList<>();
    private Intent intent;

    private String bank_type,bankid;

    /**
     * Sequence number of the latest refund amount request; a reply whose captured number differs
     * is dropped. It is also raised when every item is unchecked, so a reply still in flight
     * cannot overwrite the 0.00 shown.
     */
    private int amount_seq;


    /**
     * Ids sent as gid by the latest amount request; cleared at the start of each request.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Ties the call-permission request to its result callback.
     */
    private final int REQUEST_CODE = 0x1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunds_goods);
        // Binding must happen before initview, which uses the bound views right away.
        ButterKnife.bind(this);
        initview();
    }


    private void initview() {
        title.setText("申请退货");
        mscrollview.setMode(PullToRefreshBase.Mode.DISABLED);
        mcontext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        cost = intent.getStringExtra("cost");
        coupon_price = intent.getStringExtra("coupon_price");
        order_sum = intent.getIntExtra("order_sum", 0);
        order_lists = (List<OrdergoodsBean>) getIntent().getSerializableExtra("order_lists");


        bank_type = intent.getStringExtra("bank_type");
        bankid = intent.getStringExtra("bankid");

        datas = new ArrayList<>();
        // Every item starts unchecked, and index i in datas matches index i in order_lists, which
        // couponMoneyIsReduce and refundOrder rely on.
        for (int i = 0; i < order_lists.size(); i++) {
            RefundsBean refundsBean = new RefundsBean();
            refundsBean.setId(order_lists.get(i).getId());
            refundsBean.setName(order_lists.get(i).getName());
            refundsBean.setPrice(order_lists.get(i).getPrice());
            refundsBean.setIscheck(false);
            datas.add(refundsBean);
        }

        // With one item there is no selection UI and the amount is fetched at once for that item;
        // with more than one, nothing is fetched until the user changes the selection.
        if (order_lists.size() == 1) {
            multiplegoods_layout.setVisibility(View.GONE);
            singlegoods_layout.setVisibility(View.VISIBLE);
            single_goods_name.setText(order_lists.get(0).getName());
            couponMoneyIsReduce();
        } else if (order_lists.size() > 1) {
            multiplegoods_layout.setVisibility(View.VISIBLE);
            singlegoods_layout.setVisibility(View.GONE);
            adapter = new RefundsMoneyListAdapter(mcontext, datas);
            goods_lists.setAdapter(adapter);
            goods_lists.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row's tag is the adapter's ViewHolder; toggling its checkbox and copying
                    // the state into datas keeps the model and the view in step.
                    RefundsMoneyListAdapter.ViewHolder vh = (RefundsMoneyListAdapter.ViewHolder) view.getTag();
                    vh.checkBox.toggle();
                    datas.get(position).setIscheck(vh.checkBox.isChecked());
                    selected_num.clear();
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).ischeck()) {
                            selected_num.add(i);
                        }
                    }
                    // setChecked does not fire the select-all OnClickListener, so syncing the box
                    // here does not reset every item. Example: three items with two checked gives
                    // 2 of 3, so the box is unchecked.
                    if (selected_num.size() == datas.size()) {
                        both_choosed.setChecked(true);
                    } else {
                        both_choosed.setChecked(false);
                    }
                    // Refetches for the new selection even when nothing is checked; gid is then
                    // built from an empty list.
                    couponMoneyIsReduce();
                }
            });
            both_choosed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box's state has already flipped when onClick runs. When checked, the
                    // amount request reads isChecked and sends every id, so it may be sent before
                    // the flags are set.
                    if (both_choosed.isChecked()) {
                        couponMoneyIsReduce();
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setIscheck(true);
                        }
                    } else {
                        for (int i = 0; i < datas.size(); i++) {
                            datas.get(i).setIscheck(false);
                        }
                        // With nothing selected, the amount is set locally to 0.00 and the
                        // sequence is raised so any pending reply is discarded. Example: request 3
                        // is in flight, unchecking all makes amount_seq 4, and reply 3 is ignored.
                        amount_seq++;
                        refunds_money.setText("0.00");
                    }
                    // Redraws the rows so their checkboxes follow the flags just set.
                    adapter.notifyDataSetChanged();
                }
            });
        }


        coupon_money.setVisibility(View.VISIBLE);
        // Shown for both layouts, using the coupon_price extra as passed.
        coupon_money.setText("优惠券 ¥：-" + coupon_price);


        //设置spun多个不同颜色字体
        SpannableStringBuilder builder = new SpannableStringBuilder("退货协议");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mcontext.getResources().getColor(R.color.red));
        // The colour span and the click span cover the same range, the whole link text; the link
        // only responds because LinkMovementMethod is set below.
        builder.setSpan(foregroundColorSpan, 0, "退货协议".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(), 0, "退货协议".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        refunds_money_agreement.setText("1.  申请退货需要仔细阅读");
        refunds_money_agreement.append(builder);
        // Without this movement method the ClickableSpan would not receive taps.
        refunds_money_agreement.setMovementMethod(LinkMovementMethod.getInstance());



        // Same pattern as the agreement link: the number is shown in red and tapping it runs
        // PhoneClick.
        SpannableStringBuilder phone_text = new SpannableStringBuilder("4001234567");

        ForegroundColorSpan foregroundPhone = new ForegroundColorSpan(mcontext.getResources().getColor(R.color.red));
        phone_text.setSpan(foregroundPhone, 0, "4001234567".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone_text.setSpan(new PhoneClick(), 0, "4001234567".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_ke_fu_phone.setText("3.  客服电话");
        tv_ke_fu_phone.append(phone_text);
        tv_ke_fu_phone.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private class PhoneClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            callKeFu();
        }
    }


    /**
     * Opens the agreement screen with agreement_type 2.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mcontext, AgreementActivity.class);
            intent.putExtra("agreement_type", 2);
            startActivity(intent);
        }
    }

    /**
     * Asks the server for the refund amount of the chosen goods in this order. The text is
     * replaced only when flag is "200" and cleared when the request fails; replies to older
     * requests are ignored.
     */
    private void couponMoneyIsReduce() {
        // The sequence number is taken before posting, and the callback compares it with the field
        // as it stands when the reply arrives.
        list.clear();
        final int seq = ++amount_seq;
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/refundAmount");
        params.addBodyParameter("order_id", order_id);
        // A single item always sends its one id; with several, select-all sends every id,
        // otherwise only the checked ones are sent, joined by StringUtil.listToString.
        if (order_lists.size() == 1) {
            list.add(order_lists.get(0).getId());
        } else {
            if (both_choosed.isChecked()) {
                for (int i = 0; i < order_lists.size(); i++) {
                    list.add(order_lists.get(i).getId());
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).ischeck()) {
                        list.add(datas.get(i).getId());
                    }
                }
            }
        }
        params.addBodyParameter("gid", StringUtil.listToString(list));
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A newer request has started since this one, so this result is stale.
                if (seq != amount_seq) {
                    return;
                }
                Logger.json(result);
                try {
                    JSONObject rootJsonObject = new JSONObject(result);
                    // Any flag other than "200" leaves the previous amount shown; a missing key or
                    // an unparsable body lands in the catch, which clears the amount so
                    // refundOrder refuses to submit.
                    if (rootJsonObject.getString("flag").equals("200")) {
                        refunds_money.setText(rootJsonObject.getString("response"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    refunds_money.setText("");
                    ToastUtil.toastShort("获取退款金额失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures of older requests are ignored too, so they cannot blank out a newer
                // amount.
                if (seq == amount_seq) {
                    refunds_money.setText("");
                    ToastUtil.toastShort("获取退款金额失败");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.go_back, R.id.commit,R.id.tv_ke_fu_phone})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                // Leaving by the back button or the back key gives result code 0x01, which differs
                // from RESULT_OK, so the caller can tell that no return was submitted.
                setResult(0x01);
                finish();
                break;
            case R.id.commit:
                refundOrder();
                break;
            case R.id.tv_ke_fu_phone:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled here so the hardware back key returns the same result code as the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(0x01);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 申请退货
     */
    private void refundOrder() {
        // Checks run in order: reason, then selection, then amount; the first one that fails shows
        // its toast and stops.
        String reason = refunds_reason.getText().toString().trim();
        String refundmoney = refunds_money.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.toastShort("请填写退货理由");
            return;
        }
        List<String> strings = new ArrayList<>();
        // With one item its flag stays false, so the item is added without checking the flag.
        if (datas.size() == 1) {
            strings.add(datas.get(0).getId());
        } else {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).ischeck()) {
                    strings.add(datas.get(i).getId());
                }
            }
        }
        if (strings.isEmpty()) {
            ToastUtil.toastShort("请选择退货商品");
            return;
        }
        // A failed amount request leaves the text empty; otherwise whatever text is shown is sent
        // as refund_amount.
        if (TextUtils.isEmpty(refundmoney)) {
            ToastUtil.toastShort("获取退款金额失败");
            return;
        }


        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/refundOrder_New");
        // types is always sent as 2, and the bank details are copied from the launching intent.
        params.addParameter("order_id", order_id);
        params.addParameter("goods_id", StringUtil.listToString(strings));
        params.addParameter("types", "2");
        params.addParameter("reason", reason);
        params.addParameter("refund_amount", refundmoney);
        params.addParameter("bank_type",bank_type);
        params.addParameter("bankid",bankid);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Only flag 1 closes the screen, and it returns the launching intent with
                // RESULT_OK. Any other flag only shows the message.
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
                // A transport failure leaves the screen open so the user can retry.
                ToastUtil.toastShort("提交失败，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    private void callKeFu() {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_CALL);
        Uri phoneUri = Uri.parse("tel:4001234567");
        phoneIntent.setData(phoneUri);
        // Calls at once when the permission is held; otherwise it requests the permission, and
        // onRequestPermissionsResult places the call.
        if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(phoneIntent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Checks the permission again instead of reading grantResults; if it is denied,
            // nothing happens and no message is shown.
            if (PermissionChecker.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.toastShort("授权成功");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                Uri phoneUri = Uri.parse("tel:4001234567");
                intent.setData(phoneUri);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
