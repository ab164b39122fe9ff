/*
 * Builds a two-tab sales screen whose pages are WeekSaleFragment and AllSaleFragment, held in a
 * pager that gets its tabs from the adapter. It also routes taps on four views either to finish()
 * or to other activities. onCreate sets the layout, binds the annotated fields with ButterKnife
 * and only then calls initview, because initview dereferences those fields.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class SalesmanActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.salesman_tab)
    TabLayout salesman_tab;
    @BindView(R.id.salesman_viewpager)
    CustomViewPager salesman_viewpager;
    private Context mcontext;
    private ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
    private List<String> tab_titles=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salesman);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));

        // Must run before initview; until binding, title, go_back, salesman_tab and
        // salesman_viewpager are null and initview would throw a NullPointerException.
        ButterKnife.bind(this);
        initview();
    }
    private void initview() {
        title.setText("业务详情");
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        // Kept for onClick, where it serves as the Intent context.
        mcontext=SalesmanActivity.this;



        // The fragment list and the title list are parallel: index 0 is the weekly page, index 1
        // is the all page. The adapter receives both lists, so adding a page means adding to both
        // in the same position.
        fragmentArrayList.add(new WeekSaleFragment());
        fragmentArrayList.add(new AllSaleFragment());
        tab_titles.add("本周业务");
        tab_titles.add("全部业务");

        salesman_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragmentArrayList, tab_titles));
        // With only two pages, a limit of 1 means the page that is not showing stays created.
        salesman_viewpager.setOffscreenPageLimit(1);
        salesman_viewpager.setNoScroll(true);
        // Tabs are built from the adapter already set on the pager, so the setAdapter call must
        // come first.
        salesman_tab.setupWithViewPager(salesman_viewpager);
        // Posting defers the indicator change to a later pass of the UI thread, after the tabs
        // created by setupWithViewPager are in the layout.
        salesman_tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(salesman_tab, 60);
            }
        });


    }


    /**
     * Both salesman_customer and mine_joiner open MineCostomersActivity. Only mine_joiner adds the
     * extra "joiner" = 1, so the started screen can tell the two entries apart. Ids outside the
     * switch fall through and do nothing.
     */
    @OnClick({R.id.go_back, R.id.salesman_customer, R.id.salesman_order,R.id.mine_joiner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.mine_joiner:
                Intent intent=new Intent(mcontext, MineCostomersActivity.class);
                intent.putExtra("joiner",1);
                startActivity(intent);
                break;
            case R.id.salesman_customer:
                startActivity(new Intent(mcontext, MineCostomersActivity.class));
                break;
            case R.id.salesman_order:
                startActivity(new Intent(mcontext, BusinessOrderActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
