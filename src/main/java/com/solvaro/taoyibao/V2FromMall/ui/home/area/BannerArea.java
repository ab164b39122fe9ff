/*
 * Shows a list of BannerModel entries as an auto-advancing image carousel and opens a tapped
 * entry's redirect link in whichever app handles it. setData keeps the models and passes only
 * their image URLs, in the same order, to the Banner. Because the order matches, a click position
 * indexes straight back into the model list. initView has to run before setData, because it sets
 * mBanner.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.area;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.BannerModel;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：显示每条的 img_url，点击打开它的 redirect_url（为空时不跳转）。
 */
public class BannerArea extends BaseRelativeLayout<List<BannerModel>> implements OnBannerListener {
    private Banner mBanner;
    /**
     * Holds the models so that a click position can be turned back into a redirect_url. It is null
     * until setData runs.
     */
    private List<BannerModel> mData;

    public BannerArea(Context context) {
        super(context);
    }

    public BannerArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_banner;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mBanner = findViewById(R.id.banner_home);
        // Time between automatic page turns, in milliseconds.
        mBanner.setDelayTime(3000);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each path is one of the img_url strings built in setData, which is why the cast
                // to String is done.
                GlideUtils.loadDefaultImage(context, (String) path, imageView);
            }
        });
        mBanner.setOnBannerListener(this);
    }

    @Override
    public void setData(List<BannerModel> data) {
        mData = data;
        List<String> images = new ArrayList<>();
        // data must not be null. An empty list starts a carousel with no pages.
        for (BannerModel model : data) {
            images.add(model.img_url);
        }
        mBanner.setImages(images);
        mBanner.start();
    }

    /**
     * 页面滚过轮播图后调用。轮播图这时已不在屏幕上，没有要更新的内容。
     */
    public void upDataView() {
    }

    @Override
    public void OnBannerClick(int position) {
        // position indexes mData because images were added in the same order as the models.
        String url = mData.get(position).redirect_url;
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity returns null when no installed app can view the URI. Starting the Intent
        // anyway would throw ActivityNotFoundException, so such taps do nothing.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
