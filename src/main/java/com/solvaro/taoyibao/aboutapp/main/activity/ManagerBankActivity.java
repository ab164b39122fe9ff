/*
 * Screen that manages payout accounts. A two-tab ViewPager, filled by BanklistVpAdapter, is linked
 * to a TabLayout, with a back button and an add button above it. The tab listener stores the
 * selected position in selectPosition, and the add button reads it. Position 0 opens
 * AddBankActivity directly. Position 1 shows an action sheet with two choices, each opening its
 * own add screen.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.adapter.BanklistVpAdapter;
import com.solvaro.taoyibao.aboutapp.mine.AddBankCarkActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddBankActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddZhiFuBaoActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

public class ManagerBankActivity extends BaseActy {

    @BindView(R.id.mangerbank_back)
    ImageView mangerbank_back;
    @BindView(R.id.tabLy_banklist)
    TabLayout tabLy_banklist;
    @BindView(R.id.vp_banklist)
    ViewPager vp_banklist;
    @BindView(R.id.mangerback_add)
    TextView mangerback_add;
    private Context mContext;
    private int type;
    /**
     * Starts at 0, so the add button acts as for the first tab until a selection is reported;
     * positions other than 0 and 1 leave it unchanged.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_bank);
        mContext = this;
        ButterKnife.bind(this);
        mangerback_add.setText("添加");
        // Read from the starting intent, defaulting to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        DisplayUtil.expandViewTouchDelegate(mangerbank_back, 60, 60, 60, 60);
        initView();
    }

    private void initView() {
        // 设置是否Tab模式  MODE_FIXED：所有选项卡都是相同的大小。. MODE_SCROLLABLE：选项卡将自己的大小调整为其内容的大小,并且可水平滚动。
        tabLy_banklist.setTabMode(TabLayout.MODE_FIXED);// 设置TabLayout模式为Tab
        tabLy_banklist.setPadding(0, 0, 1, 0);

        vp_banklist = (ViewPager) findViewById(R.id.vp_banklist);
        vp_banklist.setAdapter(new BanklistVpAdapter(getSupportFragmentManager()));// 设置ViewPager的适配器
        // setupWithViewPager takes the tab titles and count from the adapter and keeps tabs and
        // pages in sync, so swiping also reaches onTabSelected below.
        tabLy_banklist.setupWithViewPager(vp_banklist); // 将ViewPager关联给TabLayout
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either fragment.
        vp_banklist.setOffscreenPageLimit(2);
        tabLy_banklist.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    selectPosition = 0;
                } else if (tab.getPosition() == 1) {
                    selectPosition = 1;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * ButterKnife binds this to both views; the add branch depends on the value the tab listener
     * last stored in selectPosition.
     */
    @OnClick({R.id.mangerbank_back, R.id.mangerback_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mangerbank_back:
                finish();
                break;
            case R.id.mangerback_add:
                if (selectPosition == 0) {
                    startActivity(new Intent(mContext, AddBankActivity.class));
                } else if (selectPosition == 1) {
                    // The ActionSheet style is applied to the activity every time this branch
                    // runs, before the sheet is built.
                    setTheme(R.style.ActionSheetStyleiOS7);
                    ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("支付宝", "银行卡")
                            .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Index follows the setOtherButtonTitles order: 0 is the first title
                            // and 1 the second. Cancel or an outside tap only reaches onDismiss,
                            // which does nothing.
                            switch (index) {
                                case 0:
                                    startActivity(new Intent(mContext, AddZhiFuBaoActivity.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(mContext, AddBankCarkActivity.class));
                                    break;
                            }
                        }
                    }).show();
                }
                break;
        }
    }
}
