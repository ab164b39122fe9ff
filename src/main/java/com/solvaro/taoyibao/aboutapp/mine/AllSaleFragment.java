/*
 * Loads the salesperson's overall business figures once, when the view is created, and fills the
 * fragment_week layout with them. On a 200 flag it shows either the joiner block or the non-joiner
 * block, chosen by the joiner field. It then fills the order counts and totals that both blocks
 * share. On any other flag, or on a network error, it hides the scroll view and shows a toast. A
 * button in the layout opens MineWalletActivity.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.SalesmanBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 全部业务：和本周业务同一个接口，不带 week 参数，界面同 fragment_week
 */
public class AllSaleFragment extends Fragment {

    /**
     * Root of the inflated layout, kept so the network callback can find views after onCreateView
     * has returned.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_week, container, false);
        view.findViewById(R.id.take_crash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineWalletActivity.class));
            }
        });
        initdata();
        return view;
    }

    /**
     * Every id passed here must name a TextView in the inflated layout, otherwise the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }

    private void initdata() {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/member/businessInfo");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                SalesmanBean salesman = new Gson().fromJson(result, SalesmanBean.class);
                if (salesman.getFlag() != null && salesman.getFlag().equals("200")) {
                    SalesmanBean.Salesman response = salesman.getResponse();
                    // Surrounding spaces are ignored, so " 1 " also counts as a joiner. Null or
                    // any other value selects the non-joiner block.
                    if (response.getJoiner() != null && response.getJoiner().trim().equals("1")) {
                        view.findViewById(R.id.saleman_no_joiner_linear).setVisibility(View.GONE);
                        view.findViewById(R.id.saleman_has_joiner_linear).setVisibility(View.VISIBLE);
                        // Only the joiner block shows join_in and a total-commission line next to
                        // the amount.
                        setText(R.id.saleman_has_joiner_balance, "¥ :" + response.getAmount());
                        setText(R.id.joiner_balance, "¥ :" + response.getJoin_in());
                        setText(R.id.commission, "业务总提成：¥ " + response.getCommission());
                    } else {
                        view.findViewById(R.id.saleman_no_joiner_linear).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.saleman_has_joiner_linear).setVisibility(View.GONE);
                        setText(R.id.saleman_no_joiner_balance, "¥ :" + response.getAmount());
                        setText(R.id.saleman_no_joiner_commission, "提成：¥ " + response.getCommission());
                    }
                    // Order counts and amounts are written the same way for both blocks, e.g.
                    // num_in 3 shows as "3单".
                    setText(R.id.enter_order_num, response.getNum_in() + "单");
                    setText(R.id.enter_order_money, "¥ :" + response.getAccount_in());
                    setText(R.id.out_order_num, response.getNum_out() + "单");
                    setText(R.id.out_order_money, "¥ :" + response.getAccount_out());
                } else {
                    view.findViewById(R.id.mscrollview).setVisibility(View.GONE);
                    // Shows the server's own msg text to the user.
                    ToastUtil.toastShort(salesman.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.e(ex, "businessInfo");
                // Hides the figures the same way a non-200 flag does.
                view.findViewById(R.id.mscrollview).setVisibility(View.GONE);
                ToastUtil.toastShort("数据加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
