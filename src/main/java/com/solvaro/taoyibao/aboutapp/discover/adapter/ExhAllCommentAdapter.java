/*
 * Renders exhibition comments in an AdapterView and lets the user delete any comment whose getDel
 * is nonzero. getView fills each row with avatar, name, time, text and an optional reply, and
 * wires the delete view to a confirm dialog. Confirming sends the comment id in a POST through
 * HttpUtils. A reply with flag 1 removes the item from the list shared with the caller and
 * refreshes the rows.
 */
package com.solvaro.taoyibao.aboutapp.discover.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 画展的全部评论，有回复时显示回复；自己的评论可删除
 */
public class ExhAllCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stored as passed in, not copied, so a removal after a deletion also changes the caller's
     * list.
     */
    private List<NewGoodDetailBean.NewGoodDetail.GoodComment> list;

    public ExhAllCommentAdapter(Context context, List<NewGoodDetailBean.NewGoodDetail.GoodComment> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.exh_comment_item, null);
        }
        final NewGoodDetailBean.NewGoodDetail.GoodComment item = list.get(position);
        ImageLoaderUtils.displayImage(context, item.getAvatar(), (ImageView) convertView.findViewById(R.id.comment_item_icon), R.drawable.icon_touxiang);
        ((TextView) convertView.findViewById(R.id.commenter_name)).setText(TextUtils.isEmpty(item.getNickname()) ? "未知用户" : item.getNickname());
        ((TextView) convertView.findViewById(R.id.comment_time)).setText(item.getAdd_time());
        ((TextView) convertView.findViewById(R.id.comment_content)).setText(item.getWords());
        TextView revert = (TextView) convertView.findViewById(R.id.revert_content);
        // A reply that is null or only whitespace hides the view; otherwise it is shown trimmed.
        // Both branches set visibility because a recycled row may carry the other state.
        if (item.getRevert() == null || item.getRevert().trim().equals("")) {
            revert.setVisibility(View.GONE);
        } else {
            revert.setVisibility(View.VISIBLE);
            revert.setText(item.getRevert().trim());
        }
        View delete = convertView.findViewById(R.id.delate_comment);
        // A getDel of 0 hides the delete view, and any other value shows it.
        delete.setVisibility(item.getDel() == 0 ? View.GONE : View.VISIBLE);
        // Rebound each time because the row may be recycled; the captured item is the one at this
        // position when the row was bound.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelateDialog(item);
            }
        });
        return convertView;
    }

    /**
     * 确认后删除自己的评论（/Find/delExhComm），成功后从列表移除
     */
    private void showDelateDialog(final NewGoodDetailBean.NewGoodDetail.GoodComment item) {
        final Dialog dialog = new Dialog(context, R.style.list_dialog_Style);
        View view = View.inflate(context, R.layout.delate_comment_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog closes as soon as the request is sent, without waiting for the reply.
        view.findViewById(R.id.dialog_alert_ok_btn).setOnClickListener(v -> {
            deleteComment(item);
            dialog.dismiss();
        });
        view.findViewById(R.id.dialog_alert_canncel_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void deleteComment(final NewGoodDetailBean.NewGoodDetail.GoodComment item) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/delExhComm");
        params.addBodyParameter("id", item.getId());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Removal needs flag to equal 1 after trimming; any other flag leaves the list
                    // unchanged, but the server's msg is toasted in both cases.
                    if (object.getString("flag").trim().equals("1")) {
                        list.remove(item);
                        notifyDataSetChanged();
                    }
                    ToastUtil.toastShort(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure shows a fixed failure toast and leaves the list untouched.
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
}
