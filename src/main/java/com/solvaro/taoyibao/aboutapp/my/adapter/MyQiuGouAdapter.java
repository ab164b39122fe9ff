/*
 * Shows the user's want-to-buy posts as swipeable rows, each filled with title, artist name,
 * detail and update time from one list entry. Tapping a row's content opens EditQiuGouActivity
 * with that entry under the "myqiugou" extra. Tapping its delete button only reports the row's
 * current adapter position to the listener. The adapter keeps the caller's list by reference and
 * never changes it, so whoever handles onDel must remove the entry and notify the adapter.
 */
package com.solvaro.taoyibao.aboutapp.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.EditQiuGouActivity;
import com.solvaro.taoyibao.bean.MyQiuGou;
import com.solvaro.taoyibao.views.SwipeMenuLayout;

import java.util.List;

/**
 * 我发布的求购：点击编辑，侧滑删除（MyQiuGouActivity 与 MineWantBuyActivity 共用）
 */
public class MyQiuGouAdapter extends RecyclerView.Adapter<MyQiuGouAdapter.FullDelDemoVH> {
    /**
     * Held by reference; a null list shows zero rows.
     */
    private List<? extends MyQiuGou.ResponseBean> mDatas;
    private LayoutInflater mInfalter;
    private onSwipeListener mOnSwipeListener;

    public MyQiuGouAdapter(Context context, List<? extends MyQiuGou.ResponseBean> datas) {
        mInfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_my_qiu_gou, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);
        final MyQiuGou.ResponseBean bean = mDatas.get(position);
        holder.mTvTitle.setText(bean.getName());
        holder.mTvArtist.setText(bean.getArtist_name());
        holder.mTvDetail.setText(bean.getDetail());
        holder.mTvTime.setText(bean.getUpdate_time());
        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), EditQiuGouActivity.class);
                // This putExtra overload compiles only because ResponseBean is Serializable or
                // Parcelable, so the whole entry travels in the Intent.
                intent.putExtra("myqiugou", bean);
                v.getContext().startActivity(intent);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set the tap does nothing; the position can be -1 (NO_POSITION)
                // if the row is tapped while being removed, so handlers should check it before
                // indexing.
                if (mOnSwipeListener != null) {
                    //获取最新的position位置
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Finds each child view once when the row is created, so binding only sets text and listeners.
     */
    class FullDelDemoVH extends RecyclerView.ViewHolder {
        Button btnDelete;
        View mContent;
        TextView mTvTitle;// 求购作品
        TextView mTvArtist;// 艺术家
        TextView mTvDetail;// 求购描述
        TextView mTvTime;// 发布时间

        public FullDelDemoVH(View itemView) {
            super(itemView);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            mContent = itemView.findViewById(R.id.content);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvArtist = (TextView) itemView.findViewById(R.id.tv_artist_name);
            mTvDetail = (TextView) itemView.findViewById(R.id.tv_detail);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    /**
     * pos is the row's adapter position at tap time and indexes the adapter's list.
     */
    public interface onSwipeListener {
        void onDel(int pos);
    }
}
