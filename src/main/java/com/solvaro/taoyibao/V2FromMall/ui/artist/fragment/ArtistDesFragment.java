/*
 * Details tab for one artist. getInstance stores the ID in the arguments, and bindEvenListener
 * reads it back and sends its own artistInfo request. The first record's detail HTML is then
 * wrapped in a styled page and shown in the delegate's WebView.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.fragment;

import android.os.Bundle;
import android.webkit.WebView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.fragment.BaseFragmentPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistDetailsModel;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.artist.delegate.ArtistDesDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;

import java.util.List;

public class ArtistDesFragment extends BaseFragmentPresenter<ArtistDesDelegate> {
    private String mArtistID;

    @Override
    protected Class<ArtistDesDelegate> getDelegateClass() {
        return ArtistDesDelegate.class;
    }

    public static ArtistDesFragment getInstance(String artistID) {
        ArtistDesFragment fragment = new ArtistDesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARTIST_ID", artistID);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wraps the body in a page whose viewport matches the device width with zoom off. Its styles
     * set 13px text, 30px line height, and images at full width with height kept in ratio. For
     * example, <p>x</p> becomes <html><head>…</head><body><p>x</p></body></html>.
     */
    private String getHtmlData(String bodyHTML) {//用样式让图片宽度铺满、高度自适应
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:10px;margin:0px;font-size:13px;color:#222222;line-height:30px;} img{padding:0px,margin:10px 0; width:100%; height:auto;}</style></head>";
        LogUtils.dNormal("head", head);
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // Arguments are present only when the fragment was created through getInstance, and this
        // key must match the one written there.
        mArtistID = getArguments().getString("ARTIST_ID");
        getArtistData();
    }

    public void getArtistData() {
        ApiWrapper.getApiService().artistInfo(mArtistID).compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<List<ArtistDetailsModel>>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<List<ArtistDetailsModel>> baseMode) {
                        // Same rule as the activity: a 200 code and a non-empty list, otherwise
                        // the base subscriber handles it. The loading flag here is false, where
                        // the activity passes true.
                        if (baseMode.code == 200 && baseMode.data.size() > 0) {
                            WebView webView = viewDelegate.get(R.id.webView);
                            // A null detail is concatenated as the text "null". The MIME type
                            // and encoding name UTF-8 so Chinese text decodes correctly.
                            webView.loadDataWithBaseURL(null, getHtmlData(baseMode.data.get(0).detail), "text/html;charset=utf-8", "utf-8", null);
                        } else {
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
