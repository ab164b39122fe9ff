/*
 * Lists explanation lines from the given models, one 14sp TextView per model title, and closes on
 * the close button.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.ExplaiinInfoModel;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;

import java.util.List;

/**
 * 充值优惠说明：逐行列出各档说明，点关闭消失
 */
public class DialogExplain extends BaseDialogFragment {

    /**
     * Both fields stay null with the empty constructor, so initView then adds no rows and never
     * uses mContext.
     */
    private Context mContext;
    private List<ExplaiinInfoModel> mList;

    public DialogExplain() {
    }

    public DialogExplain(Context context, List<ExplaiinInfoModel> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_explain;
    }

    @Override
    protected void initView(View view) {
        LinearLayout layoutList = view.findViewById(R.id.layout_explain_list);
        // A null list leaves only the close button.
        if (mList != null) {
            // Converted once and shared by every row as top and bottom padding.
            int padding = UIUtils.dip2Px(mContext, 6);
            for (ExplaiinInfoModel model : mList) {
                TextView textView = new TextView(mContext);
                textView.setText(model.title);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
                textView.setPadding(0, padding, 0, padding);
                layoutList.addView(textView);
            }
        }
        view.findViewById(R.id.tv_explain_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
