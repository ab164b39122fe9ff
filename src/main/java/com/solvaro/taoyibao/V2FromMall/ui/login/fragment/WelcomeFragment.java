/*
 * Shows one full-screen welcome image per page. getInstance stores the drawable id in the
 * arguments, and onViewCreated reads it back and decodes it with readBitMap. The fragment must be
 * created through getInstance, or getArguments returns null.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;

import java.io.IOException;
import java.io.InputStream;

public class WelcomeFragment extends Fragment {

    private ImageView mImageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome_mall,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // "KEY" must match the key written in getInstance.
        int source = getArguments().getInt("KEY");
        mImageView = view.findViewById(R.id.iv_bg);
        mImageView.setImageBitmap(readBitMap(getContext(),source));
    }

    /**
     * Passing the id through arguments, not a field, keeps it when the system recreates the
     * fragment.
     */
    public static WelcomeFragment getInstance(int source) {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY", source);
        welcomeFragment.setArguments(bundle);
        return welcomeFragment;
    }
    public  Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, which halves memory for
        // these opaque backgrounds.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is,null,opt);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }
}
