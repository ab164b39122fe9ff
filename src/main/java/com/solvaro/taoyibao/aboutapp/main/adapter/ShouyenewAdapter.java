/*
 * Feeds a RecyclerView with new-product cards and lets the user toggle a favourite star on each
 * one. Binding fills the card from the item and picks the star icon from getIs_collect(). Tapping
 * the card opens GoodsDetailsNewActivity; tapping the star sends a collect request, or opens
 * LoginActivity when SpUtils reports no login. A successful collect response triggers initProduct,
 * which fetches the product list again and swaps it into newList, the state shared by binding,
 * counting and both callbacks.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.NewonBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShouyenewAdapter extends RecyclerView.Adapter {
    private List<NewonBean.ResponseBean.NewProductBean.ContentBeanX> newList = new ArrayList<>();
    private Context mContext;
    private final LayoutInflater minflater;
    private int pos;

    public ShouyenewAdapter(Context mContext, List<NewonBean.ResponseBean.NewProductBean.ContentBeanX> newList) {
        this.mContext = mContext;
        minflater = LayoutInflater.from(mContext);
        // The field is still its freshly created empty list here, so the check fails and the
        // caller's list is stored by reference.
        if (this.newList != null && this.newList.size() != 0) {
            this.newList.clear();
        }
        this.newList = newList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(minflater.inflate(R.layout.shouye_new_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            Glide.with(mContext)
                    .load(newList.get(position).getImage())
                    .transform(new GlideRoundTransform(mContext, 5))
                    .into(((ViewHolder) holder).iv_synew);
            ((ViewHolder) holder).tv_synew_name.setText(newList.get(position).getTitle());
            ((ViewHolder) holder).tv_synew_page_view.setText(newList.get(position).getPage_view() + "");
            ((ViewHolder) holder).tv_synew_collection.setText(newList.get(position).getCollection() + "");
            ((ViewHolder) holder).tv_synew_author.setText(newList.get(position).getAuthor());
            ((ViewHolder) holder).tv_synew_price.setText(newList.get(position).getPrice());
            ((ViewHolder) holder).tv_synew_chicun.setText(newList.get(position).getSize());
            // Only 0 and 1 choose an icon; any other value leaves the star showing whatever image
            // the recycled view last held.
            if (newList.get(position).getIs_collect() == 0) {
                Glide.with(mContext).load(R.drawable.shouy_shoucangxing).into(((ViewHolder) holder).iv_synew_sc);
            } else if (newList.get(position).getIs_collect() == 1) {
                Glide.with(mContext).load(R.drawable.shoucang_hongxing).into(((ViewHolder) holder).iv_synew_sc);
            }
            ((ViewHolder) holder).ly_synew_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the id, as a String, and isQiangGou=false are passed, as direct extras;
                    // no is_enqiury or enquiring values are set, unlike the ShouyeXbAdapter click.
                    Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                    intent.putExtra("id", newList.get(position).getId()+"");
                    intent.putExtra("isQiangGou", false);
                    mContext.startActivity(intent);
                }
            });
            ((ViewHolder) holder).iv_synew_sc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The star acts only for a logged-in user; otherwise LoginActivity starts with
                    // fromother set to false and no request is sent.
                    if (SpUtils.getIsLogin()) {
                        collcetTheGoods(newList.get(position).getId() + "");
                    } else {

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", false);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Posts the product id to the collect endpoint. When the returned msg equals one of the two
     * accepted success texts, it is shown and the list is reloaded through initProduct. Any other
     * msg is only shown as a toast, so the star's icon changes only after that reload rebinds the
     * rows.
     */
    private void collcetTheGoods(String id) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/collect");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Matching is exact, so a message with extra spaces or different wording counts as
                // a failure and skips the reload.
                if (info.getMsg().equals("收藏成功") || info.getMsg().equals("取消成功")) {
                    ToastUtil.toastShort(info.getMsg());
                    initProduct();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            // A failure shows a toast, and the star keeps its current icon.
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
     * 首页产品
     */
    private void initProduct() {
        // Fetches the full product list with a GET. Only when flag equals "200" does it replace
        // the adapter's data with the new_product content; other flags, errors and cancels leave
        // the current rows unchanged.
        RequestParams productParams = new RequestParams("https://api.artshop.example/app229.php/index/productLists");
        HttpUtils.get(productParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                NewonBean bean = new Gson().fromJson(result, NewonBean.class);
                if (bean.getFlag().equals("200")) {
                    if (newList != null) {
                        // Because newList still refers to the list the constructor received,
                        // clearing it also empties the caller's list object before the field is
                        // pointed at the parsed list.
                        newList.clear();
                    }
                    newList = bean.getResponse().getNew_product().getContent();
                    // Redraws every row from the new list, which is how the star picks up the
                    // changed getIs_collect() value.
                    notifyDataSetChanged();
                }
            }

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

    @Override
    public int getItemCount() {
        // A null list, for instance when the parsed response had no content, yields zero rows.
        return newList == null ? 0 : newList.size();
    }

    /**
     * Holds the nine views looked up once from shouye_new_layout so each bind only sets their
     * contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_synew;
        private final TextView tv_synew_name;
        private final TextView tv_synew_author;
        private final TextView tv_synew_price;
        private final TextView tv_synew_page_view;
        private final TextView tv_synew_collection;
        private final TextView tv_synew_chicun;
        private final ImageView iv_synew_sc;
        private final LinearLayout ly_synew_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_synew = itemView.findViewById(R.id.iv_synew);
            tv_synew_name = itemView.findViewById(R.id.tv_synew_name);
            tv_synew_author = itemView.findViewById(R.id.tv_synew_author);
            tv_synew_price = itemView.findViewById(R.id.tv_synew_price);
            tv_synew_page_view = itemView.findViewById(R.id.tv_synew_page_view);
            tv_synew_collection = itemView.findViewById(R.id.tv_synew_collection);
            tv_synew_chicun = itemView.findViewById(R.id.tv_synew_chicun);
            iv_synew_sc = itemView.findViewById(R.id.iv_synew_sc);
            ly_synew_item = itemView.findViewById(R.id.ly_synew_item);
        }
    }

}
