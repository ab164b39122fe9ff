/*
 * Lists the user's accounts in a RecyclerView backed by datas, which the adapter shares. Loading
 * posts to the list endpoint, decodes the reply with EntryptUtils before parsing it, and replaces
 * the whole list. Deleting posts one account id and removes the row only after the server accepts.
 * Adding goes through AddZhiFuBaoActivity under request code 1, and a successful add triggers a
 * reload. A successful add or delete sets RESULT_OK, and nothing later resets it, so the caller
 * can tell something changed.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.my.adapter.ZhiFuBaoListAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.ZhiFuBao;
import com.solvaro.taoyibao.bean.deletePayBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 支付宝账户列表：侧滑删除，右上角添加；有改动时返回 RESULT_OK
 */
public class ZhiFuBaoListActivity extends BaseActy implements View.OnClickListener {
    private RecyclerView recycler_zhi_fu_bao;
    /**
     * The same list object is handed to the adapter. It is therefore only changed in place with
     * clear, addAll and remove, never reassigned; a new list would leave the adapter showing the
     * old one.
     */
    private List<ZhiFuBao.ResponseBean> datas = new ArrayList<>();
    private ZhiFuBaoListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_fu_bao_list);
        ((TextView) findViewById(R.id.title)).setText("支付宝账户");
        TextView save = (TextView) findViewById(R.id.save);
        save.setVisibility(View.VISIBLE);
        save.setText("添加");
        save.setOnClickListener(this);
        findViewById(R.id.go_back).setOnClickListener(this);
        recycler_zhi_fu_bao = (RecyclerView) findViewById(R.id.recycler_zhi_fu_bao);
        recycler_zhi_fu_bao.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ZhiFuBaoListAdapter(this, datas);
        // The adapter reports the swiped row's position; the delete request goes out at once, with
        // no confirmation step.
        mAdapter.setOnDelListener(new ZhiFuBaoListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                deleteZhiFuBao(pos);
            }
        });
        recycler_zhi_fu_bao.setAdapter(mAdapter);
        initZhiFuBaoList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                startActivityForResult(new Intent(this, AddZhiFuBaoActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the launch in onClick; a cancelled add leaves both the list and
        // the result unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            initZhiFuBaoList();
        }
    }

    private void initZhiFuBaoList() {
        HttpUtils.post(new RequestParams(Url.URL_MAIN + Url.MEMBER_ALIACCOUNT_LIST), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                ZhiFuBao zhiFuBao = new Gson().fromJson(EntryptUtils.decodeServiceData(result), ZhiFuBao.class);
                // Cleared before the flag is checked, so an error or empty reply shows an empty
                // list rather than stale rows.
                datas.clear();
                // Flag "200" fills the list. "204" means no accounts and shows no message. Any
                // other flag shows the server's message.
                if ("200".equals(zhiFuBao.getFlag())) {
                    datas.addAll(zhiFuBao.getResponse());
                } else if (!"204".equals(zhiFuBao.getFlag())) {
                    ToastUtil.toastShort(zhiFuBao.getMsg());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void deleteZhiFuBao(final int pos) {
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_ALIACCOUNT_DELETE);
        // The item is kept so the callback can look it up again with indexOf instead of trusting
        // pos, because the list may change while the request is in flight. If the item is no
        // longer found, idx is -1 and nothing is removed.
        final ZhiFuBao.ResponseBean item = datas.get(pos);
        params.addBodyParameter("id", item.getId() + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                deletePayBean bean = new Gson().fromJson(result, deletePayBean.class);
                if (bean.getFlag() == 1) {
                    int idx = datas.indexOf(item);
                    if (idx >= 0) {
                        datas.remove(idx);
                        mAdapter.notifyItemRemoved(idx);
                    }
                    // The caller is told about a change only after the server has confirmed the
                    // delete.
                    setResult(RESULT_OK);
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
