/*
 * Shows one commodity's detail screen, driven by the commodity id in the launch intent: it loads
 * the details, the recommendations and an embedded web page, and it refreshes the cart count on
 * each resume. All taps go through onClick, and every action except the full-size image viewer
 * needs a login first. Add-to-cart and buy-now both fetch the frame (box) options and show the
 * same dialog; the event type stored before that fetch decides, in onConfirm, whether the chosen
 * box goes to the cart or to the order screen. The call button opens a contact dialog, stores the
 * number it returns, requests the call-phone permission and, once it is granted, opens the dialer
 * with that number.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.BoxModel;
import com.solvaro.taoyibao.V2FromMall.bean.CartListModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityDetailModel;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.InfoListMode;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogAddCart;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogContactUs;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.cart.activity.CartActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.CommodityDetailDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UltimateBarUtils;
import com.solvaro.taoyibao.V2FromMall.utils.imagewatcher.GlideSimpleLoader;
import com.solvaro.taoyibao.V2FromMall.utils.imagewatcher.ImageWatcherHelper;
import com.solvaro.taoyibao.V2FromMall.utils.permission.MPermission;
import com.solvaro.taoyibao.V2FromMall.utils.permission.OnMPermissionDenied;
import com.solvaro.taoyibao.V2FromMall.utils.permission.OnMPermissionGranted;
import com.solvaro.taoyibao.V2FromMall.utils.permission.OnMPermissionNeverAskAgain;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, add-cart dialog listener and contact dialog listener, so the
 * results of both dialogs come back into this activity.
 */
public class CommodityDetailActivity extends BaseActivityPresenter<CommodityDetailDelegate> implements View.OnClickListener, DialogAddCart.DialogAddCartListener, DialogContactUs.OnDialogCallListener {
    /**
     * The same code is passed when requesting the permission and named in the three annotated
     * callbacks below, which pairs the request with its result handlers.
     */
    private final static int REQUEST_CODE_PERMISSION = 102;
    private String mCommodityId;
    /**
     * Holds 1 or 2, chosen in onCollection and kept as a field so the response callback applies
     * the same value that was sent.
     */
    private int mCollectionStatus;
    private ImageWatcherHelper iwHelper;
    /**
     * Hidden view that the image watcher uses as the origin view when it opens the full-size
     * picture.
     */
    private ImageView mIvGone;
    /**
     * Full-size picture URL from the detail response; it stays null until the details load, so the
     * viewer tap does nothing before then.
     */
    private String mImgUrl;

    /**
     * Thumbnail URL, put on the first frame in the add-cart dialog.
     */
    private String mImgThumbUrl;
    /**
     * Price handed to the add-cart dialog; it is null until the detail response arrives.
     */
    private Double mPrice;
    //事件类型 0:加入购物车 1:直接购买
    private int mEventType;

    //电话号码
    private String mPhone;
    //权限集合
    private String[] mPermissions = {
            Manifest.permission.CALL_PHONE};

    @Override
    protected Class<CommodityDetailDelegate> getDelegateClass() {
        return CommodityDetailDelegate.class;
    }

    /**
     * The id is passed under the same extra key that bindEvenListener reads.
     */
    public static void open(Context context, String commodityId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("COMMODITY_ID", commodityId);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        // Read before the requests below because each of them uses it; it is null if the activity
        // was started without the extra.
        mCommodityId = getIntent().getStringExtra("COMMODITY_ID");

        viewDelegate.get(R.id.layout_detail_call).setOnClickListener(this);
        viewDelegate.get(R.id.layout_detail_collection).setOnClickListener(this);
        viewDelegate.get(R.id.tv_detail_addCart).setOnClickListener(this);
        viewDelegate.get(R.id.tv_detail_buy).setOnClickListener(this);
        viewDelegate.get(R.id.layout_detail_cart).setOnClickListener(this);
        viewDelegate.get(R.id.layout_detail_originalImage).setOnClickListener(this);
        //大图相关
        mIvGone = (ImageView) viewDelegate.get(R.id.iv_detail_gone);
        // Created here and used later by the viewer tap and by onBackPressed; the status-bar
        // height is passed to the viewer as its offset.
        iwHelper = ImageWatcherHelper.with(this, new GlideSimpleLoader())
                .setTranslucentStatus(UltimateBarUtils.getStatusBarHeight(this));
        // The two requests are started one after the other without waiting, so their responses may
        // arrive in either order.
        getDetailData();
        getCommodityRecommendData();
        // The web page gets the commodity id and the current token as query parameters, while the
        // log line below prints the address without the token.
        viewDelegate.setWebUrl("https://mall.shop.example/index.php/Webapp/goodsInfo?goods_id=" + mCommodityId + "&token=" + SpUtils.getToken());
        LogUtils.dNormal("h5地址", "https://mall.shop.example/index.php/Webapp/goodsInfo?goods_id=" + mCommodityId);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the cart or login screen shows the current
        // count.
        getCartCount();
    }

    /**
     * 获取详情数据
     */
    public void getDetailData() {
        // Sends the token, commodity id, user id and a fixed 1; a code other than 200 is passed to
        // the base subscriber's handling.
        ApiWrapper.getApiService().commodityInfo(SpUtils.getToken(),
                mCommodityId, SpUtils.getUserID(), 1)
                .compose(new DefaultTransformer<BaseMode<CommodityDetailModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<CommodityDetailModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<CommodityDetailModel> commodityDetailModel) {
                        // Both the full-size and the thumbnail URLs are kept, because the viewer
                        // and the dialog need different images.
                        if (commodityDetailModel.code == 200) {
                            //原图不能用缩略图
                            mImgUrl = commodityDetailModel.data.good_picture;
                            mPrice = commodityDetailModel.data.price;
                            mImgThumbUrl = commodityDetailModel.data.good_picture_thumb;
                            viewDelegate.setUIData(commodityDetailModel.data);
                        } else {
                            super.onNext(commodityDetailModel);
                        }
                    }
                });
    }

    /**
     * 获取推荐作品列表
     */
    private void getCommodityRecommendData() {
        ApiWrapper.getApiService().userRecommendList(1, 2, mCommodityId)
                .compose(new DefaultTransformer<BaseMode<InfoListMode<CommodityModel>>>())
                .subscribe(new LoadingSubscriber<BaseMode<InfoListMode<CommodityModel>>>(this, false) {
                    @Override
                    public void onNext(BaseMode<InfoListMode<CommodityModel>> commodityListModel) {
                        if (commodityListModel.code == 200) {
                            // The info list is handed to the delegate unchanged.
                            viewDelegate.setRecommendData(commodityListModel.data.info);
                        } else {
                            super.onNext(commodityListModel);
                        }
                    }
                });
    }


    /**
     * 获取购物车数量
     */
    public void getCartCount() {
        // A logged-out user sends no request, so the badge keeps whatever value it had.
        if (SpUtils.getIsLogin()) {
            ApiWrapper.getApiService().cartList(SpUtils.getToken())
                    .compose(new DefaultTransformer<BaseMode<CartListModel>>())
                    .subscribe(new LoadingSubscriber<BaseMode<CartListModel>>(this, false) {
                        @Override
                        public void onNext(BaseMode<CartListModel> cartListModel) {
                            // The badge shows the number of list entries; a non-200 code or
                            // missing data resets it to 0 instead of leaving an old count.
                            if (cartListModel.code == 200 &&
                                    cartListModel.data != null && cartListModel.data.list != null) {
                                viewDelegate.setCartCount(cartListModel.data.list.size());
                            } else {
                                viewDelegate.setCartCount(0);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // The image viewer is handled before the login check, so guests can also view the picture.
        if (v.getId() == R.id.layout_detail_originalImage) {
            if (!TextUtils.isEmpty(mImgUrl)) {
                List<String> ls = new ArrayList<>();
                ls.add(mImgUrl);
                SparseArray<ImageView> sparseArray = new SparseArray<>();
                // A one-image list: key 0 maps the only picture to the hidden origin view.
                sparseArray.put(0, mIvGone);
                iwHelper.show(mIvGone, sparseArray, convert(ls));
            }
            return;
        }

        //未登录进入登录界面
        if (!SpUtils.getIsLogin()) {
            LoginActivity.open(this, true);
            return;
        }

        // Only logged-in users reach here; view ids not listed do nothing.
        switch (v.getId()) {
            case R.id.layout_detail_call:
                //拨打电话
                new DialogContactUs(this).showDilaog(getSupportFragmentManager(), "TAG");
                break;
            case R.id.layout_detail_collection:
                //收藏
                onCollection();
                break;
            // The event type is set before the frame fetch because onConfirm reads it only after
            // the user picks a frame.
            case R.id.tv_detail_addCart:
                //加入购物车
                mEventType = 0;
                //展示框
                getFrameData();
                break;
            case R.id.tv_detail_buy:
                //立即购买
                mEventType = 1;
                //展示框
                getFrameData();
                break;
            case R.id.layout_detail_cart:
                //进入购物车
                CartActivity.open(this);
                break;
        }
    }

    /**
     * Edits the passed list in place, checking the first frame and giving it the thumbnail; a null
     * or empty list shows no dialog.
     */
    public void showDialog(List<BoxModel> boxList) {
        if (boxList == null || boxList.size() <= 0) {
            return;
        }
        boxList.get(0).isChecked = true;
        boxList.get(0).img_url = mImgThumbUrl;

        // A new dialog is built for every tap, with the current price and frames.
        DialogAddCart dialogAddCart = new DialogAddCart();
        dialogAddCart.setCommodityAmount(mPrice);
        dialogAddCart.setFrameData(boxList);
        dialogAddCart.setDialogAddCartListener(this);
        dialogAddCart.showDilaog(getSupportFragmentManager(), "TAG");
    }

    /**
     * 获取框架数据
     */
    public void getFrameData() {
        // Has no login check of its own; its callers in onClick are behind the login check.
        ApiWrapper.getApiService().commodityBox(mCommodityId)
                .compose(new DefaultTransformer<BaseMode<InfoListMode<BoxModel>>>())
                .subscribe(new LoadingSubscriber<BaseMode<InfoListMode<BoxModel>>>(this, true) {
                    @Override
                    public void onNext(BaseMode<InfoListMode<BoxModel>> boxListModel) {
                        if (boxListModel.code == 200) {
                            showDialog(boxListModel.data.info);
                        } else {
                            super.onNext(boxListModel);
                        }
                    }
                });
    }


    /**
     * Parses each URL with Uri.parse and keeps the order of the list.
     */
    private List<Uri> convert(List<String> imgUrls) {
        List<Uri> uris = new ArrayList<>();
        for (String url : imgUrls) {
            uris.add(Uri.parse(url));
        }
        return uris;
    }

    /**
     * 收藏
     */
    private void onCollection() {
        // The current button text drives the toggle: if it reads as "cancel collection" the
        // request sends 2, otherwise 1.
        if (TextUtils.equals(UIUtils.getIdString(R.string.commodityDetail_collectionCancel), viewDelegate.getCollectionText())) {
            mCollectionStatus = 2;
        } else {
            mCollectionStatus = 1;
        }
        ApiWrapper.getApiService().commodityCollect(SpUtils.getToken(), mCommodityId, mCollectionStatus)
                .compose(new DefaultTransformer<BaseMode>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseModel) {
                        if (baseModel.code == 200) {
                            // The button changes only after the server returns 200, so a failed
                            // request leaves the old state shown.
                            viewDelegate.setCollectionStatus(mCollectionStatus);
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });

    }

    /*************************** 动态申请基础权限 *****************************************************/
    /**
     * 请求基础权限
     *
     * @param permissions 权限数组
     * @param requestCode 请求码
     */
    public void requestBasicPermission(String[] permissions, int requestCode) {
        // Passes the request code and permissions to MPermission, whose result reaches the
        // annotated methods through onRequestPermissionsResult.
        MPermission.with(this)
                .addRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    //权限获取成功
    @OnMPermissionGranted(REQUEST_CODE_PERMISSION)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBasicPermissionSuccess() {
        // Uses the number stored by onDefineCall before the permission request.
        call(mPhone);
    }

    //权限获取失败
    @OnMPermissionDenied(REQUEST_CODE_PERMISSION)
    public void onBasicPermissionFailed() {
        // Shows a hint toast and places no call.
        ToastUtil.toastShort(UIUtils.getIdString(R.string.string_hintPermission));
    }

    /**
     * Does nothing, so a permanent denial gives no feedback.
     */
    @OnMPermissionNeverAskAgain(REQUEST_CODE_PERMISSION)
    public void onBasicPermissionNeverAskAgain() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system result to MPermission so it can call the method annotated with the
        // matching code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 拨打电话
     *
     * @param phone 电话
     */
    public void call(String phone) {
        // Opens the dialer with the number filled in through a tel: URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onConfirm(String boxId) {
        // Uses the type set by the last add-cart or buy tap; 0 adds to the cart, 1 opens the order
        // form with this commodity and frame, and any other value does nothing.
        if (mEventType == 0) {
            //加入购物车
            onAddCart(boxId);
        } else if (mEventType == 1) {
            //立即购买
            FillOrderActivity.open(this, mCommodityId, boxId);
        }
    }

    /**
     * 加入购物车
     */
    public void onAddCart(String boxId) {
        ApiWrapper.getApiService().addCart(SpUtils.getToken(), mCommodityId, boxId)
                .compose(new DefaultTransformer<BaseMode>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseModel) {
                        if (baseModel.code == 200) {
                            // After a successful add, the count is fetched again from the server
                            // rather than incremented here.
                            getCartCount();
                        } else {
                            super.onNext(baseModel);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // An open image viewer takes the back press first; only otherwise does the activity go
        // back.
        if (!iwHelper.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDefineCall(String phone) {
        // The number is stored because the permission result arrives later in a different method,
        // which then reads it.
        mPhone = phone;
        requestBasicPermission(mPermissions, REQUEST_CODE_PERMISSION);

    }
}
