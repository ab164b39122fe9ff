/*
 * Header view for an artist. setData copies name, city, birthplace, description, sex and portrait
 * into the views found in initView. The more button toggles the description between two lines and
 * its full length. The toggle keeps no flag of its own: the button's current label is the state.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.area;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.widget.BaseRelativeLayout;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistDetailsModel;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;

public class ArtistTopArea extends BaseRelativeLayout<ArtistDetailsModel> implements View.OnClickListener {
    private ImageView mIvIcon;
    private TextView mTvName, mTvAddress, mTvSex, mTvBirthplace, mTvDes, mTvMore;

    public ArtistTopArea(Context context) {
        super(context);
    }

    public ArtistTopArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArtistTopArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int bindLayout() {
        return R.layout.area_artist_top;
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        mIvIcon = findViewById(R.id.iv_artist_icon);
        mTvName = findViewById(R.id.tv_artist_name);
        mTvAddress = findViewById(R.id.tv_artist_address);
        mTvSex = findViewById(R.id.tv_artist_sex);
        mTvBirthplace = findViewById(R.id.tv_artist_birthplace);
        mTvDes = findViewById(R.id.tv_artist_des);
        mTvMore = findViewById(R.id.tv_artist_more);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void setData(ArtistDetailsModel data) {
        // Empty fields are skipped, so those views keep whatever text they already had, such as
        // the layout's default.
        if(!TextUtils.isEmpty(data.name))mTvName.setText(data.name);
        if(!TextUtils.isEmpty(data.city))mTvAddress.setText("现居地 "+data.city);
        if(!TextUtils.isEmpty(data.roots))mTvBirthplace.setText(data.roots);
        if(!TextUtils.isEmpty(data.description))mTvDes.setText(data.description);
        // Sex 0 shows 男 and 1 shows 女; any other value leaves the sex text unchanged.
        if(data.sex==0){mTvSex.setText("男");}
        else if(data.sex==1){mTvSex.setText("女");}
        GlideUtils.loadCircleImage(getContext(),data.picture,mIvIcon);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_artist_more) {
            // If the label reads the artist_more string, the click expands: the label becomes
            // artist_collapse and up to 1000 lines show. Any other label collapses the text back
            // to two lines and restores artist_more. A layout whose first label is not artist_more
            // therefore collapses on the first click.
            if(TextUtils.equals(UIUtils.getIdString(R.string.artist_more),mTvMore.getText().toString().trim())){//展开
                mTvMore.setText(UIUtils.getIdString(R.string.artist_collapse));
                mTvDes.setMaxLines(1000);
            }else{
                mTvMore.setText(UIUtils.getIdString(R.string.artist_more));
                mTvDes.setMaxLines(2);
            }
        }
    }
}
