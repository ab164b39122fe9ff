/*
 * Shows the user's saved pay accounts and bank cards in two lists, loaded from the server when the
 * fragment is created and each time it resumes, and lets the user delete one with a long press.
 * init sets up both RecyclerViews and starts initBankList. Its callback decodes the reply, stores
 * the two lists in paylist and banklist, toggles the pay, bank and empty sections, and builds a
 * fresh adapter for each non-empty list. A confirmed long press calls deletePaynumber or
 * deleteBanck, and on success each of these runs initBankList again so both lists are rebuilt from
 * the server.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AccountListBean;
import com.solvaro.taoyibao.bean.deletePayBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.DialogAlert;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Notes:查看现金卡
 */


public class CashCard extends Fragment {
    /**
     * Taken from getActivity() in onCreate; the layout inflation, layout managers and adapters all
     * use this value.
     */
    private Context context;
    private View view;
    /**
     * Replaced by the server's list on each successful load, so it can become null when the reply
     * has no pay accounts; the initial empty list only covers the time before the first load.
     */
    private List<AccountListBean.ResponseBean.AlipayBean> paylist = new ArrayList<>();
    private List<AccountListBean.ResponseBean.BankBean> banklist = new ArrayList<>();
    /**
     * Rebuilt on every load that returns pay accounts, over the paylist instance from that load.
     */
    private CommonAdapter<AccountListBean.ResponseBean.AlipayBean> adapter;
    /**
     * Filled by ButterKnife.bind in onCreateView; these fields are null before that and after the
     * bindings are cleared.
     */
    @BindView(R.id.recy_fragback_pay) RecyclerView recy_fragback_pay;
    @BindView(R.id.recy_fragback_back) RecyclerView recy_fragback_back;
    /**
     * Made visible only when both lists come back empty or null, and hidden again as soon as
     * either list has items.
     */
    @BindView(R.id.ly_fragback_null) LinearLayout ly_fragback_null;
    @BindView(R.id.ly_fragback_pay) LinearLayout ly_fragback_pay;
    @BindView(R.id.ly_fragback_back) LinearLayout ly_fragback_back;
    /**
     * Bank-card counterpart of adapter, rebuilt on each load that returns bank cards.
     */
    private CommonAdapter<AccountListBean.ResponseBean.BankBean> adapters;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in the field and reused, so a later onCreateView on the same
        // instance returns the same tree; the bind and init below still run each time, which
        // resets the layout managers and starts another load.
        if (view == null) {
            view = View.inflate(context, R.layout.fragmnet_manbank, null);
        }
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Both lists get a vertical LinearLayoutManager whose canScrollVertically returns false,
        // so neither RecyclerView scrolls vertically by itself.
        recy_fragback_pay.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recy_fragback_back.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Starts the first load; onResume starts another one, so the first display sends two list
        // requests.
        initBankList();
    }

    /**
     * Posts to the account-list endpoint and rebuilds both sections from the reply. Only a flag
     * equal to the string "200" updates the screen; any other flag leaves it as it was, and a
     * network failure shows a toast and changes nothing.
     */
    private void initBankList() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/accountList");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // Only the list reply goes through this decode step; the delete replies below are
                // parsed with Gson as they arrive.
                String resultDecode = EntryptUtils.decodeServiceData(result);
                AccountListBean accountListBean = new Gson().fromJson(resultDecode, AccountListBean.class);
                // The null check comes first so equals is never called on a missing flag.
                if (accountListBean.getFlag()!=null&&accountListBean.getFlag().equals("200")){
                    // The fields take the reply's lists directly, which can be null when the
                    // server sends no entries; every check below treats null the same as an empty
                    // list.
                    paylist = accountListBean.getResponse().getAlipay();
                    banklist = accountListBean.getResponse().getBank();
                    // Example: no pay accounts and no cards shows only the empty section. With 0
                    // pay accounts and 2 cards this block is skipped, the pay section is hidden
                    // below, and the bank block shows its own section and hides the empty one.
                    if ((paylist==null||paylist.size()==0)&&(banklist==null||banklist.size()==0)){
                        ly_fragback_null.setVisibility(View.VISIBLE);
                        ly_fragback_pay.setVisibility(View.GONE);
                        ly_fragback_back.setVisibility(View.GONE);
                    }

                    // An empty pay list only hides its section and leaves the old adapter in
                    // place; whether the empty section shows is decided above or by the bank
                    // block.
                    if (paylist==null||paylist.size()==0){
                        ly_fragback_pay.setVisibility(View.GONE);
                    }else {
                        ly_fragback_pay.setVisibility(View.VISIBLE);
                        ly_fragback_null.setVisibility(View.GONE);
                        // A new adapter is built on each load instead of updating the old one, so
                        // the rows bind to the list from this reply.
                        adapter = new CommonAdapter<AccountListBean.ResponseBean.AlipayBean>(context,R.layout.account_item_paylist,paylist) {
                            @Override
                            public void convert(ViewHolder holder, final AccountListBean.ResponseBean.AlipayBean accountDetail) {
                                // A missing name or account number is set as an empty string, so a
                                // recycled row does not keep text from an earlier account.
                                holder.setText(R.id.tv_paylisitem_name, TextUtils.isEmpty(accountDetail.getRealname())?"":accountDetail.getRealname());
                                holder.setText(R.id.tv_paylisitem_number,TextUtils.isEmpty(accountDetail.getAccount())?"":accountDetail.getAccount());
                                // The item's image is hidden for every row in this list.
                                holder.setVisible(R.id.iv_paylistitem_imag,false);
                                // A long press on the row opens a confirmation dialog; OK deletes
                                // this account by its id, and cancel does nothing.
                                holder.setOnLongClickListener(R.id.ly_paylisitem, new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new DialogAlert(mContext, "您确定要删除此账户？", new DialogAlert.DialogAlertOKListener() {
                                            @Override
                                            public void alertOk() {
                                                // accountDetail comes from this bind; when the row
                                                // is bound again, a new listener carrying the new
                                                // account replaces this one.
                                                deletePaynumber(accountDetail.getId());
                                            }

                                            @Override
                                            public void alertCanncel() {

                                            }
                                        }).show();
                                        // Returning false reports the long press as not consumed.
                                        return false;
                                    }
                                });
                            }
                        };
                        recy_fragback_pay.setAdapter(adapter);
                    }
                    if (banklist==null||banklist.size()==0){
                        ly_fragback_back.setVisibility(View.GONE);
                    }else {
                        ly_fragback_null.setVisibility(View.GONE);
                        ly_fragback_back.setVisibility(View.VISIBLE);
                        // Bank rows show the holder name, account type and number, the bank logo,
                        // and a background chosen by color_id.
                        adapters = new CommonAdapter<AccountListBean.ResponseBean.BankBean>(context,R.layout.account_item_backlist,banklist) {
                            @Override
                            public void convert(ViewHolder holder, final AccountListBean.ResponseBean.BankBean backbean) {
                                holder.setText(R.id.tv_backitem_name, TextUtils.isEmpty(backbean.getAccount_name())?"":backbean.getAccount_name());
                                holder.setText(R.id.tv_backitem_back,TextUtils.isEmpty(backbean.getAccount_type())?"":backbean.getAccount_type());
                                holder.setText(R.id.tv_backitem_number,TextUtils.isEmpty(backbean.getAccount())?"":backbean.getAccount());
                                // The check image is hidden for every row in this list.
                                holder.setVisible(R.id.iv_backitem_ok,false);
                                holder.setOnLongClickListener(R.id.ly_backitem_back, new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        new DialogAlert(mContext, "您确定要删除此账户？", new DialogAlert.DialogAlertOKListener() {
                                            @Override
                                            public void alertOk() {
                                                deleteBanck(backbean.getId());
                                            }

                                            @Override
                                            public void alertCanncel() {

                                            }
                                        }).show();
                                        return false;
                                    }
                                });
                                ImageView imageview = (ImageView) holder.getView(R.id.iv_backitem_imag);
                                // The logo from backbean.getLogo() is loaded into the row's image
                                // through ImageLoaderUtils.
                                ImageLoaderUtils.displayImage(mContext,backbean.getLogo(),imageview);
                                // color_id picks one of nineteen row backgrounds: 3 gives
                                // ly_backitem03 and 19 gives ly_backitem19. Any other number
                                // leaves the background unchanged, which for a recycled row is the
                                // one from its earlier item.
                                int color_id = Integer.valueOf(backbean.getColor_id());
                                switch (color_id){
                                    case 1:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem01);
                                        break;
                                    case 2:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem02);
                                        break;
                                    case 3:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem03);
                                        break;
                                    case 4:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem04);
                                        break;
                                    case 5:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem05);
                                        break;
                                    case 6:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem06);
                                        break;
                                    case 7:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem07);
                                        break;
                                    case 8:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem08);
                                        break;
                                    case 9:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem09);
                                        break;
                                    case 10:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem10);
                                        break;
                                    case 11:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem11);
                                        break;
                                    case 12:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem12);
                                        break;
                                    case 13:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem13);
                                        break;
                                    case 14:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem14);
                                        break;
                                    case 15:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem15);
                                        break;
                                    case 16:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem16);
                                        break;
                                    case 17:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem17);
                                        break;
                                    case 18:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem18);
                                        break;
                                    case 19:
                                        holder.setBackgroundRes(R.id.ly_backitem_back,R.drawable.ly_backitem19);
                                        break;
                                }
                            }
                        };
                        recy_fragback_back.setAdapter(adapters);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; the lists and sections keep their previous
                // state.
                ToastUtil.toastShort("加载失败，请检查网络");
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
     * 删除支付宝
     * */
    private void  deletePaynumber(String account_id){
        // Sends the account id as body parameter id to the pay-account delete endpoint. On flag 1
        // it shows a success toast and reloads both lists through initBankList; any other flag
        // shows the server's msg.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/aliaccountDelete");
        params.addBodyParameter("id",account_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                deletePayBean deletePayBean = new Gson().fromJson(result, deletePayBean.class);
                // Here flag is compared as the number 1, unlike the list reply's string "200".
                if (deletePayBean.getFlag()==1){
                    ToastUtil.toastShort("删除成功!");
                    initBankList();
                }else {
                    ToastUtil.toastShort(deletePayBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error shows a toast and leaves the list untouched, so the account
                // stays on screen.
                ToastUtil.toastShort("删除失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**删除银行卡*/
    private void  deleteBanck(String  account_id){
        // Same flow as deletePaynumber, against the bank-card delete endpoint: id goes as the body
        // parameter, flag 1 shows success and reloads, and any other flag shows the server's msg.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/bankaccountDelete");
        params.addBodyParameter("id",account_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                deletePayBean deletePayBean = new Gson().fromJson(result, deletePayBean.class);
                if (deletePayBean.getFlag()==1){
                    ToastUtil.toastShort("删除成功!");
                    // Reloading rebuilds both adapters, and that is how the deleted card leaves
                    // the screen.
                    initBankList();
                }else {
                    ToastUtil.toastShort(deletePayBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists every time the fragment resumes, on top of the load started from
        // onCreateView.
        initBankList();
    }
}
