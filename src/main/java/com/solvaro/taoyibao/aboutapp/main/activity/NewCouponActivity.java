/*
 * Lets the user pick one of their available coupons for an order and hands the choice back to the
 * calling screen as activity result extras. onCreate binds the views, then initview reads the
 * order total and any previous choice from the launching Intent and posts the total to the
 * availableCoupon endpoint. The success callback keeps only coupons flagged available, shows them,
 * and closes with the tapped coupon as the result. The back arrow and the hardware back key return
 * the earlier choice if it is still a valid row. The "不使用优惠券" text returns an empty choice.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.CanUseYHQ;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class NewCouponActivity extends BaseActy{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.coupon_maxrecycler)
    MaxRecyclerView coupon_maxrecycler;


    /**
     * Index into datas of the chosen coupon. It is seeded from the "position" extra, where -1
     * means none, and it decides both which row shows the check icon and what back returns.
     */
    private int selectItem;
    /**
     * The launching Intent itself is reused as the result Intent, so extras the caller sent come
     * back alongside the coupon extras written here.
     */
    private Intent intent;
    private CommonAdapter adapter;
    private Context mcontext;
    /**
     * Holds only coupons whose available field is "1"; positions in this list are the values
     * reported back as "position".
     */
    private List<CanUseYHQ.ResponseBean> datas = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_coupon);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("选择优惠券");
        mcontext=this;
        save.setVisibility(View.VISIBLE);
        save.setText("不使用优惠券");
        save.setTextColor(mcontext.getResources().getColor(R.color.text_color_bule));
        save.setTextSize(13);
        // Grows the back arrow's touch area by 60 on every side without changing how the icon is
        // drawn.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        coupon_maxrecycler.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the surrounding pull-to-refresh scroll
        // view rather than scrolling on its own.
        coupon_maxrecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        coupon_maxrecycler.setLayoutManager(linearLayoutManager);
        intent=getIntent();
        // Without a "totalPrice" extra the request uses 100, and because the float is turned into
        // text, 100 is sent as "100.0".
        float totalPrice = getIntent().getFloatExtra("totalPrice",100);
        selectItem=getIntent().getIntExtra("position",-1);
        initYouHuiQuanData(totalPrice);
    }
    /**
     * 请求优惠券数据
     */
    private void initYouHuiQuanData(float totalPrice) {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/availableCoupon");
        // The order total goes out as "cost"; for example a total of 259.5 is posted as "259.5",
        // and each coupon in the reply carries its own available flag.
        params.addBodyParameter("cost",totalPrice + "");
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Gson gson = new Gson();
                CanUseYHQ canUseYHQ = gson.fromJson(result, CanUseYHQ.class);
                // The list is only filled when flag is "200"; any other flag leaves the screen
                // empty and shows no message.
                if (canUseYHQ.getFlag().equals("200")) {
                    List<CanUseYHQ.ResponseBean> response = canUseYHQ.getResponse();
                    for(int i=0;i<response.size();i++){
                        if (response.get(i).getAvailable().equals("1")) {
                            //前端标识可用优惠券
                            datas.add(response.get(i));
                        }
                    }
                    adapter = new CommonAdapter<CanUseYHQ.ResponseBean>(mcontext,R.layout.item_choose_you_hui_quan,datas) {
                        @Override
                        public void convert(ViewHolder holder, CanUseYHQ.ResponseBean o) {
                            // Every entry in datas already passed the available check, so this
                            // branch runs for each bound row.
                            if(o.getAvailable().equals("1")){
                                // Only the row at selectItem shows the checked icon and every
                                // other row shows the empty circle, so a choice made earlier is
                                // marked when the list appears.
                                if (holder.getItemPosition()==selectItem) {
                                    holder.setImageResource(R.id.iv_selected,R.drawable.icon_xuanzhongduihao);
                                }else {
                                    holder.setImageResource(R.id.iv_selected,R.drawable.icon_weixuanyuanquan);
                                }
                                ImageView coupon_img = holder.getConvertView().findViewById(R.id.coupon_img);
                                coupon_img.setImageResource(R.drawable.no_use_coupon_img);
                                holder.setText(R.id.textView4,o.getTitle()!=null?o.getTitle():"");
                                // Builds the threshold line from the coupon's cost; a cost of 100
                                // reads "满100元可用".
                                holder.setText(R.id.textView2,"满" + o.getCost() + "元可用");
                                holder.setText(R.id.coupon_money,o.getWorth());
                                holder.setText(R.id.validperiod,o.getStart_time() + "--" + o.getEnd_time());//有效期
                                holder.setVisible(R.id.go_use,false);
                            }
                        }
                    };
                    coupon_maxrecycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            //选择使用某个优惠券
                            selectItem = position;
                            // The tapped coupon's id, worth, cost and index are written into the
                            // result and the screen closes straight away with RESULT_OK.
                            intent.putExtra("cid",datas.get(position).getId());
                            intent.putExtra("worth",datas.get(position).getWorth());
                            intent.putExtra("cost",datas.get(position).getCost());
                            intent.putExtra("position",selectItem);
                            setResult(RESULT_OK,intent);
                            finish();
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            // Returning false leaves long presses unhandled, so they do nothing
                            // here.
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the dialog is dismissed and a toast is shown; there is no
                // retry and the list stays empty.
                stopProgressDialog();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @OnClick({R.id.go_back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                // A coupon is only reported when selectItem is a valid index into datas. Before
                // the list has loaded, datas is empty, so no result is set and Android delivers
                // RESULT_CANCELED.
                if (selectItem!=-1 && selectItem < datas.size()) {
                    intent.putExtra("cid",datas.get(selectItem).getCid());
                    intent.putExtra("worth",datas.get(selectItem).getWorth());
                    intent.putExtra("cost",datas.get(selectItem).getCost());
                    intent.putExtra("position",selectItem);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            case R.id.save:
                // Opting out still returns RESULT_OK, but with an empty cid, worth "0" and
                // position -1 instead of coupon data.
                intent.putExtra("cid","");
                intent.putExtra("worth","0");
                intent.putExtra("position",-1);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the go_back branch of onClick. Returning
        // true stops the default back handling from also running.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            if (selectItem!=-1 && selectItem < datas.size()) {
                intent.putExtra("cid",datas.get(selectItem).getCid());
                intent.putExtra("worth",datas.get(selectItem).getWorth());
                intent.putExtra("cost",datas.get(selectItem).getCost());
                intent.putExtra("position",selectItem);
                setResult(RESULT_OK,intent);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
