/*
 * Shows a paged list of painting exhibitions, fetched from a remote endpoint, in a pull-to-refresh
 * RecyclerView. onCreateView binds the views, configures the list and requests page 1 straight
 * away. lazyLoad can issue one further request per view lifetime, gated by two flags. Pulling down
 * reloads page 1 and pulling up requests the next page while it does not exceed totalPages. Each
 * successful response either replaces or extends exhibition_list and then installs or refreshes
 * the adapter. The refresh listener and the network callbacks share page, totalPages and the list.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.bean.NewPaintListAdapter;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.app.BaseFragment;
import com.solvaro.taoyibao.bean.NewExhibitionListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 画展
 */
public class PaintingExhibitionFragment extends BaseFragment {

	/**
	 * lazyLoad requests data only while isPrepared is true and this is false; onDestroyView resets
	 * both flags.
	 */
	private boolean mHasLoadedOnce = false; //  是否已经加载过数据
	private boolean isPrepared = false;

	@BindView(R.id.Pull_RecyclerView)
	PullToRefreshRecyclerView Pull_RecyclerView;      //上下拉刷新
	/**
	 * The RecyclerView inside the pull-to-refresh wrapper, obtained in init rather than bound by
	 * id.
	 */
	private RecyclerView correct_recycler;               //画展

	/**
	 * Replaced by the response content for page 1 and appended to for later pages; the adapter is
	 * built over whatever list this holds at that moment.
	 */
	private List<NewExhibitionListBean.ResponseBean.ContentBean> exhibition_list=new ArrayList<>();
	/**
	 * Page number of the most recent request; it is sent as the "p" body parameter.
	 */
	private int page=1;
	/**
	 * Page count from the last successful response. It stays 0 until then, so a pull up before any
	 * data arrives makes page 2, fails the check and shows the no-more toast.
	 */
	private int totalPages;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_painting_exhibition, container, false);
		// Set before the first load so that a later lazyLoad call passes its guard.
		isPrepared = true;
		ButterKnife.bind(this, rootView);
		init();
		page=1;
		initData(page);
		return rootView;
	}
	@Override
	protected void lazyLoad() {
		if (mHasLoadedOnce || !isPrepared) {
			return;
		}
		initData(page);
		mHasLoadedOnce = true;
	}
	private void init() {
		// The wrapper owns the list view, so decorations and the adapter go on the inner view.
		correct_recycler = Pull_RecyclerView.getRefreshableView();
		correct_recycler.setHasFixedSize(true);
		correct_recycler.setNestedScrollingEnabled(false);
		SpacesItemDecoration decoration = new SpacesItemDecoration(5);
		correct_recycler.addItemDecoration(decoration);

		Pull_RecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
		Pull_RecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				page=1;
				initData(page);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
				// The counter advances before the check. With totalPages 3 and page 3, page
				// becomes 4, 4 <= 3 is false, and no request is made.
				page++;
				if (page<=totalPages) {
					initData(page);
				}else {
					// Without this call the pull-up indicator would keep spinning, because no
					// callback will arrive to end it.
					Pull_RecyclerView.onRefreshComplete();
					ToastUtil.toastShort("小助手没有更多的该类商品了");
				}
			}
		});
	}
	private void initData(final int pageNum) {
		RequestParams entity=new RequestParams("https://api.artshop.example/app229.php/Find/exhibitionList");
		entity.addBodyParameter("p",pageNum+"");
		entity.addBodyParameter("version","1");
		HttpUtils.post(entity, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The response can arrive after the fragment has detached, when getActivity() is
				// null and there is no context for the layout manager or adapter.
				if (getActivity() == null) {
					return;
				}
				NewExhibitionListBean bean = new Gson().fromJson(result, NewExhibitionListBean.class);
				// Only flag "200" updates the list. Any other flag just ends the refresh below.
				if (bean.getFlag() != null && bean.getFlag().equals("200")) {
					  totalPages=bean.getResponse().getPage();
					  // The layout manager is installed once, on the first successful response.
					  if (correct_recycler.getLayoutManager() == null) {
				          correct_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
					  }
					  // Chooses between replacing and appending by the current page field, not by
					  // pageNum.
					  if (page==1) {
						  exhibition_list = bean.getResponse().getContent();
					  }else {
						  exhibition_list.addAll(bean.getResponse().getContent());
					  }
					  // Page 1 replaces the list reference, so the old adapter would still point
					  // at the previous list and a new one is needed. Appends change the same list
					  // in place, so a notify is enough.
					  if (page==1 || correct_recycler.getAdapter() == null) {
						  correct_recycler.setAdapter(new NewPaintListAdapter(getActivity(),exhibition_list));
					  }else {
						  correct_recycler.getAdapter().notifyDataSetChanged();
					  }
				}
				// Runs whether or not the flag matched, so the indicator always stops after a
				// response.
				Pull_RecyclerView.onRefreshComplete();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Rolls back a failed later page so the next pull up asks for it again. If page 3
				// fails, page returns to 2 and the next pull up requests 3. The page == pageNum
				// check leaves the counter alone if another request has changed it since.
				if (pageNum > 1 && page == pageNum) {
					page--;
				}
				Pull_RecyclerView.onRefreshComplete();
				ToastUtil.toastShort("网络错误，请稍后重试");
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
		// Lets lazyLoad request data again once a new view is created.
		mHasLoadedOnce = false;
		isPrepared =false;
	}
}
