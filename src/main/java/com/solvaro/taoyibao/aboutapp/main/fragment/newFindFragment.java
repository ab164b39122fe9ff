/*
 * Shows a paged list of artists fetched from the server and lets the user narrow it by first
 * letter, by typed name, by sort order and by art-direction tags picked in a side drawer. Each
 * filter action writes one of the shared fields ss_name, ss_order or ss_artist_direction_id, sets
 * page back to 1 and calls initArits. initArits posts the current filters and either replaces or
 * extends the artist list, and pull-up keeps loading pages until the server's page count is
 * reached. Drawer tag taps are tracked in mapMap and map1, flattened by bianli into poslist and
 * painted by requstBean; the confirm button turns poslist into the direction filter. The letter
 * bar keeps its highlight in checkM and the sort panel shows its choice through five check icons.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.app.BaseFragment;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.support.Com1Adapter;
import com.solvaro.taoyibao.bean.initUIBean;
import com.solvaro.taoyibao.bean.newArtistBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 普通艺术家的页面的fragemnet
 */

public class newFindFragment extends BaseFragment {

    /**
     * Check icons beside the five sort rows; selectSort leaves at most one of them visible.
     */
    @BindView(R.id.iv_newfind_sort1)
    ImageView iv_newfind_sort1;
    @BindView(R.id.iv_newfind_sort2)
    ImageView iv_newfind_sort2;
    @BindView(R.id.iv_newfind_sort3)
    ImageView iv_newfind_sort3;
    @BindView(R.id.iv_newfind_sort4)
    ImageView iv_newfind_sort4;
    @BindView(R.id.iv_newfind_sort5)
    ImageView iv_newfind_sort5;
    /**
     * recy_newfind is the A-Z letter bar and recy_newfind_item is the artist list; both sit inside
     * the pull-to-refresh scroll view, and initview turns off their own vertical scrolling.
     */
    @BindView(R.id.recy_newfind)
    RecyclerView recy_newfind;
    @BindView(R.id.recy_newfind_item)
    RecyclerView recy_newfind_item;
    /**
     * Pull-down on this container reloads page 1 and pull-up loads the next page; on each page-1
     * load initArits scrolls its inner ScrollView back to the top.
     */
    @BindView(R.id.pullscroll_newfind)
    PullToRefreshScrollView pullscroll_newfind;
    /**
     * Overlay shown while the keyboard is up and the search box is being emptied; tapping it hides
     * the keyboard and drops every filter.
     */
    @BindView(R.id.view_find)
    View view_find;
    @BindView(R.id.re_newfind)
    RelativeLayout re_newfind;
    @BindView(R.id.et_newfind_search)
    EditText et_newfind_search;
    /**
     * Drawer tags. requstBean maps guohua, youhua, shuicai and shufa to group ids 1, 2, 3 and 4,
     * and the three tags after each of the first three groups to its child ids: 5-7, 8-10 and
     * 11-13.
     */
    @BindView(R.id.tv_cehua_guohua)
    TextView tv_cehua_guohua;
    @BindView(R.id.tv_cehua_ghshanshui)
    TextView tv_cehua_ghshanshui;
    @BindView(R.id.tv_cehua_ghrenwu)
    TextView tv_cehua_ghrenwu;
    @BindView(R.id.tv_cehua_ghhuaniao)
    TextView tv_cehua_ghhuaniao;
    @BindView(R.id.tv_cehua_youhua)
    TextView tv_cehua_youhua;
    @BindView(R.id.tv_cehua_yhfengjing)
    TextView tv_cehua_yhfengjing;
    @BindView(R.id.tv_cehua_yhrenwu)
    TextView tv_cehua_yhrenwu;
    @BindView(R.id.tv_cehua_yhjingwu)
    TextView tv_cehua_yhjingwu;
    @BindView(R.id.tv_cehua_shuicai)
    TextView tv_cehua_shuicai;
    @BindView(R.id.tv_cehua_scfengjing)
    TextView tv_cehua_scfengjing;
    @BindView(R.id.tv_cehua_screnwu)
    TextView tv_cehua_screnwu;
    @BindView(R.id.tv_cehua_scjingwu)
    TextView tv_cehua_scjingwu;
    @BindView(R.id.tv_cehua_shufa)
    TextView tv_cehua_shufa;
    /**
     * rl_cehua is the drawer panel itself; every open, close and isOpen check passes it to dl.
     */
    @BindView(R.id.rl_cehua)
    LinearLayout rl_cehua;
    @BindView(R.id.drawer)
    DrawerLayout dl;
    @BindView(R.id.tv_cehua_reset)
    TextView tv_cehua_reset;
    @BindView(R.id.tv_cehua_comfirm)
    TextView tv_cehua_comfirm;
    /**
     * Sort panel; ly_newfind_sort1 to ly_newfind_sort5 are its five rows, and onClick wires each
     * row to one sortBy call.
     */
    @BindView(R.id.ly_newfind_sort)
    LinearLayout ly_newfind_sort;
    @BindView(R.id.ly_newfind_sort1)
    LinearLayout ly_newfind_sort1;
    @BindView(R.id.ly_newfind_sort2)
    LinearLayout ly_newfind_sort2;
    @BindView(R.id.ly_newfind_sort3)
    LinearLayout ly_newfind_sort3;
    @BindView(R.id.ly_newfind_sort4)
    LinearLayout ly_newfind_sort4;
    @BindView(R.id.ly_newfind_sort5)
    LinearLayout ly_newfind_sort5;
    private View view;
    private Context mContext;
    public static final String TAG = "newFindFragment";
    /**
     * Adapter for the letter bar, built once in initview over letterList.
     */
    private Com1Adapter<String> sadapter;
    private ScrollView scrollview;
    /**
     * The search watcher currently attached, kept so that the next layout change can remove it
     * before adding its replacement.
     */
    private TextWatcher searchWatcher;
    /**
     * The 26 letters of the letter bar. setArray fills the list and sadapter reads it by
     * reference.
     */
    private ArrayList<String> letterList = new ArrayList<>();
    /**
     * Whether the sort panel is open; the sort button flips it, and it is cleared when selectSort
     * runs or the dim view is tapped.
     */
    private boolean isSort = false;
    /**
     * Tag ids in drawer order, each group id followed by its children:
     * 1,5,6,7,2,8,9,10,3,11,12,13,4.
     */
    private List<Integer> idList = new ArrayList<>();
    /**
     * Flat list of selected tag ids: a group id 1-4 when that whole group is picked, plus the
     * selected child ids. bianli rebuilds it from mapMap, and initUI replaces it with the server's
     * is_check list. requstBean and the confirm button read it.
     */
    private List<Integer> poslist = new ArrayList<>();
    /**
     * Drawer selection, holding at most one entry because every tag handler clears it before
     * putting. Key 1, 2 or 3 means that whole group is picked and its value holds all three child
     * ids. Key 100, 200 or 300 means a partial pick inside group 1, 2 or 3. Key 4 stands for the
     * shufa tag.
     */
    private Map<Integer, Map<Integer, Integer>> mapMap = new HashMap<>();
    /**
     * Child-id set that mapMap's entry points to. It is the same object across clicks, so a put or
     * remove here changes the stored selection directly. Each key equals its value.
     */
    private Map<Integer, Integer> map1 = new HashMap<>();
    /**
     * Letter highlighted in the letter bar, or empty when none. It also decides whether the
     * keyboard overlay may appear.
     */
    private String checkM = "";
    /**
     * 1-based page last requested. Pull-up increments it, and a failed later-page request rolls it
     * back.
     */
    private int page;
    /**
     * Filters posted by initArits, where an empty string leaves that parameter out.
     * ss_artist_direction_id is a comma-joined list of tag ids, ss_name is a letter or the search
     * text, and ss_order is a sort key.
     */
    private String ss_artist_direction_id;
    private String ss_name;
    private String ss_order = "";
    /**
     * Builds the view and starts the first load. On API 21 and above the status bar is made
     * transparent with dark icons and content is laid out beneath it. letterList is cleared before
     * setArray because the field outlives the view, and a second onCreateView on the same instance
     * would otherwise list every letter twice. All filters start empty, so the first request asks
     * for page 1 with no filters.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getResources().getColor(R.color.xian));

        }
        view = inflater.inflate(R.layout.fragment_newfind, container, false);
        mContext = getActivity();
        // Binding must come before initview, which uses the bound views right away.
        ButterKnife.bind(this, view);
        isSort = false;
        letterList.clear();
        // setArray runs before initview so that the letter adapter has all 26 items when the bar
        // is first laid out.
        setArray();

        setArrayList();
        initview();
        page = 1;
        ss_artist_direction_id = "";
        ss_name = "";
        checkM = "";
        ss_order = "";
        initArits(page, ss_artist_direction_id, ss_name, ss_order);
        return view;
    }
//收起键盘
    private void hideSoftInput() {
        // Nothing happens when no view holds focus or the focused view has no window token.
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getActivity().getCurrentFocus() != null) {
                if (getActivity().getCurrentFocus().getWindowToken() != null) {
                   imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
//初始化的view

    private void initview() {
        // A change of the root's bottom edge larger than a third of the screen height is treated
        // as the keyboard opening or closing; on a 1920-pixel-tall screen the threshold is 640
        // pixels.
        final int mKeyHeight = getResources().getDisplayMetrics().heightPixels / 3;
        // On each layout change of the root, the search watcher is swapped for a new one that
        // captures this change's old and new bottom edges. Removing the previous watcher first
        // keeps watchers from piling up on the EditText.
        re_newfind.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                et_newfind_search.removeTextChangedListener(searchWatcher);
                searchWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // The bottom moved up by more than the threshold, so the keyboard has just
                        // appeared. The overlay shows when the edit inserts nothing (after == 0,
                        // as in a deletion or clearing) and no letter is selected, and hides
                        // otherwise. Example: old bottom 1800, new bottom 1000, threshold 640
                        // gives 800 > 640. Zero bottoms, as on a first layout pass, never count.
                        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > mKeyHeight) {
                            if (after == 0 && checkM.equals("")) {
                                view_find.setVisibility(View.VISIBLE);
                            } else {
                                view_find.setVisibility(View.GONE);
                            }
                        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > mKeyHeight) {
                            view_find.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                et_newfind_search.addTextChangedListener(searchWatcher);
            }
        });
        // BOTH enables pull-down and pull-up on the same view, handled by the two callbacks below.
        pullscroll_newfind.setMode(PullToRefreshBase.Mode.BOTH);
        pullscroll_newfind.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from page 1 with whatever filters are set now.
                page = 1;
                initArits(page, ss_artist_direction_id, ss_name, ss_order);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // sum is the page count from the last successful load and is 0 before any, so a
                // pull-up before the first reply ends at the toast. Example: with sum 3, page 2
                // asks for page 3, and page 3 shows the toast. The spinner is stopped here because
                // no request will stop it.
                if (page < sum) {
                    page++;
                    initArits(page, ss_artist_direction_id, ss_name, ss_order);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多的艺术家了");
                    pullscroll_newfind.onRefreshComplete();
                }
            }
        });
        // Ten columns lay the 26 letters out in rows of 10, 10 and 6. Vertical scrolling is turned
        // off for both lists so scroll gestures belong to the outer pull-to-refresh view.
        recy_newfind.setLayoutManager(new GridLayoutManager(mContext, 10, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });

        recy_newfind_item.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Letter cells bind to letterList. The cell equal to checkM gets the selected background
        // and every other cell gets the plain one, so notifyDataSetChanged after changing checkM
        // repaints the highlight.
        sadapter = new Com1Adapter<String>(mContext, R.layout.findzm_item_layout, letterList) {

            @Override
            public void convert(ViewHolder holder, final String str, final int position) {
                holder.setText(R.id.tv_newfind_zmitem, str);

                if (str.equals(checkM)) {
                    holder.setBackgroundRes(R.id.tv_newfind_zmitem, R.drawable.text_backgroud);
                } else {
                    holder.setBackgroundRes(R.id.tv_newfind_zmitem, R.drawable.text_backgs);
                }

                // Tapping a letter empties the search box and then toggles. Example: with checkM
                // "B", tapping "B" empties checkM and ss_name, and tapping "C" sets both to "C".
                // setText runs before checkM changes, so the search watcher still sees the
                // previous letter.
                holder.setOnClickListener(R.id.tv_newfind_zmitem, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_newfind_search.setText("");
                        if (checkM.equals(str)) {
                            checkM = "";
                            ss_name = "";
                        } else {
                            checkM = str;
                            ss_name = str;
                        }
                        page = 1;
                        initArits(page, ss_artist_direction_id, ss_name, ss_order);

                        sadapter.notifyDataSetChanged();
                    }
                });
            }
        };


        recy_newfind.setAdapter(sadapter);
        // Enter in the search box is acted on at key-down only, so one press sends one request.
        // The trimmed text becomes ss_name and the letter highlight is dropped; letter and search
        // share ss_name, so only the latest one filters. An empty box sends no name filter.
        // Returning false lets the EditText handle the key as usual.
        et_newfind_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String key = et_newfind_search.getText().toString().trim();

                    ss_name = key;

                    checkM = "";
                    sadapter.notifyDataSetChanged();

                    page = 1;
                    initArits(page, ss_artist_direction_id, ss_name, ss_order);
                }

                return false;
            }

        });

    }
//初始化请求艺术家列表的网络访问

    private int sum;
    /**
     * Artists shown so far across all loaded pages; null until the first successful load.
     */
    private List<newArtistBean.ResponseBean.ContentBean.ArtistBean> Artistlist;
    /**
     * Artist list adapter, recreated and set again on every successful load.
     */
    private Com1Adapter<newArtistBean.ResponseBean.ContentBean.ArtistBean> sadapter1;

    /**
     * Posts one page request with the given filters and on success rebuilds the artist list; it
     * also stores the server's page count in sum for the pull-up check. For page 1 it first stops
     * any running refresh and scrolls the inner ScrollView to the top, so the new first page is
     * seen from its start.
     */
    private void initArits(final int pageNum, final String artistDirectionId, String name, String order) {
        if (pageNum == 1) {
            pullscroll_newfind.onRefreshComplete();
            scrollview = pullscroll_newfind.getRefreshableView();
            scrollview.scrollTo(0, 0);
            pullscroll_newfind.onRefreshComplete();
        }
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Artist/artistList");
        // p is sent on every request. Each filter is added only when it is non-null and non-empty,
        // so "" means no filter for that field.
        params.addBodyParameter("p", pageNum + "");
        if (artistDirectionId != null && !artistDirectionId.equals("")) {
            params.addBodyParameter("ss_artist_direction_id", artistDirectionId);
        }
        if (name != null && !name.equals("")) {
            params.addBodyParameter("ss_name", name);
        }
        if (order != null && !order.equals("")) {
            params.addBodyParameter("ss_order", order);
        }
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                // The spinner stops as soon as any reply arrives, including one whose flag is not
                // 200.
                pullscroll_newfind.onRefreshComplete();
                Gson gson = new Gson();
                newArtistBean bean = gson.fromJson(s, newArtistBean.class);
                // Flag 200 with status 1 is the data case. Flag 200 with any other status changes
                // nothing, and any other flag toasts the server's msg.
                if (bean.getFlag().equals("200")) {
                    if (bean.getResponse().getStatus().equals("1")) {
                        // allpage arrives as a string and is parsed into sum, the upper bound for
                        // pull-up.
                        sum = Integer.parseInt(bean.getResponse().getContent().getAllpage());
                        // Page 1 replaces the list and later pages append. Example: page 1 returns
                        // 10 artists and page 2 returns 10 more, so Artistlist holds 20.
                        if (pageNum == 1) {
                            if (Artistlist != null && Artistlist.size() != 0) {
                                Artistlist.clear();
                            }
                            // Artistlist now points at the reply's own list object, and later
                            // pages append into that same object.
                            Artistlist = bean.getResponse().getContent().getArtist();
                        } else {
                            // Appending relies on an earlier page-1 load having set Artistlist.
                            Artistlist.addAll(bean.getResponse().getContent().getArtist());
                        }

                        // A new adapter over Artistlist replaces the previous one on every
                        // success, appended pages included, so the list is bound again from the
                        // top.
                        sadapter1 = new Com1Adapter<newArtistBean.ResponseBean.ContentBean.ArtistBean>(mContext, R.layout.newfind_recy_item, Artistlist) {
                            @Override
                            public void convert(ViewHolder holder, final newArtistBean.ResponseBean.ContentBean.ArtistBean artist, int position) {
                                ImageView view = (ImageView) holder.getView(R.id.iv_newartist_icon);
                                Glide.with(mContext).load(artist.getPicture()).transform(new GlideRoundTransform(mContext, 8)).into(view);
                                holder.setText(R.id.tv_newartist_name, artist.getName());

                                // An artist_sign of "0" hides the sign icon and any other value
                                // shows it. Both branches set visibility because row holders are
                                // reused.
                                if (artist.getArtist_sign().equals("0")) {
                                    holder.setVisible(R.id.iv_newartist_sign, false);
                                } else {
                                    holder.setVisible(R.id.iv_newartist_sign, true);
                                }
                                holder.setText(R.id.tv_newartist_title, artist.getDescription());

                                // All three direction labels are hidden first, since holders are
                                // reused, and then the first one, two or three are shown and
                                // filled. Example: directions [a, b] gives label1 a and label2 b,
                                // with label3 hidden.
                                holder.setVisible(R.id.tv_newartist_label1, false);
                                holder.setVisible(R.id.tv_newartist_label2, false);
                                holder.setVisible(R.id.tv_newartist_label3, false);
                                if (artist.getDirection() != null && artist.getDirection().size() != 0) {
                                    if (artist.getDirection().size() == 1) {
                                        holder.setVisible(R.id.tv_newartist_label1,true);
                                        holder.setText(R.id.tv_newartist_label1, artist.getDirection().get(0));
                                    } else if (artist.getDirection().size() == 2) {
                                        holder.setVisible(R.id.tv_newartist_label1,true);
                                        holder.setVisible(R.id.tv_newartist_label2,true);
                                        holder.setText(R.id.tv_newartist_label1, artist.getDirection().get(0));
                                        holder.setText(R.id.tv_newartist_label2, artist.getDirection().get(1));
                                    } else if (artist.getDirection().size() == 3) {
                                        holder.setVisible(R.id.tv_newartist_label1,true);
                                        holder.setVisible(R.id.tv_newartist_label2,true);
                                        holder.setVisible(R.id.tv_newartist_label3,true);
                                        holder.setText(R.id.tv_newartist_label1, artist.getDirection().get(0));
                                        holder.setText(R.id.tv_newartist_label2, artist.getDirection().get(1));
                                        holder.setText(R.id.tv_newartist_label3, artist.getDirection().get(2));
                                    }
                                }
                                // Tapping a row opens ArtistIntroduceDetailsActivity, passing the
                                // artist id parsed from its string form as an int extra named
                                // "id".
                                holder.setOnClickListener(R.id.ly_newartist_item, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(mContext, ArtistIntroduceDetailsActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putInt("id", Integer.parseInt(artist.getId()));
                                        intent.putExtras(extras);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        };

                        recy_newfind_item.setAdapter(sadapter1);

                    }
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            // On failure, page is rolled back only when this request was for a later page and no
            // newer request has moved page since. Example: pull-up moves page from 2 to 3, the
            // request fails, and page returns to 2, so the next pull-up asks for page 3 again. A
            // failed page-1 load leaves page at 1.
            @Override
            public void onError(Throwable throwable, boolean b) {
                pullscroll_newfind.onRefreshComplete();
                if (pageNum > 1 && page == pageNum) {
                    page--;
                }
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Fetches the server's list of selected direction tags, paints the drawer with it through
     * requstBean and makes it the new poslist, so a confirm right after opening sends the server's
     * selection. mapMap is not touched, and the next tag tap rebuilds poslist from mapMap. Request
     * failures are silent.
     */
    private void initUI() {

        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Artist/getDirection");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                initUIBean bean = gson.fromJson(s, initUIBean.class);
                // Flag 200 is the only success check; the is_check list is painted first and then
                // stored.
                if (bean.getFlag().equals("200")) {
                    requstBean(bean.getResponse().getContent().getIs_check());
                    if (poslist != null && poslist.size() != 0) {
                        poslist.clear();
                    }
                    poslist = bean.getResponse().getContent().getIs_check();
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {


            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Left empty; the first load starts from onCreateView instead.
     */
    @Override
    protected void lazyLoad() {

    }
//初始化字母数据

    private void setArray() {
        letterList.add("A");
        letterList.add("B");
        letterList.add("C");
        letterList.add("D");
        letterList.add("E");
        letterList.add("F");
        letterList.add("G");
        letterList.add("H");
        letterList.add("I");
        letterList.add("J");
        letterList.add("K");
        letterList.add("L");
        letterList.add("M");
        letterList.add("N");
        letterList.add("O");
        letterList.add("P");
        letterList.add("Q");
        letterList.add("R");
        letterList.add("S");
        letterList.add("T");
        letterList.add("U");
        letterList.add("V");
        letterList.add("W");
        letterList.add("X");
        letterList.add("Y");
        letterList.add("Z");
    }
//初始化标签id集合

    private void setArrayList() {
        idList.add(1);
        idList.add(5);
        idList.add(6);
        idList.add(7);
        idList.add(2);
        idList.add(8);
        idList.add(9);
        idList.add(10);
        idList.add(3);
        idList.add(11);
        idList.add(12);
        idList.add(13);
        idList.add(4);
    }
//根据集合中的标签id设置侧滑标签的选中状态

    private void requstBean(List<Integer> ints) {
        tv_cehua_guohua.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_guohua.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_ghshanshui.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_ghshanshui.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_ghrenwu.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_ghrenwu.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_ghhuaniao.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_ghhuaniao.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_youhua.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_youhua.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_yhfengjing.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_yhfengjing.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_yhrenwu.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_yhrenwu.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_yhjingwu.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_yhjingwu.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_shuicai.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_shuicai.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_scfengjing.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_scfengjing.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_screnwu.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_screnwu.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_scjingwu.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_scjingwu.setBackground(getResources().getDrawable(R.drawable.edittext_background));

        tv_cehua_shufa.setTextColor(Color.parseColor("#3a3a3a"));
        tv_cehua_shufa.setBackground(getResources().getDrawable(R.drawable.edittext_background));
        for (int i = 0; i < ints.size(); i++) {
            if (ints.get(i) == 1) {
                tv_cehua_guohua.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_guohua.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 5) {
                tv_cehua_ghshanshui.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_ghshanshui.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 6) {
                tv_cehua_ghrenwu.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_ghrenwu.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 7) {
                tv_cehua_ghhuaniao.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_ghhuaniao.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 2) {
                tv_cehua_youhua.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_youhua.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 8) {
                tv_cehua_yhfengjing.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_yhfengjing.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 9) {
                tv_cehua_yhrenwu.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_yhrenwu.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 10) {
                tv_cehua_yhjingwu.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_yhjingwu.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 3) {
                tv_cehua_shuicai.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_shuicai.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 11) {
                tv_cehua_scfengjing.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_scfengjing.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 12) {
                tv_cehua_screnwu.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_screnwu.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 13) {
                tv_cehua_scjingwu.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_scjingwu.setBackground(getResources().getDrawable(R.drawable.back_background));
            } else if (ints.get(i) == 4) {
                tv_cehua_shufa.setTextColor(Color.parseColor("#ffffff"));
                tv_cehua_shufa.setBackground(getResources().getDrawable(R.drawable.back_background));
            }
        }

    }

    /**
     * Reports whether the drawer panel is open; before ButterKnife binds, dl is null and the
     * answer is false.
     */
    public boolean isOpen() {
        if (dl != null) {
            return dl.isDrawerOpen(rl_cehua);
        }
        return false;
    }

    /**
     * Closes the drawer panel; dl must already be bound.
     */
    public void cloneOpen() {
        dl.closeDrawer(rl_cehua);
    }

    /**
     * Handles every bound click. Filter actions set page to 1 before calling initArits, so results
     * start from the first page. Drawer tag taps only change the selection held in mapMap and
     * repaint it through bianli; nothing is requested until confirm.
     */
    @OnClick({2131298556, 2131298555, 2131298966, 2131297338, 2131297339, 2131297340, 2131297341, 2131297342,
            2131298320, 2131298330, 2131298326, 2131298325, 2131298319, 2131298318, 2131298317, 2131298327, 2131298329,
            2131298328, 2131298322, 2131298324, 2131298323, 2131298321, 2131298316, 2131298978})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the overlay hides the keyboard and the overlay, clears the letter, name,
            // order and direction filters, repaints the letter bar and reloads page 1.
            case R.id.view_find:
                hideSoftInput();
                view_find.setVisibility(View.GONE);
                page = 1;
                ss_artist_direction_id = "";
                ss_name = "";
                checkM = "";
                sadapter.notifyDataSetChanged();
                ss_order = "";
                initArits(page, ss_artist_direction_id, ss_name, ss_order);
                break;
            case R.id.tv_newfind_screen:
                // Opening the drawer also fetches the stored tag selection from the server; a tap
                // while the drawer is open does nothing.
                if (!dl.isDrawerOpen(rl_cehua)) {
                    dl.openDrawer(rl_cehua);
                    initUI();
                }
                break;
          //处理标签内点击事件
            case R.id.tv_cehua_comfirm:
                // Confirm turns poslist into the direction filter. With four entries (a group id
                // plus its three children) only the group id is sent, and because each loop
                // overwrites, the last of 1, 2 and 3 present wins. Otherwise the ids are joined
                // with commas in poslist order. Example: [1,5,6,7] gives "1", [5,7] gives "5,7",
                // [4] gives "4", and an empty list gives "", so no direction filter is sent.
                ss_artist_direction_id = "";
                if (poslist == null || poslist.size() == 0) {
                } else if (poslist.size() == 4) {
                    for (int i = 0; i < poslist.size(); i++) {
                        if (poslist.get(i) == 1) {
                            ss_artist_direction_id = "1";
                        }
                    }
                    for (int i = 0; i < poslist.size(); i++) {
                        if (poslist.get(i) == 2) {
                            ss_artist_direction_id = "2";
                        }
                    }
                    for (int i = 0; i < poslist.size(); i++) {
                        if (poslist.get(i) == 3) {
                            ss_artist_direction_id = "3";
                        }
                    }
                } else if (poslist.size() == 1 && poslist.get(0).equals("4")) {
                    ss_artist_direction_id = "4";
                } else {
                    for (int i = 0; i < poslist.size(); i++) {
                        if (poslist.size() == (i + 1)) {
                            ss_artist_direction_id = ss_artist_direction_id + String.valueOf(poslist.get(i));
                        } else {
                            ss_artist_direction_id = ss_artist_direction_id + String.valueOf(poslist.get(i)) + ",";
                        }
                    }
                }//网络访问刷新数据页面
                // The request keeps the current name and order; the drawer closes after the reload
                // has been started.
                page = 1;
                initArits(page, ss_artist_direction_id, ss_name, ss_order);
                cloneOpen();
                break;
            case R.id.tv_cehua_reset://重置事件
                // Emptying both maps before bianli makes poslist empty, so requstBean paints every
                // tag unselected and a later confirm sends no direction. The reload already uses
                // the cleared filters, although checkM and the search box are reset only after it.
                if (mapMap != null && mapMap.size() != 0) {
                    mapMap.clear();
                    map1.clear();
                }

                bianli(mapMap);
                ss_name = "";
                ss_artist_direction_id = "";
                ss_order = "";
                page = 1;
                initArits(page, ss_artist_direction_id, ss_name, ss_order);
                checkM = "";
                sadapter.notifyDataSetChanged();//刷新字母条的选中状态
                ss_order = "";
                selectSort(0);//重置排序的UI
                et_newfind_search.setText("");//重置的输入框的内容为空
                cloneOpen();
                break;
            // 排序按钮开关排序面板；点面板下的遮罩收起；选一项按它的 ss_order 从第一页重新加载
            case R.id.tv_newfind_sort:
                isSort = !isSort;
                ly_newfind_sort.setVisibility(isSort ? View.VISIBLE : View.GONE);
                break;
            case R.id.view3_newfind:
                isSort = false;
                ly_newfind_sort.setVisibility(View.GONE);
                break;
            case R.id.ly_newfind_sort1:
                // Each row passes its icon index and the ss_order value for the server. "default"
                // is a non-empty string, so it is posted like any other order.
                sortBy(1, "default");
                break;
            case R.id.ly_newfind_sort2:
                sortBy(2, "pageview_desc");
                break;
            case R.id.ly_newfind_sort3:
                sortBy(3, "goods_desc");
                break;
            case R.id.ly_newfind_sort4:
                sortBy(4, "add_time_desc");
                break;
            case R.id.ly_newfind_sort5:
                sortBy(5, "name_asc");
                break;
                  //标签功能的逻辑点击事件
            case R.id.tv_cehua_guohua:
                if (mapMap != null && mapMap.size() != 0) {
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 1) {
                            mapMap.clear();
                            map1.clear();
                        } else {
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            mapMap.clear();
                            map1.put(5, 5);
                            map1.put(6, 6);
                            map1.put(7, 7);
                            mapMap.put(1, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(5, 5);
                    map1.put(6, 6);
                    map1.put(7, 7);
                    mapMap.put(1, map1);
                }

                bianli(mapMap);
                break;

             //标签功能的逻辑点击事件
            case R.id.tv_cehua_ghshanshui:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 1) {
                            // map1 holds the group's three children here, so size 3 means the full
                            // group is stored and the tapped child is removed. Example:
                            // {1:{5,6,7}} and a tap on 5 leaves {6,7}.
                            if (map1.size() == 3) {
                                map1.remove(5);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 5) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(5);
                                    flag = false;
                                } else {
                                    map1.put(5, 5);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                // Fewer than three children remain, so they are kept as a partial
                                // pick under key 100. bianli does not copy that key into poslist,
                                // so the group tag shows as unselected.
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else if (entry.getKey() == 100) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 5) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(5);
                                flag = false;
                            } else {
                                map1.put(5, 5);
                            }
                            // Example of promotion: {100:{6,7}} and a tap on 5 gives {5,6,7},
                            // which is rebuilt as {1:{5,6,7}}.
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(5, 5);
                            mapMap.put(100, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(5, 5);
                    mapMap.put(100, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_ghrenwu:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 1) {
                            if (map1.size() == 3) {
                                map1.remove(6);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 6) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(6);
                                    flag = false;
                                } else {
                                    map1.put(6, 6);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else if (entry.getKey() == 100) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 6) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(6);
                                flag = false;
                            } else {
                                map1.put(6, 6);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(6, 6);
                            mapMap.put(100, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(6, 6);
                    mapMap.put(100, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_ghhuaniao:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 1) {
                            if (map1.size() == 3) {
                                map1.remove(7);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 7) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(7);
                                    flag = false;
                                } else {
                                    map1.put(7, 7);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else if (entry.getKey() == 100) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 7) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(7);
                                flag = false;
                            } else {
                                map1.put(7, 7);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(5, 5);
                                map1.put(6, 6);
                                map1.put(7, 7);
                                mapMap.put(1, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(100, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(7, 7);
                            mapMap.put(100, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(7, 7);
                    mapMap.put(100, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_youhua:
                if (mapMap != null && mapMap.size() != 0) {
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 2) {
                            mapMap.clear();
                            map1.clear();
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            mapMap.clear();
                            map1.put(8, 8);
                            map1.put(9, 9);
                            map1.put(10, 10);
                            mapMap.put(2, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(8, 8);
                    map1.put(9, 9);
                    map1.put(10, 10);
                    mapMap.put(2, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_yhfengjing:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 2) {
                            if (map1.size() == 3) {
                                map1.remove(8);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 8) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(8);
                                    flag = false;
                                } else {
                                    map1.put(8, 8);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                // Two or fewer children stay under 200, a key bianli never adds to
                                // poslist.
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else if (entry.getKey() == 200) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 8) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(8);
                                flag = false;
                            } else {
                                map1.put(8, 8);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(8, 8);
                            mapMap.put(200, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(8, 8);
                    mapMap.put(200, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_yhrenwu:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 2) {
                            if (map1.size() == 3) {
                                map1.remove(9);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 9) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(9);
                                    flag = false;
                                } else {
                                    map1.put(9, 9);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else if (entry.getKey() == 200) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 9) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(9);
                                flag = false;
                            } else {
                                map1.put(9, 9);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(9, 9);
                            mapMap.put(200, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(9, 9);
                    mapMap.put(200, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_yhjingwu:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 2) {
                            if (map1.size() == 3) {
                                map1.remove(10);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 10) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(10);
                                    flag = false;
                                } else {
                                    map1.put(10, 10);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else if (entry.getKey() == 200) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 10) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(10);
                                flag = false;
                            } else {
                                map1.put(10, 10);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(8, 8);
                                map1.put(9, 9);
                                map1.put(10, 10);
                                mapMap.put(2, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(200, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(10, 10);
                            mapMap.put(200, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(10, 10);
                    mapMap.put(200, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_shuicai:
                if (mapMap != null && mapMap.size() != 0) {
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 3) {
                            mapMap.clear();
                            map1.clear();
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            mapMap.clear();
                            map1.put(11, 11);
                            map1.put(12, 12);
                            map1.put(13, 13);
                            mapMap.put(3, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(11, 11);
                    map1.put(12, 12);
                    map1.put(13, 13);
                    mapMap.put(3, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_scfengjing:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 3) {
                            if (map1.size() == 3) {
                                map1.remove(11);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 11) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(11);
                                    flag = false;
                                } else {
                                    map1.put(11, 11);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else if (entry.getKey() == 300) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 11) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(11);
                                flag = false;
                            } else {
                                map1.put(11, 11);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(11, 11);
                            mapMap.put(300, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(11, 11);
                    mapMap.put(300, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_screnwu:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 3) {
                            if (map1.size() == 3) {
                                map1.remove(12);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 12) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(12);
                                    flag = false;
                                } else {
                                    map1.put(12, 12);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else if (entry.getKey() == 300) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 12) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(12);
                                flag = false;
                            } else {
                                map1.put(12, 12);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(12, 12);
                            mapMap.put(300, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(12, 12);
                    mapMap.put(300, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_scjingwu:
                if (mapMap != null && mapMap.size() != 0) {
                    boolean flag = false;
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 3) {
                            if (map1.size() == 3) {
                                map1.remove(13);
                            } else {
                                for (Integer i : entry.getValue().keySet()) {
                                    if (i == 13) {
                                        flag = true;
                                    }
                                }
                                if (flag) {
                                    map1.remove(13);
                                    flag = false;
                                } else {
                                    map1.put(13, 13);
                                }
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else if (entry.getKey() == 300) {
                            for (Integer i : entry.getValue().keySet()) {
                                if (i == 13) {
                                    flag = true;
                                }
                            }
                            if (flag) {
                                map1.remove(13);
                                flag = false;
                            } else {
                                map1.put(13, 13);
                            }
                            if (map1.size() == 3) {
                                mapMap.clear();
                                map1.clear();
                                map1.put(11, 11);
                                map1.put(12, 12);
                                map1.put(13, 13);
                                mapMap.put(3, map1);
                            } else {
                                mapMap.clear();
                                mapMap.put(300, map1);
                            }
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            map1.put(13, 13);
                            mapMap.put(300, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    map1.put(13, 13);
                    mapMap.put(300, map1);
                }
                bianli(mapMap);
                break;
             //标签功能的逻辑点击事件
            case R.id.tv_cehua_shufa:
                if (mapMap != null && mapMap.size() != 0) {
                    for (Map.Entry<Integer, Map<Integer, Integer>> entry : mapMap.entrySet()) {
                        if (entry.getKey() == 4) {
                            mapMap.clear();
                            map1.clear();
                        } else {
                            mapMap.clear();
                            if (map1 != null && map1.size() != 0) {
                                map1.clear();
                            }
                            mapMap.clear();
                            mapMap.put(4, map1);
                        }
                    }
                } else if (mapMap != null && mapMap.size() == 0) {
                    mapMap.put(4, map1);
                }
                bianli(mapMap);
                break;
        }
    }

    /**
     * Marks sort row i, closes the panel, stores the order and reloads from page 1 with the letter
     * or name and direction filters kept.
     */
    private void sortBy(int i, String order) {
        selectSort(i);
        ss_order = order;
        page = 1;
        initArits(page, ss_artist_direction_id, ss_name, ss_order);
    }

    /**
     * Shows the check icon for row i (1-5) and hides the other four, or hides all five for 0. Each
     * of these cases also closes the sort panel and clears isSort; any other i changes nothing.
     */
    private void selectSort(int i) {
        switch (i) {
            case 0:
                iv_newfind_sort1.setVisibility(View.GONE);
                iv_newfind_sort2.setVisibility(View.GONE);
                iv_newfind_sort3.setVisibility(View.GONE);
                iv_newfind_sort4.setVisibility(View.GONE);
                iv_newfind_sort5.setVisibility(View.GONE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
            case 1:
                iv_newfind_sort1.setVisibility(View.VISIBLE);
                iv_newfind_sort2.setVisibility(View.GONE);
                iv_newfind_sort3.setVisibility(View.GONE);
                iv_newfind_sort4.setVisibility(View.GONE);
                iv_newfind_sort5.setVisibility(View.GONE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
            case 2:
                iv_newfind_sort1.setVisibility(View.GONE);
                iv_newfind_sort2.setVisibility(View.VISIBLE);
                iv_newfind_sort3.setVisibility(View.GONE);
                iv_newfind_sort4.setVisibility(View.GONE);
                iv_newfind_sort5.setVisibility(View.GONE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
            case 3:
                iv_newfind_sort1.setVisibility(View.GONE);
                iv_newfind_sort2.setVisibility(View.GONE);
                iv_newfind_sort3.setVisibility(View.VISIBLE);
                iv_newfind_sort4.setVisibility(View.GONE);
                iv_newfind_sort5.setVisibility(View.GONE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
            case 4:
                iv_newfind_sort1.setVisibility(View.GONE);
                iv_newfind_sort2.setVisibility(View.GONE);
                iv_newfind_sort3.setVisibility(View.GONE);
                iv_newfind_sort4.setVisibility(View.VISIBLE);
                iv_newfind_sort5.setVisibility(View.GONE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
            case 5:
                iv_newfind_sort1.setVisibility(View.GONE);
                iv_newfind_sort2.setVisibility(View.GONE);
                iv_newfind_sort3.setVisibility(View.GONE);
                iv_newfind_sort4.setVisibility(View.GONE);
                iv_newfind_sort5.setVisibility(View.VISIBLE);
                ly_newfind_sort.setVisibility(View.GONE);
                isSort = false;
                break;
        }
    }
    //处理  集合数据的

    public void bianli(Map<Integer, Map<Integer, Integer>> map) {
        if (poslist != null && poslist.size() != 0) {
            // poslist is emptied in place, so a list taken from the server in initUI is cleared as
            // well.
            poslist.clear();
        }
        for (Map.Entry<Integer, Map<Integer, Integer>> entry : map.entrySet()) {
            if (entry.getKey() == 1 || entry.getKey() == 2 || entry.getKey() == 3 || entry.getKey() == 4) {
                poslist.add(entry.getKey());
            }
            for (Integer j : entry.getValue().keySet()) {
                poslist.add(j);
            }
        }
        // The rebuilt list is painted at once, so the drawer shows every tap without a server
        // round trip.
        requstBean(poslist);
    }

}
