/*
 * Hosts HomeFragment in a bare FragmentActivity and checks the screens it leads to. homePage waits
 * until every block on the page has its rows and the banner its pager adapter, and each test
 * starts from that page. One test pages the recommended feed, and one searches and checks the
 * history kept by SpUtils. A third filters a category's works by a sub-type and a typed lowest
 * price and checks what the filter shows when it is opened again.
 */
package com.solvaro.taoyibao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.JobTest;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.category.activity.CategoryActivity;
import com.solvaro.taoyibao.V2FromMall.ui.category.activity.CategoryFilterActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.CommodityListActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.activity.SearchActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.fragment.HomeFragment;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The V2 home page and what it opens — the feeds of works, the search with its stored history, a category's works and their filter. */
@RunWith(RobolectricTestRunner.class)
public class V2HomeTest extends JobTest {

    /**
     * Returns -1 while the list has no adapter, so a wait that compares the count with 3 or 4
     * stays false instead of throwing.
     */
    static int rows(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static View homePage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.getView();
        // The commodity and original blocks both use rv_recommend_list, so each lookup starts from
        // its own block's view; the banner's pager is the banner's first child.
        until("the home page", () -> rows(page.findViewById(R.id.home_category), R.id.rv_homeCategory_list) == 3
                && rows(page.findViewById(R.id.home_commodity), R.id.rv_recommend_list) == 4
                && rows(page.findViewById(R.id.home_original), R.id.rv_recommend_list) == 4
                && rows(page.findViewById(R.id.home_artist), R.id.rv_homeArtist_list) == 4
                && ((android.support.v4.view.ViewPager) ((ViewGroup) page.findViewById(R.id.banner_home)).getChildAt(0)).getAdapter() != null);
        return page;
    }

    @Test
    public void homePageShowsItsBlocksAndTheRecommendedFeedPagesOnPullUp() {
        View page = homePage();
        ViewGroup banner = page.findViewById(R.id.banner_home);
        assertEquals(2, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        page.findViewById(R.id.home_commodity).findViewById(R.id.tv_recommend_more).performClick();
        CommodityListActivity feed = next(CommodityListActivity.class);
        RecyclerView works = feed.findViewById(R.id.rv_base_list);
        // Four works come on the first page and seven after the pull-up, so the second page adds
        // three, less than a full page.
        until("the first page", () -> works.getAdapter().getItemCount() == 4);
        Touch.pullUp(feed.findViewById(R.id.srl_base_list));
        until("the second page", () -> works.getAdapter().getItemCount() == 7);
    }

    @Test
    public void searchKeepsItsHistoryAndOpensTheKeywordsWorks() {
        View page = homePage();
        // On the home page the box is only clicked, and that opens the search screen.
        page.findViewById(R.id.search_home).findViewById(R.id.et_search).performClick();
        SearchActivity search = next(SearchActivity.class);
        // Both screens use et_search, so the lookup goes through the search bar's own view.
        EditText box = search.findViewById(R.id.search).findViewById(R.id.et_search);
        box.setText("山水");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Checked without waiting: the keyword is already stored when the editor action returns.
        assertEquals(List.of("山水"), SpUtils.getSearchHistory());
        CategoryActivity found = next(CategoryActivity.class);
        RecyclerView works = found.findViewById(R.id.rv_category_list);
        until("the works", () -> works.getAdapter().getItemCount() == 2);

        // the stored keyword shows next time; a tap on it searches again
        search.finish();
        // A new instance is built from the same intent, so the history it shows comes from storage
        // rather than from the finished screen.
        search = Robolectric.buildActivity(SearchActivity.class, search.getIntent()).setup().get();
        ViewGroup history = search.findViewById(R.id.tfl_search);
        // Read without waiting, because the chips are built while the activity is set up.
        assertEquals("山水", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        next(CategoryActivity.class);

        search.findViewById(R.id.iv_search_del).performClick();
        FragmentManager dialogs = search.getSupportFragmentManager();
        // The delete button shows a dialog fragment tagged "TAG", and its confirm button can be
        // reached only once that fragment has a view, hence the wait.
        until("the dialog", () -> dialogs.findFragmentByTag("TAG") != null && dialogs.findFragmentByTag("TAG").getView() != null);
        dialogs.findFragmentByTag("TAG").getView().findViewById(R.id.tv_dialogComment_confirm).performClick();
        // Without any wait, the chips are gone and so is the stored list.
        assertEquals(0, history.getChildCount());
        assertTrue(SpUtils.getSearchHistory().isEmpty());
    }

    @Test
    public void categoryWorksFilterByTypeAndATypedPriceWhichTheFilterShowsAgain() {
        View page = homePage();
        row(page.findViewById(R.id.home_category).findViewById(R.id.rv_homeCategory_list), 0).performClick(); // 国画
        CategoryActivity category = next(CategoryActivity.class);
        RecyclerView works = category.findViewById(R.id.rv_category_list);
        // The first category row opens its works, four of them.
        until("国画", () -> works.getAdapter().getItemCount() == 4);

        // the filter shows the types that the page has loaded (its own request, beside the works')
        Fragment worksPage = category.getSupportFragmentManager().getFragments().get(0);
        // mCategoryData is read by reflection, and waiting for it keeps the filter from opening
        // before the types have arrived.
        until("the types", () -> !((List<?>) ReflectionHelpers.getField(worksPage, "mCategoryData")).isEmpty());
        category.findViewById(R.id.tv_category_filter).performClick();
        CategoryFilterActivity filter = next(CategoryFilterActivity.class);
        ViewGroup types = filter.findViewById(R.id.layout_filter_category);
        ((ViewGroup) types.getChildAt(1)).getChildAt(1).performClick(); // 国画 › 花鸟
        ((EditText) filter.findViewById(R.id.et_filter_minPrice)).setText("1000"); // only a lowest price
        // Completing the filter reloads the works with the chosen type and a lowest price but no
        // highest one.
        filter.findViewById(R.id.tv_filter_complete).performClick();
        // One work is left of the four.
        until("花鸟 from 1000", () -> works.getAdapter().getItemCount() == 1);

        // the filter shows the typed price where it was typed
        category.findViewById(R.id.tv_category_filter).performClick();
        filter = next(CategoryFilterActivity.class);
        assertEquals("1000", ((EditText) filter.findViewById(R.id.et_filter_minPrice)).getText().toString());
        assertEquals("", ((EditText) filter.findViewById(R.id.et_filter_maxPrice)).getText().toString());

        // a preset range tapped while a highest price is typed replaces the typed prices
        ((EditText) filter.findViewById(R.id.et_filter_maxPrice)).setText("5000");
        ViewGroup prices = filter.findViewById(R.id.layout_filter_price);
        // Tapping the first preset range selects it and empties the typed lowest price.
        prices.getChildAt(0).performClick();
        assertTrue(prices.getChildAt(0).isSelected());
        assertEquals("", ((EditText) filter.findViewById(R.id.et_filter_minPrice)).getText().toString());
    }
}
