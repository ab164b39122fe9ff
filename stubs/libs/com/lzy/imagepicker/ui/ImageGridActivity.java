/* Stand-in for ImagePicker's ui.ImageGridActivity (com.lzy.widget:imagepicker, not served by Maven
 * Central): lists the picture files in the device's Pictures folder; tapping one finishes with
 * ImagePicker.RESULT_CODE_ITEMS (1004) and EXTRA_RESULT_ITEMS = that one ImageItem. Must be declared in
 * the app's manifest. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridActivity extends Activity {

    /** 是否直接拍照；这里不拍照，同样列出已有图片 */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // Only files directly in the public Pictures folder are listed, whereas the library
        // queries the device's media store for images in every folder.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (final File file : files) {
                if (!file.isFile() || !file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) continue;
                LinearLayout row = new LinearLayout(this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView thumb = new ImageView(this);
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                if (ImagePicker.getInstance().getImageLoader() != null) {
                    ImagePicker.getInstance().getImageLoader().displayImage(this, file.getAbsolutePath(), thumb, size, size);
                }
                TextView name = new TextView(this);
                name.setText(file.getName());
                row.addView(name);
                // One tap returns exactly one picture, while the library's grid lets the user
                // check several, up to the select limit, before confirming.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageItem item = new ImageItem();
                        item.path = file.getAbsolutePath();
                        ArrayList<ImageItem> items = new ArrayList<>();
                        items.add(item);
                        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                        finish();
                    }
                });
                list.addView(row);
            }
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            list.addView(empty);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }
}
