/*
 * Feeds a grid with one image cell per artist masterpiece entry. getView reuses recycled cells
 * through a ViewHolder stored in the view tag and loads each picture from the server's base
 * address.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

public class DetailsGridAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context mcontext;
    private List<NewGoodDetailBean.NewGoodDetail.GoodDetailArtistMaster> data;
    public DetailsGridAdapter(Context context, List<NewGoodDetailBean.NewGoodDetail.GoodDetailArtistMaster> data) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mcontext = context;
        this.data=data;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows nothing instead of failing.
        return data!=null?data.size():0;
    }

    @Override
    public NewGoodDetailBean.NewGoodDetail.GoodDetailArtistMaster getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder{
        ImageView details_item_image;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated only when none is recycled. Otherwise the cached holder skips
        // repeated findViewById calls.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView=inflater.inflate( R.layout.goods_details_artist_masterpicture_item,null);
            viewHolder.details_item_image = (ImageView) convertView.findViewById(R.id.details_item_image);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // The stored picture is a path joined onto the fixed server base. The small recommendation
        // drawable shows until it loads and if it fails.
        ImageLoaderUtils.displayImage(mcontext,"https://api.artmall.example/"+data.get(position).getPicture(),viewHolder.details_item_image,R.drawable.tuijian);
        return convertView;
    }
}
