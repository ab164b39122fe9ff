/*
 * Shows the user's payout accounts in two lists, Alipay accounts and bank cards, both filled by
 * one server call in initBankList and rebuilt on every refresh. The intent extra "type" picks the
 * mode. When it is 1, a long-press on a row asks for confirmation and then deletes that account.
 * Otherwise each row shows a default marker, and a tap sends setupDefaultAccount, which closes the
 * screen on success. Deletions and onResume both call initBankList again, so the lists reload
 * after any change and after returning from the add screens opened from the action sheet.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.AddBankCarkActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AccountListBean;
import com.solvaro.taoyibao.bean.deletePayBean;
import com.solvaro.taoyibao.bean.setupdefultAccountBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.DialogAlert;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class OutAccountActivity extends BaseActy {
    @BindView(R.id.ly_outlist_null)
    LinearLayout ly_outlist_null;
    @BindView(R.id.ly_outlist_pay)
    LinearLayout ly_outlist_pay;
    @BindView(R.id.ly_outlist_back)
    LinearLayout ly_outlist_back;
    @BindView(R.id.recy_outlist_pay)
    RecyclerView recy_outlist_pay;
    @BindView(R.id.recy_outlist_back)
    RecyclerView recy_outlist_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    /**
     * A new adapter is built on each successful refresh over the newly parsed list; the old
     * adapter is replaced, not updated.
     */
    private CommonAdapter<AccountListBean.ResponseBean.AlipayBean> adapter;
    private CommonAdapter<AccountListBean.ResponseBean.BankBean> adapters;
    /**
     * These start as empty lists and are replaced on each successful reply by the server's lists,
     * which may be null.
     */
    private List<AccountListBean.ResponseBean.AlipayBean> paylist = new ArrayList<>();
    private List<AccountListBean.ResponseBean.BankBean> banklist = new ArrayList<>();

    private Context mContext;
    /**
     * Read from the launching intent's "type" extra, defaulting to 0; only 1 selects
     * delete-on-long-press rows, and any other value selects tap-to-set-default rows.
     */
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_account);
        mContext = this;
        // Binding must run before title, save or the lists are touched, because ButterKnife.bind
        // is what fills those fields.
        ButterKnife.bind(this);

        title.setText("提现账户");
        // The toolbar's save view is reused as the add button; onClick opens the account-type
        // sheet from it.
        save.setVisibility(View.VISIBLE);
        save.setText("添加");

        type = getIntent().getIntExtra("type",0);
        // Widens the back arrow's touch area by 60 on every side, so taps just outside its drawn
        // bounds also go back.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        // Overriding canScrollVertically to false stops this list, and the bank list below, from
        // scrolling vertically on their own.
        recy_outlist_pay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        recy_outlist_back.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // This is the first load; onResume calls initBankList again, so a fresh launch sends this
        // request twice.
        initBankList();

    }

    /**
     * Posts one request for both account kinds, runs the reply through
     * EntryptUtils.decodeServiceData before Gson parses it, and then rebuilds each section that
     * has data. A reply whose flag is null or not "200" changes nothing on screen and shows no
     * message.
     */
    private void initBankList(){
        RequestParams requestParams = new RequestParams("https://api.shop-backend.example/app229.php/Member/accountList");
        HttpUtils.post(requestParams,new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                AccountListBean accountListBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result),AccountListBean.class);
                if (accountListBean.getFlag()!=null&&accountListBean.getFlag().equals("200")){
                    paylist = accountListBean.getResponse().getAlipay();
                    banklist = accountListBean.getResponse().getBank();
                    // The empty view appears when both lists are null or empty. Either non-empty
                    // list hides the empty view again.
                    if ((paylist == null || paylist.size() == 0) && (banklist == null || banklist.size() == 0)) {
                        ly_outlist_null.setVisibility(View.VISIBLE);
                        ly_outlist_pay.setVisibility(View.GONE);
                        ly_outlist_back.setVisibility(View.GONE);
                    }
                    // Example: one Alipay account and an empty bank list make the pay section
                    // visible and hide the empty view here, and the bank block's else branch then
                    // hides the bank section.
                    if (paylist != null && paylist.size() != 0){
                        ly_outlist_pay.setVisibility(View.VISIBLE);
                        ly_outlist_null.setVisibility(View.GONE);
                        adapter = new CommonAdapter<AccountListBean.ResponseBean.AlipayBean>(mContext,R.layout.account_item_paylist,paylist) {
                            @Override
                            public void convert(ViewHolder holder, final AccountListBean.ResponseBean.AlipayBean accountDetail) {
                                // A null or empty realname or account is shown as an empty string.
                                holder.setText(R.id.tv_paylisitem_name, TextUtils.isEmpty(accountDetail.getRealname())?"":accountDetail.getRealname());
                                holder.setText(R.id.tv_paylisitem_number, TextUtils.isEmpty(accountDetail.getAccount())?"":accountDetail.getAccount());
                                // This is the activity's mode field; the String type parameter of
                                // setupDefaultAccount is a different value.
                                if (type != 1){
                                    // The marker is shown first, so an is_default other than "0"
                                    // or "1" leaves it visible; "0" hides it and "1" keeps it.
                                    holder.setVisible(R.id.iv_paylistitem_imag,true);
                                    if (accountDetail.getIs_default().equals("0")){
                                        holder.setVisible(R.id.iv_paylistitem_imag,false);
                                    }else if (accountDetail.getIs_default().equals("1")){
                                        holder.setVisible(R.id.iv_paylistitem_imag,true);
                                    }

                                    holder.setOnClickListener(R.id.ly_paylisitem, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                         // Sends "1" so the server treats the id as an Alipay
                                         // account; bank rows send "2" for the same call.
                                         setupDefaultAccount("1",accountDetail.getId());
                                        }
                                    });
                                }else{
                                    // Delete mode never shows the default marker.
                                    holder.setVisible(R.id.iv_paylistitem_imag,false);
                                    holder.setOnLongClickListener(R.id.ly_paylisitem, new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            DialogAlert alert = new DialogAlert(mContext, "您确定要删除此账户？", new DialogAlert.DialogAlertOKListener() {
                                                @Override
                                                public void alertOk() {
                                                    deletePaynumber(accountDetail.getId());
                                                }

                                                @Override
                                                public void alertCanncel() {

                                                }
                                            });
                                            alert.show();
                                            // Returning false tells Android the long-press was not
                                            // consumed.
                                            return false;
                                        }
                                    });
                                }
                            }
                        };
                        recy_outlist_pay.setAdapter(adapter);
                    }else{
                        ly_outlist_pay.setVisibility(View.GONE);
                    }
                    if (banklist != null && banklist.size() != 0){
                        ly_outlist_null.setVisibility(View.GONE);
                        ly_outlist_back.setVisibility(View.VISIBLE);
                        // Bank rows follow the same mode split as the Alipay rows, and also load a
                        // logo and pick a background colour.
                        adapters = new CommonAdapter<AccountListBean.ResponseBean.BankBean>(mContext,R.layout.account_item_backlist,banklist) {
                            @Override
                            public void convert(ViewHolder holder, final AccountListBean.ResponseBean.BankBean backbean) {
                                holder.setText(R.id.tv_backitem_name,TextUtils.isEmpty(backbean.getAccount_name())?"":backbean.getAccount_name());
                                holder.setText(R.id.tv_backitem_back, TextUtils.isEmpty(backbean.getAccount_type())?"":backbean.getAccount_type());
                                holder.setText(R.id.tv_backitem_number, TextUtils.isEmpty(backbean.getAccount())?"":backbean.getAccount());

                                if (type != 1){
                                    holder.setVisible(R.id.iv_backitem_ok,true);
                                    if (backbean.getIs_default().equals("0")){
                                        holder.setVisible(R.id.iv_backitem_ok,false);
                                    }else if (backbean.getIs_default().equals("1")){
                                        holder.setVisible(R.id.iv_backitem_ok,true);
                                    }
                                    holder.setOnClickListener(R.id.ly_backitem_back, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                           setupDefaultAccount("2",backbean.getId());
                                        }
                                    });

                                }else{
                                    holder.setVisible(R.id.iv_backitem_ok,false);
                                    holder.setOnLongClickListener(R.id.ly_backitem_back, new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            DialogAlert alert = new DialogAlert(mContext, "您确定要删除此账户？", new DialogAlert.DialogAlertOKListener() {
                                                @Override
                                                public void alertOk() {
                                                    deleteBanck(backbean.getId());
                                                }

                                                @Override
                                                public void alertCanncel() {

                                                }
                                            });
                                            alert.show();
                                            return false;
                                        }
                                    });
                                }

                                ImageView imag = (ImageView)holder.getView(R.id.iv_backitem_imag);
                                // The logo value from the reply is handed to ImageLoaderUtils as
                                // the image source for this row's icon.
                                ImageLoaderUtils.displayImage(mContext,backbean.getLogo(),imag);
                                // color_id is parsed as an integer, so a null or non-numeric value
                                // throws from Integer.valueOf. Values 1 to 19 pick the drawable
                                // with the matching two-digit suffix, for example "7" selects
                                // ly_backitem07. Any other number leaves the row's background
                                // unchanged.
                                final int colorId = Integer.valueOf(backbean.getColor_id());
                                switch (colorId) {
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
                        recy_outlist_back.setAdapter(adapters);
                    }else{
                        ly_outlist_back.setVisibility(View.GONE);
                    }
                }
            }

            // An error shows a toast and cancellation is ignored; the screen keeps whatever it
            // last showed.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Deletes one Alipay account by id. Unlike the list and default-account calls, the reply goes
     * straight to Gson without decodeServiceData, and success is the integer flag 1. On success
     * the lists are reloaded; otherwise the server's msg is shown in a toast.
     */
    private void deletePaynumber(String id){
        RequestParams requestParams = new RequestParams("https://api.shop-backend.example/app229.php/Member/aliaccountDelete");
        requestParams.addBodyParameter("id",id);
        HttpUtils.post(requestParams,new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                deletePayBean deletePayBean = new Gson().fromJson(result,deletePayBean.class);
                if (deletePayBean.getFlag() == 1){
                    ToastUtil.toastShort("删除成功!");
                    initBankList();
                }else{
                    ToastUtil.toastShort(deletePayBean.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败!");
            }
            @Override
            public void onCancelled(CancelledException cex) {}
            @Override
            public void onFinished() {}
        });
    }

    /**
     * Same flow as deletePaynumber, using the bank-account delete endpoint and the id of the
     * long-pressed BankBean row.
     */
    private void deleteBanck(String id){
        RequestParams requestParams = new RequestParams("https://api.shop-backend.example/app229.php/Member/bankaccountDelete");
        requestParams.addBodyParameter("id",id);
        HttpUtils.post(requestParams,new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                deletePayBean deletePayBean = new Gson().fromJson(result,deletePayBean.class);
                if (deletePayBean.getFlag() == 1){
                    ToastUtil.toastShort("删除成功!");
                    initBankList();
                }else{
                    ToastUtil.toastShort(deletePayBean.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败!");
            }
            @Override
            public void onCancelled(CancelledException cex) {}
            @Override
            public void onFinished() {}
        });
    }

    /**
     * 设置默认账户
     */
    private void setupDefaultAccount(String type,String id){
        // type is "1" for Alipay or "2" for a bank card, as sent by the row adapters, and id is
        // that row's account id. Success requires the decoded reply's flag to equal "200".
        RequestParams requestParams = new RequestParams("https://api.shop-backend.example/app229.php/Member/setupDefaultAccount");
        requestParams.addBodyParameter("type",type);
        requestParams.addBodyParameter("id",id);
        HttpUtils.post(requestParams,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                setupdefultAccountBean setupdefultAccountBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result),setupdefultAccountBean.class);
                if (setupdefultAccountBean.getFlag()!= null&& setupdefultAccountBean.getFlag().equals("200")){
                    ToastUtil.toastShort("设置成功!");
                    // The reload is started and the activity finishes right after it, so in
                    // selection mode a successful choice closes this screen.
                    initBankList();
                    finish();
                }else{
                    // On any non-"200" flag the server's msg is shown and the screen stays open.
                    ToastUtil.toastShort(setupdefultAccountBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("设置失败!");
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
     * OutAccountActivity_ViewBinding routes clicks on both the back arrow and the add button here,
     * and the view id picks the branch.
     */
    @OnClick({R.id.go_back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                // The activity theme is switched to the sheet style before the builder runs, so
                // the sheet is drawn with that style.
                setTheme(R.style.ActionSheetStyleiOS7);
                ActionSheet.createBuilder(mContext, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("支付宝", "银行卡")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }
                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // The index follows the order given to setOtherButtonTitles: 0 is
                                // the Alipay entry and 1 is the bank card entry.
                                switch (index) {
                                    case 0:
                                        // No result is awaited; a newly added account appears
                                        // because onResume reloads the lists when this screen
                                        // comes back.
                                        startActivity(new Intent(mContext, AddZhiFuBaoActivity.class));
                                        break;
                                    case 1:
                                        startActivity(new Intent(mContext, AddBankCarkActivity.class));
                                        break;
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Every return to the foreground refetches both lists, which also covers accounts added on the
     * screens this activity opens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initBankList();
    }
}
