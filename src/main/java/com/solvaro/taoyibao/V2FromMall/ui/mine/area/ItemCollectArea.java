/*
 * A swipeable commodity row used for both favourites and browse history; mType decides which one.
 * setData keeps the model and fills the name, the info line, the formatted price and the
 * thumbnail. setPosition toggles the divider and setType picks the delete request. The delete
 * button and the row body share one click handler, which branches on view id. After a delete
 * returns code 200, an EventDeleteMyCommodity carrying the same model is posted on the default
 * EventBus so the list can drop it. Any other code falls back to LoadingSubscriber's default
 * onNext. setData must run before any click, since both click paths read mCommodityModel.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.area;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.event.EventDeleteMyCommodity;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityDetailActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.SwipeMenuLayout;
import com.solvaro.taoyibao.V2FromMall.widget.UnitAmountTextView;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏
 * 0 :收藏
 * 1: 浏览历史
 */
public class ItemCollectArea extends BaseRelativeLayout<CommodityModel> implements View.OnClickListener {
    
    public final int TYPE_COLLECT = 0;
    public final int TYPE_BROWSE = 1;
    /**
     * An int field starts at 0, so a row whose setType is never called behaves as TYPE_COLLECT.
     */
    public int mType;
    private ImageView mIvImg;
    private TextView mTvName;
    private TextView mTvInfo;
    private UnitAmountTextView mTvPrice;
    private SwipeMenuLayout mSwipeMenuLayout;
    private TextView mTvDel;
    /**
     * The model last passed to setData; clicks and delete requests read its ids.
     */
    private CommodityModel mCommodityModel;

    public ItemCollectArea(Context context) {
        super(context);
    }

    public ItemCollectArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCollectArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mSwipeMenuLayout = findViewById(R.id.swipeMenuLayout);
        mSwipeMenuLayout.setIos(false).setLeftSwipe(true);
        // The delete button and the row body both route to onClick here.
        findViewById(R.id.tv_collect_del).setOnClickListener(this);
        mIvImg = findViewById(R.id.iv_itemCollect_img);
        mTvName = findViewById(R.id.tv_itemCollect_name);
        mTvInfo = findViewById(R.id.tv_itemCollect_info);
        mTvPrice = findViewById(R.id.tv_itemCollect_price);
        findViewById(R.id.layout_item_collect).setOnClickListener(this);
    }

    @Override
    public void setData(CommodityModel data) {
        mCommodityModel = data;
        // An empty name clears the name text.
        mTvName.setText(data.goods_name);
        // The three fields are joined with two spaces, e.g. "A", "30x40", "Oil" gives "A  30x40
        // Oil". String concatenation turns a null field into the text "null".
        mTvInfo.setText(data.artist_name + "  " + data.size + "  " + data.type_name);
        // price is parsed as a double before formatting, so a non-numeric price throws
        // NumberFormatException.
        mTvPrice.setTvAmount(CodeUtils.formatAmount2String(Double.valueOf(data.price)));
        GlideUtils.loadDefaultImage(getContext(), data.thumb, mIvImg);
    }
    
    

    public void setPosition(int position) {
        if (position == 0) {
            findViewById(R.id.view_line).setVisibility(GONE);
        } else {
            findViewById(R.id.view_line).setVisibility(VISIBLE);
        }
    }
    public void setType(int type) {
        mType = type;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_collect_del: 
                // Any mType other than 0 or 1 makes the delete tap do nothing.
                if (mType == TYPE_COLLECT) {
                    onDelCollect();
                }else if (mType == TYPE_BROWSE){
                    onDelBrowse();
                }
                break;
            case R.id.layout_item_collect:
                CommodityDetailActivity.open(getContext(), mCommodityModel.goods_id);
                break;
        }
    }

    /**
     * 删除收藏
     */
    public void onDelCollect() {
        // A favourite is removed by goods_id with the extra argument 2. Browse deletion uses the
        // record's id field instead.
        ApiWrapper.getApiService().commodityCollect(SpUtils.getToken(), mCommodityModel.goods_id, 2)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            // The favourites path posts the event without a toast, unlike the
                            // browse path.
                            EventBus.getDefault().post(new EventDeleteMyCommodity(mCommodityModel));
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    /**
     * 删除浏览历史
     */
    public void onDelBrowse() {
        ApiWrapper.getApiService().deleteBrowse(SpUtils.getToken(), mCommodityModel.id)
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode data) {
                        if (data.code == 200) {
                            // On success the browse path shows a toast first, then posts the same
                            // event as a favourite delete.
                            ToastUtil.toastShort(UIUtils.getIdString(R.string.browse_delete));
                            EventBus.getDefault().post(new EventDeleteMyCommodity(mCommodityModel));
                        } else {
                            super.onNext(data);
                        }
                    }
                });
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_collect;
    }
}
