/*
 * Shows the user's shopping cart in a pull-to-refresh list and keeps item selection, the total and
 * bulk actions in step with the server. initShopCarList fetches the cart, works out the starting
 * selected count and total locally, and builds the adapter; its rows call choose or open goods
 * details. choose, chooseAll and getCartnum then overwrite mCount and the shown total with figures
 * the server returns. The edit toggle flips isBatchModel, which decides whether the bottom button
 * checks out or deletes. deleteGoods and handleStore send the selected ids and drop those rows
 * locally on success, and returning from login, details or checkout (request codes 1 and 100)
 * reloads the cart through onActivityResult.
 */
package com.solvaro.taoyibao.V2FromMall.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.solvaro.taoyibao.app.BaseFragment;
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
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

/**
 * 购物车
 */
public class ShopCarVipFragment extends BaseFragment {
    @BindView(R.id.tv_cart_buy_or_del)
    TextView mTvCartBuyOrDel;
    @BindView(R.id.cart_rl_allprie_total)
    RelativeLayout mCartRlAllprieTotal;
    @BindView(R.id.bottom_bar)
    LinearLayout mBottomBar;
    @BindView(R.id.tv_cart_move_favorite)
    TextView mTvCartMoveFavorite;
    @BindView(R.id.save)
    TextView mSubtitle;
    @BindView(R.id.recycler_shop_car)
    RecyclerView mRecyclerShopCar;
    @BindView(R.id.tv_cart_Allprice)
    TextView mTvCartAllprice;
    @BindView(R.id.tv_cart_total)
    TextView mTvCartTotal;
    @BindView(R.id.check_box)
    CheckBox mCheckBox;
    /**
     * Adapter built anew on every successful load; the other methods call notify on it, so they
     * assume one load has already succeeded.
     */
    private CommonAdapter mAdapter;
    /**
     * Rows currently shown. After a successful load this is the server's list, and the adapter
     * holds that same list, so clearing or removing from it changes what the RecyclerView shows
     * once notified.
     */
    private List<ShopCarList.ResponseBean> mResponse = new ArrayList<>();
    /**
     * True while the bottom button deletes instead of settling. choose, chooseAll, getCartnum and
     * the 204 branch read it to pick the button label.
     */
    private boolean isBatchModel;//是否是批量编辑模式
    /**
     * Shared scratch list: deleteGoods and handleStore each clear it and refill it with the ids of
     * the selected rows before serializing it.
     */
    private List<ShopCarIds> shopCarIds = new ArrayList<>();//要处理的Id
    /**
     * Number of selected items. It is computed locally on load, then replaced by the server's
     * total_count after choose, chooseAll and getCartnum. The bottom actions refuse to run while
     * it is 0.
     */
    public int mCount;
    private Context mContext;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.v_title)
    View v_title;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.go_back)
    ImageView go_back;

    /**
     * Sets up the window, inflates the cart layout, binds views, then starts the first load
     * through initview.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // From Lollipop on, the status bar is drawn transparent over the layout with dark icons,
        // and the navigation bar takes the xian color resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getResources().getColor(R.color.xian));
        }
        View view = inflater.inflate(R.layout.activity_shop_car, container, false);
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    /**
     * Configures the title bar as a tab page with no back arrow and an edit label, triggers the
     * first cart load, and wires pull-down refresh.
     */
    private void initview() {
        title.setText("购物车");
        go_back.setVisibility(View.GONE);
        v_title.setVisibility(View.GONE);
        // Widens the touch areas of the back icon and the edit label beyond their drawn bounds so
        // small targets are easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 80, 80);
        DisplayUtil.expandViewTouchDelegate(mSubtitle, 60, 60, 60, 60);
        mSubtitle.setVisibility(View.VISIBLE);
        mSubtitle.setText("编辑");
        mContext = getActivity();
        initShopCarList();
        // Only pulling down from the top triggers a refresh; there is no load-more from the end.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clears the shown rows and notifies first, so the old list disappears while the
                // new request is in flight.
                mResponse.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                initShopCarList();
            }
        });
    }


    /**
     * Loads the cart with a progress dialog and branches on the string flag. 401 clears the stored
     * user and offers login. 200 fills the list and totals. 204 shows an empty cart, and anything
     * else only toasts the message. The refresh spinner is stopped after every successful response
     * and on error.
     */
    private void initShopCarList() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Shopcart/index");
        HttpUtils.get(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                ShopCarList shopCarList = new Gson().fromJson(result, ShopCarList.class);
                // A 401 flag means the session is no longer valid: the saved user info is wiped
                // before the login prompt appears.
                if (shopCarList.getFlag().equals("401")) {
                    SpUtils.setUserInfo(null);
                    showDialog();
                } else if (shopCarList.getFlag().equals("200")) {
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    mResponse = shopCarList.getResponse();
                    // Each selected row (is_selected 1) adds its discount price if that is above
                    // 0, otherwise its normal price. For example, one selected row with discount
                    // "8.5" and price "10" plus one with discount "0" and price "20" gives 28.5
                    // and a count of 2.
                    double allPrice = 0;
                    mCount = 0;
                    for (int i = 0; i < mResponse.size(); i++) {
                        if (mResponse.get(i).getIs_selected() == 1) {
                            if (Double.parseDouble(mResponse.get(i).getDiscount_price()) > 0) {
                                allPrice += Double.parseDouble(mResponse.get(i).getDiscount_price());
                            } else {
                                allPrice += Double.parseDouble(mResponse.get(i).getPrice());
                            }
                            mCount += 1;
                        }
                    }
                    // The button is always labelled for checkout here, whatever isBatchModel is.
                    mTvCartTotal.setText("¥" + DoubleJiSuan.formatFloatNumber(getTotalPrice(allPrice)));
                    mTvCartBuyOrDel.setText("结算(" + mCount + ")");
                    if (mRecyclerShopCar != null) {
                        mRecyclerShopCar.setHasFixedSize(true);//提高性能
                        // Nested scrolling is off and the layout manager below refuses vertical
                        // scrolling, so only the outer pull-to-refresh scroll view scrolls and all
                        // rows are laid out at full height.
                        mRecyclerShopCar.setNestedScrollingEnabled(false);
                    }
                    mRecyclerShopCar.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            //解决ScrollView嵌套RecyclerView的冲突
                            return false;
                        }
                    });
                    // Rows are bound from mResponse itself, so later removeAll or setIs_selected
                    // calls on that list show up after a notify.
                    mAdapter = new CommonAdapter<ShopCarList.ResponseBean>(mContext, R.layout.item_shop_car_new, mResponse) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            AutoUtils.auto(holder.getConvertView());//百分比
                        }

                        @Override
                        public void convert(ViewHolder holder, final ShopCarList.ResponseBean responseBean) {
                            ImageView iv_shop_pic = (ImageView) holder.getConvertView().findViewById(R.id.iv_shop_pic);
                            ImageLoaderUtils.displayImage(mContext, responseBean.getPicture(), iv_shop_pic, R.drawable.tuijian_xiao);
                            TextView discount_price = (TextView) holder.getConvertView().findViewById(R.id.discount_price);
                            // The discount layout is used only when is_discount trims to "1" and
                            // the discount price is above 0. The original price is then struck
                            // through and the discount price becomes the main price, and in every
                            // other case only the normal price is shown.
                            if (responseBean.getIs_discount() != null && responseBean.getIs_discount().trim().equals("1") && Double.parseDouble(responseBean.getDiscount_price().trim()) > 0) {
                                holder.setVisible(R.id.discount_txt, true);
                                holder.setText(R.id.discount_txt, responseBean.getAd_txt());
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + responseBean.getPrice());
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.setText(R.id.tv_price, "¥ " + responseBean.getDiscount_price());
                            } else {
                                holder.setVisible(R.id.discount_txt, false);
                                discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.tv_price, "¥ " + responseBean.getPrice());
                            }
                            holder.setText(R.id.type_description, responseBean.getType_description());
                            holder.setText(R.id.goods_name, responseBean.getName());
                            holder.setText(R.id.artist, responseBean.getArtist());
                            holder.setText(R.id.goods_size, responseBean.getSize());

                            //1:被选中 2，没有被选中。
                            if (responseBean.getIs_selected() == 1) {
                                holder.setChecked(R.id.check_box, true);
                            } else {
                                holder.setChecked(R.id.check_box, false);
                            }
                            // Both the checkbox and the label beside it route to choose, so either
                            // one toggles the same row.
                            holder.setOnClickListener(R.id.tv_check_box, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            choose(responseBean);
                                        }
                                    }
                            );
                            holder.setOnClickListener(R.id.check_box, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            choose(responseBean);
                                        }
                                    }
                            );
                            // Name, price and picture all open the goods details. Order type 1
                            // passes the goods id; type 2 passes the activity id plus the
                            // isQiangGou flag. Any other type opens details with no id. Request
                            // code 1 makes onActivityResult reload the cart on return.
                            holder.setOnClickListener(R.id.goods_name, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                            if (responseBean.getOrder_types() == 1) {
                                                intent.putExtra("id", responseBean.getGid());
                                            } else if (responseBean.getOrder_types() == 2) {
                                                intent.putExtra("isQiangGou", true);
                                                intent.putExtra("id", responseBean.getActivity_id());
                                            }
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                            );
                            holder.setOnClickListener(R.id.tv_price, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                            if (responseBean.getOrder_types() == 1) {
                                                intent.putExtra("id", responseBean.getGid());
                                            } else if (responseBean.getOrder_types() == 2) {
                                                intent.putExtra("isQiangGou", true);
                                                intent.putExtra("id", responseBean.getActivity_id());
                                            }
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                            );
                            holder.setOnClickListener(R.id.iv_shop_pic, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                            if (responseBean.getOrder_types() == 1) {
                                                intent.putExtra("id", responseBean.getGid());
                                            } else if (responseBean.getOrder_types() == 2) {
                                                intent.putExtra("isQiangGou", true);
                                                intent.putExtra("id", responseBean.getActivity_id());
                                            }
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                            );
                        }
                    };
                    mRecyclerShopCar.setAdapter(mAdapter);
                } else if (shopCarList.getFlag().equals("204")) {
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                    mResponse.clear();
                    mCount = 0;
                    mTvCartTotal.setText("¥" + DoubleJiSuan.formatFloatNumber(0));
                    mTvCartBuyOrDel.setText((isBatchModel ? "删除(" : "结算(") + mCount + ")");
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.toastShort(shopCarList.getMsg());
                } else {
                    ToastUtil.toastShort(shopCarList.getMsg());
                }
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    public static ShopCarVipFragment newInstance() {
        return new ShopCarVipFragment();
    }

    /**
     * Asks whether to log in again. Confirming opens the login screen with the fromother extra
     * under request code 1, so a return reloads the cart.
     */
    private void showDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("提示")
                .setCancelable(true)
                .setMessage("未登录,要重新登录吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivityForResult(intent, 1);
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
    }


    /**
     * Left empty: loading starts from onCreateView through initview instead of from this hook.
     */
    @Override
    protected void lazyLoad() {
    }


    /**
     * 点击选中
     */

    private void choose(final ShopCarList.ResponseBean responseBean) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Shopcart/chose");
        params.addBodyParameter("id", "" + responseBean.getId());

        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ShopCarChoose shopCarChoose = new Gson().fromJson(result, ShopCarChoose.class);
                if (shopCarChoose.getFlag() == 1) {
                    ShopCarChoose.ResponseBean response = shopCarChoose.getResponse();
                    String total_price = response.getTotal_price();
                    mCount = response.getTotal_count();
                    if (isBatchModel) {//是编辑模式
                        mTvCartTotal.setText("¥" + total_price);
                        mTvCartBuyOrDel.setText("删除(" + mCount + ")");
                    } else {
                        mTvCartTotal.setText("¥" + total_price);
                        mTvCartBuyOrDel.setText("结算(" + mCount + ")");
                    }
                    if (responseBean.getIs_selected() == 1) {
                        responseBean.setIs_selected(2);
                    } else {
                        responseBean.setIs_selected(1);
                    }
                    mAdapter.notifyItemChanged(mResponse.indexOf(responseBean));
                } else {
                    mRecyclerShopCar.setVisibility(View.VISIBLE);
                    mBottomBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败");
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
     * Dispatches bound clicks: the select-all box, the bottom settle-or-delete button, move to
     * favorites, and the edit toggle. go_back is bound but has no case here, so its clicks do
     * nothing.
     */
    @OnClick({R.id.save, R.id.go_back, R.id.tv_cart_move_favorite, R.id.tv_cart_buy_or_del, R.id.check_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_box:
                int type;
                // The box has already toggled when the click arrives, so its new state picks the
                // request: checked sends 1 (select all), unchecked sends 2.
                if (!mCheckBox.isChecked()) {
                    type = 2;//全部取消选中
                } else {
                    type = 1;//全选
                }
                chooseAll(type);
                break;
            case R.id.tv_cart_buy_or_del://结算或删除
                if (isBatchModel) {//是批量编辑模式
                    if (mCount == 0) {
                        ToastUtil.toastShort("没有选中任何商品");
                        return;
                    }
                    doDelete();//删除操作
                } else {//是正常模式
                    if (mCount == 0) {
                        ToastUtil.toastShort("没有选中任何商品");
                        return;
                    }
                    // The role saved in preferences picks the checkout screen: "8" opens the
                    // gallery cart screen, any other role the normal order form. Both use request
                    // code 100 so the cart and count reload on return.
                    if (Prefs.with(mContext).read("role").equals("8")) {
                        Intent intent = new Intent(mContext, GalleryShoppingCartActivity.class);
                        startActivityForResult(intent, 100);
                    } else {
                        Intent intent = new Intent(mContext, CartFillinorderActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            case R.id.tv_cart_move_favorite://移入收藏
                if (mCount == 0) {
                    ToastUtil.toastShort("没有选中任何商品");
                    return;
                }
                handleStore();
                break;
            case R.id.save://编辑
                // Switching modes changes the bottom bar. Edit mode hides the total and shows move
                // to favorites with a delete label, and normal mode does the reverse. The label
                // count comes from mCount unchanged.
                isBatchModel = !isBatchModel;
                if (isBatchModel) {//是编辑模式
                    mSubtitle.setText("完成");
                    mTvCartBuyOrDel.setText("删除(" + mCount + ")");
                    mCartRlAllprieTotal.setVisibility(View.GONE);
                    mTvCartMoveFavorite.setVisibility(View.VISIBLE);
                } else {//非编辑模式
                    mSubtitle.setText("编辑");
                    mTvCartMoveFavorite.setVisibility(View.GONE);
                    mCartRlAllprieTotal.setVisibility(View.VISIBLE);
                    mTvCartBuyOrDel.setText("结算(" + mCount + ")");
                }
                break;
        }
    }


    /**
     * 删除商品
     */
    private void doDelete() {
        // Walks getParent up to the outermost activity so the confirmation dialog is built on the
        // top-level activity rather than an embedded child.
        Activity mContext = (Activity) this.mContext;
        while (mContext.getParent() != null) {
            mContext = mContext.getParent();
        }
        try {
            new AlertDialog.Builder(mContext).setTitle("提示")
                    .setCancelable(true)
                    .setMessage("确定要删除这" + mCount + "件商品吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteGoods();
                            dialogInterface.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
        } catch (Exception e) {

        }
    }

    /**
     * Collects every selected row, sends their ids as a JSON array of id objects with types "2",
     * and on flag 1 removes exactly those rows from the shown list and refreshes the count and
     * total through getCartnum.
     */
    private void deleteGoods() {
        final List<ShopCarList.ResponseBean> datas = new ArrayList<>();
        datas.clear();
        if (shopCarIds != null) {
            shopCarIds.clear();
        }
        for (int i = 0; i < mResponse.size(); i++) {
            if (mResponse.get(i).getIs_selected() == 1) {
                ShopCarIds shopCarIds1 = new ShopCarIds();
                shopCarIds1.setId(mResponse.get(i).getId());
                shopCarIds.add(shopCarIds1);
                datas.add(mResponse.get(i));
            }
        }
        // Serializes the shared id list, for example two selected rows become a JSON array holding
        // two objects that each carry an id.
        String cart_ids = new Gson().toJson(shopCarIds);
        Logger.json(cart_ids);
        RequestParams requestParams = new RequestParams("https://api.mall.example/app229.php/Shopcart/handle");
        requestParams.addBodyParameter("cart_ids", cart_ids);
        requestParams.addBodyParameter("types", "2");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort("删除成功");
                    mResponse.removeAll(datas);
                    mAdapter.notifyDataSetChanged();
                    getCartnum();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败");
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
     * 收藏商品
     */
    private void handleStore() {
        // Same flow as deleteGoods but with types "1", so the selected rows are moved to
        // favorites. On success those rows also leave the cart list.
        final List<ShopCarList.ResponseBean> datas = new ArrayList<>();
        datas.clear();
        if (shopCarIds != null) {//防止多次点击shopCarIds 重复添加
            shopCarIds.clear();
        }
        for (int i = 0; i < mResponse.size(); i++) {
            if (mResponse.get(i).getIs_selected() == 1) {
                ShopCarIds shopCarIds1 = new ShopCarIds();
                shopCarIds1.setId(mResponse.get(i).getId());
                shopCarIds.add(shopCarIds1);
                datas.add(mResponse.get(i));
            }
        }
        String cart_ids = new Gson().toJson(shopCarIds);
        Logger.json(cart_ids);
        RequestParams requestParams = new RequestParams("https://api.mall.example/app229.php/Shopcart/handle");
        requestParams.addBodyParameter("cart_ids", cart_ids);
        requestParams.addBodyParameter("types", "1");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort("收藏成功");
                    mResponse.removeAll(datas);
                    mAdapter.notifyDataSetChanged();
                    getCartnum();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败");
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
     * 获取购物车总数量
     */

    public void getCartnum() {
        HttpUtils.post(new RequestParams("https://api.mall.example/app229.php/Shopcart/getCartnum"), new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.d("getCartnum走了吗");
                Logger.json(result);
                ShopCarChoose carnum = new Gson().fromJson(result, ShopCarChoose.class);
                if (carnum.getFlag() == 200) {
                    ShopCarChoose.ResponseBean response = carnum.getResponse();
                    mCount = response.getTotal_count();
                    String total_price = response.getTotal_price();
                    if (isBatchModel) {//是编辑模式
                        mSubtitle.setText("完成");
                        mTvCartBuyOrDel.setText("删除(" + mCount + ")");
                        mCartRlAllprieTotal.setVisibility(View.GONE);
                        mTvCartMoveFavorite.setVisibility(View.VISIBLE);
                        mTvCartTotal.setText("¥" + total_price);
                    } else {//非编辑模式
                        mSubtitle.setText("编辑");
                        mTvCartMoveFavorite.setVisibility(View.GONE);
                        mCartRlAllprieTotal.setVisibility(View.VISIBLE);
                        mTvCartBuyOrDel.setText("结算(" + mCount + ")");
                        mTvCartTotal.setText("¥" + total_price);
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
     * 全选或全部取消选中
     */

    private void chooseAll(int types) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Shopcart/choseAll");
        params.addBodyParameter("types", "" + types);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ShopCarChoose shopCarChoose = new Gson().fromJson(result, ShopCarChoose.class);
                if (shopCarChoose.getFlag() == 1) {

                    ShopCarChoose.ResponseBean response = shopCarChoose.getResponse();
                    String total_price = response.getTotal_price();
                    mCount = response.getTotal_count();
                    if (isBatchModel) {//是编辑模式
                        for (int i = 0; i < mResponse.size(); i++) {
                            if (types == 1) {
                                mResponse.get(i).setIs_selected(1);
                            } else {
                                mResponse.get(i).setIs_selected(2);
                            }
                        }
                        mTvCartTotal.setText("¥" + total_price);
                        mTvCartBuyOrDel.setText("删除(" + mCount + ")");
                    } else {
                        for (int i = 0; i < mResponse.size(); i++) {
                            if (types == 1) {
                                mResponse.get(i).setIs_selected(1);
                            } else {
                                mResponse.get(i).setIs_selected(2);
                            }
                        }
                        mTvCartTotal.setText("¥" + total_price);
                        mTvCartBuyOrDel.setText("结算(" + mCount + ")");
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败");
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
     * Rounds a price to two decimals by scaling by 100 and rounding: 10.456 becomes 1045.6, rounds
     * to 1046, and returns 10.46.
     */
    private double getTotalPrice(double allPrice) {
        double v = Math.round(allPrice * 100);
        return v / 100;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from goods details and the login prompt; any return reloads the
        // cart, whatever the result code.
        if (requestCode == 1) {
            initShopCarList();
        }
        // Request code 100 comes from either checkout screen. The cart is reloaded and the count
        // and total are fetched again, since ordering may have changed them.
        if (requestCode == 100) {
            initShopCarList();
            getCartnum();
        }
    }


}
