/*
 * Shows one artist's page. It reads the artist ID from the launching Intent and adds a details tab
 * and a works tab to the delegate's pager, passing the same ID to both tab fragments. It also
 * requests the artist record to fill the header. open writes the ID under the key ARTIST_ID, and
 * bindEvenListener reads it back.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistDetailsModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.artist.delegate.ArtistDetailDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.artist.fragment.ArtistDesFragment;
import com.solvaro.taoyibao.V2FromMall.ui.home.fragment.CommodityListFragment;

import java.util.List;

//v2：艺术家详情
public class ArtistDetailActivity extends BaseActivityPresenter<ArtistDetailDelegate> {
    private String mArtistID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate builds its pager adapter from this manager, so it is handed over ahead of
        // super.onCreate, not after it.
        viewDelegate.setFragmentManager(getSupportFragmentManager());//传递支持包中的碎片管理器
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<ArtistDetailDelegate> getDelegateClass() {
        return ArtistDetailDelegate.class;
    }

    public static void open(Context context, String artistID) {
        Intent intent = new Intent(context, ArtistDetailActivity.class);
        intent.putExtra("ARTIST_ID", artistID);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        mArtistID = getIntent().getStringExtra("ARTIST_ID");
        // Tabs appear in call order, so 详情 is first and 作品 second.
        viewDelegate.addViewPageTab("详情", ArtistDesFragment.getInstance(mArtistID));//获得艺术家详情：mArtistID
        viewDelegate.addViewPageTab("作品", CommodityListFragment.getInstance(mArtistID, "TYPE_ARTIST"));//艺术家商品列表
        getArtistData();//从网络上获取艺术家基本信息
    }

    public void getArtistData() {
        ApiWrapper.getApiService().artistInfo(mArtistID).compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<List<ArtistDetailsModel>>>(this, true) {
                    @Override
                    public void onNext(BaseMode<List<ArtistDetailsModel>> baseMode) {
                        // Only a 200 code with at least one record updates the header, and only
                        // the first record is used. Any other response goes to the base
                        // subscriber's own onNext handling.
                        if (baseMode.code == 200 && baseMode.data.size() > 0) {
                            viewDelegate.setTopData(baseMode.data.get(0));//成功，传递数据给delegate
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
