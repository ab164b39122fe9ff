/*
 * Shows the user's refund and return orders in a paged list that can be pulled down to reload or
 * pulled up for the next page. onResume and a pull-down load page 1, and a pull-up asks for the
 * next page until it passes the page count the server last reported. requestData posts fixed
 * filter parameters, decodes and parses the reply, then replaces or extends order_list and builds
 * a new row adapter over it. Each row's status code picks its label and buttons: a gift screen, a
 * refund or return check through getRefundmount, or deletion through deleteOrder after a confirm
 * dialog. Tapping a row opens that order's detail screen.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GiveActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.RefundAccountActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.Order;
import com.solvaro.taoyibao.bean.OrdergoodsBean;
import com.solvaro.taoyibao.bean.RefundomountBean;
import com.solvaro.taoyibao.bean.newOrderBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DoubleJiSuan;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class yiOrderAftermaketFragment extends Fragment {

	/**
	 * Holds the host activity from onCreateView onward. The dialogs, intents, adapters and layout
	 * managers below all use it, so it must be set before initview runs.
	 */
	private Context mContext;

	/**
	 * Only cancelOrder and onActivityResult use this list and waitAdapter. The rows this fragment
	 * displays live in order_list.
	 */
	private List<Order> wait_paymentlist=new ArrayList<>();
	private CommonAdapter waitAdapter;
    /**
     * Backing list for orderAdapter. It is null until the first successful load, replaced by a
     * page-1 reply and extended by later pages.
     */
    private List<newOrderBean.ResponseBean.ContentBean> order_list;
    /**
     * A new adapter is built on every successful page load and set on the outer list.
     */
    private CommonAdapter<newOrderBean.ResponseBean.ContentBean> orderAdapter;
	/**
	 * Request code used when opening RefundAccountActivity. onActivityResult only acts on request
	 * code 500, so results under this code reach the superclass alone.
	 */
	public static final int TUI_KUAN = 600;
	/**
	 * Index of the order last tapped, set just before the detail screen is opened and read by
	 * onActivityResult.
	 */
	private int position;
	/**
	 * Current 1-based page. It is reset by onResume, by a pull-down and by a failed refund check,
	 * raised by a pull-up, and lowered again when a page request fails.
	 */
	private int page;
	/**
	 * Total page count from the last successful reply. It starts at 0, so a pull-up before any
	 * reply shows the no-more toast.
	 */
	private int msu;

	@BindView(R.id.recycler_wait_payment)
	MaxRecyclerView  recycler_wait_payment;
	@BindView(R.id.refresh)
	PullToRefreshScrollView mrefresh;
	/**
	 * Views are bound before initview runs because initview configures the bound refresh view and
	 * list straight away.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_wait_payment, container, false);
		ButterKnife.bind(this, v);
		mContext = getActivity();
		initview();
		return v;
	}

	/**
	 * Configures the refresh container and the outer order list. Data is loaded later, in
	 * onResume.
	 */
	private void initview() {
		// BOTH enables pull-down (reload) and pull-up (next page) gestures.
		mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
		mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// A pull-down always restarts at page 1, and requestData then replaces order_list
				// instead of appending to it.
				page = 1;
				requestData(page);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// The counter is raised before the check. For example, with msu = 3 and page = 3,
				// a pull-up makes page 4, which fails the check. page stays at 4 until a pull-down
				// or onResume resets it.
				page++;
				if(page<=msu){
					requestData(page);
				}else{
					// No request is sent on this branch, so no onFinished callback will arrive.
					// The refresh indicator has to be stopped here.
					mrefresh.onRefreshComplete();
					ToastUtil.toastShort("淘小艺没有更多的该类记录了");
				}
			}
		});
		if (recycler_wait_payment != null) {
			recycler_wait_payment.setHasFixedSize(true);
		}
		recycler_wait_payment.setHasFixedSize(true);
		// Nested scrolling is turned off and the layout manager below refuses vertical scrolling.
		// The outer PullToRefreshScrollView therefore does all the scrolling and receives the pull
		// gestures.
		recycler_wait_payment.setNestedScrollingEnabled(false);
		recycler_wait_payment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
			//禁止滑动
			@Override 
			public boolean canScrollVertically() {
		        return false;
		    }
		});
	}

	/**
	 * Every return to this fragment reloads page 1. This is how the list reflects changes made on
	 * the detail, gift or refund screens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		page = 1;
		requestData(page);

	}

	/**
	 * Asks the server whether order_id can be refunded. If the reply flag is "1",
	 * RefundAccountActivity opens with the order's goods whose status is "0". Any other flag shows
	 * the server message and reloads page 1. type 1 sends the "1" extra for refund rows; type 2
	 * sends "2" for return rows and also copies is_discount. The reply is parsed as it arrives,
	 * with no decode step, unlike requestData.
	 */
	private void getRefundmount(final String order_id, final newOrderBean.ResponseBean.ContentBean order, final int type){
		RequestParams params = new RequestParams("https://api.artshop.example/app229.php/order/refundAmount_check");
		params.addBodyParameter("order_id",order_id);
		HttpUtils.post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Logger.json(result);
				RefundomountBean bean = new Gson().fromJson(result,RefundomountBean.class);
				if (bean.getFlag().equals("1")) {
					if (type==1) {
						// Copies only goods with status "0" into the bean type the refund screen
						// receives, field by field.
						List<OrdergoodsBean> order_lists = new ArrayList<OrdergoodsBean>();
						for (int i = 0; i < order.getOrdergoods().size(); i++) {
							if (order.getOrdergoods().get(i).getStatus().equals("0")) {
								OrdergoodsBean goods=new OrdergoodsBean();
								goods.setId(order.getOrdergoods().get(i).getId());
								goods.setPicture(order.getOrdergoods().get(i).getPicture());
								goods.setName(order.getOrdergoods().get(i).getName());
								goods.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
								goods.setRate(order.getOrdergoods().get(i).getRate());
								goods.setOld_price(order.getOrdergoods().get(i).getOld_price());
								goods.setPrice(order.getOrdergoods().get(i).getPrice());
								goods.setStatus(order.getOrdergoods().get(i).getStatus());
								order_lists.add(goods);
							}
						}
						Intent i = new Intent(mContext, RefundAccountActivity.class);
						i.putExtra("order_id", order.getOrder_id());
						i.putExtra("coupon_price", order.getCoupon_price());
						// The cost extra is sent as a String because it is concatenated onto an
						// empty string.
						i.putExtra("cost", "" + order.getCost());
						// The cast selects the Serializable overload of putExtra for the list.
						i.putExtra("order_lists", (Serializable)order_lists);
						// order_sum counts every goods entry, not only the copied ones. An order
						// with 3 goods where one has a non-"0" status sends a 2-item list with
						// order_sum 3.
						i.putExtra("order_sum", order.getOrdergoods().size());
						i.putExtra("type", "1");
						startActivityForResult(i,TUI_KUAN);
					}else if(type==2){
						List<OrdergoodsBean> order_lists = new ArrayList<OrdergoodsBean>();
						for (int i = 0; i < order.getOrdergoods().size(); i++) {
							if (order.getOrdergoods().get(i).getStatus().equals("0")) {
								OrdergoodsBean goods=new OrdergoodsBean();
								goods.setId(order.getOrdergoods().get(i).getId());
								goods.setPicture(order.getOrdergoods().get(i).getPicture());
								goods.setName(order.getOrdergoods().get(i).getName());
								goods.setIs_enquiry(order.getOrdergoods().get(i).getIs_enquiry());
								goods.setRate(order.getOrdergoods().get(i).getRate());
								// Only the return path copies is_discount. Integer.parseInt throws
								// NumberFormatException if the text is not a plain integer.
								goods.setIs_discount(Integer.parseInt(order.getOrdergoods().get(i).getIs_discount()));
								goods.setOld_price(order.getOrdergoods().get(i).getOld_price());
								goods.setPrice(order.getOrdergoods().get(i).getPrice());
								goods.setStatus(order.getOrdergoods().get(i).getStatus());
								order_lists.add(goods);
							}
						}
						Intent i = new Intent(mContext, RefundAccountActivity.class);
						i.putExtra("order_id", order.getOrder_id());
						i.putExtra("coupon_price", order.getCoupon_price());
						i.putExtra("cost", "" + order.getCost());
						i.putExtra("order_lists", (Serializable)order_lists);
						i.putExtra("order_sum", order.getOrdergoods().size());
						i.putExtra("type", "2");
						startActivityForResult(i,TUI_KUAN);
					}

				}else{
					ToastUtil.toastLong(bean.getMsg());
					// The assignment resets the page field to 1 and passes that value on, so the
					// list restarts from the first page.
					requestData(page = 1);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A network failure only shows a toast. The list and page stay unchanged.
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

	/**
	 * Loads one page of up to 10 orders. The parameter shadows the page field, so each callback
	 * keeps the page it asked for even if the field changes meanwhile. The other body values are
	 * fixed filters sent on every call.
	 */
	private void requestData(final int page) {
		RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/index");
		params.addBodyParameter("p", page+"");
		params.addBodyParameter("size", "10");
		params.addBodyParameter("order_status", "0");
		params.addBodyParameter("backbuy", "ok");
		params.addBodyParameter("order_type", "2");
		params.addBodyParameter("version","1");
		HttpUtils.post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The refresh indicator is stopped as soon as a reply arrives. onFinished stops it
				// again on both success and failure.
				mrefresh.onRefreshComplete();
				// The reply is decoded by EntryptUtils before Gson parses it. Only a flag of "200"
				// changes the list; any other flag leaves the rows as they were.
				String res = EntryptUtils.decodeServiceData(result);
				newOrderBean bean = new Gson().fromJson(res, newOrderBean.class);
				if (bean.getFlag()!=null&&bean.getFlag().equals("200")) {
					// The reply's page field is a string holding the total page count. A
					// non-numeric value throws NumberFormatException here.
					msu = Integer.parseInt(bean.getResponse().getPage());

					// Page 1 replaces the list. Later pages append to it, so after pages 1 and 2
					// of 10 each, order_list holds 20 rows. Appending assumes an earlier page-1
					// load has already set order_list.
					if (page==1) {
						order_list = bean.getResponse().getContent();
					}else{
						order_list.addAll(bean.getResponse().getContent());
					}

					//订单列表
					orderAdapter=new CommonAdapter<newOrderBean.ResponseBean.ContentBean>(mContext,R.layout.new_order_item,order_list) {
						// AutoUtils.auto is applied to each bound row view after the base binding.
						@Override
						public void onBindViewHolder(ViewHolder holder, int position) {
							super.onBindViewHolder(holder, position);
							AutoUtils.auto(holder.getConvertView());
						}

						// Binds one order row: its total, its order number, its status label and
						// the buttons allowed for that status, then a nested list of its goods.
						@Override
						public void convert(ViewHolder holder, final newOrderBean.ResponseBean.ContentBean order) {
							RushBuyCountDownTimerView timerView = (RushBuyCountDownTimerView) holder.getConvertView().findViewById(R.id.time_neworderall);

							// 总价;
							double value = 0;
							// Each item adds its price when is_discount is "1" and the price is
							// above zero; otherwise it adds old_price. For example, a discounted
							// item at 80 (old price 100) plus a non-discounted item at 50 gives
							// 130.
							for (int i = 0; i < order.getOrdergoods().size(); i++) {
								if (order.getOrdergoods().get(i).getIs_discount().trim().equals("1")&&Double.parseDouble(order.getOrdergoods().get(i).getPrice())>0){
									value += Double.parseDouble(order.getOrdergoods().get(i).getPrice());
								}else {
									value += Double.parseDouble(order.getOrdergoods().get(i).getOld_price());
								}
							}
							// A give value of "1" shows the gift button, which opens GiveActivity
							// under request code 1. For "0" the button is hidden. Any other value
							// leaves the button as the recycled row last had it. Every status case
							// below repeats this same check.
							if (order.getGive().equals("0")) {
								holder.setVisible(R.id.tv_but1, false);
							}else if (order.getGive().equals("1")) {
								holder.setVisible(R.id.tv_but1, true);
								holder.setText(R.id.tv_but1, "赠送");
								holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intent = new Intent(mContext,GiveActivity.class);
										intent.putExtra("order_id",order.getOrder_id());
										startActivityForResult(intent,1);
									}
								});
							}

							// The coupon amount is subtracted from the item total. Continuing the
							// example, a coupon of 10 leaves 120, which is formatted and shown
							// with the item count.
							double val = value - Double.parseDouble(order.getCoupon_price());
							holder.setText(R.id.tv_neworderall_zong, "共计"+order.getOrdergoods().size()+"件商品  "+"合计:  ¥" + DoubleJiSuan.formatFloatNumber(val));
							holder.setText(R.id.tv_neworderall_ordersn, "订单号:  "+order.getOrder_sn());
							// Finds the first list element equal to this order, or -1. The
							// goods-row click listener below uses it to pick the order.
							final int pos = order_list.indexOf(order);
							// tv_but3 is hidden by default, and only cases 7, 8 and 14 can show it
							// again. tv_but2 has no default, so a status with no case keeps the
							// recycled row's tv_but2 state.
							holder.setVisible(R.id.tv_but3, false);
							// The status code picks the label and the action buttons. Codes 6, 9
							// and 10 offer a refund on tv_but2. Codes 11–13 offer a return on
							// tv_but2. Codes 7 and 8 offer a refund on tv_but3, and code 14 a
							// return on tv_but3, each with a delete button on tv_but2. A
							// non-numeric status throws NumberFormatException.
							switch (Integer.parseInt(order.getOrder_status())) {
								case 6:
									holder.setText(R.id.tv_neworderall_status, "退款中");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									holder.setText(R.id.tv_but2, "申请退款");
									// The refund button appears only when backtime is "1". Its
									// click listener is attached either way, but a hidden button
									// cannot be tapped.
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// type 1 opens the refund screen in refund mode.
											getRefundmount(order.getOrder_id(),order,1);
										}
									});
									break;
								case 7:
									holder.setText(R.id.tv_neworderall_status, "已退款");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									// In this state the refund action moves to tv_but3, because
									// tv_but2 becomes the delete button below.
									if (order.getBacktime().equals("1")) {
										holder.setText(R.id.tv_but3, "申请退款");
										holder.setVisible(R.id.tv_but3, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but3, false);
									}
									holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,1);
										}
									});
									holder.setVisible(R.id.tv_but2, true);
									holder.setText(R.id.tv_but2, "删除订单");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											// Deletion happens only after the user confirms.
											// Cancelling just closes the dialog.
											AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
											builder.setTitle("提示").setCancelable(true)
													.setMessage("您确定要删除此订单吗?")
													.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,int which) {
															deleteOrder(order.getOrder_id());
														}
													}).setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,int which) {
													dialog.dismiss();
												}
											}).show();

										}
									});
									break;

								case 8:
									holder.setText(R.id.tv_neworderall_status, "已取消");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									// Same layout as status 7: a refund button on tv_but3 and
									// delete on tv_but2.
									if (order.getBacktime().equals("1")) {
										holder.setText(R.id.tv_but3, "申请退款");
										holder.setVisible(R.id.tv_but3, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but3, false);
									}
									holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,1);
										}
									});
									holder.setVisible(R.id.tv_but2, true);
									holder.setText(R.id.tv_but2, "删除订单");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
											builder.setTitle("提示").setCancelable(true)
													.setMessage("您确定要删除此订单吗?")
													.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,int which) {
															deleteOrder(order.getOrder_id());
														}
													}).setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,int which) {
													dialog.dismiss();
												}
											}).show();

										}
									});

									break;
								case 9:
									holder.setText(R.id.tv_neworderall_status, "已拒绝退款");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									// Here the visibility is set before the text. The result is
									// the same as in status 6: tv_but2 offers a refund when
									// backtime is "1".
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setText(R.id.tv_but2, "申请退款");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,1);
										}
									});
									break;
								case 10:
									holder.setText(R.id.tv_neworderall_status, "退款申请中");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setText(R.id.tv_but2, "申请退款");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,1);
										}
									});
									break;
								case 11:
									holder.setText(R.id.tv_neworderall_status, "退货中");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setText(R.id.tv_but2, "申请退货");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// type 2 opens the refund screen in return mode, which
											// also copies the is_discount field.
											getRefundmount(order.getOrder_id(),order,2);
										}
									});
									break;
								case 12:
									holder.setText(R.id.tv_neworderall_status, "已拒绝退货");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setText(R.id.tv_but2, "申请退货");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,2);
										}
									});
									break;
								case 13:
									holder.setText(R.id.tv_neworderall_status, "退货申请中");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but2, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but2, false);
									}
									holder.setText(R.id.tv_but2, "申请退货");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,2);
										}
									});

									break;
								case 14:
									holder.setText(R.id.tv_neworderall_status, "已退货");
									if (order.getGive().equals("0")) {
										holder.setVisible(R.id.tv_but1, false);
									}else if (order.getGive().equals("1")) {
										holder.setVisible(R.id.tv_but1, true);
										holder.setText(R.id.tv_but1, "赠送");
										holder.setOnClickListener(R.id.tv_but1, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												Intent intent = new Intent(mContext,GiveActivity.class);
												intent.putExtra("order_id",order.getOrder_id());
												startActivityForResult(intent,1);
											}
										});
									}
									// Same layout as status 7, but tv_but3 offers a return (type
									// 2) instead of a refund.
									if (order.getBacktime().equals("1")) {
										holder.setVisible(R.id.tv_but3, true);
									}else if (order.getBacktime().equals("0")) {
										holder.setVisible(R.id.tv_but3, false);
									}
									holder.setText(R.id.tv_but3, "申请退货");
									holder.setOnClickListener(R.id.tv_but3, new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											getRefundmount(order.getOrder_id(),order,2);
										}
									});
									holder.setVisible(R.id.tv_but2, true);
									holder.setText(R.id.tv_but2, "删除订单");
									holder.setOnClickListener(R.id.tv_but2, new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
											builder.setTitle("提示").setCancelable(true)
													.setMessage("您确定要删除此订单吗?")
													.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
														@Override
														public void onClick(DialogInterface dialog,int which) {
															deleteOrder(order.getOrder_id());
														}
													}).setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() {
												@Override
												public void onClick(DialogInterface dialog,int which) {
													dialog.dismiss();
												}
											}).show();
										}
									});
									break;
								default:
									break;
							}

							// Each order row carries its own inner goods list. A new goods adapter
							// is attached on every bind.
							final List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goodslist = order.getOrdergoods();
							RecyclerView recycler_order_goods = (RecyclerView) holder.getView(R.id.recy_neworderall_all);
							if (recycler_order_goods != null) {
								recycler_order_goods.setHasFixedSize(true);
								// As with the outer list, vertical scrolling is turned off so the
								// outer scroll view handles gestures.
								recycler_order_goods.setLayoutManager(new LinearLayoutManager(mContext) {
									@Override
									public boolean canScrollVertically() {
										return false;
									}
								});

							}
							CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> goodAdapter = new CommonAdapter<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean>
									(mContext, R.layout.new_order_goods, goodslist) {
								@Override
								public void onBindViewHolder(ViewHolder holder, int position) {
									super.onBindViewHolder(holder, position);
									AutoUtils.auto(holder.getConvertView());
								}
								@Override
								public void convert(ViewHolder holder,
													newOrderBean.ResponseBean.ContentBean.OrdergoodsBean goods) {
									ImageView viewById = (ImageView) holder.getView(R.id.iv_neworderallgoods_pic);
									// tuijian_xiao is passed to the image loader alongside the
									// picture.
									ImageLoaderUtils.displayImage(mContext, goods.getPicture(),
											viewById,R.drawable.tuijian_xiao);
									holder.setText(R.id.tv_neworderallgoods_name, goods.getName());
									holder.setText(R.id.tv_neworderallgoods_artist,goods.getArtist_name());
									holder.setText(R.id.tv_neworderallgoods_size,goods.getSize());
									holder.setText(R.id.tv_neworderallgoods_price, "¥ "+goods.getPrice());

									// Hides the divider under the last goods entry of the order.
									// indexOf finds the first equal entry.
									if (goodslist.indexOf(goods) == goodslist.size() - 1) {
										holder.setVisible(R.id.view_neworderallgoods_line, false);
									}
									holder.setText(R.id.tv_neworderallgoods_give,goods.getGoods_status_title());
								}
							};

							recycler_order_goods.setAdapter(goodAdapter);

							goodAdapter.setOnItemClickListener(new OnItemClickListener() {
								// Tapping a goods entry opens the detail of its parent order
								// through the pos captured above. The request code is the same as
								// for tapping the order row itself. The host activity is cast to
								// yiAllOrderActivity, so hosting this fragment anywhere else
								// throws ClassCastException on click.
								@Override
								public void onItemClick(ViewGroup parent,View view, Object o, int position) {
									((yiAllOrderActivity) getActivity()).closeScreen();
									yiOrderAftermaketFragment.this.position = pos;
									Intent intent = new Intent(mContext,
											DingDanDetailActivity.class);
									intent.putExtra("order_id",order_list.get(pos).getOrder_id());
									// onActivityResult ignores request code 2. The list is
									// refreshed by onResume after the detail screen closes.
									startActivityForResult(intent,2);
								}

								@Override
								public boolean onItemLongClick(ViewGroup parent,View view, Object o, int position) {
									return false;
								}
							});


						}
					};

					orderAdapter.setOnItemClickListener(new OnItemClickListener() {
						// Row click: remembers the adapter position, then opens the detail screen
						// for that order. Like the goods click, it relies on the host being
						// yiAllOrderActivity.
						@Override
						public void onItemClick(ViewGroup parent, View view, Object o, int position) {
							((yiAllOrderActivity) getActivity()).closeScreen();
							yiOrderAftermaketFragment.this.position = position;
							Intent intent = new Intent(mContext,
									DingDanDetailActivity.class);
							intent.putExtra("order_id",order_list.get(position).getOrder_id());
							startActivityForResult(intent,2);
						}

						@Override
						public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
							return false;
						}
					});
					recycler_wait_payment.setAdapter(orderAdapter);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// The page field is rolled back only for a failed later page, and only if no newer
				// request has moved it. For example, if page 3 fails while the field is still 3,
				// it returns to 2, so the next pull-up asks for 3 again. A pull-down that reset
				// the field to 1 is left untouched.
				if (page > 1 && yiOrderAftermaketFragment.this.page == page) yiOrderAftermaketFragment.this.page--;
				ToastUtil.toastShort("网络异常，请稍后重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			// Runs after both success and error, so the pull indicator always stops once a request
			// ends.
			@Override
			public void onFinished() {
				mrefresh.onRefreshComplete();
			}
		});
	}

	/**
	 * time is a deadline in epoch seconds. The remaining seconds are split into hours, minutes and
	 * seconds before the timer starts. For example, 3725 seconds left gives hour 1, then 125
	 * seconds left over, so minute 2 and second 5. A deadline already passed leaves the timer
	 * untouched.
	 */
	private void initRushBuyCountDownTimerView(RushBuyCountDownTimerView timerView, int time) {
		int countTime = time - (int) (System.currentTimeMillis() / 1000);
		if (countTime > 0) {
			int HOUR = 60 * 60;
			int hour = countTime / HOUR;
			int minus = countTime - hour * HOUR;
			int minute = minus / 60;
			int second = minus - minute * 60;
			timerView.setTime(hour, minute, second);
			timerView.start();
		}
	}


	
	/**
	 * 取消订单
	 */
	private void cancelOrder(String order_id, final int pos) {
		// The reply is read as an Info object with an integer flag.
		RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/cancelOrder");
		params.addBodyParameter("order_id", order_id);
		HttpUtils.post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Logger.json(result);
				Info info = new Gson().fromJson(result, Info.class);
				// Flag 401 clears the stored user info through SpUtils. Flag 1 removes the row at
				// pos from wait_paymentlist. Any other flag shows the server message. Network
				// errors are silent.
				if (info.getFlag() == 401) {
					SpUtils.setUserInfo(null);
				}else if (info.getFlag() == 1) {
					wait_paymentlist.remove(pos);
					waitAdapter.notifyDataSetChanged();
				}else {
					ToastUtil.toastShort(info.getMsg());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {

			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
	
	/**
	 * Deletes an order on the server. On success the first order_list entry with the same order_id
	 * is removed and the adapter refreshed. The row is matched by id, not by position, because the
	 * list may have been reloaded while the dialog was open.
	 */
	private void deleteOrder(final String order_id) {
		RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Order/deleteOrder");
		params.addBodyParameter("order_id", order_id);
		HttpUtils.post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Logger.json(result);
				Info info = new Gson().fromJson(result, Info.class);
				// Flag 401 clears the stored user info and leaves the list as it is.
				if (info.getFlag() == 401) {
					SpUtils.setUserInfo(null);
				}else if (info.getFlag() == 1) {
					for (int i = 0; i < order_list.size(); i++) {
						if (order_id.equals(order_list.get(i).getOrder_id())) {
							order_list.remove(i);
							orderAdapter.notifyDataSetChanged();
							// Order ids are treated as unique, so the scan stops at the first
							// match.
							break;
						}
					}
				}else {
					ToastUtil.toastShort(info.getMsg());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.toastShort("网络异常，请稍后重试");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				// Stops the pull indicator in case a refresh is in progress when the delete
				// finishes.
				mrefresh.onRefreshComplete();
			}
		});
	}



	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 500 with RESULT_OK is handled. It removes the entry at the last stored
		// position from wait_paymentlist. RESULT_OK is a static constant, reached here through the
		// activity instance.
		if (requestCode == 500 && resultCode == getActivity().RESULT_OK) {
			wait_paymentlist.remove(position);
			waitAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

}
