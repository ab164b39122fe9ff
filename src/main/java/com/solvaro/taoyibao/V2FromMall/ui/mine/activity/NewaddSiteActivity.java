/*
 * Creates or edits a shipping address through the API. bindEvenListener reads type and addressId
 * from the launching Intent. Type "2" loads the existing address into the delegate and later sends
 * an edit request. Any other type, including a missing one, titles the page as new and sends an
 * add request. The save tap runs only when the delegate reports the form complete. A 200 response
 * posts EventAddAddress and closes the page; any other response goes to LoadingSubscriber's own
 * handling.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.AddressModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.event.EventAddAddress;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.NewaddSiteDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 新增（type "1"）或编辑（type "2"，addressId）收货地址。保存成功后发 EventAddAddress 并关闭。
 */
public class NewaddSiteActivity extends BaseActivityPresenter<NewaddSiteDelegate> implements View.OnClickListener {
    /**
     * "2" means edit. Anything else, including null, means add.
     */
    private String mType;
    /**
     * Used only on the edit path, where it is passed to addressinfo and addressedit.
     */
    private String mAddressId;

    /**
     * For an add, addressId can be null; it is put into the Intent but not read on that path.
     */
    public static void start(Context context, String type, String addressId) {
        Intent intent = new Intent(context, NewaddSiteActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("addressId", addressId);
        context.startActivity(intent);
    }

    @Override
    protected Class<NewaddSiteDelegate> getDelegateClass() {
        return NewaddSiteDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        mType = getIntent().getStringExtra("type");
        mAddressId = getIntent().getStringExtra("addressId");
        viewDelegate.get(R.id.tv_site_save).setOnClickListener(this);
        // TextUtils.equals accepts null, so a missing type falls through to the add branch.
        if (TextUtils.equals(mType, "2")) {
            viewDelegate.setTitle("编辑收货地址");
            getAddressInfo();
        } else {
            viewDelegate.setTitle("新增收货地址");
        }
    }

    public void getAddressInfo() {
        ApiWrapper.getApiService().addressinfo(SpUtils.getToken(), mAddressId)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<AddressModel>>(this, true) {
                    @Override
                    public void onNext(BaseMode<AddressModel> baseMode) {
                        // The address fills the form only when code is 200 and data is present.
                        // Other replies go to the parent subscriber.
                        if (baseMode.code == 200 && baseMode.data != null) {
                            viewDelegate.setData(baseMode.data);
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent while the delegate reports the form as incomplete.
        if (v.getId() == R.id.tv_site_save && viewDelegate.isComplete()) {
            save();
        }
    }

    public void save() {
        // Raw BaseMode, because only the reply code is checked here.
        Observable<BaseMode> request;
        if (TextUtils.equals(mType, "2")) {
            request = ApiWrapper.getApiService().addressedit(SpUtils.getToken(), mAddressId, viewDelegate.getAddress(),
                    viewDelegate.getRegion(), viewDelegate.getName(), viewDelegate.getPhone(), viewDelegate.getIsDefault());
        } else {
            request = ApiWrapper.getApiService().address_add(SpUtils.getToken(), viewDelegate.getAddress(),
                    viewDelegate.getRegion(), viewDelegate.getName(), viewDelegate.getPhone(), viewDelegate.getIsDefault());
        }
        // Both branches share one subscription, so success and failure are handled the same way
        // for add and edit.
        request.compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(this, true) {
                    @Override
                    public void onNext(BaseMode baseMode) {
                        if (baseMode.code == 200) {
                            // Subscribers to EventAddAddress are notified before this page closes.
                            EventBus.getDefault().post(new EventAddAddress());
                            finish();
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
