/*
 * Address-management screen with a back toolbar. initWidget sets the title, keeps the host
 * activity as context and wires the add-new button. Tapping that button starts NewaddSiteActivity
 * with the arguments "1" and "".
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.content.Context;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewaddSiteActivity;

public class AddressManageDelegate extends BackToolbarDelegate implements View.OnClickListener{

    private Context mContext;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("收货地址管理");
        // Kept for the click handler, which needs a Context to start the next activity.
        mContext = getActivity();
        get(R.id.address_addnew).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_addnew:
                NewaddSiteActivity.start(mContext, "1", "");
                break;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_address_manage;
    }
}
