/* Stand-in for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served by Maven Central): only
 * the members the app calls. show() opens a dialog with three NumberPickers (province, city, county);
 * 确定 reports the picked names. A city without counties reports its own name as the county. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * The three index fields are the only state shared between setup and the dialog. setSelectedItem
 * fills them with the first province, city and county whose name contains the given text, or 0
 * when none does, and show starts its three NumberPickers there. A change of province refills the
 * city and county pickers from their first row, and a change of city refills the counties. 确定
 * passes the three picker values to picked, which turns them into names for the listener.
 */
public class AddressPicker {

    private final Activity mActivity;
    private final ArrayList<Province> mProvinces;
    private int mProvinceIndex, mCityIndex, mCountyIndex;
    private OnAddressPickListener mListener;

    /** provinces 不能为空 */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        mActivity = activity;
        mProvinces = provinces;
    }

    /** 按名称包含关系选中初始项，例如 ("山东", "济南", "市中") */
    public void setSelectedItem(String province, String city, String county) {
        mProvinceIndex = indexOf(mProvinces, province);
        List<City> cities = cities(mProvinces.get(mProvinceIndex));
        mCityIndex = indexOf(cities, city);
        mCountyIndex = cities.isEmpty() ? 0 : indexOf(counties(cities.get(mCityIndex)), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    public void show() {
        final NumberPicker provincePicker = new NumberPicker(mActivity);
        final NumberPicker cityPicker = new NumberPicker(mActivity);
        final NumberPicker countyPicker = new NumberPicker(mActivity);
        LinearLayout layout = new LinearLayout(mActivity);
        for (NumberPicker picker : new NumberPicker[]{provincePicker, cityPicker, countyPicker}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(provincePicker, mProvinces, mProvinceIndex);
        fill(cityPicker, cities(mProvinces.get(mProvinceIndex)), mCityIndex);
        fillCounties(countyPicker, provincePicker.getValue(), cityPicker.getValue(), mCountyIndex);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityPicker, cities(mProvinces.get(newVal)), 0);
                fillCounties(countyPicker, newVal, 0, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties(countyPicker, provincePicker.getValue(), newVal, 0);
            }
        });
        new AlertDialog.Builder(mActivity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked(provincePicker.getValue(), cityPicker.getValue(), countyPicker.getValue());
                    }
                })
                .show();
    }

    private void picked(int provinceIndex, int cityIndex, int countyIndex) {
        if (mListener == null) return;
        Province province = mProvinces.get(provinceIndex);
        List<City> cities = cities(province);
        // 没有城市的省份以省名作城市，没有区县的城市以城市名作区县
        City city = cities.isEmpty() ? null : cities.get(Math.min(cityIndex, cities.size() - 1));
        String cityName = city == null ? province.areaName : city.areaName;
        List<County> counties = city == null ? new ArrayList<County>() : counties(city);
        String countyName = counties.isEmpty() ? cityName
                : counties.get(Math.min(countyIndex, counties.size() - 1)).areaName;
        mListener.onAddressPicked(province.areaName, cityName, countyName);
    }

    private void fillCounties(NumberPicker picker, int provinceIndex, int cityIndex, int selected) {
        List<City> cities = cities(mProvinces.get(provinceIndex));
        fill(picker, cities.isEmpty() ? new ArrayList<County>() : counties(cities.get(cityIndex)), selected);
    }

    private static void fill(NumberPicker picker, List<? extends Area> areas, int selected) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) names[i] = areas.get(i).areaName;
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).areaName != null && areas.get(i).areaName.contains(name)) return i;
        }
        return 0;
    }

    private static List<City> cities(Province province) {
        return province.cities == null ? new ArrayList<City>() : province.cities;
    }

    private static List<County> counties(City city) {
        return city.counties == null ? new ArrayList<County>() : city.counties;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    /** city.json 中每一级共有的字段 */
    public static class Area {
        String areaId;
        String areaName;
    }

    public static class Province extends Area {
        ArrayList<City> cities;
    }

    public static class City extends Area {
        ArrayList<County> counties;
    }

    public static class County extends Area {
    }
}
