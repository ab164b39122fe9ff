/*
 * Shows the comments on a goods item through a BaseAdapter and lets the user like or unlike each
 * one with a POST request. getView fills a recycled row from the comment bean, then overrides the
 * like icon and count with any server reply stored in likedById and hitnumById for that comment
 * id. prissize sends the request and records the reply in those maps. It updates the captured icon
 * and count only while the icon's tag still holds that comment id. updateRes swaps in a new list
 * and empties both maps, so stored replies do not carry over to a new list.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewGoodsCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference to the constructor's list; updateRes clears and refills this same object,
     * so the caller's list changes with it.
     */
    List<NewGoodDetailBean.NewGoodDetail.GoodComment> data;
    private LayoutInflater inflater = null;//创建动态布局加载器
    /**
     * Keyed by comment id and filled only by prissize replies: true after flag "1", false after
     * flag "2". An entry here takes precedence over the bean's hit_status in getView.
     */
    private final Map<String, Boolean> likedById = new HashMap<>();
    /**
     * Keyed by comment id, holding the like total from the latest reply's "info"; takes precedence
     * over the bean's hitnum in getView.
     */
    private final Map<String, String> hitnumById = new HashMap<>();

    public NewGoodsCommentAdapter(Context context, List<NewGoodDetailBean.NewGoodDetail.GoodComment> listmsg) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//动态加载布局
        this.context = context;
        this.data = listmsg;
    }

    public void updateRes(List<NewGoodDetailBean.NewGoodDetail.GoodComment> data) {
        // A null or empty list is ignored, leaving the current rows and the stored like replies in
        // place.
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            likedById.clear();
            hitnumById.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public NewGoodDetailBean.NewGoodDetail.GoodComment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; getView relies on
        // being called only for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids identify slots, not comments, and change meaning
        // after updateRes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final NewGoodDetailBean.NewGoodDetail.GoodComment item = getItem(position);
        View view = null;
        // The first time a row is built, its views are looked up once and cached in a ViewHolder
        // kept as the view's tag; a reused convertView hands back that holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params declared on the item layout's root are
            // not applied by the list.
            view = inflater.inflate(R.layout.details_comment_item, null);
            holder.comment_item_icon = (RoundImageView) view.findViewById(R.id.comment_item_icon);
            holder.commenter_name = (TextView) view.findViewById(R.id.commenter_name);
            holder.comment_time = (TextView) view.findViewById(R.id.comment_time);
            holder.comment_content = (TextView) view.findViewById(R.id.comment_content);
            holder.delate_comment = (TextView) view.findViewById(R.id.delate_comment);
            holder.prissize_img = (ImageView) view.findViewById(R.id.prissize_img);
            holder.prissize_num = (TextView) view.findViewById(R.id.priss_num);
            holder.prissize_layout = (LinearLayout) view.findViewById(R.id.prissize_layout);
            holder.revert_layout = (RelativeLayout) view.findViewById(R.id.revert_layout);
            holder.revert_content = (TextView) view.findViewById(R.id.revert_content);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ImageLoaderUtils.displayImage(context, item.getAvatar(), holder.comment_item_icon, R.drawable.icon_touxiang);
        // TextUtils.isEmpty covers both null and "", so either shows the fallback name 未知用户.
        holder.commenter_name.setText(TextUtils.isEmpty(item.getNickname()) ? "未知用户" : item.getNickname());
        holder.comment_time.setText(item.getAdd_time());
        holder.comment_content.setText(item.getWords());
        //给点赞填充数据
        final ImageView prissize_img = holder.prissize_img;
        final TextView prissize_num = holder.prissize_num;
        // The comment id tag marks which comment this icon currently shows; prissize's callback
        // compares against it before touching the views.
        prissize_img.setTag(item.getId());
        // Example: the bean says hitnum "3" and a like reply stored "4"; after rebinding the row
        // shows 4 until updateRes clears the map.
        if (hitnumById.containsKey(item.getId())) {
            prissize_num.setText(hitnumById.get(item.getId()));
        } else {
            prissize_num.setText(item.getHitnum());
        }
        // A hit_status of 0 shows the not-liked icon. Any other value shows the liked icon,
        // unless a like reply for this comment has since arrived.
        boolean liked = likedById.containsKey(item.getId()) ? likedById.get(item.getId()) : item.getHit_status() != 0;
        if (!liked) {
            prissize_img.setImageResource(R.drawable.no_prisse_iv);
        } else {
            prissize_img.setImageResource(R.drawable.prissize_iv);
        }
        // The listener is reattached on every bind so a reused row likes the comment it now shows.
        // The reply is kept per comment and written into the views captured here only while
        // they still show that comment.
        holder.prissize_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞请求接口
                prissize(item.getId(), prissize_img, prissize_num);
            }
        });

        // Example: a revert of null or "   " hides the reply block, while " thanks " shows
        // "thanks".
        if (item.getRevert() == null || item.getRevert().trim().equals("")) {
            holder.revert_layout.setVisibility(View.GONE);
        } else {
            holder.revert_layout.setVisibility(View.VISIBLE);
            holder.revert_content.setText(item.getRevert().trim());
        }

        return view;
    }

    /**
     * Toggles a like on one comment. Flag "1" means liked and flag "2" means unliked, and both
     * carry the new total in "info". Flag "401" clears the stored user info and opens login with
     * fromother true. Any other flag only shows "msg". An error shows a toast, a cancellation does
     * nothing, and unparsable JSON only prints a stack trace.
     */
    public void prissize(final String comment_id, final ImageView prissize_img, final TextView prissize_num) {
        //点赞接口访问
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/hitWords");
        // The same request both likes and unlikes; the reply's flag says which way it went.
        params.addBodyParameter("words_id", comment_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Each flag is compared after trimming, so " 1" counts as "1". getString
                    // throws JSONException when a key is missing, which lands in the catch below.
                    if (jsonObject.getString("flag").trim().equals("1")) {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                        // The maps are written before the tag check, so even when the row has
                        // since been reused, the next getView for this comment shows the reply.
                        likedById.put(comment_id, true);
                        hitnumById.put(comment_id, jsonObject.getString("info"));
                        if (TextUtils.equals(comment_id, (CharSequence) prissize_img.getTag())) {
                        prissize_img.setImageResource(R.drawable.prissize_iv);//点赞成功
                        //获取  点赞 的总数量
                        prissize_num.setText(jsonObject.getString("info"));
                        }
                    } else if (jsonObject.getString("flag").trim().equals("2")) {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                        likedById.put(comment_id, false);
                        hitnumById.put(comment_id, jsonObject.getString("info"));
                        if (TextUtils.equals(comment_id, (CharSequence) prissize_img.getTag())) {
                        prissize_img.setImageResource(R.drawable.no_prisse_iv);//取消赞成功
                        //获取  取消点赞 的总数量
                        prissize_num.setText(jsonObject.getString("info"));
                        }
                    } else if (jsonObject.getString("flag").trim().equals("401")) {
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(context, LoginActivity
                                .class);
                        intent.putExtra("fromother", true);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Caches one row's views so getView avoids repeated findViewById calls on reused rows.
     */
    class ViewHolder {
        RoundImageView comment_item_icon;//提问者头像
        TextView commenter_name;//提问者姓名
        TextView comment_time;//提问时间
        TextView comment_content;//提问内容
        TextView delate_comment;//删除问题
        ImageView prissize_img;//点赞效果
        TextView prissize_num;//赞数量
        LinearLayout prissize_layout;//点赞布局
        RelativeLayout revert_layout;//回复布局
        TextView revert_content;//回复内容
    }
}
