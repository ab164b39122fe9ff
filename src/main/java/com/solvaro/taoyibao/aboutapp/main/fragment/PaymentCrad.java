/*
 * Shows the user's bound bank cards in a vertical list; tapping a card opens
 * UnbundlePayBackActivity with that card's id. The list is requested again in every onResume, so
 * returning from the unbind screen reloads it. The response is decoded by EntryptUtils before Gson
 * parses it. A valid, non-empty list replaces the RecyclerView's adapter. An empty list shows the
 * placeholder view instead of the list.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.activity.UnbundlePayBackActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.PayBackListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Notes:支付账户（已绑定的银联卡），点击一张卡去解绑
 */
public class PaymentCrad extends Fragment {
    /**
     * Gets a new adapter on each successful, non-empty response.
     */
    private RecyclerView recy_paycard;
    /**
     * Placeholder shown instead of the list when the server returns no cards.
     */
    private View tv_paycard_null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_crad, container, false);
        recy_paycard = (RecyclerView) view.findViewById(R.id.recy_paycard);
        tv_paycard_null = view.findViewById(R.id.tv_paycard_null);
        recy_paycard.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView keeps the list current after the user comes
        // back from unbinding a card.
        initCardList();
    }

    private void initCardList() {
        RequestParams params = new RequestParams("https://api.payapp.example/app229.php/UnionPay/card_list");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The raw body goes through decodeServiceData first, so Gson sees only the decoded
                // text.
                PayBackListBean bean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), PayBackListBean.class);
                // Stops on a non-200 flag and leaves whatever was shown before. It also stops when
                // the fragment is no longer attached, because getActivity is needed for the
                // adapter below.
                if (bean.getFlag() == null || !bean.getFlag().equals("200") || getActivity() == null) {
                    return;
                }
                // A null response and a zero-length list are treated alike.
                boolean empty = bean.getResponse() == null || bean.getResponse().size() == 0;
                tv_paycard_null.setVisibility(empty ? View.VISIBLE : View.GONE);
                recy_paycard.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    return;
                }
                recy_paycard.setAdapter(new CommonAdapter<PayBackListBean.ResponseBean>(getActivity(), R.layout.account_item_backlist, bean.getResponse()) {
                    @Override
                    public void convert(ViewHolder holder, final PayBackListBean.ResponseBean card) {
                        holder.setText(R.id.tv_backitem_name, TextUtils.isEmpty(card.getAccount_name()) ? "" : card.getAccount_name());
                        holder.setText(R.id.tv_backitem_back, TextUtils.isEmpty(card.getAccount_type()) ? "" : card.getAccount_type());
                        holder.setText(R.id.tv_backitem_number, TextUtils.isEmpty(card.getAccount()) ? "" : card.getAccount());
                        // The tick is visible only on a card whose is_default is exactly "1".
                        holder.setVisible(R.id.iv_backitem_ok, "1".equals(card.getIs_default()));
                        ImageLoaderUtils.displayImage(mContext, card.getLogo(), (ImageView) holder.getView(R.id.iv_backitem_imag));
                        //背景色 color_id 1~19 对应 ly_backitem01~19
                        int bg = getResources().getIdentifier(String.format("ly_backitem%02d", Integer.valueOf(card.getColor_id())), "drawable", mContext.getPackageName());
                        // getIdentifier returns 0 when no such drawable exists; in that case the
                        // layout's own background is kept.
                        if (bg != 0) {
                            holder.setBackgroundRes(R.id.ly_backitem_back, bg);
                        }
                        holder.setOnClickListener(R.id.ly_backitem_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, UnbundlePayBackActivity.class);
                                // Only the card id is passed on to the unbind screen.
                                intent.putExtra("id", card.getId());
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; the list and the placeholder keep their
                // previous state.
                ToastUtil.toastShort("网络错误，请稍后重试");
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
