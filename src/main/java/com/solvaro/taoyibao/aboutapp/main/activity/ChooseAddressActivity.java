/*
 * Reuses the address list screen for picking: after the parent builds the list, a child-attach
 * listener puts chooseListener on whichever adapter is current, and a tap hands that row back to
 * the caller as the activity result, then closes the screen.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.AddressActivity;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

/**
 * 选择收货地址：收货地址列表（AddressActivity），点击一条后把它放在 Bundle "bean" 里返回填写订单页
 */
public class ChooseAddressActivity extends AddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, since it sets the layout that the findViewById calls
        // below read.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("选择收货地址");
        final RecyclerView recyclerView = ((PullToRefreshRecyclerView) findViewById(R.id.recycler_address)).getRefreshableView();
        //列表每次加载都会换一个适配器，条目出现时给当前适配器设置点击
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                ((CommonAdapter) recyclerView.getAdapter()).setOnItemClickListener(chooseListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    private final OnItemClickListener chooseListener = new OnItemClickListener() {
        @Override
        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
            Bundle bundle = new Bundle();
            // The tapped row object is cast to AddressList.ResponseBean, and the calling screen
            // reads it back from the "bean" extra.
            bundle.putSerializable("bean", (AddressList.ResponseBean) o);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    };
}
