/*
 * Shows a list of accounts as swipeable rows, each with a masked real name, the account number and
 * a fixed icon. Only the delete button does real work. It reports the row's current adapter
 * position to the listener set through setOnDelListener, which must remove the entry and notify
 * the adapter itself. Row taps and long presses are only logged.
 */
package com.solvaro.taoyibao.aboutapp.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ZhiFuBao;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.SwipeMenuLayout;

import java.util.List;

public class ZhiFuBaoListAdapter extends RecyclerView.Adapter<ZhiFuBaoListAdapter.FullDelDemoVH> {
    private List<ZhiFuBao.ResponseBean> mDatas;
    private LayoutInflater mInfalter;
    private onSwipeListener mOnSwipeListener;

    public ZhiFuBaoListAdapter(Context context, List<ZhiFuBao.ResponseBean> datas) {
        mInfalter = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mDatas = datas;
    }

    @Override
    public FullDelDemoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullDelDemoVH(mInfalter.inflate(R.layout.item_zhi_fu_bao_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final FullDelDemoVH holder, int position) {
        ((SwipeMenuLayout) holder.itemView).setIos(false).setLeftSwipe(true);

        String number = mDatas.get(position).getAccount();
        String name = mDatas.get(position).getRealname();
        // Drops the first character and prefixes an asterisk, so "abc" becomes "*bc" and a
        // one-character name becomes just "*".
        String s = name.substring(1, name.length());
        String newName = "*" + s;
        holder.mTvName.setText(newName);
        holder.mTvNumber.setText(number);
        holder.mIvPic.setImageResource(R.drawable.icon_zhifubao0);
        // Returning false leaves the long press unconsumed, so other handlers still receive it.
        holder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.d("TAG", "onLongClick() called with: v = [" + v + "]");
                return false;
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position at click time rather than the bound one, which can be stale
                // after earlier deletions shift the rows.
                if (mOnSwipeListener != null) {
                    //获取最新的position位置
                    mOnSwipeListener.onDel(holder.getAdapterPosition());
                }
            }
        });
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "onClick() called with: v = [" + v + "]");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    class FullDelDemoVH extends RecyclerView.ViewHolder {
        LinearLayout content;
        Button btnDelete;
        RoundImageView mIvPic;
        TextView mTvName;
        TextView mTvNumber;

        public FullDelDemoVH(View itemView) {
            super(itemView);
            content = (LinearLayout) itemView.findViewById(R.id.content);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            mIvPic = (RoundImageView) itemView.findViewById(R.id.iv_pic);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

    public onSwipeListener getOnDelListener() {
        return mOnSwipeListener;
    }

    public void setOnDelListener(onSwipeListener mOnDelListener) {
        this.mOnSwipeListener = mOnDelListener;
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }

}
