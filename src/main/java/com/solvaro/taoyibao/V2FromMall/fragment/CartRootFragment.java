/*
 * Builds a pager screen whose pages depend on the isVip flag. onCreateView inflates the layout,
 * binds the pager and tab strip, stores the host activity and then calls initView, in that order
 * because initView needs all three. When isVip is true the pager gets a NewCorrectMallFragment
 * then a CategoryFragment, and the tab strip is styled, given custom title views from two string
 * resources and kept in step with the pager by listeners in both directions; otherwise only the
 * CategoryFragment is shown. onDestroyView releases the bindings so the fragment stops holding
 * views that were destroyed.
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
import butterknife.Unbinder;

import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.adapter.CollectRootAdapter;
import com.solvaro.taoyibao.V2FromMall.ui.category.fragment.CategoryFragment;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.fragment.NewCorrectMallFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CartRootFragment extends Fragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tl_tabs)
    TabLayout tl_tabs;

    public static final String TAG = "CartRootFragment";
    /**
     * Host activity from getActivity(), cast in onCreateView; hosting this fragment in anything
     * but a MainActivity throws ClassCastException there.
     */
    private MainActivity context;
    private CollectRootAdapter collectRootAdapter;
    /**
     * Both tab titles are resolved through the application context once, when the fragment object
     * is constructed.
     */
    private final String[] CHANNELS = new String[]{App.getContext().getString(R.string.tab_name_one),
            App.getContext().getString(R.string.tab_name_two)};
    /**
     * Fixed-size list view over CHANNELS; entry i becomes the text of tab i.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Cleared at the start of each initView, so a recreated view does not stack duplicate pages
     * onto the old ones.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read only by initView; it defaults to false, so the two-page layout needs it set before
     * onCreateView runs.
     */
    boolean isVip;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_root, container, false);
        // Binding has to come before initView, which uses mViewPager and tl_tabs straight away.
        unbinder = ButterKnife.bind(this, view);
        context = (MainActivity) getActivity();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the reference is dropped after use and any later call
        // here is skipped.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        fragments.clear();
        if (isVip) {
            fragments.add(NewCorrectMallFragment.newInstance());
            fragments.add(CategoryFragment.getInstance("TYPE_TAB"));
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            collectRootAdapter = new CollectRootAdapter(getChildFragmentManager(), fragments);
            mViewPager.setAdapter(collectRootAdapter);
            tl_tabs.setTabMode(TabLayout.MODE_FIXED);
            tl_tabs.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.zqread));
            tl_tabs.setSelectedTabIndicatorHeight(UIUtils.dip2Px(context, 2));
            // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views are
            // attached only after it.
            tl_tabs.setupWithViewPager(mViewPager);

            // getTabAt returns null past the last tab, so a title without a matching tab is simply
            // skipped.
            for (int i = 0; i < mDataList.size(); i++) {
                // Inflated against tl_tabs for its layout params but not attached; the tab takes
                // the view as its custom view.
                TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tabview_main, tl_tabs, false);
                view.setText(mDataList.get(i));
                TabLayout.Tab tabAt = tl_tabs.getTabAt(i);
                if (tabAt != null) {
                    tabAt.setCustomView(view);
                }
            }

            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting tab i shows page i, matching the order in which the fragments were
                    // added.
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
                    // Expects a tab at every page index; with two pages and two tabs, positions 0
                    // and 1 both resolve.
                    tl_tabs.getTabAt(position).select();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {    //非VIP
            // Single page only; the tab strip is neither linked to the pager nor styled on this
            // path.
            fragments.add(CategoryFragment.getInstance("TYPE_TAB"));
            collectRootAdapter = new CollectRootAdapter(getChildFragmentManager(), fragments);
            mViewPager.setAdapter(collectRootAdapter);
        }
    }
}
