/*
 * Shows a paged list of curated topics in a recycler view inside a pull-to-refresh scroll view,
 * where tapping a row opens a details screen. onCreateView binds the views and calls lazyLoad,
 * which loads page 1 once per view lifetime. It then sets pull down to reload page 1 and pull up
 * to fetch the next page while totalPages exceeds page. Each successful response rebuilds the
 * layout manager, the adapter and the click listener over subjectItemList: page 1 replaces the
 * list and later pages append to it. The listeners and the callbacks share page, totalPages and
 * the list.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseFragment;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.SubjectBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 专题精选
 */
public class SubjectFragment extends BaseFragment {
	private boolean mHasLoadedOnce = false; //  是否已经加载过数据
	private boolean isPrepared = false;

	@BindView(R.id.subject_recycler)
	MaxRecyclerView subject_recycler;              // 专题精选
	@BindView(R.id.scroll_view)
	PullToRefreshScrollView scroll_view;

	/**
	 * The click handler looks up tapped rows here by position, so this list and the adapter's data
	 * must stay the same list.
	 */
	private List<SubjectBean.ResponseBean.ContentBean> subjectItemList=new ArrayList<>();
	/**
	 * Recreated on every successful response.
	 */
	private CommonAdapter adapter;

	/**
	 * Stays 0 until lazyLoad sets it to 1.
	 */
	private int page;
	/**
	 * Page count from the last successful response; it is 0 before the first one.
	 */
	private int totalPages; //总的页数

	@Override
	public void onResume() {
		super.onResume();
		scroll_view.setFocusableInTouchMode(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_subject, container, false);
		// Must be set before lazyLoad below, or its guard would skip the first load.
		isPrepared = true;
		ButterKnife.bind(this, rootView);
		// Loads page 1 as soon as the view exists and sets mHasLoadedOnce, so a later lazyLoad
		// call does nothing.
		lazyLoad();
		scroll_view.setMode(PullToRefreshBase.Mode.BOTH);
		scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				page=1;
				loadSubjectData(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Checks before advancing. With totalPages 3 and page 3, no request is made and
				// page stays 3.
				if (totalPages>page) {
					page++;
					loadSubjectData(page);
				}else {
					ToastUtil.toastShort("小助手没有更多该类商品");
					// Ends the pull-up indicator, since no request will finish it.
					scroll_view.onRefreshComplete();
				}
			}
		});
		return rootView;
	}
	/**
	 * pages is sent as "p" and also decides between replacing and appending.
	 */
	private void loadSubjectData(int pages) {
		RequestParams entity=new RequestParams("https://api.artshop.example/app229.php/Find/projectList");
		entity.addBodyParameter("p",pages+"");
		entity.addBodyParameter("version","1");
		HttpUtils.post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// Ends the refresh before parsing, so the indicator stops whatever flag comes
				// back.
				scroll_view.onRefreshComplete();
				SubjectBean subjectBean=new Gson().fromJson(result, SubjectBean.class);
				// A null flag is skipped. Otherwise the flag is trimmed and must equal "200".
				if (!(subjectBean.getFlag() ==null)&&subjectBean.getFlag().trim().equals("200")) {
					totalPages=subjectBean.getResponse().getPage();
					if (pages==1) {
						 subjectItemList = subjectBean.getResponse().getContent();
					}else {
						subjectItemList.addAll(subjectBean.getResponse().getContent());
					}
					// The layout manager and adapter are rebuilt on every success, so the whole
					// list is redrawn, including appended pages.
					subject_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
					subject_recycler.setHasFixedSize(true);
					subject_recycler.setNestedScrollingEnabled(false);
					adapter = new CommonAdapter<SubjectBean.ResponseBean.ContentBean>(getActivity(), R.layout.subject_item_layout, subjectItemList) {
						@Override
						public void convert(ViewHolder holder,SubjectBean.ResponseBean.ContentBean subjectItemBean) {
							ImageView subject_img =(ImageView) holder.getConvertView().findViewById(R.id.subject_img);
							// The cover spans the screen width at half that height; a
							// 1080-pixel-wide screen gives 1080 by 540.
							subject_img.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(getActivity()),DisplayUtil.getScreenWidth(getActivity())/2));
							ImageLoaderUtils.displayImage(getActivity(),subjectItemBean.getCover(),subject_img,R.drawable.tuijian_da);
							// Only type "1" shows the count and minimum-price line. Other types
							// hide it explicitly so a recycled row does not keep stale text.
							if (subjectItemBean.getType() != null && subjectItemBean.getType().trim().equals("1")) {
								holder.setVisible(R.id.total_num_minprice,true);
								holder.setText(R.id.total_num_minprice, "共" + subjectItemBean.getCount() + "幅作品，¥ " + subjectItemBean.getMin_price() + "起 > ");
							} else {
								holder.setVisible(R.id.total_num_minprice, false);
							}
						}
					};
					subject_recycler.setAdapter(adapter);
					adapter.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(ViewGroup parent, View view, Object o, int position) {
							Intent intent=new Intent(getActivity(), DiscoverDetailsActivity.class);
							Bundle bundle=new Bundle();
							// The position indexes subjectItemList, the list this adapter was
							// built over.
							bundle.putString("details",subjectItemList.get(position).getDetail_link());
							bundle.putString("title",subjectItemList.get(position).getTitle());
							bundle.putString("content",subjectItemList.get(position).getDescribe());
							bundle.putString("picture",subjectItemList.get(position).getShare());
							intent.putExtras(bundle);
							startActivity(intent);
						}
						@Override
						public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
							// Returning false leaves the long click unconsumed.
							return false;
						}
					});
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				scroll_view.onRefreshComplete();
				// Rolls back a failed later page so the next pull up retries it. If page 2 fails,
				// page returns to 1.
				if (pages > 1 && page == pages) {
					page--;
				}
				ToastUtil.toastShort("网络异常，请稍后重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Allows lazyLoad to load again once the view is recreated.
		mHasLoadedOnce = false;
		isPrepared =false;
	}

	@Override
	protected void lazyLoad() {
		// Skips the load if data was already requested or no view exists. Otherwise it resets to
		// page 1 before loading.
		if (mHasLoadedOnce || !isPrepared) {
			return;
		}
		page=1;
		loadSubjectData(page);
		mHasLoadedOnce = true;
	}
}
