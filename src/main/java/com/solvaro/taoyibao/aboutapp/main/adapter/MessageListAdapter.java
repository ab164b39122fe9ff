/*
 * Renders one of three message lists (theme activities, logistics updates or service notices) from
 * a single list of ThemeActivityBean items. The messageType given to the constructor picks the
 * same view type for every row. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it according to the holder's class. Each holder registers itself for
 * click and long click and forwards them, with the row position, to listeners stored on the
 * adapter.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ThemeActivityBean;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * 消息列表的recycler的adapter
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ThemeActivityBean.ThemeActivity> themeActivityList;
    /**
     * 1 selects the theme layout, 2 the logistics layout and 3 the service layout for all rows.
     */
    private int messageType;

    private Context mcontext;

    /**
     * The inner holders reach these through their adapter. Each adapter keeps its own listeners.
     */
    private OnRecyclerItemLongListener mOnItemLong;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private LayoutInflater inflater = null;

    /**
     * Ordinals serve as RecyclerView view types: THEME_ACTIVITY 0, LOGISTICAL_ORDER 1,
     * SERVICE_NOTIFY 2. Reordering the constants changes which layout each type gets.
     */
    public enum ITEM_TYPE {
        /**
         * 专题活动
         */
        THEME_ACTIVITY,
        /**
         * 物流信息
         */
        LOGISTICAL_ORDER,
        /**
         * 服务通知
         */
        SERVICE_NOTIFY
    }

    public MessageListAdapter(Context context, int messageType, List<ThemeActivityBean.ThemeActivity> themeActivityList) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mcontext = context;
        this.messageType = messageType;
        this.themeActivityList = themeActivityList;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on messageType, never on the item, so a list never mixes layouts.
        if (messageType == 1) {
            return MessageListAdapter.ITEM_TYPE.THEME_ACTIVITY.ordinal();
        } else if (messageType == 2) {
            return MessageListAdapter.ITEM_TYPE.LOGISTICAL_ORDER.ordinal();
        } else if (messageType == 3) {
            return MessageListAdapter.ITEM_TYPE.SERVICE_NOTIFY.ordinal();
        }
        // 0 is the THEME_ACTIVITY ordinal, so any messageType other than 1 to 3 falls back to the
        // theme layout.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.THEME_ACTIVITY.ordinal()) {
            //活动通知
            return new ThemeticViewHolder(inflater.inflate(R.layout.themeactivity_list_item, parent, false));
        } else if (viewType == ITEM_TYPE.LOGISTICAL_ORDER.ordinal()) {
            //物流信息
            return new LogsticalOrderViewHolder(inflater.inflate(R.layout.logistical_list_item, parent, false));
        } else if (viewType == ITEM_TYPE.SERVICE_NOTIFY.ordinal()) {
            //服务通知
            return new ServiceNotifyViewHolder(inflater.inflate(R.layout.service_notify_list_item, parent, false));
        }
        // getItemViewType only returns the ordinals 0 to 2, each of which matches one branch
        // above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by messageType, decides which fields are bound. All branches
        // read title, time and content from the same item.
        if (holder instanceof ThemeticViewHolder) {
            ((ThemeticViewHolder) holder).time.setText(TextUtils.isEmpty(themeActivityList.get(position).getAdd_time()) ? "" : themeActivityList.get(position).getAdd_time());
            ((ThemeticViewHolder) holder).title.setText(TextUtils.isEmpty(themeActivityList.get(position).getTitle()) ? "" : themeActivityList.get(position).getTitle());
            ((ThemeticViewHolder) holder).theme_activity_pic.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mcontext), DisplayUtil.getScreenWidth(mcontext) / 18 * 5));
            // Before this line the picture is sized to full width with height width / 18 * 5.
            // Integer division happens first, so 1080 gives 60 * 5 = 300.
            ImageLoaderUtils.displayImage(mcontext, themeActivityList.get(position).getPicture(), ((ThemeticViewHolder) holder).theme_activity_pic, R.drawable.tuijian_da);
            //判断商品是否过期 0:否
            if (themeActivityList.get(position).getIs_late() != null && themeActivityList.get(position).getIs_late().trim().equals("0")) {
                ((ThemeticViewHolder) holder).late_textview.setVisibility(View.GONE);
                ((ThemeticViewHolder) holder).late_pic.setVisibility(View.GONE);
            } else {
                ((ThemeticViewHolder) holder).late_textview.setVisibility(View.VISIBLE);
                ((ThemeticViewHolder) holder).late_pic.setVisibility(View.VISIBLE);
                ((ThemeticViewHolder) holder).late_pic.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mcontext), DisplayUtil.getScreenWidth(mcontext) / 18 * 5));
            }
            ((ThemeticViewHolder) holder).theme_activity_content.setText(TextUtils.isEmpty(themeActivityList.get(position).getContent()) ? "" : themeActivityList.get(position).getContent());

        } else if (holder instanceof LogsticalOrderViewHolder) {
            ((LogsticalOrderViewHolder) holder).time.setText(TextUtils.isEmpty(themeActivityList.get(position).getAdd_time()) ? "" : themeActivityList.get(position).getAdd_time());
            ((LogsticalOrderViewHolder) holder).title.setText(TextUtils.isEmpty(themeActivityList.get(position).getTitle()) ? "" : themeActivityList.get(position).getTitle());
            ((LogsticalOrderViewHolder) holder).theme_activity_content.setText(TextUtils.isEmpty(themeActivityList.get(position).getContent()) ? "" : themeActivityList.get(position).getContent());
        } else if (holder instanceof ServiceNotifyViewHolder) {
            ((ServiceNotifyViewHolder) holder).time.setText(TextUtils.isEmpty(themeActivityList.get(position).getAdd_time()) ? "" : themeActivityList.get(position).getAdd_time());
            ((ServiceNotifyViewHolder) holder).title.setText(TextUtils.isEmpty(themeActivityList.get(position).getTitle()) ? "" : themeActivityList.get(position).getTitle());
            ((ServiceNotifyViewHolder) holder).service_content.setText(TextUtils.isEmpty(themeActivityList.get(position).getContent()) ? "" : themeActivityList.get(position).getContent());
            //判断服务通知的类型
            if (themeActivityList.get(position).getTypes() == 4) {
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.available_coupon);
            } else if (themeActivityList.get(position).getTypes() == 5) {
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.unused_coupon);
            } else if (themeActivityList.get(position).getTypes() == 6) {
                //认证通过
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.renzheng_success);
            } else if (themeActivityList.get(position).getTypes() == 7) {
                //认证失败
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.renzheng_failth);
            } else if (themeActivityList.get(position).getTypes() == 8) {
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.shouyi_relativie);
            } else if (themeActivityList.get(position).getTypes() == 9) {
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.saleman_add);
            } else if (themeActivityList.get(position).getTypes() == 10) {
                //商品退货
                ((ServiceNotifyViewHolder) holder).service_img.setImageResource(R.drawable.goods_refunds);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Assumes the constructor was given a non-null list.
        return themeActivityList.size();
    }


    /**
     * Implemented by the owner and registered with setOnItemClickListener. Every holder calls it
     * on a tap.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerItemLongListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Only one long-click listener is held. A later call replaces the earlier one.
     */
    public void setOnItemLongClickListener(OnRecyclerItemLongListener onItemLongClickListener) {
        this.mOnItemLong = onItemLongClickListener;
    }

    /**
     * 专题活动通知
     */
    private class ThemeticViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView time;
        private TextView title;
        private TextView late_textview;
        private ImageView theme_activity_pic;
        private ImageView late_pic;
        private TextView theme_activity_content;

        /**
         * The holder is the listener for its own root view, so taps anywhere on the row reach
         * onClick and onLongClick.
         */
        public ThemeticViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            late_textview = (TextView) view.findViewById(R.id.late_textview);
            title = (TextView) view.findViewById(R.id.title);
            theme_activity_pic = (ImageView) view.findViewById(R.id.theme_activity_pic);
            late_pic = (ImageView) view.findViewById(R.id.late_pic);
            theme_activity_content = (TextView) view.findViewById(R.id.theme_activity_content);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap does nothing. Otherwise the listener gets the row's
            // current adapter position.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLong != null) {
                // The listener gets getPosition(). Returning true consumes the long press even
                // when no listener is set.
                mOnItemLong.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * 物流订单信息
     */
    private class LogsticalOrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView time;
        private TextView title;
        private TextView theme_activity_content;

        /**
         * Same wiring as the theme holder, with only time, title and content views.
         */
        public LogsticalOrderViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            title = (TextView) view.findViewById(R.id.title);
            theme_activity_content = (TextView) view.findViewById(R.id.theme_activity_content);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLong != null) {
                // Like the other holders, reports getPosition() and always consumes the long
                // press.
                mOnItemLong.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

    /**
     * 服务通知
     */
    private class ServiceNotifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView time;
        private TextView title;
        private TextView service_content;
        private ImageView service_img;

        /**
         * Adds the notice icon view, which onBindViewHolder sets from the item's type.
         */
        public ServiceNotifyViewHolder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.time);
            title = (TextView) view.findViewById(R.id.title);
            service_content = (TextView) view.findViewById(R.id.service_content);
            service_img = (ImageView) view.findViewById(R.id.service_img);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (mOnItemLong != null) {
                // Forwards the long press when a listener exists and returns true in every case.
                mOnItemLong.onItemLongClick(v, getPosition());
            }
            return true;
        }
    }

}
