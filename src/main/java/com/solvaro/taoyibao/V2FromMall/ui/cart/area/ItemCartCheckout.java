/*
 * A cart row view for one CommodityModel, built from the same item_cart layout, that shows the
 * mounting choice as a text label instead of a fee row. initView hides the fee row once. setData
 * fills the image, name, box label, info line and price, and stores the model for the click
 * handler. A checkbox click sends the cart-choose request for the stored id, and on success posts
 * EventCartChange on EventBus. The checkbox shows is_selected again only when setData runs after
 * that.
 */
package com.solvaro.taoyibao.V2FromMall.ui.cart.area;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.event.EventCartChange;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.UnitAmountTextView;

import org.greenrobot.eventbus.EventBus;

public class ItemCartCheckout extends BaseRelativeLayout<CommodityModel> implements
        View.OnClickListener {

    private View mLine;
    private CheckBox mCheckBox;
    private ImageView mIvImg;
    private TextView mTvName;
    private TextView mTvInfo;
    private UnitAmountTextView mTvPrice;
    /**
     * The box label appears only in this row type and stands in for the hidden fee row.
     */
    private TextView mTvBox;

    /**
     * Set by setData; onChooseCommodity needs it, so a click before setData has nothing to send.
     */
    private CommodityModel mCommodityModel;

    private RelativeLayout rl_install_fee;
    private TextView tv_install_fee_name;
    private TextView tv_install_fee_price;
    public ItemCartCheckout(Context context) {
        super(context);
    }

    public ItemCartCheckout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCartCheckout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.item_cart;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mLine = findViewById(R.id.view_itemCart_line);
        mCheckBox = (CheckBox) findViewById(R.id.cb_itemCart_choose);
        mIvImg = (ImageView) findViewById(R.id.iv_itemCart_img);
        mTvName = (TextView) findViewById(R.id.tv_itemCart_name);
        mTvBox = (TextView) findViewById(R.id.tv_itemCart_box);
        mTvInfo = (TextView) findViewById(R.id.tv_itemCart_info);
        mTvPrice = (UnitAmountTextView) findViewById(R.id.tv_itemCart_price);

        rl_install_fee = (RelativeLayout) findViewById(R.id.rl_install_fee);
        tv_install_fee_name = (TextView) findViewById(R.id.tv_install_fee_name);
        tv_install_fee_price = (TextView) findViewById(R.id.tv_install_fee_price);

        mCheckBox.setOnClickListener(this);

        // The fee row is hidden here and never shown again by this class, so the mount choice
        // appears only in mTvBox.
        rl_install_fee.setVisibility(GONE);
    }

    @Override
    public void setData(CommodityModel commodity) {
        mCommodityModel = commodity;
        // Only is_selected 1 shows as checked; -1 is unchecked (CommodityModel).
        mCheckBox.setChecked(commodity.is_selected == 1 ? true : false);
        GlideUtils.loadDefaultImage(getContext(), commodity.thumb, mIvImg);
        // An empty name clears the previous text.
        mTvName.setText(commodity.goods_name);

        // A box_id of "0" gives the "不装裱" suffix. Any other value, null included, appends
        // box_name, which prints "null" if it is missing.
        if (TextUtils.equals(commodity.box_id, "0")) {
            mTvBox.setText(UIUtils.getIdString(R.string.cart_box) + "不装裱");
        } else {
            mTvBox.setText(UIUtils.getIdString(R.string.cart_box) + commodity.box_name);
        }
        mTvInfo.setText(commodity.artist_name + "    " + commodity.size + "    " + commodity.type_name);
        // The price field is passed straight through; goods_price is not parsed from text as it is
        // in the order-confirm row.
        mTvPrice.setTvAmount(commodity.price);
    }

    public void isShowCheckbox(boolean is_show) {
        mCheckBox.setVisibility(is_show ? VISIBLE : GONE);
    }

    public void setPosition(int position) {
        // Rows after the first show the divider, so the top row has no line above it.
        if (position == 0) mLine.setVisibility(GONE);
        else mLine.setVisibility(VISIBLE);
    }

    public void onChooseCommodity() {
        // The request uses the stored token and this row's id. EventCartChange is posted only from
        // onNext, after a successful response.
        ApiWrapper.getApiService().cartChoose(SpUtils.getToken(), mCommodityModel.id)
                .compose(new DefaultTransformer<BaseMode>())
                .subscribe(new LoadingSubscriber<BaseMode>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode model) {
                        EventBus.getDefault().post(new EventCartChange());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        onChooseCommodity();
    }
}
