/*
 * Lists art exhibitions in a RecyclerView, each row showing a rounded cover image, title, address,
 * type, date, comment count, page views and a collect star. Tapping a row opens
 * ExhibitionDetailActivity with the entry's id as a string extra. Tapping the star sends that id
 * to the collect endpoint when logged in, and otherwise opens login. A collect reply with flag "1"
 * or "3", or one that fails to parse, makes initARTICLE fetch the list again, swap artList for the
 * exhibition content and redraw every row.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.ExhibitionDetailActivity;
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

public class ShouyeArtAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private final LayoutInflater minflater;
    /**
     * Replaced by the constructor argument and again by each successful reload; a null list gives
     * zero rows.
     */
    private List<ArticleBean.ResponseBean.ArtExhibitionBean.ContentBeanX> artList = new ArrayList<>();

    public ShouyeArtAdapter(Context pContext, List<ArticleBean.ResponseBean.ArtExhibitionBean.ContentBeanX> mList) {
        this.mContext = pContext;
        minflater = LayoutInflater.from(mContext);
        if (artList != null && artList.size() != 0) {
            artList.clear();
        }
        // The caller's list is kept by reference; the first successful reload clears that same
        // object before switching to the fetched list.
        artList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's root layout params are not applied from
        // the RecyclerView.
        View itemlay = minflater.inflate(R.layout.shouye_art_layout, null);
        return new ViewHolder(itemlay);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            DrawableRequestBuilder<String> drawableRequestBuilder = Glide.with(mContext).
                    load(artList.get(position).getImage()).transform(new GlideRoundTransform(mContext, 5));
            ViewHolder viewHolder = (ViewHolder) holder;
            drawableRequestBuilder.into(viewHolder.iv_syart);
            viewHolder.tv_synart_name.setText(artList.get(position).getTitle());
            viewHolder.tv_synart_addies.setText(artList.get(position).getAddress());
            viewHolder.tv_synart_price.setText(artList.get(position).getType());
            viewHolder.tv_synart_time.setText(artList.get(position).getDate());
            // Concatenating with "" always hands setText a String, so a numeric count is shown as
            // digits rather than taken as a string resource id.
            viewHolder.tv_syart_msg.setText("" + artList.get(position).getComment());
            viewHolder.tv_synart_page_view.setText(artList.get(position).getPage_view() + "");
            // Only 0 and 1 pick a star image; any other value sets nothing, so a reused row keeps
            // the star of the entry it showed before.
            if (artList.get(position).getIs_collect() == 0) {
                viewHolder.tv_synart_sc.setImageResource(R.drawable.shouy_shoucangxing);
            } else if (artList.get(position).getIs_collect() == 1) {
                viewHolder.tv_synart_sc.setImageResource(R.drawable.shoucang_hongxing);
            }
            // Listeners are set again on every bind. The captured position is read from artList at
            // tap time, so after a reload the tap uses whatever entry now sits at that index.
            viewHolder.ly_syart_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ExhibitionDetailActivity.class);
                    // The id is turned into text with + "" because the extra is read as a string.
                    intent.putExtra("id", artList.get(position).getId() + "");
                    mContext.startActivity(intent);
                }
            });
            viewHolder.tv_synart_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the login state on each tap. When logged out, this opens login with
                    // fromother false.
                    if (SpUtils.getIsLogin()) {
                        colltionOperation(artList.get(position).getId() + "");
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", false);
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return artList == null ? 0 : artList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv_syart;
        private final TextView tv_synart_name;
        private final ImageView tv_synart_sc;
        private final TextView tv_synart_time;
        private final TextView tv_synart_addies;
        private final TextView tv_synart_price;
        private final TextView tv_syart_msg;
        private final TextView tv_synart_page_view;
        private final LinearLayout ly_syart_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_syart = (ImageView) itemView.findViewById(R.id.iv_syart);
            tv_synart_name = (TextView) itemView.findViewById(R.id.tv_synart_name);
            tv_synart_sc = (ImageView) itemView.findViewById(R.id.tv_synart_sc);
            tv_synart_time = (TextView) itemView.findViewById(R.id.tv_synart_time);
            tv_synart_addies = (TextView) itemView.findViewById(R.id.tv_synart_addies);
            tv_synart_price = (TextView) itemView.findViewById(R.id.tv_synart_price);
            tv_syart_msg = (TextView) itemView.findViewById(R.id.tv_syart_msg);
            tv_synart_page_view = (TextView) itemView.findViewById(R.id.tv_synart_page_view);
            ly_syart_item = (LinearLayout) itemView.findViewById(R.id.ly_syart_item);

        }
    }

    /**
     * 文章收藏操作
     */
    private void colltionOperation(String id) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/collectExh");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Since && binds tighter than ||, this reads as (flag not null and flag is
                    // "1") or flag is "3". Flag "1" or "3" reloads the list and shows msg; any
                    // other flag only shows msg. A missing flag throws JSONException, handled
                    // below.
                    if (jsonObject.getString("flag") != null && jsonObject.getString("flag").trim().equals("1") || jsonObject.getString("flag").trim().equals("3")) {
                        initARTICLE();
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that fails to parse still reloads the list, so the star images are
                    // redrawn from the server's state.
                    initARTICLE();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error shows a toast only, with no reload, so the star keeps its old
                // image.
                ToastUtil.toastShort("网络连接失败，请稍后重试");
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
     * 请求文章的数据
     */
    private void initARTICLE() {
        // The article list is requested with no body parameters.
        HttpUtils.post(new RequestParams("https://api.artshop.example/app229.php/index/articleLists"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ArticleBean articleBean = new Gson().fromJson(result, ArticleBean.class);
                // Only flag "200" replaces the list; any other flag leaves the current rows
                // unchanged.
                if (articleBean.getFlag().equals("200")) {
                    ArticleBean.ResponseBean responseBean = articleBean.getResponse();
                    if (artList != null) {
                        // Clears the current list object before the field points to the new one;
                        // on the first reload that object is the list the caller passed in.
                        artList.clear();
                    }
                    artList = responseBean.getArt_exhibition().getContent();
                    // Redraws all rows, including star images taken from the fresh is_collect
                    // values.
                    notifyDataSetChanged();
                }
            }

            // Failures are ignored here and the current rows stay as they are.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
