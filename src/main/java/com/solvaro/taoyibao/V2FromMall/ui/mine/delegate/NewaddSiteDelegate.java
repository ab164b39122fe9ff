/*
 * Supplies the add/edit shipping address form. setData fills it from an existing address.
 * isComplete checks the fields in a fixed order and toasts the first problem. The getters return
 * trimmed text and the default flag as "1" or "0" for the caller to send.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.AddressModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

/**
 * 新增/编辑收货地址：收货人、电话、所在地区、详细地址、是否默认。
 */
public class NewaddSiteDelegate extends BackToolbarDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_newadd_site;
    }

    /**
     * Only is_default equal to 1 ticks the box; any other value leaves it clear.
     */
    public void setData(AddressModel address) {
        ((EditText) get(R.id.et_site_name)).setText(address.name);
        ((EditText) get(R.id.et_site_phone)).setText(address.phone);
        ((EditText) get(R.id.et_site_region)).setText(address.region);
        ((EditText) get(R.id.et_site_address)).setText(address.address);
        ((CheckBox) get(R.id.cb_site_default)).setChecked(address.is_default == 1);
    }

    /**
     * 都填了且电话正确才返回 true，否则提示
     */
    public boolean isComplete() {
        // The checks run in on-screen order: name, phone, region, address. The first failure shows
        // its toast and stops.
        if (TextUtils.isEmpty(getName())) {
            ToastUtil.toastShort("请填写收货人姓名");
            return false;
        }
        // Whether the phone is valid is decided by CodeUtils.
        if (!CodeUtils.judgePhoneNumber(getPhone())) {
            ToastUtil.toastShort("请填写正确的手机号");
            return false;
        }
        if (TextUtils.isEmpty(getRegion())) {
            ToastUtil.toastShort("请填写所在地区");
            return false;
        }
        if (TextUtils.isEmpty(getAddress())) {
            ToastUtil.toastShort("请填写详细地址");
            return false;
        }
        return true;
    }

    /**
     * Trimmed, so a field with only spaces counts as empty.
     */
    private String text(int id) {
        return ((EditText) get(id)).getText().toString().trim();
    }

    public String getName() {
        return text(R.id.et_site_name);
    }

    public String getPhone() {
        return text(R.id.et_site_phone);
    }

    public String getRegion() {
        return text(R.id.et_site_region);
    }

    public String getAddress() {
        return text(R.id.et_site_address);
    }

    /**
     * "1" 默认地址，"0" 不是
     */
    public String getIsDefault() {
        // Returned as a string for the request.
        return ((CheckBox) get(R.id.cb_site_default)).isChecked() ? "1" : "0";
    }
}
