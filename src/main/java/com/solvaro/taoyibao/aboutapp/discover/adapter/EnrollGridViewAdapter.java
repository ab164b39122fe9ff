/*
 * Shows one avatar cell per enrolled person in an AdapterView, loading each avatar URL with a
 * default head image as the fallback; a null list gives no cells.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 画展详情页已报名人的头像
 */
public class EnrollGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ExhDetail.Enrols> enrols;

    public EnrollGridViewAdapter(Context context, List<ExhDetail.Enrols> enrols, ExhDetail exhDetail) {
        this.context = context;
        this.enrols = enrols;
    }

    @Override
    public int getCount() {
        return enrols == null ? 0 : enrols.size();
    }

    @Override
    public Object getItem(int position) {
        return enrols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, because the AdapterView attaches the returned view
            // itself; recycled views skip this step and are just repointed below.
            convertView = View.inflate(context, R.layout.enroll_grid_item, null);
        }
        ImageView avatar = (ImageView) convertView.findViewById(R.id.enroll_avatar);
        // Runs on every bind, so a reused cell always loads this position's avatar rather than the
        // previous one.
        ImageLoaderUtils.displayImage(context, enrols.get(position).getAvatar(), avatar, R.drawable.icon_touxiang);
        return convertView;
    }
}
