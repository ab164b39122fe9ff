/*
 * Shows a list of order summaries fetched from the server once, in onCreate. A successful response
 * is parsed with Gson, and each entry becomes a row in the RecyclerView showing its title and
 * count. Tapping a row opens YewuOrderActivity, passing the entry's page type as the int extra
 * "type". The list field is shared between the response callback and the row binder, which
 * compares each row's position with the list size to hide the divider on the last row. The back
 * button finishes the activity.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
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
import com.solvaro.taoyibao.aboutapp.mine.YewuOrderActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.MenOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MenShopActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.rec_menorder)
    RecyclerView rec_menorder;
    private Context mContext;
    /**
     * On success this is replaced by the response list. The row binder reads its size, so it must
     * be the same list the adapter shows.
     */
    private List<MenOrderBean.ResponseBean> accountdetail_list = new ArrayList<>();
    private CommonAdapter<MenOrderBean.ResponseBean> sadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_shop);
        // Binding has to happen before title and go_back are used below, or those fields are still
        // null.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("盟店订单");
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        GETMENSELECT();

    }

    /**
     * Posts the order query once. Only a response whose flag is "200" fills the list. An error
     * shows a toast; errors and cancellations leave the list empty.
     */
    private void GETMENSELECT() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/my_business_shop_order_select");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                MenOrderBean userBean = new Gson().fromJson(result, MenOrderBean.class);
                // Any other flag leaves the list empty and sets no adapter, so the screen stays
                // blank.
                if (userBean.getFlag().equals("200")) {
                    accountdetail_list = userBean.getResponse();
                    // The layout manager and adapter are attached only here, after data has
                    // arrived.
                    rec_menorder.setLayoutManager(new LinearLayoutManager(mContext));
                    sadapter = new CommonAdapter<MenOrderBean.ResponseBean>(mContext, R.layout.item_menorderlist, accountdetail_list) {
                        @Override
                        public void convert(final ViewHolder holder, final MenOrderBean.ResponseBean accountDetail) {
                            // A null or empty title or count is written as "", so a recycled row's
                            // old text is always overwritten.
                            holder.setText(R.id.tv_menorder_title01, TextUtils.isEmpty(accountDetail.getTitle())?"":accountDetail.getTitle());
                            holder.setText(R.id.tv_menorder_count01, TextUtils.isEmpty(accountDetail.getCount())?"":accountDetail.getCount());
                            holder.setOnClickListener(R.id.ly_menorder_item, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The page type string must hold an integer, because
                                    // Integer.parseInt converts it into the "type" extra.
                                    startActivity(new Intent(mContext, YewuOrderActivity.class).putExtra("type",Integer.parseInt(accountDetail.getPage_type())));
                                }
                            });
                            // Only the last row hides its divider. With 3 entries, position 2
                            // gives 2+1 == 3 and hides it, while positions 0 and 1 show it. Both
                            // branches set visibility because rows are reused.
                            if (holder.getItemPosition() + 1 == accountdetail_list.size()) {
                                holder.setVisible(R.id.v_menorder, false);
                            } else {
                                holder.setVisible(R.id.v_menorder, true);
                            }
                        }
                    };
                    rec_menorder.setAdapter(sadapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The list is left as it was, and no retry is made.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({ R.id.go_back })
    public void onClick(View v) {
        switch (v.getId()) {
            // go_back is the only view routed to this handler.
            case R.id.go_back:
                finish();
                break;
        }
    }



}
