/*
 * Shows the user's bank cards, loaded from the server into a RecyclerView inside a pull-to-refresh
 * scroll view. initview reads the take_crash extra and starts the first load. Each successful load
 * replaces card_list and builds a new adapter over it. With take_crash "yes", tapping a card
 * returns it to the caller. With no take_crash extra, a long press asks to confirm a delete, then
 * posts the delete and removes the card locally. The add button opens AddBankCarkActivity, and the
 * list reloads when that screen returns.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.solvaro.taoyibao.bean.BankCardListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineBankCardActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.bank_list_recyclerview)
    RecyclerView bank_list_recyclerview;
    @BindView(R.id.go_back)
    ImageView go_back;
    private Context mContext;
    /**
     * Replaced by the server list on each successful load; the click, long-click and delete
     * handlers index into it by adapter position, so it has to match what the adapter shows.
     */
    private List<BankCardListBean.BankCard> card_list = new ArrayList<>();
    BankCardAdapter adapter;
    /**
     * Read from the launching intent: "yes" enables tap-to-return, null enables long-press delete,
     * and any other value enables neither.
     */
    private String take_crash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bank_card);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("银行卡");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        take_crash = getIntent().getStringExtra("take_crash");
        // Set before the first load because the response handler builds the layout manager and
        // adapter with it.
        mContext = this;
        // Refresh only by pulling down from the top.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Empties the list before reloading. The adapter stays null until the first load
                // that returns cards, hence the null check.
                card_list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initBankListData();
            }
        });
        initBankListData();
    }

    private void initBankListData() {
        // The progress dialog is hidden in onSuccess or onError; the pull-to-refresh spinner is
        // stopped separately in onFinished.
        startProgressDialog();
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("https://api.shop-app.example/app229.php/member/bankaccountList");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Gson gson = new Gson();
                // The response body goes through EntryptUtils.decodeServiceData before Gson maps
                // it onto BankCardListBean.
                BankCardListBean bean = gson.fromJson(EntryptUtils.decodeServiceData(result), BankCardListBean.class);
                // Only flag "200" updates the screen; any other flag leaves the view as it is
                // apart from the hidden dialog.
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    card_list = bean.getResponse();
                    //初始化适配器
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    bank_list_recyclerview.setLayoutManager(manager);
                    // A null or empty list hides the RecyclerView instead of attaching an adapter
                    // with no rows.
                    if (card_list != null && card_list.size() > 0) {
                        bank_list_recyclerview.setVisibility(View.VISIBLE);
                        // A fresh adapter is built on every load, and both listeners are wired
                        // before setAdapter.
                        adapter = new BankCardAdapter(mContext, card_list);
                        adapter.setOnItemClickListener(new BankCardAdapter.OnRecyclerViewItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                if (take_crash != null && take_crash.equals("yes")) {
                                    Intent intent = getIntent();
                                    Bundle bundle = new Bundle();
                                    // The cast needs BankCard to implement Serializable; otherwise
                                    // the tap throws ClassCastException.
                                    bundle.putSerializable("bank", (Serializable) card_list.get(postion));
                                    intent.putExtras(bundle);
                                    // Reuses the launching intent as the result, so the caller
                                    // reads the card from the "bank" extra.
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                        adapter.setOnItemLongClickListener(new BankCardAdapter.OnRecyclerItemLongListener() {
                            @Override
                            public void onItemLongClick(View view, int postion) {
                                // Deletion is offered only when the screen was opened with no
                                // take_crash extra at all.
                                if (take_crash == null) {
                                    BankCardListBean.BankCard card = card_list.get(postion);
                                    showDialog(card.getId());
                                }
                            }
                        });
                        bank_list_recyclerview.setAdapter(adapter);
                    } else {
                        bank_list_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the pull indicator stops whichever way
                // the request ends.
                mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Confirmation step before a delete. The positive button passes the card id to delateMineBank;
     * the negative button only dismisses the dialog.
     */
    private void showDialog(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认要删除么?");

        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        delateMineBank(id);
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                    }
                });

        builder.show();
    }

    /**
     * Posts the card id to the delete endpoint. Unlike the list load, the reply is parsed as plain
     * JSON with no decode step, and success is flag "1" rather than "200".
     */
    private void delateMineBank(final String id) {
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("https://api.shop-app.example/app229.php/Member/bankaccountDelete");
        params.addParameter("id", id);

        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject jsonobject = new JSONObject(result);
                    // getString throws JSONException when "flag" is absent; the catch below
                    // handles it, so the list stays unchanged.
                    if(jsonobject.getString("flag")!=null && jsonobject.getString("flag").equals("1")){
                        // Removes the card locally instead of reloading; break stops after the
                        // first card whose id matches.
                        for (int i = 0; i < card_list.size(); i++) {
                            if (id.equals(card_list.get(i).getId())) {
                                card_list.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("====onError=====");
                ToastUtil.toastShort("删除失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.go_back, R.id.add_bankcard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.add_bankcard:
                Intent intent = new Intent(mContext, AddBankCarkActivity.class);
                // Request code 100 is the one onActivityResult checks for before reloading.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen returns result code 200 under request 100; RESULT_OK is
        // -1, so the add screen must set 200 explicitly.
        if (requestCode == 100 && resultCode == 200) {
            initBankListData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
