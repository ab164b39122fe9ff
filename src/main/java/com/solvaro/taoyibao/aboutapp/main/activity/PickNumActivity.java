/*
 * Lets the user pick a purchase quantity with reduce and add buttons. The count is kept in num and
 * copied into mTvNum after each change. The caller reads the chosen count from the result Intent's
 * "num" extra when the result is RESULT_OK. Closing through the blank area or the close icon
 * finishes without setting any result.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;

/**
 * 选择购买数量
 * 1.减 / 加数量（至少 1 件）
 * 2.立即购买：把数量 "num" 返回给打开它的页面
 */
public class PickNumActivity extends BaseActy {

    @BindView(R.id.rl_nothing)
    RelativeLayout mRlNothing;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_store_num)
    TextView mTvStoreNum;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_reduce)
    TextView mTvReduce;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.iv_goods_pic)
    ImageView mIvGoodsPic;
    /**
     * Only the reduce button guards a limit; the add button puts no upper limit on the count.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_num);
        ButterKnife.bind(this);
        // Shows the starting count before any click.
        mTvNum.setText(String.valueOf(num));
    }

    @OnClick({R.id.rl_nothing, R.id.iv_close, R.id.tv_reduce, R.id.tv_add, R.id.tv_buy_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_nothing://点击空白处关闭
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_reduce:
                // At 1 a reduce tap leaves num unchanged, e.g. 2 goes to 1, and a further tap
                // stays at 1.
                if (num > 1) {
                    num--;
                }
                mTvNum.setText(String.valueOf(num));
                break;
            case R.id.tv_add:
                num++;
                mTvNum.setText(String.valueOf(num));
                break;
            case R.id.tv_buy_now:
                Intent intent = new Intent();
                intent.putExtra("num", num);
                // This is the only path that reports a quantity back to the caller.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
