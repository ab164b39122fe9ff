/*
 * Shows the user's wallet: the balance from the member-info endpoint and a list of account entries
 * from the money-list endpoint. Both load when the screen opens and again on pull-to-refresh. Each
 * response is decoded with EntryptUtils before Gson parses it, and a flag of "200" marks success.
 * The filter popup stores its choice in types, which every later list reload reuses, and onClick
 * sends the bound buttons to filtering, withdrawal, navigation or closing. The balance and
 * certification status saved by requstAccountData decide what the withdraw button does, and
 * returning from the withdraw screen reloads the balance.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.TakeCashActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ZhiFuBaoListActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AccountDetailBean;
import com.solvaro.taoyibao.bean.PersonInfoBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.DialogAlert;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 我的钱包-----明细列表展示
 */
public class MineWalletActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView choice;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.account_recyclerview)
    RecyclerView account_recyclerview;
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.withdrawsCash)
    TextView withdrawsCash;

    /**
     * Replaced as a whole by each successful list response; a new adapter is then built around the
     * new list instead of the old one being notified.
     */
    private List<AccountDetailBean.AccountDetail> accountdetail_list = new ArrayList<>();

    private Context mContext;
    private PopupWindow popupWindow;
    private CommonAdapter adapter;
    /**
     * Filter code sent as the types body parameter: empty for all entries, "1" for income, "2" for
     * spending. It is kept in a field so a pull-to-refresh reloads with the filter last chosen.
     */
    private String types = "";
    /**
     * Balance string from the last successful member-info response, passed to the withdraw screen.
     */
    private String money;
    /**
     * Certification status text from the member-info response. It stays null until that request
     * succeeds, and onClick compares it against fixed status strings when withdraw is tapped.
     */
    private String is_real;
    private PersonInfoBean.PersonInfomation  response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // annotated views inside it.
        setContentView(R.layout.activity_minew_all);
        ButterKnife.bind(this);
        initview();
    }


    private void initview() {

        title.setText("我的钱包");

        choice.setVisibility(View.VISIBLE);
        choice.setText("筛选");

        // Widens the touch area of the back and withdraw buttons by 60 on each side.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(withdrawsCash, 60, 60, 60 ,60);
        mContext = this;

        account_recyclerview.setHasFixedSize(true);
        // With nested scrolling off, the list moves with the outer pull-to-refresh scroll view
        // instead of scrolling on its own.
        account_recyclerview.setNestedScrollingEnabled(false);
        // Only a pull down from the top starts a refresh.
        mscrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing the list and notifying removes the old entries at once while both
                // requests run. Each request stops the refresh indicator in its onFinished.
                accountdetail_list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                requstAccountData();     //请求一进去钱包的数据
                requestAcountDetailsListData(types);   //  列表数据
            }
        });

        requstAccountData();   //请求一进去钱包的数据
        // The first load uses the initial empty types value, so it asks for all entries.
        requestAcountDetailsListData(types);   //  列表数据
    }

    //请求一进去钱包的数据
    private void requstAccountData() {

        RequestParams mParams = new RequestParams("https://api.walletshop.example/app229.php/Member/Info");
        HttpUtils.post(mParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String str) {
                Logger.json(str);
                PersonInfoBean personInfoBean = new Gson().fromJson(EntryptUtils.decodeServiceData(str), PersonInfoBean.class);
                // Any flag other than "200" leaves the balance text and the saved balance and
                // status unchanged.
                if (personInfoBean.getFlag().equals("200")) {

                    response = personInfoBean.getResponse();
                    money = response.getBalance();
                    is_real = response.getIs_real();  //是否认证成功

                    // A balance of "12.50" shows as "¥12.50". An empty or null balance shows
                    // "0.00" with no currency sign.
                    account.setText(TextUtils.isEmpty(money) ? "0.00" : "¥" + money);

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the pull-to-refresh indicator
                // stops in every case.
                mscrollview.onRefreshComplete();
            }
        });
    }

    private void requestAcountDetailsListData(String types) {

        // The progress dialog stays up until the success, error or cancel callback closes it.
        startProgressDialog();          //启用
        RequestParams mParams = new RequestParams("https://api.walletshop.example/app229.php/Member/moneyList");
        // An empty types value asks for all entries; the popup sets "1" or "2" to narrow the list.
        mParams.addBodyParameter("types", types);
        HttpUtils.post(mParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String str) {
                stopProgressDialog();          //关闭
                AccountDetailBean accountDetailBean = new Gson().fromJson(EntryptUtils.decodeServiceData(str), AccountDetailBean.class);
                // The flag is checked for null first, since this response may come back without
                // one.
                if (accountDetailBean.getFlag() != null && accountDetailBean.getFlag().equals("200")) {
                    accountdetail_list = accountDetailBean.getResponse();

                    // A null or empty list hides the RecyclerView. A non-empty list gets a new
                    // layout manager and adapter on every response.
                    if (accountdetail_list != null && accountdetail_list.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        account_recyclerview.setLayoutManager(layoutManager);
                        adapter = new CommonAdapter<AccountDetailBean.AccountDetail>(mContext, R.layout.account_item_layout, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, AccountDetailBean.AccountDetail item) {

                                holder.setText(R.id.income_name, TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
                                holder.setText(R.id.income_result, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                                holder.setText(R.id.income_time, item.getAdd_time());
                                // Type codes "1", "3" and "4" show the income, for example "+¥
                                // 5.00". Code "2" shows the spend, for example "-¥ 3.00". Any
                                // other code sets no amount text.
                                if (item.getTypes().equals("1") || item.getTypes().equals("3") || item.getTypes().equals("4")) {
                                    holder.setText(R.id.income_money, TextUtils.isEmpty(item.getIncome()) ? "" : "+¥ " + item.getIncome());
                                } else if (item.getTypes().equals("2")) {
                                    holder.setText(R.id.income_money, TextUtils.isEmpty(item.getSpend()) ? "" : "-¥ " + item.getSpend());
                                }
                            }
                        };
                        account_recyclerview.setAdapter(adapter);
                        account_recyclerview.setVisibility(View.VISIBLE);
                    }else{
                        account_recyclerview.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                stopProgressDialog();          //关闭
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                stopProgressDialog();          //关闭
            }

            @Override
            public void onFinished() {

                mscrollview.onRefreshComplete();

            }
        });
    }


    /**
     * All seven bound views send their clicks here through the generated binding, which routes
     * them by view id.
     */
    @OnClick({R.id.recharge, R.id.bank, R.id.bind_ali, R.id.go_back, R.id.income, R.id.save, R.id.withdrawsCash})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.save:    //筛选
                // The filter button toggles the popup: it closes an open one, or builds a new one
                // and shows it under the button.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    initmPopupWindowView();
                    popupWindow.showAsDropDown(choice);
                }
                break;

            case R.id.go_back:      //返回
                finish();
                break;

            case R.id.withdrawsCash:  //提现
                // Only the status "认证成功" (certified) opens the action sheet to choose a withdrawal
                // method; surrounding spaces are ignored.
                if (is_real != null && is_real.trim().equals("认证成功")) {
                    // The action sheet style theme is applied to the activity before the sheet is
                    // built.
                    setTheme(R.style.ActionSheetStyleiOS7);
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("支付宝", "银行卡")
                            .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Index 0 (Alipay) and index 1 (bank card) are passed as the "type"
                            // extra with the balance. Request code 1 is what onActivityResult
                            // checks for.
                            Intent intent = new Intent(mContext, TakeCashActivity.class);
                            intent.putExtra("money", TextUtils.isEmpty(money) ? "0.00" : money);
                            switch (index) {
                                case 0:   //支付宝
                                    intent.putExtra("type",0);
                                    startActivityForResult(intent, 1);
                                    break;

                                case 1:   //银行卡
                                    intent.putExtra("type",1);
                                    startActivityForResult(intent,1);
                                    break;
                            }

                        }

                    }).show();

                } else if (is_real != null && (is_real.trim().equals("未认证") || is_real.trim().equals("认证失败"))) {

                    // The statuses "未认证" (not certified) and "认证失败" (certification failed) get a
                    // dialog that offers to open the certification screen.
                    new DialogAlert(mContext, "您还未通过实名认证，去认证？", new DialogAlert.DialogAlertOKListener() {
                        @Override
                        public void alertOk() {   //去认证

                            Intent intent = new Intent(mContext, CertificationActivity.class);
                            startActivity(intent);

                        }

                        @Override
                        public void alertCanncel() {

                        }
                    }).show();

                } else {
                    // Any other status text is shown to the user as a toast.
                    ToastUtil.toastShort(is_real);
                }
                break;

            case R.id.bind_ali: //                                           支付宝列表
                startActivity(new Intent(mContext, ZhiFuBaoListActivity.class));
                break;

            case R.id.bank:    //                                              银行卡列表
                startActivity(new Intent(mContext, MineBankCardActivity.class));
                break;

            case R.id.income:  //                                              收益明细
                startActivity(new Intent(mContext, MineIncomeActivity.class));
                break;
        }
    }


    //加载自定义的popupwindow
    public void initmPopupWindowView() {

        // 获取自定义布局的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item, null, false);
        // The popup size comes from dimension resources, converted to pixels and cut down to whole
        // ints.
        int width = (int) getResources().getDimension(R.dimen.wallet_pop_width);
        int height = (int) getResources().getDimension(R.dimen.wallet_pop_height);

        // 创建PopupWindow实例
        popupWindow = new PopupWindow(customView, width, height);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationFade);

        // 自定义view添加触摸事件
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A touch that reaches the popup's root view closes the popup and clears the
                // field, so the next filter tap builds a new popup.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss(); // 关闭
                    popupWindow = null;
                }
                return false;
            }
        });

        // Outside touch together with focus lets a tap elsewhere on the screen close the popup.
        popupWindow.setOutsideTouchable(true);// 设置点击屏幕其它地方弹出框消失
        popupWindow.setFocusable(true);

        TextView all_account = (TextView) customView.findViewById(R.id.all_account);   //全部明细
        TextView incom_account = (TextView) customView.findViewById(R.id.incom_account);  //收入明细
        TextView cost_account = (TextView) customView.findViewById(R.id.cost_account);   //   消费明细

        all_account.setOnClickListener(new View.OnClickListener() {   //全部明细
            @Override
            public void onClick(View v) {

                // Each option saves its filter code, reloads the list with it, then closes the
                // popup.
                types = "";
                requestAcountDetailsListData(types);

                popupWindow.dismiss();

            }

        });

        incom_account.setOnClickListener(new View.OnClickListener() {  //收入明细
            @Override
            public void onClick(View v) {

                types = "1";
                requestAcountDetailsListData(types);

                popupWindow.dismiss();
            }

        });

        cost_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                types = "2";
                requestAcountDetailsListData(types);

                popupWindow.dismiss();

            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The balance reloads after the withdraw screen returns with request code 1, whatever
        // result code it gives.
        if (requestCode == 1) {
            requstAccountData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
