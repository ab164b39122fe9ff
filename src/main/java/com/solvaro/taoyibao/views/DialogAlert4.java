/*
 * Shows a full-width dialog at the bottom of the screen that lists services in a two-column grid
 * and asks the user to pick one and tick an agreement. The state is held in three fields:
 * selectId, selectBean and isSelect. Click handlers change these fields and then call
 * notifyDataSetChanged, so the adapter's binding code redraws both the highlighted item and the OK
 * button from that state. OK reports the chosen service only when the agreement is ticked and a
 * service is chosen. Back clears the state.
 */
package com.solvaro.taoyibao.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.support.Com1Adapter;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogAlert4 {

    private Context mContext;
    private Dialog mDialog;
    private DisplayMetrics dm;
    /**
     * The constructor replaces this list with the caller's list, and the adapter is built on that
     * list.
     */
    private List<NewGoodDetailBean.NewGoodDetail.Service> serverList = new ArrayList<>();
    private DialogAlertOKListener mListener;
    private TextView tv_alert4_xieyi;
    private Com1Adapter<NewGoodDetailBean.NewGoodDetail.Service> sadapter;
    /**
     * The empty string is the "nothing chosen" marker. It is compared with equals against each
     * item's getId().
     */
    private String selectId = "";//当前选中的服务id
    private boolean isSelect = false;//是否同意协议
    private ImageView iv_alert4_selsectxieyi;
    private TextView tv_alert4_ok;
    /**
     * This is the object passed to alertOk. It is always set together with selectId.
     */
    private NewGoodDetailBean.NewGoodDetail.Service selectBean;

    public interface DialogAlertOKListener {
        void alertOk(NewGoodDetailBean.NewGoodDetail.Service bean);
        void alertTongyi();
        void storageProtocol();
        void alertCanncel();
    }

    public DialogAlert4(Context mContext, List<NewGoodDetailBean.NewGoodDetail.Service> beans, DialogAlertOKListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        this.serverList = beans;
        dm = mContext.getResources().getDisplayMetrics();
        isSelect = false;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext, R.style.list_dialog_Style);
        Window window = mDialog.getWindow();
        window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_alert4_layout, null);
        mDialog.setContentView(layout, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        RecyclerView recy_goodsdeta_xieyi = (RecyclerView) layout.findViewById(R.id.recy_goodsdeta_xieyi);
        // The grid does not scroll itself. For example, five services lay out as three rows in two
        // columns.
        recy_goodsdeta_xieyi.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        tv_alert4_ok = (TextView) layout.findViewById(R.id.tv_alert4_ok);
        sadapter = new Com1Adapter<NewGoodDetailBean.NewGoodDetail.Service>(mContext, R.layout.item_goodsxieyi_item, serverList) {
            @Override
            public void convert(ViewHolder holder, final NewGoodDetailBean.NewGoodDetail.Service bean, int position) {
                holder.setText(R.id.tv_goodsdeta_xieyi, bean.getDescr());
                final TextView tv_goodsdeta_xieyi = (TextView) holder.getView(R.id.tv_goodsdeta_xieyi);
                // Only an item whose id equals selectId gets the highlighted background and
                // colour. If getId() returns null, equals gives false, so that item is never
                // highlighted.
                if (selectId.equals(bean.getId())) {
                    tv_goodsdeta_xieyi.setBackground(mContext.getResources().getDrawable(R.drawable.select_xieyi));
                    holder.setTextColor(R.id.tv_goodsdeta_xieyi, mContext.getResources().getColor(R.color.zqread));
                } else {
                    tv_goodsdeta_xieyi.setBackground(mContext.getResources().getDrawable(R.drawable.edittext_xieyi));
                    holder.setTextColor(R.id.tv_goodsdeta_xieyi, mContext.getResources().getColor(R.color.black_light));
                }
                // The OK button's look is set from this binding code. It therefore changes only
                // when items are rebound, and it looks active only when the agreement is ticked
                // and a service is chosen.
                if (isSelect && !selectId.equals("")) {//需要同意协议
                    tv_alert4_ok.setBackground(mContext.getResources().getDrawable(R.drawable.but_hong));
                } else {
                    tv_alert4_ok.setBackground(mContext.getResources().getDrawable(R.drawable.but_huihong));
                }
                holder.setOnClickListener(R.id.tv_goodsdeta_xieyi, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the item that is already chosen keeps it chosen, because there
                        // is no deselect. Rebinding then moves the highlight to the new item.
                        selectId = bean.getId();
                        selectBean = bean;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recy_goodsdeta_xieyi.setAdapter(sadapter);
        iv_alert4_selsectxieyi = (ImageView) layout.findViewById(R.id.iv_alert4_selsectxieyi);
        mDialog.findViewById(R.id.ly_alert4_tyxieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This click flips isSelect and swaps the icon. It then rebinds so the OK button's
                // look follows the new value.
                if (isSelect) {
                    iv_alert4_selsectxieyi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_orderon));
                    isSelect = false;
                } else {
                    iv_alert4_selsectxieyi.setImageDrawable(mContext.getResources().getDrawable(R.drawable.select_orderoff));
                    isSelect = true;
                }
                sadapter.notifyDataSetChanged();
            }
        });
        mDialog.findViewById(R.id.tv_alert4_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.alertTongyi();
            }
        });
        mDialog.findViewById(R.id.tv_alert5_xieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.storageProtocol();
            }
        });
        mDialog.findViewById(R.id.tv_alert4_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the agreement is ticked but no service is chosen, the click does nothing and
                // shows no toast. The toast appears only when the agreement is unticked.
                if (isSelect) {//需要同意协议
                    if (!selectId.equals("")) {
                        mListener.alertOk(selectBean);
                        mDialog.dismiss();
                    }
                } else {
                    ToastUtil.toastLong("请先同意协议!");
                }
            }
        });
        mDialog.findViewById(R.id.iv_alert4_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is reset before the listener is told and the dialog closes. A later
                // show() of this same object therefore starts with nothing chosen and isSelect
                // false.
                isSelect = false;
                selectId = "";
                mListener.alertCanncel();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Calling show() while the dialog is already showing does nothing, so repeated calls don't
     * stack dialogs.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
