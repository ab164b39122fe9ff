/*
 * Shows the homepage category entries as tiles with a circular image and a title, and sends a tap
 * to a screen picked by the entry's numeric type. The constructor keeps the caller's list, and
 * onCreateViewHolder inflates one tile layout per holder. onBindViewHolder loads the image with
 * Glide, sets the title, and attaches a click listener. That listener reads the same list again at
 * tap time, using the position captured when the holder was bound.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.NewClassifyActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewproctuActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.newFamousActivity;
import com.solvaro.taoyibao.bean.TypeListsBean;
import com.solvaro.taoyibao.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：首页分类适配器
 */
public class ShouyeFlAdapter extends RecyclerView.Adapter {
    private String sub_id;
    /**
     * Used both as the owner of each Glide request and as the context that starts the target
     * activities.
     */
    private Context mContext;
    private final LayoutInflater minflater;
    /**
     * Replaced by the constructor argument, so the empty default only matters before the
     * constructor body runs.
     */
    private List<TypeListsBean.ResponseBean.ContentBean> flList = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of copying it, so the caller's later edits show up
     * after a notify call. A null list gives zero items through getItemCount.
     */
    public ShouyeFlAdapter(Context context, List<TypeListsBean.ResponseBean.ContentBean> list) {
        this.mContext = context;
        minflater = LayoutInflater.from(context);
        if (this.flList != null && this.flList.size() != 0) {
            this.flList.clear();
        }
        this.flList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.shouye_fl_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns this adapter's ViewHolder, so this check holds for every
        // holder the adapter creates.
        if (holder instanceof ViewHolder) {
            Glide.with(mContext).load(flList.get(position).getImage()).into(((ViewHolder) holder).iv_syfl);
            ((ViewHolder) holder).tv_syfl_name.setText(flList.get(position).getTitle());
            ((ViewHolder) holder).ly_flimg_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 1 and 2 both open the classify screen with the entry id as the string
                    // extra "cat_id" (an id of 12 becomes "12"). Type 3 and type 4 each open their
                    // own screen with no extras. Any other type makes the tap do nothing.
                    if (flList.get(position).getType() == 1) {
                        mContext.startActivity(new Intent(mContext, NewClassifyActivity.class).putExtra("cat_id", flList.get(position).getId() + ""));
                    } else if (flList.get(position).getType() == 2) {
                        mContext.startActivity(new Intent(mContext, NewClassifyActivity.class).putExtra("cat_id", flList.get(position).getId() + ""));
                    } else if (flList.get(position).getType() == 3) {
                        mContext.startActivity(new Intent(mContext, newFamousActivity.class));
                    } else if (flList.get(position).getType() == 4) {
                        mContext.startActivity(new Intent(mContext, NewproctuActivity.class));

                    }
                }

            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no bindings.
        return flList == null ? 0 : flList.size();
    }

    /**
     * Looks up the image, title and clickable container once per inflated tile, so binding only
     * sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView iv_syfl;
        private final TextView tv_syfl_name;
        private final LinearLayout ly_flimg_item;

        public ViewHolder(View inflate) {
            super(inflate);
            iv_syfl = (CircleImageView) inflate.findViewById(R.id.iv_syfl);
            tv_syfl_name = (TextView) inflate.findViewById(R.id.tv_syfl_name);
            ly_flimg_item = (LinearLayout) inflate.findViewById(R.id.ly_flimg_item);
        }
    }
}
