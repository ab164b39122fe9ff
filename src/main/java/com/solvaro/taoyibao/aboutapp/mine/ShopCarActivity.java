/*
 * Shows the signed-in user's shopping cart, reloading it from the server on every resume, on
 * pull-to-refresh and on return from the detail, login or checkout screens. Each successful load
 * replaces mResponse and builds a new adapter over that same list, so later code that edits or
 * shrinks mResponse only has to notify the adapter. Taps on a row, on select-all or on the bottom
 * buttons each post to a cart endpoint, and the reply, not the tap, sets the selection flags, the
 * selected count mCount and the displayed total. The isBatchModel flag, flipped by the edit
 * button, decides whether the bottom bar offers checkout or delete plus move-to-favorites. Every
 * callback writes the same labels, so each one picks the label wording from isBatchModel at the
 * moment it runs.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.CartFillinorderActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GalleryShoppingCartActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.ShopCarChoose;
import com.solvaro.taoyibao.bean.ShopCarIds;
import com.solvaro.taoyibao.bean.ShopCarList;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShopCarActivity extends BaseActy{

    @BindView(R.id.recycler_shop_car)
    RecyclerView mRecyclerShopCar;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView mSubtitle;
    @BindView(R.id.tv_cart_buy_or_del)//结算
    TextView mTvCartBuyOrDel;
    @BindView(R.id.tv_cart_move_favorite)//收藏
    TextView mTvCartMoveFavorite;
    @BindView(R.id.tv_cart_Allprice)//总价
    TextView mTvCartAllprice;
    @BindView(R.id.cart_rl_allprie_total)
    RelativeLayout mCartRlAllprieTotal;
    @BindView(R.id.tv_cart_total)//合计
    TextView mTvCartTotal;
    @BindView(R.id.check_box)//全选按键
    CheckBox mCheckBox;
    /**
     * Null until the first "200" load, and replaced by a new instance on each later one; choose,
     * chooseAll, handleStore and deleteGoods all call it.
     */
    private CommonAdapter mAdapter;
    /**
     * False by default, meaning checkout mode; the edit button toggles it, and it picks between
     * the "删除(n)" and "结算(n)" labels everywhere they are written.
     */
    private boolean isBatchModel;
    /**
     * The same list object is handed to the adapter, so setIs_selected and removeAll on it show on
     * screen after a notify call; null before the first successful load.
     */
    private List<ShopCarList.ResponseBean> mResponse;
    /**
     * Number of selected items; counted locally after a load but taken from the server's
     * total_count after choose, chooseAll and getCartnum, and zero blocks checkout, delete and
     * move-to-favorites.
     */
    public int mCount;
    private Context mContext;
    /**
     * Reusable buffer that handleStore and deleteGoods clear and refill with the selected ids
     * before sending them as JSON.
     */
    private List<ShopCarIds> shopCarIds=new ArrayList<>();
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Must run after setContentView so the @BindView fields resolve; initview reads those
        // fields right after.
        ButterKnife.bind(this);
        // Sets up views only; the first cart load comes from onResume, which follows onCreate.
        initview();
    }

    private void initview() {
        title.setText("购物车");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 80, 80);
        DisplayUtil.expandViewTouchDelegate(mSubtitle, 60, 60, 60, 60);
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText("编辑");
        mContext = ShopCarActivity.this;
        // Only a pull down from the top starts a refresh.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The old rows are cleared before the request so they vanish while it runs; both
                // checks are needed because neither object exists before the first load.
                if (mResponse != null) {
                    mResponse.clear();
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh spinner stops in onRefreshComplete inside this call's success and
                // error callbacks.
                initShopCarList();
            }
        });
    }

    private void initShopCarList() {
        // Stopped again in onSuccess and onError; the empty onCancelled leaves it alone.
        startProgressDialog();
        final RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/index");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                ShopCarList shopCarList = new Gson().fromJson(result, ShopCarList.class);
                // The flag is compared as a string: "401" drops the stored user and offers login,
                // "200" builds the list, "204" empties it, and anything else only shows the server
                // message.
                if (shopCarList.getFlag().equals("401")) {
                    // Login is started with request code 1, so coming back from it reloads the
                    // cart through onActivityResult.
                    SpUtils.setUserInfo(null);
                    showDialog();

                }else if (shopCarList.getFlag().equals("200")) {
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    // Replaces the list reference; the adapter built below is bound to this new
                    // list, not to the one a refresh cleared.
                    mResponse = shopCarList.getResponse();
                    //遍历计算出合计和个数
                    mCount = 0;//商品计数
                    // Only rows with is_selected 1 count, and each uses its discount price when
                    // that parses above zero, else its price; for example selected rows (price
                    // "100", discount "80") and (price "50", discount "0") give total 130 and
                    // mCount 2. Both fields must parse as numbers for every selected row.
                    double total=0;
                    for (int i = 0; i < mResponse.size(); i++) {
                        //判断该商品是否被选中,如果选中，统计个数和合计
                        if (mResponse.get(i).getIs_selected() == 1) {
                            //有折扣价时按折扣价统计
                            if (Double.parseDouble(mResponse.get(i).getDiscount_price())>0){
                                total+= Double.parseDouble(mResponse.get(i).getDiscount_price());
                            }else {
                                total+= Double.parseDouble(mResponse.get(i).getPrice());
                            }
                            mCount++;
                        }
                    }
                    // The total is rounded to two decimals by getTotalPrice before formatting.
                    mTvCartTotal.setText("¥" +DoubleJiSuan.formatFloatNumber(getTotalPrice(total)));
                    // Later changes to this label come from server totals in choose, chooseAll and
                    // getCartnum.
                    mTvCartBuyOrDel.setText("结算("+mCount+")");
                    if (mRecyclerShopCar != null) {
                        mRecyclerShopCar.setHasFixedSize(true);
                        //false(不能上下滚动)
                        mRecyclerShopCar.setNestedScrollingEnabled(false);
                    }
                    // A single-column vertical grid with vertical scrolling turned off lays out
                    // every row inside the outer pull-to-refresh scroll view, which does all the
                    // scrolling.
                    mRecyclerShopCar.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false) {

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // Each row is bound to one bean of mResponse; the listeners below capture that
                    // bean, so clicks act on the item shown in that row.
                    mAdapter = new CommonAdapter<ShopCarList.ResponseBean>(mContext, R.layout.item_shop_car_new, mResponse) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Scales the row's views after the base class has bound it.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder viewHolder, final ShopCarList.ResponseBean responseBean) {
                            //商品图片
                            ImageView imageView = viewHolder.getConvertView().findViewById(R.id.iv_shop_pic);
                            ImageLoaderUtils.displayImage(mContext,responseBean.getPicture(),imageView,R.drawable.tuijian_xiao);
                            TextView disPrice=viewHolder.getConvertView().findViewById(R.id.discount_price);
                            // The discount look applies only when is_discount trimmed is "1" and
                            // the discount price is above zero; the parse runs only after the
                            // first two tests pass. For price "100" and discount "80" the struck
                            // line reads "¥ 100" and the main price "¥ 80".
                            if (responseBean.getIs_discount()!=null&&responseBean.getIs_discount().trim().equals("1")&&Double.parseDouble(responseBean.getDiscount_price().trim())>0){
                                viewHolder.setVisible(R.id.discount_txt,true);
                                viewHolder.setText(R.id.discount_txt,responseBean.getAd_txt());
                                disPrice.setVisibility(View.VISIBLE);
                                disPrice.setText("¥ "+ responseBean.getPrice());
                                // setFlags replaces all paint flags with strike-through; the else
                                // branch hides this view, so a recycled row never shows the
                                // leftover flag.
                                disPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                viewHolder.setText(R.id.tv_price,"¥ "+responseBean.getDiscount_price());
                            }else {
                                // Rows are recycled, so this branch must reset what a discounted
                                // item turned on, or its label and old price would linger on the
                                // next item.
                                viewHolder.setVisible(R.id.discount_txt,false);
                                disPrice.setVisibility(View.GONE);
                                viewHolder.setText(R.id.tv_price,"¥ "+responseBean.getPrice());
                            }
                            viewHolder.setText(R.id.type_description, responseBean.getType_description());
                            viewHolder.setText(R.id.goods_name, responseBean.getName());
                            viewHolder.setText(R.id.artist, responseBean.getArtist());
                            viewHolder.setText(R.id.goods_size, responseBean.getSize());
                            //是否被选中
                            if (responseBean.getIs_selected() == 1) {
                                viewHolder.setChecked(R.id.check_box, true);
                            } else {
                                viewHolder.setChecked(R.id.check_box, false);
                            }
                            //点击事件
                            viewHolder.setOnClickListener(R.id.tv_check_box, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    choose(responseBean);
                                }
                            });
                            // A CheckBox flips its own state when tapped; the row is redrawn from
                            // is_selected once choose notifies it, which puts back the server's
                            // answer.
                            viewHolder.setOnClickListener(R.id.check_box, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    choose(responseBean);
                                }
                            });
                            // order_types 1 opens details with gid, 2 with activity_id and
                            // isQiangGou true, and any other value opens it with no id; request
                            // code 1 makes the return reload the cart.
                            viewHolder.setOnClickListener(R.id.goods_name, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(mContext, GoodsDetailsNewActivity.class);
                                    if (responseBean.getOrder_types()==1){//一般商品
                                        intent.putExtra("id",responseBean.getGid());
                                    }else if (responseBean.getOrder_types()==2){//普通抢购
                                        intent.putExtra("isQiangGou",true);
                                        intent.putExtra("id",responseBean.getActivity_id());
                                    }
                                    startActivityForResult(intent,1);
                                }
                            });
                            // Same detail navigation as the name, for taps on the price.
                            viewHolder.setOnClickListener(R.id.tv_price, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(mContext, GoodsDetailsNewActivity.class);
                                    if (responseBean.getOrder_types()==1){//一般商品
                                        intent.putExtra("id",responseBean.getGid());
                                    }else if (responseBean.getOrder_types()==2){//普通抢购
                                        intent.putExtra("isQiangGou",true);
                                        intent.putExtra("id",responseBean.getActivity_id());
                                    }
                                    startActivityForResult(intent,1);
                                }
                            });
                            // Same detail navigation again, for taps on the picture.
                            viewHolder.setOnClickListener(R.id.iv_shop_pic, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent=new Intent(mContext, GoodsDetailsNewActivity.class);
                                    if (responseBean.getOrder_types()==1){//一般商品
                                        intent.putExtra("id",responseBean.getGid());
                                    }else if (responseBean.getOrder_types()==2){//普通抢购
                                        intent.putExtra("isQiangGou",true);
                                        intent.putExtra("id",responseBean.getActivity_id());
                                    }
                                    startActivityForResult(intent,1);
                                }
                            });
                        }
                    };
                    //给recyclerView设置适配器
                    mRecyclerShopCar.setAdapter(mAdapter);

                }else if (shopCarList.getFlag().equals("204")){
                    // Empty-cart reply: the shared list is cleared in place so the existing
                    // adapter shows no rows, and the count, total and bottom label are reset for
                    // the current mode.
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    if (mResponse != null) {
                        mResponse.clear();
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    mCount = 0;
                    mTvCartTotal.setText("¥" +DoubleJiSuan.formatFloatNumber(0));
                    mTvCartBuyOrDel.setText((isBatchModel ? "删除(" : "结算(")+mCount+")");
                    ToastUtil.toastShort(shopCarList.getMsg());
                } else {
                    ToastUtil.toastShort(shopCarList.getMsg());
                }
                // Ends the pull-to-refresh spinner for every flag, not only for success.
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The error path also ends both the progress dialog and the refresh spinner, so
                // neither stays on screen.
                stopProgressDialog();
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("加载失败,请稍后重试");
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
     * Asks the user to log in again; confirming opens login with the fromother extra under request
     * code 1, so the cart reloads on return.
     */
    private void showDialog() {
         AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("未登录,要重新登录吗?").
                        setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.putExtra("fromother", true);
                                ShopCarActivity.this.startActivityForResult(intent, 1);
                                dialogInterface.dismiss();
                            }
                        }).

                        setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();

        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog.show();
    }

    /**
     * Toggles one item on the server; on flag 1 the reply's total price and count replace the bar
     * values, the bean's flag is flipped and only its row is redrawn.
     */
    private void choose(final ShopCarList.ResponseBean responseBean) {
        final RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/chose");
        // The id is sent as a string body field.
        params.addBodyParameter("id", responseBean.getId()+"");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ShopCarChoose choose = new Gson().fromJson(result, ShopCarChoose.class);
                if (choose.getFlag()==1){
                    ShopCarChoose.ResponseBean response = choose.getResponse();
                    String total_price = response.getTotal_price();
                    // Taken from the server's count so it covers the whole cart, not a local
                    // recount.
                    mCount = response.getTotal_count();
                    //如果是编辑模式,改变的是删除后(x)的数量,否则是结算
                    if (isBatchModel){//编辑模式
                        mTvCartTotal.setText("¥"+total_price);
                        mTvCartBuyOrDel.setText("删除("+mCount+")");
                    }else{//非编辑模式
                        mTvCartTotal.setText("¥"+total_price);
                        mTvCartBuyOrDel.setText("结算("+mCount+")");
                    }
                    //根据状态设置商品是否选中
                    if (responseBean.getIs_selected()== 1) {
                        responseBean.setIs_selected(2);
                    } else {
                        responseBean.setIs_selected(1);
                    }
                    //只刷新该条目
                    int index=mResponse.indexOf(responseBean);
                    mAdapter.notifyItemChanged(index);
                }else {
                    // On any other flag the row is redrawn so its box returns to the stored,
                    // unchanged state.
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    mAdapter.notifyItemChanged(mResponse.indexOf(responseBean));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On network failure nothing is redrawn, so a tapped CheckBox keeps the state it
                // flipped to itself.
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
    @OnClick({R.id.go_back, R.id.save, R.id.tv_cart_buy_or_del, R.id.check_box, R.id.tv_cart_move_favorite})
    public void onClick(View view) {
        // One handler serves the back, edit, bottom action, select-all and move-to-favorites
        // controls bound above.
        switch (view.getId()) {
            case R.id.go_back:
                this.finish();
                break;
            case R.id.save:// 编辑
                // Switching modes only relabels and swaps the bottom bar; selections and mCount
                // stay as they are.
                isBatchModel=!isBatchModel;
                //编辑模式下右上角变成“完成”，结算按钮变成删除，合计换成移入收藏
                if (isBatchModel){//点击编辑时
                    mSubtitle.setText("完成");
                    mTvCartBuyOrDel.setText("删除("+mCount+")");
                    // In edit mode the total area is hidden and the move-to-favorites button takes
                    // its place.
                    mCartRlAllprieTotal.setVisibility(View.GONE);
                    mTvCartMoveFavorite.setVisibility(View.VISIBLE);
                }else {
                    mSubtitle.setText("编辑");
                    mTvCartMoveFavorite.setVisibility(View.GONE);
                    mCartRlAllprieTotal.setVisibility(View.VISIBLE);
                    mTvCartBuyOrDel.setText("结算("+mCount+")");
                }
                break;
            case R.id.tv_cart_buy_or_del:
                // Both modes refuse to act with no item selected, judged by mCount.
                if (isBatchModel){
                    if (mCount==0){
                        ToastUtil.toastShort("没有选中任何商品");
                        return;
                    }else {
                        doDelete();
                    }
                }else {
                    if (mCount==0){
                        ToastUtil.toastShort("没有选中任何商品");
                        return;
                    }else {
                        // A stored role of "8" goes to the gallery cart screen, any other to the
                        // order form; both use request code 100 so the return reloads the list and
                        // totals.
                        if (Prefs.with(mContext).read("role").equals("8")){
                            Intent intent = new Intent(mContext, GalleryShoppingCartActivity.class);
                            startActivityForResult(intent,100);
                        }else {
                            Intent intent = new Intent(mContext, CartFillinorderActivity.class);
                            startActivityForResult(intent,100);
                        }

                    }
                }
                break;

            case R.id.check_box:
                // The click has already flipped the box, so isChecked is the new state: checked
                // sends 1 to select all, unchecked sends 2 to clear all.
                chooseAll(mCheckBox.isChecked()?1:2);
                break;
            case R.id.tv_cart_move_favorite:
                // Moving to favorites also needs at least one selected item.
                if (mCount==0){
                    ToastUtil.toastShort("没有选中任何商品");
                    return;
                }else {
                    handleStore();
                }
                break;
        }
    }
    //收藏 types	是	int	2	操作类型(1:收藏,2:删除)
    private void handleStore(){
        // Keeps the exact bean objects sent, so the same items can be removed from mResponse after
        // success.
        final List <ShopCarList.ResponseBean> datas=new ArrayList<>();
        datas.clear();
        if (shopCarIds!=null) {shopCarIds.clear();}
        for (int i = 0; i < mResponse.size(); i++) {
            //收集被选中商品的id
            if (mResponse.get(i).getIs_selected() == 1) {
                ShopCarIds carIds = new ShopCarIds();
                carIds.setId(mResponse.get(i).getId());
                shopCarIds.add(carIds);
                datas.add(mResponse.get(i));
            }
        }
        // The ids go as a JSON array of ShopCarIds objects in the cart_ids field.
        final String ids= new Gson().toJson(shopCarIds);
        Logger.json(ids);
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/handle");
        params.addBodyParameter("cart_ids",ids);
        params.addBodyParameter("types","1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                //收藏后的反馈數據
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag()==1){
                    ToastUtil.toastShort("收藏成功");
                    // Removes the moved items, redraws the whole list, then asks getCartnum for
                    // fresh totals because the selected items are gone.
                    mResponse.removeAll(datas);
                    mAdapter.notifyDataSetChanged();
                    getCartnum();
                }else {
                    ToastUtil.toastShort(info.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("收藏失败,请稍后重试");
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
     * Confirms the delete in a dialog; only the confirm button calls deleteGoods.
     */
    private void doDelete() {
        Activity context=(Activity) mContext;
        // The empty loop climbs getParent to the top activity, which then hosts the dialog.
        for (;context.getParent() != null;context = context.getParent());
        try {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setCancelable(true)
                    .setMessage("确定要删除这" + mCount + "件商品吗?").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    deleteGoods();
                                    arg0.dismiss();
                                }
                            }).
                            setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).show();
        } catch (Exception e) {
        }

    }

    /**
     * Same collection and request as handleStore, with types "2", then removes the deleted items
     * locally and refreshes totals.
     */
    private void deleteGoods(){
        final List <ShopCarList.ResponseBean> datas=new ArrayList<>();
        datas.clear();
        if (shopCarIds!=null) {shopCarIds.clear();}
        for (int i = 0; i < mResponse.size(); i++) {
            //收集被选中商品的id
            if (mResponse.get(i).getIs_selected() == 1) {
                ShopCarIds carIds = new ShopCarIds();
                carIds.setId(mResponse.get(i).getId());
                shopCarIds.add(carIds);
                datas.add(mResponse.get(i));
            }
        }
        final String ids= new Gson().toJson(shopCarIds);
        Logger.json(ids);
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/handle");
        params.addBodyParameter("cart_ids",ids);
        // Per the comment above handleStore, types "2" asks the server to delete and "1" to
        // favorite.
        params.addBodyParameter("types","2");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                //删除后的反馈數據
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag()==1){
                    ToastUtil.toastShort("删除成功");
                    // Removes the same bean objects that were sent, leaving unselected rows in
                    // place.
                    mResponse.removeAll(datas);
                    mAdapter.notifyDataSetChanged();
                    getCartnum();
                }else {
                    ToastUtil.toastShort(info.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败,请稍后重试");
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
     * Fetches the cart's selected count and total price; on flag 200 it rewrites the title, bottom
     * label, total and bar layout to match isBatchModel, so it also repairs the bar after a change
     * of mode.
     */
    public void getCartnum(){
        final RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/getCartnum");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("getCartnum走了吗");
                Logger.json(result);
                ShopCarChoose choose = new Gson().fromJson(result, ShopCarChoose.class);
                if (choose.getFlag()==200){
                    ShopCarChoose.ResponseBean response = choose.getResponse();
                    // Any flag other than 200 leaves every value as it was; failures are only
                    // logged.
                    mCount = response.getTotal_count();
                    String total_price = response.getTotal_price();
                    //如果是编辑模式,改变的是删除后(x)的数量,否则是结算
                    if (isBatchModel){//编辑模式
                        mSubtitle.setText("完成");
                        mTvCartBuyOrDel.setText("删除("+mCount+")");
                        mCartRlAllprieTotal.setVisibility(View.GONE);
                        mTvCartMoveFavorite.setVisibility(View.VISIBLE);
                        mTvCartTotal.setText("¥"+total_price);
                    }else{//非编辑模式
                        mSubtitle.setText("编辑");
                        mTvCartMoveFavorite.setVisibility(View.GONE);
                        mCartRlAllprieTotal.setVisibility(View.VISIBLE);
                        mTvCartBuyOrDel.setText("结算("+mCount+")");
                        mTvCartTotal.setText("¥"+total_price);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d("getCartnum失败了吗");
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
     * 功能:购物车总全选或全不选
     *
     * @param types =1全选, =2全不选
     */
    private void chooseAll(int types) {
        // Selects or clears the whole cart on the server; on flag 1 the totals come from the reply
        // and every local bean is set to match.
        final RequestParams params=new RequestParams("https://api.shop.example/app229.php/Shopcart/choseAll");
        params.addBodyParameter("types",types+"");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                //反馈數據
                ShopCarChoose info = new Gson().fromJson(result, ShopCarChoose.class);
                if (info.getFlag()==1){
                    ShopCarChoose.ResponseBean response = info.getResponse();
                    String total_price = response.getTotal_price();
                    mCount = response.getTotal_count();
                    //如果是编辑模式,改变的是删除后(x)的数量,否则是结算
                    if (isBatchModel){
                        // Each bean gets 1 for select-all or 2 for clear-all so the redraw at the
                        // end shows the server's state.
                        for (int i = 0; i < mResponse.size(); i++) {
                            if (types==1){
                                mResponse.get(i).setIs_selected(1);
                            }else{
                                mResponse.get(i).setIs_selected(2);
                            }
                        }
                        mTvCartBuyOrDel.setText("删除("+mCount+")");
                        mTvCartTotal.setText("¥"+total_price);
                    }else{//非编辑模式
                        for (int i = 0; i < mResponse.size(); i++) {
                            if (types==1){
                                mResponse.get(i).setIs_selected(1);
                            }else{
                                mResponse.get(i).setIs_selected(2);
                            }
                        }
                        mTvCartTotal.setText("¥"+total_price);
                        mTvCartBuyOrDel.setText("结算("+mCount+")");
                    }
                    // One full redraw after all flags are set, in either mode.
                    mAdapter.notifyDataSetChanged();
                }

            }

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
     * Math.round returns a long that is stored back in the double; for 12.3456 the steps give
     * 1234.56, then 1235, then 12.35.
     */
    private double getTotalPrice(double total) {
        //四舍五入保留两位小数
        total = Math.round(total * 100);
        return (total / 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored; only the request code decides what is reloaded.
        super.onActivityResult(requestCode, resultCode, data);
        //从商品详情或登录页返回
        if (requestCode == 1) {
            initShopCarList();
        }
        // Request code 100 comes from both checkout screens; the totals are fetched as well as the
        // list.
        if (requestCode == 100) {
            initShopCarList();
            getCartnum();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Android calls onActivityResult before onResume, so a return from any screen started here
     * also passes through this load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first after onCreate included, reloads the cart from the server.
        initShopCarList();
    }

}
