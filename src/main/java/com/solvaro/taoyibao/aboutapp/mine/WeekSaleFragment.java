/*
 * A fragment that shows this week's business summary: sales amount, commission, optional joiner
 * income, and order counts and amounts in and out. onCreateView inflates the layout, and initviews
 * looks up the views and then calls initdata. initdata posts the week flag and fills the views
 * from the response. The response's joiner value picks one of two summary panels and also shows or
 * hides the host activity's mine_joiner view.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.SalesmanBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class WeekSaleFragment extends Fragment {

    private LinearLayout saleman_no_joiner_linear;
    private TextView saleman_no_joiner_balance;
    private TextView saleman_no_joiner_commission;
    private LinearLayout saleman_has_joiner_linear;
    private TextView saleman_has_joiner_balance;
    private TextView joiner_balance;
    private TextView commission;
    private TextView enter_order_num, enter_order_money, out_order_num, out_order_money;

    private ScrollView mscrollview ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_week, container, false);
        initviews(view);
        return view;
    }


    /**
     * Besides finding views, this starts the data request, so a request is sent every time the
     * fragment's view is created.
     */
    private void initviews(View view){
        mscrollview = (ScrollView)view.findViewById(R.id.mscrollview);
        saleman_no_joiner_linear=(LinearLayout)view.findViewById(R.id.saleman_no_joiner_linear);
        saleman_no_joiner_balance = (TextView) view.findViewById(R.id.saleman_no_joiner_balance);
        saleman_no_joiner_commission = (TextView) view.findViewById(R.id.saleman_no_joiner_commission);
        saleman_has_joiner_linear=(LinearLayout)view.findViewById(R.id.saleman_has_joiner_linear);
        saleman_has_joiner_balance = (TextView) view.findViewById(R.id.saleman_has_joiner_balance);
        joiner_balance = (TextView) view.findViewById(R.id.joiner_balance);
        commission= (TextView) view.findViewById(R.id.commission);
        enter_order_num = (TextView) view.findViewById(R.id.enter_order_num);
        enter_order_money= (TextView) view.findViewById(R.id.enter_order_money);
        out_order_num = (TextView) view.findViewById(R.id.out_order_num);
        out_order_money = (TextView) view.findViewById(R.id.out_order_money);
        TextView take_crash= (TextView) view.findViewById(R.id.take_crash);

        // The withdraw button opens MineWalletActivity.
        take_crash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MineWalletActivity.class));
            }
        });

        initdata();
    }

    private void  initdata(){
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/member/businessInfo");
        // week is sent as "1". The raw response is parsed directly, without the decode step used
        // by the wallet detail screen.
        params.addBodyParameter("week", 1 + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // If the fragment was detached while the request ran, there is no host activity to
                // update, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                Logger.json(result);
                SalesmanBean salesman = new Gson().fromJson(result, SalesmanBean.class);
                if(salesman.getFlag() != null && salesman.getFlag().equals("200")) {
                    SalesmanBean.Salesman response = salesman.getResponse();
                    // joiner "0" shows the no-joiner panel and "1" shows the joiner panel. Any
                    // other value, or null, leaves both panels as they were.
                    if( response.getJoiner() != null && response.getJoiner().trim().equals("0") ){
                        // Both branches look up mine_joiner in the host activity's layout, so that
                        // view must exist there.
                        saleman_no_joiner_linear.setVisibility(View.VISIBLE);
                        saleman_has_joiner_linear.setVisibility(View.GONE);
                        saleman_no_joiner_balance.setText("¥ :"+response.getAmount());
                        saleman_no_joiner_commission.setText("提成：¥ "+response.getCommission());
                        //隐藏
                        getActivity().findViewById(R.id.mine_joiner).setVisibility(View.GONE);
                    }else if(response.getJoiner() != null && response.getJoiner().trim().equals("1")){
                        saleman_no_joiner_linear.setVisibility(View.GONE);
                        saleman_has_joiner_linear.setVisibility(View.VISIBLE);
                        saleman_has_joiner_balance.setText("¥ :"+response.getAmount());
                        joiner_balance.setText("¥ :"+response.getJoin_in());
                        commission.setText("业务总提成：¥ "+response.getCommission());
                        getActivity().findViewById(R.id.mine_joiner).setVisibility(View.VISIBLE);
                    }
                    // Order counts and amounts are filled on every "200" response, whatever the
                    // joiner value.
                    enter_order_num.setText(response.getNum_in() + "单");
                    enter_order_money.setText("¥ :"+response.getAccount_in());
                    out_order_num.setText(response.getNum_out() + "单");
                    out_order_money.setText("¥ :"+response.getAccount_out());
                }else{
                    // For a non-"200" flag, the whole scroll view is hidden and the server's msg
                    // is shown as a toast.
                    mscrollview.setVisibility(View.GONE);
                    ToastUtil.toastShort(salesman.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("========onError==========");
                // A request error also hides the content and shows a fixed load-failure message.
                mscrollview.setVisibility(View.GONE);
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
