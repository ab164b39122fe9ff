/*
 * Shows the user's coupons fetched with use_state 2 in a pull-to-refresh list, and a long press on
 * a row can delete that coupon. onCreateView binds the views and calls initviews, which configures
 * the list and the pull-down listener and starts the first load. A pull-down and a successful
 * delete both call initCouponData again. Each successful load replaces coupon_list and builds a
 * new adapter over it. onDestroyView unbinds, which nulls the view fields, so the network
 * callbacks check those fields before touching views.
 */
package com.solvaro.taoyibao.aboutapp.mine.couponfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.CouponBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 优惠券界面
 */
public class UsedFragment extends Fragment {

    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.coupon_recyclerview)
    MaxRecyclerView coupon_recyclerview;
    private CommonAdapter adapter;
    /**
     * Starts empty but is replaced by the server's list on each successful load, so it can become
     * null when the response carries none; the refresh listener guards for that.
     */
    private List<CouponBean.Coupon> coupon_list = new ArrayList<>();
    private Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_used, container, false);
        // Binding must come before initviews, which dereferences mrefresh and coupon_recyclerview
        // right away.
        unbinder = ButterKnife.bind(this, view);
        
        
        initviews();
        return view;
    }

    private void initviews() {
        coupon_recyclerview.setHasFixedSize(true);
        coupon_recyclerview.setNestedScrollingEnabled(false);
        // Only a pull down from the top triggers a reload; there is no pull-up mode, and no page
        // or size parameter is sent with the request.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing the list and notifying the adapter blanks the rows while the request
                // runs; the null checks cover a reply without a list and a first load that built
                // no adapter.
                if (coupon_list != null) {
                    coupon_list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                initCouponData();
            }
        });
        initCouponData();
    }

    private void initCouponData() {
        //优惠券列表
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/Member/couponList");
        // The only body parameter is use_state, set to "2".
        params.addBodyParameter("use_state", "2");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // A reply arriving after onDestroyView finds the fields nulled by unbind, so it
                // returns before parsing or touching views.
                if (coupon_recyclerview == null) return;
                CouponBean coupon = new Gson().fromJson(result, CouponBean.class);
                // Only flag "200" updates the list; any other flag leaves the current rows
                // unchanged with no message, and onFinished still ends the refresh.
                if (coupon.getFlag() != null && coupon.getFlag().equals("200")) {
                    // Assigning the field keeps coupon_list the same list the new adapter reads,
                    // which the long-press lookup by position relies on.
                    coupon_list = coupon.getResponse();
                    if (coupon_list != null && coupon_list.size() > 0) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        coupon_recyclerview.setLayoutManager(linearLayoutManager);
                        adapter = new CommonAdapter<CouponBean.Coupon>(getActivity(), R.layout.coupon_item, coupon_list) {
                            @Override
                            public void convert(ViewHolder holder, CouponBean.Coupon coupon) {
                                ImageView coupon_img = (ImageView) holder.getConvertView().findViewById(R.id.coupon_img);
                                coupon_img.setImageResource(R.drawable.used_coupon_img);
                                holder.setText(R.id.textView4, coupon.getTitle() != null ? coupon.getTitle() : "");
                                // Minimum spend text, e.g. cost 100 gives "满100元可用".
                                holder.setText(R.id.textView2, "满"+coupon.getCost()+"元可用");
                                holder.setText(R.id.coupon_money, coupon.getWorth());
                                // Validity is start and end joined by "--", e.g. start A and end B
                                // give "A--B".
                                holder.setText(R.id.validperiod, coupon.getStart_time()+ "--"+coupon.getEnd_time());
                                holder.setVisible(R.id.go_use,false);
                            }
                        };
                        coupon_recyclerview.setAdapter(adapter);

                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {

                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                // position indexes coupon_list, the list this adapter was built
                                // over, to pick the coupon id for the delete dialog.
                                showDialog(coupon_list.get(position).getId());
                                return false;
                            }
                        });
                    } else {
                        coupon_recyclerview.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("加载失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the refresh indicator
                // stops in every case; the null check covers an unbound view.
                if (mrefresh != null) mrefresh.onRefreshComplete();
            }
        });
    }

    /**
     * 显示删除对话框
     */
    private void showDialog(final String id) {
        // Confirmation dialog for one coupon; the OK listener captures id, so the delete targets
        // the row that was long-pressed.
        final Dialog dialog = new Dialog(getActivity(), R.style.list_dialog_Style);
        View view_dialog = View.inflate(getActivity(), R.layout.delate_comment_layout, null);
        dialog.setContentView(view_dialog);
        dialog.setCanceledOnTouchOutside(true);   
        TextView title = (TextView) view_dialog.findViewById(R.id.dialog_alert_title_tv11);
        title.setText("删除这个优惠券？");
        TextView ok = (TextView) view_dialog.findViewById(R.id.dialog_alert_ok_btn);
        TextView cancel = (TextView) view_dialog.findViewById(R.id.dialog_alert_canncel_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delateCoupon(id);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width is 80% of the screen width truncated to int, e.g. 1080 px gives 864 px.
        params.width = (int) (DisplayUtil.getScreenWidth(getActivity()) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * 删除优惠券
     */
    private void delateCoupon(String id) {
        RequestParams params = new RequestParams("https://api.shop-app.example/app229.php/member/deleteCoupon");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // This endpoint signals success with flag "1", unlike the list's "200";
                    // success reloads the whole list rather than removing the row, otherwise the
                    // server's msg is toasted.
                    if (jsonObject.getString("flag").equals("1")) {
                        initCouponData();
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON or lacks flag or msg only prints a stack trace; the
                    // user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("====onError======");
                ToastUtil.toastShort("删除失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; requests still in flight rely on that through their null
        // checks.
        unbinder.unbind();
    }


}
