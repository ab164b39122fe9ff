/*
 * Binds a list of artist entries to RecyclerView rows, each showing a round image loaded with
 * Glide plus a title, name and description, and reports row taps to one optional listener.
 * onCreateViewHolder makes the adapter itself the click listener of every inflated row.
 * onBindViewHolder stores the bound position in the row view's tag, and onClick reads that tag
 * back to pass the position on. A listener set through setRecyclerViewOnItemClickListener
 * therefore receives the position from the row's latest bind.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.SyArtistBean;
import com.solvaro.taoyibao.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCoverFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument, which may be null;
     * getItemCount then reports 0 rows.
     */
    private List<SyArtistBean.ResponseBean.ContentBean> sylist = new ArrayList<>();
    /**
     * Every ViewHolder constructor writes its row's layout into this one adapter field, so it
     * refers to the layout of the holder created last.
     */
    private LinearLayout ly_artist_item;
    public MyCoverFlowAdapter(Context pContext, List<SyArtistBean.ResponseBean.ContentBean> pSylist) {
        mContext = pContext;
        sylist = pSylist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params to
        // the row without attaching it, since RecyclerView attaches rows itself.
        View itemlay = LayoutInflater.from(mContext).inflate(R.layout.layout_item, parent, false);
        ViewHolder myviewholder = new ViewHolder(itemlay);
        // One listener instance serves all rows; which row was tapped comes from the position tag
        // set in onBindViewHolder.
        itemlay.setOnClickListener(this);
        return myviewholder;
    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // A null list already yields zero rows through getItemCount, so this guard only
            // matters if binding happens with an empty list.
            if (sylist != null && sylist.size()!=0){
                ViewHolder viewHolder = (ViewHolder) holder;
                // The position is autoboxed to an Integer here, which is what onClick casts the
                // tag back to.
                viewHolder.itemView.setTag(position);
                Glide.with(mContext).load(sylist.get(position).getImage()).into(viewHolder.img);
                viewHolder.tv_syartist_title.setText(sylist.get(position).getTitle());
                viewHolder.tv_syartist_name.setText(sylist.get(position).getName());
                viewHolder.tv_syartist_description.setText(sylist.get(position).getDescription());
            }
        }
    }

    @Override
    public int getItemCount() {
        return sylist == null ? 0 : sylist.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        private final TextView tv_syartist_title;
        private final TextView tv_syartist_name;
        private final TextView tv_syartist_description;
        private View rootview;

        public ViewHolder(View itemView) {
            super(itemView);
            rootview = itemView;
            img = (CircleImageView) itemView.findViewById(R.id.im_img);
            tv_syartist_title = (TextView) itemView.findViewById(R.id.tv_syartist_title);
            tv_syartist_name = (TextView) itemView.findViewById(R.id.tv_syartist_name);
            tv_syartist_description = (TextView) itemView.findViewById(R.id.tv_syartist_description);
            ly_artist_item = (LinearLayout) itemView.findViewById(R.id.ly_artist_item);

        }
    }
    //recyclerView点击事件
    @Override
    public void onClick(View view) {
        // With no listener registered, taps are ignored.
        if (mOnItemClickListener!=null){
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }
    //recyclerView定义接口事件
    public interface OnRecyclerViewItemClickListener{
       void onItemClick(View view, int postion);
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    //建立监听
    public void setRecyclerViewOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
}
