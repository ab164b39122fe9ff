/*
 * Hosts a tabbed pager of three client-order lists: ClientAllOrderFragment, ClientRefundedFragment
 * and ClientPayedFragment. onCreate binds views with ButterKnife, then initviews reads the client
 * id and builds the pager. The fragments read the public user_id field when they load, so it is
 * set here before the pager adapter is attached.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientOrderActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.client_tab)
    TabLayout client_tab;
    @BindView(R.id.client_viewpager)
    ViewPager client_viewpager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> title_list = new ArrayList<>();
    /**
     * Read by each fragment's requests. It stays null when the "client_id" extra is absent.
     */
    public String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_order);
        ButterKnife.bind(this);
        initviews();
    }

    private void initviews() {
        title.setText("客户订单");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        user_id = getIntent().getStringExtra("client_id");
        fragments.add(new ClientAllOrderFragment());
        fragments.add(new ClientRefundedFragment());
        fragments.add(new ClientPayedFragment());
        // Labels are added in the same order as the fragments above, and both lists go to the
        // pager adapter.
        title_list.add("全部");
        title_list.add("已退");
        title_list.add("已付款");
        client_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragments, title_list));
        // Keeps one page on each side of the current one alive, so swiping to a neighbour does not
        // rebuild it.
        client_viewpager.setOffscreenPageLimit(1);
        client_tab.setupWithViewPager(client_viewpager);
    }

    /**
     * Bound through the binding class, which calls this on a debounced go_back tap.
     */
    @OnClick(R.id.go_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
