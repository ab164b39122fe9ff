/*
 * Lists cancel reasons with a check image; at most one row is checked, the one whose position
 * equals selectIndex.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.bean.CancelExhBean;

import java.util.List;

/**
 * 取消报名原因列表（单选）
 */
public class CancelEnrollAdapter extends BaseAdapter {
    private Context context;
    private List<CancelExhBean> list;
    /**
     * -1 means no row is checked, and any index outside the list has the same effect.
     */
    private int selectIndex = -1;

    public CancelEnrollAdapter(Context context, List<CancelExhBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the check images to
     * change.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cancel_enroll_item, null);
        }
        TextView reason = (TextView) convertView.findViewById(R.id.cancel_reason);
        ImageView check = (ImageView) convertView.findViewById(R.id.cancel_check);
        reason.setText(list.get(position).getReason());
        // Set on every bind, so a recycled row that was checked is reset to unchecked when it
        // shows another position. Example: a selectIndex of 2 checks row 2 only.
        check.setImageResource(position == selectIndex ? R.drawable.checked : R.drawable.nochecked);
        return convertView;
    }
}
