/*
 * Supplies the pages of an image carousel for a list of banner items. Each page inflates
 * banner_layout, finds its ImageView and loads the picture of the item at the same position, with
 * tuijian_da as the placeholder. setData passes the list to the base adapter and also keeps it
 * here, so setView reads the list that was set last.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.banner.BannerPagerAdapter;
import com.solvaro.taoyibao.bean.DiscoverLunBoBean;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 轮播图片适配器
 */
public class DiscoverCarouselBanner extends BannerPagerAdapter {

    private Context mContext;//上下文
    private List<DiscoverLunBoBean.DiscoverLunBo> banner_lists;//轮播数据

    public DiscoverCarouselBanner(Context context, List<DiscoverLunBoBean.DiscoverLunBo> banner_lists) {
        super();
        mContext = context;
        this.banner_lists = banner_lists;
    }

    /**
     * 数据
     */
    @Override
    public void setData(List banner_lists) {
        super.setData(banner_lists);
        // Keeps this reference in step with the base adapter; without it setView would go on
        // indexing the list given to the constructor.
        this.banner_lists = banner_lists;
    }

    @Override
    public View setView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.banner_layout, null);
        ImageView iv = (ImageView) view.findViewById(R.id.banner_iv);

        // With an empty list the page is returned with no image loaded; otherwise position must be
        // below the list size, or get throws.
        if (banner_lists.size() > 0) {
            ImageLoaderUtils.displayImage(mContext, banner_lists.get(position).getPicture(), iv, R.drawable.tuijian_da);
        }
        return view;
    }

}
