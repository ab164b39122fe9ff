/*
 * Supplies comment rows to a list widget. getCount reports how many comments there are, and
 * getView reuses or inflates an exh_comment_item row, then fills in the avatar, nickname, time and
 * text for that position. Rows keep no view holder, so each bind looks up its four child views
 * again.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 画展详情页的评论（最多3条）
 */
public class ExhCommentAdapter extends BaseAdapter {
    private Context context;
    private List<ExhDetail.ExhComment> list;

    public ExhCommentAdapter(Context context, List<ExhDetail.ExhComment> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows. getItem and getView still
        // expect a real list.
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
        // A recycled row is used as is. Every field is set again below, so nothing from the
        // comment it showed before stays visible.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.exh_comment_item, null);
        }
        ExhDetail.ExhComment item = list.get(position);
        // On the next line, a null or empty nickname is shown as 未知用户, because TextUtils.isEmpty
        // is true for both.
        ImageLoaderUtils.displayImage(context, item.getAvatar(), (ImageView) convertView.findViewById(R.id.comment_item_icon), R.drawable.icon_touxiang);
        ((TextView) convertView.findViewById(R.id.commenter_name)).setText(TextUtils.isEmpty(item.getNickname()) ? "未知用户" : item.getNickname());
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(item.getWords());
        return convertView;
    }
}
