/* Stand-in for MNImageBrowser 1.x (com.maning.imagebrowserlibrary, JitPack only, not served by Maven
 * Central): only the member the app calls. Opens a full-screen dialog that pages through the images
 * (loaded with Glide); tapping an image closes it. */
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MNImageBrowser {

    /** view 是被点的图片（原库用它做转场动画），position 是先显示的一张 */
    public static void showImageBrowser(final Context context, View view, int position, final ArrayList<String> imageUrls) {
        // A full-screen Dialog holding a ViewPager takes the place of the library's own browser
        // activity.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(imageUrls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
