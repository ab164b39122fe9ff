/*
 * Bottom sheet for choosing a frame (box) before adding to the cart. Callers set the artwork
 * price, the box list and the listener before showing it. initView then builds one radio button
 * per box, and each check change updates mSelectedBox and redraws the total. A confirm tap hands
 * the selected box_id to the listener.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.BoxModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择装裱（框）：底部弹出，列出各装裱的名称和价格，显示作品价 + 所选装裱价，确定时回调所选装裱的 box_id
 */
public class DialogAddCart extends BaseDialogFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * A boxed Double, so an unset price counts as 0 in the total.
     */
    private Double mCommodityAmount;
    /**
     * setFrameData clears this list and refills it, so later changes to the caller's list do not
     * reach the dialog.
     */
    private List<BoxModel> mBoxList = new ArrayList<>();
    private BoxModel mSelectedBox;
    private DialogAddCartListener mListener;

    private ImageView mIvImg;
    private TextView mTvPrice;
    private TextView mTvBox;

    public interface DialogAddCartListener {
        void onConfirm(String boxId);
    }

    /**
     * 作品价格
     */
    public void setCommodityAmount(Double amount) {
        this.mCommodityAmount = amount;
    }

    /**
     * 装裱列表，isChecked 为 true 的为默认选中，没有则选第一个
     */
    public void setFrameData(List<BoxModel> boxList) {
        mBoxList.clear();
        mBoxList.addAll(boxList);
        // Reset so that a repeated call does not keep a box from an older list.
        mSelectedBox = null;
        // The first box with isChecked wins, and later checked boxes are ignored.
        for (BoxModel box : mBoxList) {
            if (box.isChecked && mSelectedBox == null) {
                mSelectedBox = box;
            }
        }
        // An empty list leaves mSelectedBox null, and confirm then does nothing.
        if (mSelectedBox == null && !mBoxList.isEmpty()) {
            mSelectedBox = mBoxList.get(0);
        }
    }

    public void setDialogAddCartListener(DialogAddCartListener listener) {
        this.mListener = listener;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_cart;
    }

    @Override
    protected void initView(View view) {
        mIvImg = view.findViewById(R.id.iv_addCart_img);
        mTvPrice = view.findViewById(R.id.tv_addCart_price);
        mTvBox = view.findViewById(R.id.tv_addCart_box);
        RadioGroup rgBox = view.findViewById(R.id.rg_addCart_box);
        // setFrameData must run before the view is built, because the buttons come only from
        // mBoxList here.
        for (BoxModel box : mBoxList) {
            RadioButton rb = new RadioButton(getActivity());
            // Generated ids give every button a distinct id, which check() and onCheckedChanged
            // rely on.
            rb.setId(View.generateViewId());
            rb.setText(box.name + "  " + CodeUtils.formatAmountUnit(box.price));
            // The tag carries the box back to onCheckedChanged.
            rb.setTag(box);
            rgBox.addView(rb);
            if (box == mSelectedBox) {
                // This runs before the listener is attached below, so the initial check does not
                // reach onCheckedChanged; the showSelected call at the end draws the starting
                // state instead.
                rgBox.check(rb.getId());
            }
        }
        rgBox.setOnCheckedChangeListener(this);
        view.findViewById(R.id.iv_addCart_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_addCart_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedBox == null) {
                    return;
                }
                mListener.onConfirm(mSelectedBox.box_id);
                dismiss();
            }
        });
        showSelected();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to its button. Clearing the group gives -1, which finds no view
        // and is ignored.
        View checked = group.findViewById(checkedId);
        if (checked != null) {
            mSelectedBox = (BoxModel) checked.getTag();
            showSelected();
        }
    }

    /**
     * 显示所选装裱的图片、名称和合计价格
     */
    private void showSelected() {
        for (BoxModel box : mBoxList) {
            // Writes the choice back into the BoxModel objects, so a later setFrameData with the
            // same objects preselects this box.
            box.isChecked = box == mSelectedBox;
        }
        if (mSelectedBox == null) {
            return;
        }
        // Example: a price of 200.0 with a 50.0 box shows 250.0 through formatAmountUnit, and a
        // null price shows only the box price.
        double amount = (mCommodityAmount == null ? 0 : mCommodityAmount) + mSelectedBox.price;
        mTvPrice.setText(CodeUtils.formatAmountUnit(amount));
        mTvBox.setText(UIUtils.getIdString(R.string.cart_box) + mSelectedBox.name);
        GlideUtils.loadDefaultImage(getActivity(), mSelectedBox.img_url, mIvImg);
    }
}
