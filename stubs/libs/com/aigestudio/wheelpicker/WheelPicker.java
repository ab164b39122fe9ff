/* Stand-in for WheelPicker (com.aigestudio.wheelpicker, not served by Maven Central): only the members
 * the app calls. A NumberPicker that shows the items of setData. */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class WheelPicker extends NumberPicker {

    public WheelPicker(Context context) {
        super(context);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List data) {
        String[] values = new String[Math.max(1, data.size())];
        values[0] = "";
        for (int i = 0; i < data.size(); i++) values[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }

    public void setSelectedItemPosition(int position) {
        setValue(position);
    }
}
