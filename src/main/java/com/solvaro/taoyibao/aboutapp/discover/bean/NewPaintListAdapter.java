/*
 * Feeds a RecyclerView with exhibition items. Each row shows a cover at half the screen width's
 * height, the name, time, address, fee, comment and view counts, and a like icon picked from the
 * item's collect flag. Tapping the row opens ExhibitionDetailActivity with the item id. Tapping
 * the icon posts that id through colltionOperation, and the server's flag then sets the icon,
 * sends the user to login, or shows a toast. The caller's list is kept by reference, so later
 * changes to it appear only after a notify call.
 */
package com.solvaro.taoyibao.aboutapp.discover.bean;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.ExhibitionDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.NewExhibitionListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewPaintListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, which may be null; getItemCount then
     * reports 0.
     */
    private List<NewExhibitionListBean.ResponseBean.ContentBean> data = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mcontext;
    /**
     * Rewritten on every bind with the item at the bound position. It holds whichever row was
     * bound last, so the click listeners built below do not read it: the row click reads data at
     * click time and the like click carries the id captured at bind.
     */
    private NewExhibitionListBean.ResponseBean.ContentBean exhibitionList;

    public NewPaintListAdapter(Context context, List<NewExhibitionListBean.ResponseBean.ContentBean> data) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mcontext = context;
        this.data = data;
    }

    @Override
    public NewPaintListAdapter.paintViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflated without a parent view, so layout_ attributes on the item's root element are not
        // applied.
        return new NewPaintListAdapter.paintViewHolder(inflater.inflate(R.layout.paint_exhibition_item_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        exhibitionList = data.get(position);

        int w = DisplayUtil.getScreenWidth(mcontext);
        NewPaintListAdapter.paintViewHolder paintholder = (NewPaintListAdapter.paintViewHolder) holder;
        // The cover spans the screen width at a 2:1 ratio: 1080 px wide gives 1080 x 540, and
        // integer division drops the odd pixel, so 1081 also gives 540. These params only fit if
        // the image's parent in the item layout is a RelativeLayout.
        paintholder.paint_exhibition_item_img.setLayoutParams(new RelativeLayout.LayoutParams(w, w / 2));
        ImageLoaderUtils.displayRoundImage(mcontext, exhibitionList.getCover(), paintholder.paint_exhibition_item_img,
                R.drawable.tuijian_da, 3);
        // A null name shows as an empty title.
        paintholder.paint_exhibition_item_title.setText(exhibitionList.getName() != null ? exhibitionList.getName() : "");
        paintholder.time.setText(exhibitionList.getTime());
        paintholder.address.setText(exhibitionList.getAddress());
        paintholder.enrol_money.setText(exhibitionList.getEnrol_fee());
        paintholder.comments_num.setText(exhibitionList.getComments());
        paintholder.pagerview_num.setText(exhibitionList.getPageview());

        // Any is_collect other than 1, such as 0 or an unknown code, shows the unliked icon.
        if (exhibitionList.getIs_collect() == 1) {
            paintholder.like_img.setImageResource(R.drawable.liked);
        } else {
            paintholder.like_img.setImageResource(R.drawable.unliked);
        }

        //  点击收藏按钮，进行操作
        DisplayUtil.expandViewTouchDelegate(paintholder.like_img, 60, 60, 60, 60);
        // A new listener on each bind captures this row's id and icon, so a recycled holder posts
        // the id of the item it shows now.
        paintholder.like_img.setOnClickListener(new collecteOnclick(exhibitionList.getId(), paintholder.like_img));

        //  点击画展进入展览详情
        paintholder.exh_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ExhibitionDetailActivity.class);
                // position is the value captured when this row was bound; the item is looked up in
                // data only when the click happens.
                intent.putExtra("id", data.get(position).getId());
                mcontext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return data != null ? data.size() : 0;
    }

    /**
     * Finds every row view once, when the holder is created, so binds only set values. An id
     * missing from paint_exhibition_item_layout leaves its field null until a bind uses it.
     */
    public static class paintViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout exh_item_layout;
        ImageView paint_exhibition_item_img;
        TextView paint_exhibition_item_title;
        ImageView like_img;
        TextView time;
        TextView address;
        TextView enrol_money;
        TextView comments_num;
        TextView pagerview_num;

        public paintViewHolder(View view) {
            super(view);
            exh_item_layout = (RelativeLayout) view.findViewById(R.id.exh_item_layout);
            paint_exhibition_item_img = (ImageView) view.findViewById(R.id.paint_exhibition_item_img);
            paint_exhibition_item_title = (TextView) view.findViewById(R.id.paint_exhibition_item_title);
            like_img = (ImageView) view.findViewById(R.id.like_img);
            time = (TextView) view.findViewById(R.id.time);
            address = (TextView) view.findViewById(R.id.address);
            enrol_money = (TextView) view.findViewById(R.id.enrol_money);
            comments_num = (TextView) view.findViewById(R.id.comments_num);
            pagerview_num = (TextView) view.findViewById(R.id.pagerview_num);

        }

    }

    /**
     * 点击收藏按钮，提交收藏
     */
    private void colltionOperation(String id, final ImageView img) {
        // The reply's flag decides the result: "1" shows liked, "3" shows unliked, and "401"
        // clears stored user info and opens LoginActivity with fromother set to true. Any other
        // flag toasts the server's msg.
        String url = "https://api.artshop.example/app229.php/Find/collectExh";
        final RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // getString throws JSONException when flag is absent, so such a reply skips
                    // every branch, is only printed, and leaves the icon unchanged. trim lets " 1
                    // " match as well.
                    if (jsonObject.getString("flag") != null && jsonObject.getString("flag").trim().equals("1")) {
                        img.setImageResource(R.drawable.liked);

                    } else if (jsonObject.getString("flag") != null && jsonObject.getString("flag").trim().equals("3")) {
                        img.setImageResource(R.drawable.unliked);

                    } else if (jsonObject.getString("flag") != null && jsonObject.getString("flag").trim().equals("401")) {
                        //清空用户信息
                        SpUtils.setUserInfo(null);

                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        mcontext.startActivity(intent);

                    } else {
                        // Flags such as "0" or "2" leave the icon as it was. A reply with no msg
                        // throws here and is caught below.
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors and cancellations leave the icon as it was; a network error shows a toast.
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

    public class collecteOnclick implements View.OnClickListener {
        String id;
        ImageView img;

        public collecteOnclick(String id, ImageView img) {
            this.id = id;
            this.img = img;
        }

        @Override
        public void onClick(View v) {
            // The reply later updates img directly, the same ImageView object the holder showed at
            // bind time.
            colltionOperation(id, img);
        }
    }
}
