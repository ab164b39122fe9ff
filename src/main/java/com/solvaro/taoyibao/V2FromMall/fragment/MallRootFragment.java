/*
 * Builds a two-page pager and then shapes it by the stored VIP flag. onCreateView inflates the
 * layout, binds views, stores the host activity and calls initView, which installs a
 * NewCorrectMallFragment at index 0 and a CategoryFragment at index 1, styles the tab strip, gives
 * it custom title views and links tabs and pages both ways. showTopVipOrNormal then reads the flag
 * from SpUtils and either unlocks swiping and shows the tabs on page 0, or locks swiping, hides
 * the tabs and jumps to page 1. It runs at the end of initView and again on every onResume, so a
 * changed stored flag takes effect when the fragment returns.
 */
package com.solvaro.taoyibao.V2FromMall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.adapter.CollectRootAdapter;
import com.solvaro.taoyibao.V2FromMall.ui.category.fragment.CategoryFragment;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.NoScrollViewPager;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.NewCorrectMallFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MallRootFragment extends Fragment {
    public static final String TAG = "MallRootFragment";

    /**
     * Typed as NoScrollViewPager for its setScroll method, which showTopVipOrNormal calls.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    private MainActivity context;
    private CollectRootAdapter collectRootAdapter;
    private final String[] CHANNELS = new String[]{App.getContext().getString(R.string.tab_name_one),
            App.getContext().getString(R.string.tab_name_two)};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Cached copy of the stored flag; every showTopVipOrNormal call overwrites it, so the initial
     * false lasts only until initView ends.
     */
    boolean isVip = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_root, container, false);
        // Binding has to come before initView, which uses both views immediately.
        ButterKnife.bind(this, view);
        // Set before initView, whose color and size lookups use it; the cast fails in any host
        // other than MainActivity.
        context = (MainActivity) getActivity();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the flag on each resume, which also moves the pager back to that flag's default
        // page.
        showTopVipOrNormal();
    }

    // Only VIP users can swipe between the tabs; others are held on the category page.
    private void showTopVipOrNormal() {
        isVip = SpUtils.isVip();
        if (!isVip) {
            mViewPager.setScroll(false);
            tl_tabs.setVisibility(View.GONE);
            // Index 1 is the CategoryFragment, the second page added in initView; reordering the
            // fragments there changes where non-VIP users are held.
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setScroll(true);
            tl_tabs.setVisibility(View.VISIBLE);
            // Each resume sends a VIP user back to page 0, discarding the page they were on.
            mViewPager.setCurrentItem(0);
        }
    }

    private void initView() {
        // Emptied first so a rebuilt view does not append a second pair of pages.
        fragments.clear();
        fragments.add(NewCorrectMallFragment.newInstance());
        fragments.add(CategoryFragment.getInstance("TYPE_TAB"));
        collectRootAdapter = new CollectRootAdapter(getChildFragmentManager(), fragments);
        // The adapter must be set before setupWithViewPager and before showTopVipOrNormal selects
        // a page.
        mViewPager.setAdapter(collectRootAdapter);
        tl_tabs.setTabMode(TabLayout.MODE_FIXED);
        tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.zqread));
        tl_tabs.setSelectedTabIndicatorHeight(UIUtils.dip2Px(context, 2));
        // Rebuilds the tabs from the adapter, so the custom title views below are applied only
        // after this call.
        tl_tabs.setupWithViewPager(mViewPager);

        for (int i = 0; i < mDataList.size(); i++) {
            TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_main, tl_tabs, false);
            view.setText(mDataList.get(i));
            // Null past the last tab, in which case that title is skipped.
            TabLayout.Tab tabAt = tl_tabs.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(view);
            }
        }

        tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab i moves the pager to page i, the same index order as the fragments list.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes from code, e.g.
                // setCurrentItem(1) in showTopVipOrNormal.
                tl_tabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applied as soon as the pager has its pages, so setCurrentItem has something to select;
        // onResume repeats it later.
        showTopVipOrNormal();
    }
}
