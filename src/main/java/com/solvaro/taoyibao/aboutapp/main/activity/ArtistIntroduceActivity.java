/*
 * Shows an artist's avatar, name and first introduction picture, all taken from intent extras.
 * Tapping the avatar, or scrolling the page to its bottom, opens ArtistIntroduceDetailsActivity
 * with the artist id passed as an int. onResume scrolls back to the top each time the screen
 * returns, including after the details screen that a bottom scroll opened.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.BottomScrollview;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

public class ArtistIntroduceActivity extends BaseActy implements BottomScrollview.IScrollChangedListener {
    @BindView(R.id.go_back)
    ImageView go_back;//返回箭头
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.artist_icon)
    RoundImageView artist_icon;
    @BindView(R.id.artist_name)
    TextView artist_name;
    @BindView(R.id.artist_introduce_img)
    ImageView artist_introduce_img;
    @BindView(R.id.custome_scrollview)
    BottomScrollview custome_scrollview;

    /**
     * Stored as the string from the extras and parsed to int only when the details screen is
     * opened.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_introduce);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        custome_scrollview.scrollTo(0, 0);
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        title.setText("艺术家介绍");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null here. A missing or non-numeric "id" goes unnoticed until
        // parseInt runs in onClick or onScrolledToBottom.
        id = bundle.getString("id");
        String head_pic = bundle.getString("head_pic");
        String name = bundle.getString("name");
        String pictures = bundle.getString("pictures");

        ImageLoaderUtils.displayImage(this, head_pic, artist_icon, R.drawable.icon_touxiang);
        artist_name.setText(name);
        String[] imgsUrl = null;
        String Img = "";
        // pictures is a comma-separated list and only its first entry is shown. When it is null,
        // Img stays an empty string.
        if (pictures != null) {
            imgsUrl = pictures.split(",");
            Img = imgsUrl[0];
        }

        //设置图片的高度为宽的4/3 ---艺术家介绍
        int screenWidth = DisplayUtil.getScreenWidth(this);
        // Integer division runs before the multiply: a width of 1080 gives 360 * 4 = 1440, and
        // 1081 gives the same 1440.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth , screenWidth / 3 * 4);
        artist_introduce_img.setLayoutParams(params);

        ImageLoaderUtils.displayImage(this, Img, artist_introduce_img, R.drawable.tuijian_da);

        // Registers this activity so BottomScrollview can call onScrolledToBottom and
        // onScrolledToTop.
        custome_scrollview.setScrollViewListener(this);
    }

    @OnClick({R.id.go_back, R.id.artist_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.artist_icon:
                Intent intent = new Intent(this, ArtistIntroduceDetailsActivity.class);
                Bundle bundle = new Bundle();
                // parseInt throws NumberFormatException if the id extra was missing or not a
                // number.
                bundle.putInt("id", Integer.parseInt(id));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds the same intent as a tap on the avatar, so reaching the bottom of the scroll opens
     * the details screen.
     */
    @Override
    public void onScrolledToBottom() {
        Intent intent = new Intent(this, ArtistIntroduceDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(id));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onScrolledToTop() {

    }
}
