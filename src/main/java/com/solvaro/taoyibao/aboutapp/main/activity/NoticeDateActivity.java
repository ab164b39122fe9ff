/*
 * Loads one notice by the id from the launching Intent and renders its HTML content, inline images
 * included, in a TextView. initDate posts the id and parses the JSON into NoticeDateBean. On flag
 * "200" it passes the content to Html.fromHtml with a NetworkImageGetter. For each image the
 * getter returns an empty LevelListDrawable at once and starts a LoadImage task that downloads the
 * bitmap off the UI thread. onPostExecute adds the bitmap, sizes the drawable to the screen width
 * and sets the text again so the TextView lays out anew.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.NoticeDateBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;

import org.xutils.http.RequestParams;

public class NoticeDateActivity extends BaseActy {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.tv_noticedate) TextView tv_noticedate;

    private Context mContext;
    private String id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_date);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("公告详情");
        // The id comes only from the "id" extra, which NoticeListActivity puts in when a notice
        // row is tapped.
        id = getIntent().getStringExtra("id");
        initDate(id);
    }

    /**
     * 获取公告内容
     * @param id
     */
    private void initDate(String id) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/index/noticeInfo");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) {
                Logger.json(result);
                NoticeDateBean noticeDateBean = new Gson().fromJson(result, NoticeDateBean.class);
                // Only flag "200" renders content; any other flag shows the server's msg in a
                // toast and leaves the TextView as laid out.
                if (noticeDateBean.getFlag().equals("200")) {
                    //通过下面这一步就可以在控件内显示图片实现
                    NetworkImageGetter imgGetter = new NetworkImageGetter();
                    // Html.fromHtml calls imgGetter synchronously for each img tag while building
                    // the Spanned; the null tag handler means unknown tags are ignored.
                    Spanned html = Html.fromHtml(noticeDateBean.getResponse().getContent(), imgGetter, null);
                    tv_noticedate.setGravity(Gravity.CENTER_HORIZONTAL);
                    tv_noticedate.setText(html);
                } else {
                    ToastUtil.toastShort(noticeDateBean.getMsg());
                }
            }

            // On a network failure the error is logged and a toast is shown; no content is set.
            @Override public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e(ex, "noticeInfo request failed");
                ToastUtil.toastShort("公告加载失败");
            }

            @Override public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override public void onFinished() {

            }
        });
    }

    @OnClick(R.id.go_back) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back: finish(); break;
        }
    }

    //图面图片显示插件
    private final class NetworkImageGetter implements Html.ImageGetter
    {
        public NetworkImageGetter() {

        }
        @Override
        public Drawable getDrawable(String source) {
            // Returned empty right away because fromHtml needs a drawable immediately; the span
            // keeps this same instance, which LoadImage later fills, so it must not be replaced.
            LevelListDrawable d = new LevelListDrawable();
            LoadImage loadImage = new LoadImage();
            // Argument order matters: doInBackground casts params[0] to the URL string and
            // params[1] to this drawable.
            loadImage.execute(source,d);
            return d;
        }
    }
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        /**
         * Assigned on the worker thread in doInBackground and read in onPostExecute; AsyncTask
         * makes that handoff visible to the UI thread.
         */
        private LevelListDrawable mDrawable;
        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];

            try {
                // Opens the URL directly; decodeStream returns null for data it cannot decode, and
                // the stream is closed in every case by the inner finally.
                InputStream is = new URL(source).openStream();
                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after any caught IO failure; a null result makes onPostExecute skip the
            // image, so that drawable stays empty.
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // Level range 1..1 maps to the bitmap; until setLevel(1) below selects it, the
                // drawable is at level 0 and draws nothing.
                mDrawable.addLevel(1, 1, d);
                // Target width is the display width minus 100 pixels.
                int screeW = getWindowManager().getDefaultDisplay().getWidth()-100;
                //等比例缩放显示在控件的宽度
                BigDecimal b1 = new BigDecimal((float) screeW / bitmap.getWidth());
                double y = b1.setScale(5, BigDecimal.ROUND_HALF_UP).doubleValue();
                double heigh = y * bitmap.getHeight();

                mDrawable.setBounds(0, 0, getWindowManager().getDefaultDisplay().getWidth()-100, (int) heigh);
                mDrawable.setLevel(1);

                // Setting the same text again makes the TextView measure its spans anew; without
                // it the image keeps the empty bounds it had when fromHtml ran.
                CharSequence t = tv_noticedate.getText();
                tv_noticedate.setText(t);
            }
        }
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
