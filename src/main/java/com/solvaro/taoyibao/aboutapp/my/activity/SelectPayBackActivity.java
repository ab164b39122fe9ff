/*
 * Shows the user's saved payment cards and lets them pick one as the default. onCreate binds the
 * views and calls init, which sets up a non-scrolling vertical list and then initBankList.
 * initBankList posts a request, decodes and parses the reply, and on flag "200" swaps between an
 * empty-state text and a list. Each row's adapter draws the card's name, type, number, logo,
 * default mark and background. Tapping a row calls selectBanck, which posts the card id, then on
 * success refetches the list and closes the screen.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.PayBackListBean;
import com.solvaro.taoyibao.bean.deletePayBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SelectPayBackActivity extends BaseActy {


    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_paybacklist)
    RecyclerView rc_paybacklist;
    @BindView(R.id.tv_paybacklist)
    TextView tv_paybacklist;
    /**
     * Rebuilt on each successful list response; it renders the rows from banklist.
     */
    private CommonAdapter<PayBackListBean.ResponseBean> adapters;
    private Context mContext;
    /**
     * Cards from the last successful response; an absent response is stored as an empty list,
     * never null.
     */
    private List<PayBackListBean.ResponseBean> banklist;


    /**
     * setContentView must come before ButterKnife.bind, because bind looks up the annotated views
     * in that content; the title and touch area are set only after binding fills the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pay_back);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("选择支付卡");
        // Grows the back button's touchable area by 60 on each side so the small icon is easier to
        // hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        init();
    }

    /**
     * Scrolling is turned off in the list's layout manager, so the list itself never scrolls
     * vertically.
     */
    private void init() {
        rc_paybacklist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            /*
             * 禁用滑动
             * @return false
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        initBankList();

    }

    /**
     * Only the back button is routed here, so the id check always matches it and closes the
     * screen.
     */
    @OnClick(R.id.go_back)
    public void onClick(View view) {
        if (view.getId() == R.id.go_back) {
            finish();
        }
    }


    /**
     * Fetches the card list. The screen changes only when flag is "200". Errors show a toast;
     * cancellation leaves it as it is.
     */
    private void initBankList() {

        // The request carries no body parameters; the card list comes back as an encoded body.
        RequestParams params = new RequestParams("https://api.payapp.example/app229.php/UnionPay/card_list");

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Logger.json(result);

                // The raw reply is decoded first, and Gson parses the decoded text, not result.
                String data = EntryptUtils.decodeServiceData(result);


                Gson gson = new Gson();
                PayBackListBean datas = gson.fromJson(data, PayBackListBean.class);

                // Only flag "200" changes the screen; any other flag, or a null one, leaves the
                // views untouched and shows nothing.
                if ((datas.getFlag() != null) && (datas.getFlag().equals("200"))) {
                    // A null response becomes an empty list, so the empty-state branch below
                    // handles it too.
                    banklist = datas.getResponse() != null ? datas.getResponse() : new ArrayList<PayBackListBean.ResponseBean>();

                    // Example: response [] gives size 0, so the "no data" text shows and the list
                    // is hidden; one card reverses that.
                    if ((banklist != null) && (banklist.size() == 0)) {
                        tv_paybacklist.setVisibility(View.VISIBLE);//没有数据显示
                        rc_paybacklist.setVisibility(View.GONE);
                    } else {
                        tv_paybacklist.setVisibility(View.GONE);//有数据显示
                        rc_paybacklist.setVisibility(View.VISIBLE);
                    }
                    // A new adapter over banklist is set each time, replacing any earlier one.
                    adapters = new CommonAdapter<PayBackListBean.ResponseBean>(mContext, R.layout.account_item_backlist, banklist) {
                        @Override
                        public void convert(ViewHolder holder, final PayBackListBean.ResponseBean backbean) {

                            // Null or empty account fields are shown as "" so the row never
                            // displays the word null.
                            holder.setText(R.id.tv_backitem_name, TextUtils.isEmpty(backbean.getAccount_name()) ? "" : backbean.getAccount_name());//开户行名字
                            holder.setText(R.id.tv_backitem_back, TextUtils.isEmpty(backbean.getAccount_type()) ? "" : backbean.getAccount_type());//账户类型
                            holder.setText(R.id.tv_backitem_number, TextUtils.isEmpty(backbean.getAccount()) ? "" : backbean.getAccount());//卡号
                            // is_default "1" shows the tick and "0" hides it; any other value
                            // leaves the tick as the reused row last had it.
                            if (backbean.getIs_default().equals("0")) {
                                holder.setVisible(R.id.iv_backitem_ok, false);
                            } else if (backbean.getIs_default().equals("1")) {
                                holder.setVisible(R.id.iv_backitem_ok, true);
                            }
                            // Tapping anywhere on the card row makes that card the default, via
                            // its id.
                            holder.setOnClickListener(R.id.ly_backitem_back, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    selectBanck(backbean.getId());
                                }
                            });
                            ImageView imageView = holder.getView(R.id.iv_backitem_imag);//logo

                            ImageLoaderUtils.displayImage(mContext, backbean.getLogo(), imageView);
                            // color_id is parsed as an integer and picks one of 19 backgrounds,
                            // for example "7" gives ly_backitem07; values outside 1 to 19 leave
                            // the row's background unchanged.
                            switch (Integer.valueOf(backbean.getColor_id())) {
                                //设置背景颜色
                                case 1:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem01);
                                    break;
                                case 2:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem02);
                                    break;
                                case 3:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem03);
                                    break;
                                case 4:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem04);
                                    break;
                                case 5:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem05);
                                    break;
                                case 6:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem06);
                                    break;
                                case 7:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem07);
                                    break;
                                case 8:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem08);
                                    break;
                                case 9:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem09);
                                    break;
                                case 10:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem10);
                                    break;
                                case 11:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem11);
                                    break;
                                case 12:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem12);
                                    break;
                                case 13:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem13);
                                    break;
                                case 14:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem14);
                                    break;
                                case 15:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem15);
                                    break;
                                case 16:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem16);
                                    break;
                                case 17:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem17);
                                    break;
                                case 18:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem18);
                                    break;
                                case 19:
                                    holder.setBackgroundRes(R.id.ly_backitem_back, R.drawable.ly_backitem19);
                                    break;
                            }

                        }
                    };
                    rc_paybacklist.setAdapter(adapters);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the earlier views stay as they were and only a toast is
                // shown.
                ToastUtil.toastShort("加载失败,请重试");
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
     * Sends the chosen card id to make it the default. The reply is parsed straight from result,
     * with no decoding step, and its flag is compared as an integer.
     */
    private void selectBanck(String id) {
        RequestParams params = new RequestParams("https://api.payapp.example/app229.php/UnionPay/setup_default_account");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Logger.json(result);
                Gson gson = new Gson();
                deletePayBean bean = gson.fromJson(result, deletePayBean.class);
                // Flag 1 shows a success toast, starts a new list fetch and closes the screen; any
                // other flag shows the server's msg.
                if (bean.getFlag() == 1) {
                    ToastUtil.toastShort("设置成功!");
                    initBankList();
                    finish();
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("设置失败,请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
