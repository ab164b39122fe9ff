/*
 * Shows homepage articles with three thumbnails, text, counters and a like icon, and lets the user
 * open an article or like it. onBindViewHolder fills a holder and wires two listeners: the row
 * opens the article detail screen, and the like area either posts a like or opens login. A like
 * request that the server accepts triggers a refetch of the article list. That refetch swaps
 * newsList for the fetched list and calls notifyDataSetChanged, so newsList is state shared by
 * binding, clicks and both network callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.NaviDetailsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.ArticleBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 功能描述：首页文章适配器
 */
public class ShouyeNewsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private final LayoutInflater minflater;
    /**
     * Replaced first by the constructor argument and later by each accepted refetch in
     * initARTICLE.
     */
    private List<ArticleBean.ResponseBean.NewsBean.ContentBeanXX> newsList = new ArrayList<>();
    /**
     * Keeps the caller's list reference; after a successful refetch the adapter uses its own new
     * list and no longer follows the caller's one.
     */
    public ShouyeNewsAdapter(Context context, List<ArticleBean.ResponseBean.NewsBean.ContentBeanXX> list) {
        this.mContext = context;
        minflater = LayoutInflater.from(context);
        if (this.newsList != null && this.newsList.size() != 0) {
            this.newsList.clear();
        }
        this.newsList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = minflater.inflate(R.layout.shouye_news_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Reads indexes 0, 1 and 2 of getPic_new, so each article must carry at least three
            // picture entries or binding throws IndexOutOfBoundsException.
            Glide.with(mContext)//上下文
                    .load(newsList.get(position).getPic_new().get(0))//链接
                    .transform(new GlideRoundTransform(mContext, 5))//自定义圆角
                    .into(((ViewHolder) holder).im_syzx_img1);//目标="Target对象"

            Glide.with(mContext)//上下文
                    .load(newsList.get(position).getPic_new().get(1))//链接
                    .transform(new GlideRoundTransform(mContext, 5))//自定义圆角
                    .into(((ViewHolder) holder).im_syzx_img2);//目标="Target对象"
            Glide.with(mContext)//上下文
                    .load(newsList.get(position).getPic_new().get(2))//链接
                    .transform(new GlideRoundTransform(mContext, 5))//自定义圆角
                    .into(((ViewHolder) holder).im_syzx_img3);//目标="Target对象"

            ((ViewHolder) holder).tv_syzx_title.setText(newsList.get(position).getTitle());
            ((ViewHolder) holder).tv_syzx_describe.setText(newsList.get(position).getDescribe());
            ((ViewHolder) holder).tv_syzx_time.setText("发布时间：" + newsList.get(position).getAdd_time());
            ((ViewHolder) holder).tv_syzx_msg.setText(newsList.get(position).getComment_num());
            ((ViewHolder) holder).tv_syzx_page_view.setText(newsList.get(position).getPageview());
            ((ViewHolder) holder).tv_syzx_zan.setText(newsList.get(position).getHitnum());
            // A status of 0 shows the plain like icon and 1 shows the red one. Any other value
            // loads no icon for this bind.
            if (newsList.get(position).getHit_status() == 0) {
                Glide.with(mContext).load(R.drawable.shouye_dianzan).into(((ViewHolder) holder).iv_synews_zan);
            } else if (newsList.get(position).getHit_status() == 1) {
                Glide.with(mContext).load(R.drawable.shouye_dianzanhong).into(((ViewHolder) holder).iv_synews_zan);
            }
            ((ViewHolder) holder).ly_synews_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes five strings to the detail screen. The description goes under
                    // "sharecontent" and the share value under "sharepictrue".
                    Intent intent = new Intent(mContext, NaviDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", newsList.get(position).getId());
                    bundle.putString("detail_link", newsList.get(position).getDetail_link());
                    bundle.putString("title", newsList.get(position).getTitle());
                    bundle.putString("sharecontent", newsList.get(position).getDescribe());
                    bundle.putString("sharepictrue", newsList.get(position).getShare());
                    //将Bundle对象赋给intent
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            ((ViewHolder) holder).ly_synews_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user sends a like request. Otherwise the login screen opens
                    // with "fromother" set to false, and no request is made.
                    if (SpUtils.getIsLogin()) {
                        naviPrissize(newsList.get(position).getId());
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", false);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    //点赞接口
    private void naviPrissize(String id) {
        // Posts the article id as "circles_id" and handles the reply on the callback.
        final RequestParams params = new RequestParams("https://api.mall.example/app229.php/Find/hitCircles");
        params.addBodyParameter("circles_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A trimmed flag of "1" or "2" shows the server message and refetches the list
                    // so counts and like status update. Any other flag only shows the message, and
                    // a reply that is not valid JSON or lacks a key shows nothing.
                    if (jsonObject.getString("flag").trim().equals("1") || jsonObject.getString("flag").trim().equals("2")) {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                        initARTICLE();
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // An error shows a toast; cancellation and finish are ignored.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    //拉去数据
    private void initARTICLE() {
        // Fetches the article list with no parameters.
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/index/articleLists");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                Gson gson = new Gson();
                ArticleBean articleBean = gson.fromJson(result, ArticleBean.class);
                // Only a flag of "200" updates the list; other replies and failures leave the
                // current list and display unchanged.
                if (articleBean.getFlag().equals("200")) {
                    ArticleBean.ResponseBean response = articleBean.getResponse();
                    // Replaces the whole list and redraws every row, because the like may change
                    // counts and icons in any row.
                    newsList = response.getNews().getContent();
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return newsList == null ? 0 : newsList.size();
    }

    /**
     * Caches the twelve views of one article row: title, description, three thumbnails, time,
     * comment, view and like counts, the like icon, the row container and the like area.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_syzx_title;
        private final TextView tv_syzx_describe;
        private final ImageView im_syzx_img1;
        private final ImageView im_syzx_img2;
        private final ImageView im_syzx_img3;
        private final TextView tv_syzx_time;
        private final TextView tv_syzx_msg;
        private final TextView tv_syzx_page_view;
        private final TextView tv_syzx_zan;
        private final ImageView iv_synews_zan;
        private final LinearLayout ly_synews_item;
        private final LinearLayout ly_synews_dianzan;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_syzx_title = (TextView) inflate.findViewById(R.id.tv_syzx_title);
            tv_syzx_describe = (TextView) inflate.findViewById(R.id.tv_syzx_describe);
            im_syzx_img1 = (ImageView) inflate.findViewById(R.id.im_syzx_img1);
            im_syzx_img2 = (ImageView) inflate.findViewById(R.id.im_syzx_img2);
            im_syzx_img3 = (ImageView) inflate.findViewById(R.id.im_syzx_img3);
            tv_syzx_time = (TextView) inflate.findViewById(R.id.tv_syzx_time);
            tv_syzx_msg = (TextView) inflate.findViewById(R.id.tv_syzx_msg);
            tv_syzx_page_view = (TextView) inflate.findViewById(R.id.tv_syzx_page_view);
            tv_syzx_zan = (TextView) inflate.findViewById(R.id.tv_syzx_zan);
            iv_synews_zan = (ImageView) inflate.findViewById(R.id.iv_synews_zan);
            ly_synews_item = (LinearLayout) inflate.findViewById(R.id.ly_synews_item);

            ly_synews_dianzan = (LinearLayout) inflate.findViewById(R.id.ly_synews_dianzan);

        }
    }
}
