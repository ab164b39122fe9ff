/*
 * One product cell. setData shows the name, the formatted price and a status icon, and loads a
 * picture at half its stated size.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.area;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;

public class ItemCommodityArea extends BaseRelativeLayout<CommodityModel> {
    private ImageView mIvIcon, mIvStatus;
    private TextView mTvName,mTvPrice;

    public ItemCommodityArea(Context context) {
        super(context);
    }

    public ItemCommodityArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCommodityArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_commodity;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mIvIcon = findViewById(R.id.iv_commodity_icon);
        mIvStatus = findViewById(R.id.iv_commodity_status);
        mTvName = findViewById(R.id.tv_commodity_name);
        mTvPrice = findViewById(R.id.tv_commodity_price);
    }

    @Override
    public void setData(CommodityModel data) {
        mTvName.setText(data.name);
        // price is text; Double.valueOf throws NumberFormatException when it is not a number.
        mTvPrice.setText(CodeUtils.formatAmountUnit(Double.valueOf(data.price)));

        // The status icon shows only when is_sell is 1. Every other value hides it with GONE, so
        // it takes no space in the layout.
        if(data.is_sell==1){
            mIvStatus.setVisibility(VISIBLE);
        }else{
            mIvStatus.setVisibility(GONE);
        }

        // The requested size is half of pic_w and pic_h, cut to int: 801 by 600 asks for 400 by
        // 300.
        GlideUtils.loadSizeImage(getContext(),data.picture,mIvIcon,
                (int) (data.pic_w/2.0),(int)(data.pic_h/2.0));
    }
}
