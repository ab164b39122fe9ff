/*
 * ListView adapter for exhibition rows, with each row showing a cover image, text details and a
 * collect heart. getView reuses one ViewHolder per row view through its tag and rebinds every
 * field for the item at that position. Tapping a row opens the exhibition detail screen with the
 * item's id. Tapping the heart posts the id to collectExh and sets the icon from the returned
 * flag, or sends the user to login on 401. The context passed in is used both for inflating and
 * for starting activities.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.ExhibitionDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.ExhibitionListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 画展列表
 */

public class PaintListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<ExhibitionListBean.ExhibitionList> data;
    private Context context;

    public PaintListAdapter(Context context, List<ExhibitionListBean.ExhibitionList> data) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public ExhibitionListBean.ExhibitionList getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ExhibitionListBean.ExhibitionList exhibitionList = getItem(position);
        // Only a freshly inflated row looks up its children; a recycled row takes its cached
        // holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.paint_exhibition_item_layout,
                    parent, false);
            holder = new ViewHolder();
            holder.exh_item_layout = (RelativeLayout) convertView
                    .findViewById(R.id.exh_item_layout);
            holder.paint_exhibition_item_img = (ImageView) convertView
                    .findViewById(R.id.paint_exhibition_item_img);
            holder.paint_exhibition_item_title = (TextView) convertView
                    .findViewById(R.id.paint_exhibition_item_title);
            holder.like_img = (ImageView) convertView
                    .findViewById(R.id.like_img);
            holder.time = (TextView) convertView
                    .findViewById(R.id.time);
            holder.address = (TextView) convertView
                    .findViewById(R.id.address);
            holder.enrol_money = (TextView) convertView
                    .findViewById(R.id.enrol_money);
            holder.comments_num = (TextView) convertView
                    .findViewById(R.id.comments_num);
            holder.pagerview_num = (TextView) convertView
                    .findViewById(R.id.pagerview_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cover fills the screen width at half that height, e.g. a 1080-wide screen gives a
        // 1080 by 540 image.
        int width = DisplayUtil.getScreenWidth(context);
        holder.paint_exhibition_item_img.setLayoutParams(new RelativeLayout.LayoutParams(width,width/2));
        // The cover is loaded as a rounded image, with tuijian_da shown as the placeholder.
        ImageLoaderUtils.displayRoundImage(context,
                exhibitionList.getCover(),
                holder.paint_exhibition_item_img, R.drawable.tuijian_da,
                3);
        holder.paint_exhibition_item_title.setText(exhibitionList.getName() != null ? exhibitionList.getName() : "");
        holder.time.setText(exhibitionList.getTime());
        holder.address.setText(exhibitionList.getAddress());
        holder.enrol_money.setText(exhibitionList.getEnrol_fee());
        holder.comments_num.setText(exhibitionList.getComments());
        holder.pagerview_num.setText(exhibitionList.getPageview());
        // A trimmed "1" marks the exhibition as collected; null or any other value shows the empty
        // heart.
        if (exhibitionList.getIs_collect()!=null&&exhibitionList.getIs_collect().trim().equals("1")){
            holder.like_img.setImageResource(R.drawable.liked);
        }else{
            holder.like_img.setImageResource(R.drawable.unliked);
        }
        // Enlarges the heart's touch area by 60 on each side so it is easier to tap.
        DisplayUtil.expandViewTouchDelegate(holder.like_img,60,60,60,60);
        // A new listener is set on each bind so a recycled row acts on the id of the item it now
        // shows.
        holder.like_img.setOnClickListener(new collecteOnclick(exhibitionList.getId(),holder.like_img));
        holder.exh_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, ExhibitionDetailActivity.class);
                intent.putExtra("id",exhibitionList.getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    /**
     * Captures the exhibition id and the heart icon for one row so the response updates that row's
     * icon.
     */
    private class collecteOnclick implements View.OnClickListener{
        String id;
        ImageView img;
        public collecteOnclick(String id, ImageView img) {
            this.id=id;
            this.img=img;
        }

        @Override
        public void onClick(View v) {
            colltionOperation(id,img);
        }
    }
    //收藏数据
    private void colltionOperation(String id, final ImageView img) {
        RequestParams params=new RequestParams("https://api.artshop.example/app229.php/Find/collectExh");
        params.addBodyParameter("id",id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object=new JSONObject(s);
                    if (object.getString("flag")!=null&&object.getString("flag").trim().equals("1")){
                        img.setImageResource(R.drawable.liked);
                    }else if (object.getString("flag")!=null&&object.getString("flag").trim().equals("3")){
                        img.setImageResource(R.drawable.unliked);
                    }else if (object.getString("flag")!=null&&object.getString("flag").trim().equals("401")) {
                        SpUtils.setUserInfo(null);//用户信息重置
                        Intent intent=new Intent(context, LoginActivity.class);
                        intent.putExtra("fromother",true);//true：从其他界面来的
                        context.startActivity(intent);
                    }else{
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // getString throws when "flag" is missing, so such a response lands here and
                    // the icon stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Child views of one row, stored in the row's tag so findViewById runs only when the row is
     * first inflated.
     */
    class ViewHolder {
        RelativeLayout exh_item_layout;//整体布局
        ImageView paint_exhibition_item_img;//显示图片
        TextView paint_exhibition_item_title;//标题
        ImageView like_img;//收藏图片
        TextView time;//展览时间
        TextView address;//展览地址
        TextView enrol_money;//参展费用
        TextView comments_num; //评论数量
        TextView pagerview_num;//浏览数量
    }

}
