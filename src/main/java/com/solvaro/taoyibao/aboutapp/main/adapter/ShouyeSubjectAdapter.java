/*
 * Feeds a RecyclerView with subject cards, one per ContentBean. Each card shows the bean's image
 * with rounded corners and a count caption, and tapping it opens DiscoverDetailsActivity with four
 * string extras taken from the same bean. The constructor keeps the caller's list by reference,
 * and binding and counting read it on every call, so the caller changes what is shown by editing
 * that list and then notifying the adapter.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.DiscoverDetailsActivity;
import com.solvaro.taoyibao.bean.ArticleBean;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ShouyeSubjectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final LayoutInflater minflater;
    private List<ArticleBean.ResponseBean.SubjectBean.ContentBean> subjectList = new ArrayList<>();

    public ShouyeSubjectAdapter(Context mContext, List<ArticleBean.ResponseBean.SubjectBean.ContentBean> subjectList) {
        this.mContext = mContext;
        minflater = LayoutInflater.from(mContext);
        // The field still holds the empty list created at its declaration, so this branch does not
        // run here; the caller's list is then adopted by reference without copying.
        if (this.subjectList != null && this.subjectList.size() != 0) {
            this.subjectList.clear();
        }
        this.subjectList = subjectList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(minflater.inflate(R.layout.shouye_subject_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Loads the image through Glide with a rounded transform of radius 5, then builds the
            // caption by wrapping getCount() in fixed text, so a count of 12 reads 共12幅作品.
            Glide.with(mContext)
                    .load(subjectList.get(position).getImage())
                    .transform(new GlideRoundTransform(mContext, 5))
                    .into(((ViewHolder) holder).iv_sysubject);
            ((ViewHolder) holder).tv_sysubject.setText("共" + subjectList.get(position).getCount() + "幅作品");

            ((ViewHolder) holder).rl_syzt_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DiscoverDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // Reads the bean at the position captured when this row was bound, so a tap on
                    // row 3 sends whatever subjectList.get(3) holds at click time.
                    ArticleBean.ResponseBean.SubjectBean.ContentBean bean = subjectList.get(position);
                    bundle.putString("details", bean.getDetail_link());
                    bundle.putString("title", bean.getTitle());
                    bundle.putString("content", bean.getDescribe());
                    bundle.putString("picture", bean.getShare());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return subjectList == null ? 0 : subjectList.size();
    }

    /**
     * Caches the three views found in the item layout so each bind only sets their contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_sysubject;
        private final TextView tv_sysubject;
        private final RelativeLayout rl_syzt_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_sysubject = itemView.findViewById(R.id.iv_sysubject);
            tv_sysubject = itemView.findViewById(R.id.tv_sysubject);
            rl_syzt_item = itemView.findViewById(R.id.rl_syzt_item);
        }
    }
}
