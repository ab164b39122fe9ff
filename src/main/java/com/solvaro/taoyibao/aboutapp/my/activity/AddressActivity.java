/*
 * Shows the user's shipping addresses from the server in a pull-to-refresh list. Each row can be
 * made the default, deleted after a confirmation dialog, or opened in EditAddressActivity.
 * initAddressList fetches, decodes and parses the list, copies it into datas and rebuilds the
 * adapter. It runs on create, on a pull from the top, after a default is set, and whenever the add
 * or edit screen returns. Deleting instead removes the matching row from datas locally. The add
 * button uses request code 1 and edits use code 100, but both lead to a reload.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AddressList;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AddressActivity extends BaseActy {

    @BindView(R.id.recycler_address)
    PullToRefreshRecyclerView recycler_address;
    @BindView(R.id.btn_add)
    Button mBtnAdd;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Inner RecyclerView of the pull-to-refresh wrapper, assigned in refresh(). The load callback
     * sets its layout manager and adapter.
     */
    RecyclerView mRecyclerAddress;
    private Context mContext;
    /**
     * Backing list shared with the adapter. Every successful load replaces its contents.
     */
    private List<AddressList.ResponseBean> datas = new ArrayList<>();
    /**
     * Created anew on every successful load. deleteAddress notifies it, and that path is reachable
     * only from rows an earlier load produced.
     */
    private CommonAdapter mAdapter;
    int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        ButterKnife.bind(this);
        title.setText("管理收货地址");
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        //设置数据源

        initAddressList();
        refresh();

    }

    private void refresh() {
        mRecyclerAddress = recycler_address.getRefreshableView();
        // Only a pull down from the top triggers a reload; the end of the list loads nothing more.
        recycler_address.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        recycler_address.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull reloads the whole list into datas. The pull indicator is stopped in both
                // the success and the error callback.
                initAddressList();
            }
        });

    }

    private void initAddressList() {
        // Stopped as the first step of onSuccess, and in onError.
        startProgressDialog();
        // The reply goes through EntryptUtils.decodeServiceData before Gson parses it. The delete
        // and set-default replies are parsed directly instead.
        HttpUtils.get(new RequestParams("https://api.shop.example/app229.php/Member/addressList"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                stopProgressDialog();
                Logger.json(json);
                AddressList result = new Gson().fromJson(EntryptUtils.decodeServiceData(json), AddressList.class);
                // Here success is the string "200", while the delete and set-default calls test an
                // integer flag of 1.
                if (result.getFlag().equals("200")) {
                    // Clearing and refilling keeps the same list object, so the adapter built
                    // below reads the current rows.
                    datas.clear();
                    datas.addAll(result.getResponse());
                    if (mRecyclerAddress != null) {

                        mRecyclerAddress.setHasFixedSize(true);
                    }
                    // A new layout manager and adapter are attached on each success, so a reload
                    // rebuilds every row rather than updating only the changed ones.
                    mRecyclerAddress.setLayoutManager(new LinearLayoutManager(mContext));
                    mAdapter = new CommonAdapter<AddressList.ResponseBean>(mContext, R.layout.item_address, datas) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Runs after the base binding, so AutoUtils gets the row's root view
                            // once its content is set.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, final AddressList.ResponseBean item) {
                            // Copied into finals so the click listeners below use this row's
                            // values when tapped.
                            final String id = item.getId();
                            final String name = item.getName();
                            final String phone = item.getPhone();
                            final String address = item.getAddress();
                            final String region = item.getRegion();
                            holder.setText(R.id.tv_address_name, name);
                            holder.setText(R.id.tv_address_phone, phone);
                            // Region and detail address are joined with no separator: region "A"
                            // and address "B" show as "AB".
                            holder.setText(R.id.tv_address, region + address);
                            // is_default "1" marks the current default address, and "0" offers the
                            // option to make this row the default.
                            if (item.getIs_default().equals("1")) {
                                holder.setImageResource(R.id.img_address_checked, R.drawable.checked);
                                holder.setText(R.id.tv_checked,"默认地址");
                            } else if(item.getIs_default().equals("0")){
                                holder.setImageResource(R.id.img_address_checked, R.drawable.nochecked);
                                holder.setText(R.id.tv_checked,"设为默认地址");
                            }
                            position = datas.indexOf(item);
                            // The image and its label share one action: tapping either sends this
                            // row's id to setDefaultAddress.
                            holder.setOnClickListener(R.id.img_address_checked, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setDefaultAddress(id);
                                }
                            });
                            holder.setOnClickListener(R.id.tv_checked, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setDefaultAddress(id);
                                }
                            });
                            holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletion needs confirmation; only the positive button sends
                                    // the request.
                                    new AlertDialog.Builder(mContext)
                                            .setTitle("提示")
                                            .setCancelable(true)
                                            .setMessage("确认要删除此收货地址吗?")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    deleteAddress(id);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .show();

                                }
                            });
                            holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The row's fields go as extras so the edit screen can show
                                    // them. Request code 100 makes onActivityResult reload
                                    // afterwards.
                                    Intent intent = new Intent(mContext, EditAddressActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("name", name);
                                    intent.putExtra("phone", phone);
                                    intent.putExtra("address", address);
                                    intent.putExtra("region", region);
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                    };
                    mRecyclerAddress.setAdapter(mAdapter);
                } else {
                    ToastUtil.toastShort(result.getMsg());
                }
                // Stops the pull indicator whether or not the flag was "200"; onError does the
                // same for transport failures.
                recycler_address.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                recycler_address.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * On success the row with this id is removed locally instead of reloading.
     */
    private void deleteAddress(final String addressId) {

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addressDelete");
        params.addBodyParameter("id",addressId);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Logger.json(response);
                Info info = new Gson().fromJson(response, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Removes only the first row whose id equals addressId, then stops. If no row
                    // matches, the list stays as it was and the adapter is still notified.
                    for (int i = 0; i < datas.size(); i++) {
                        if (addressId.equals(datas.get(i).getId())) {
                            datas.remove(i);
                            break;
                        }
                    }
                    // Updating locally avoids another request; the server's list is not fetched
                    // again until the next load.
                    mAdapter.notifyDataSetChanged();
                }else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d(ex.getMessage()+"你走这儿了?");
                ToastUtil.toastShort("删除失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    private void setDefaultAddress(String addressId) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addressSetDefault");
        params.addBodyParameter("id",addressId);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Logger.json(response);
                Info info = new Gson().fromJson(response, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // A successful change reloads the list instead of editing rows, so the row
                    // that shows as default comes from fresh server data.
                    initAddressList();
                }
                else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the list is not touched, so the rows keep showing the previous
                // default.
                ToastUtil.toastShort("设置失败,请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    @OnClick({R.id.go_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.btn_add:
                // Request code 1 ties the return from the add screen to a reload in
                // onActivityResult.
                startActivityForResult(new Intent(mContext, AddAddressActivity.class), 1);
                break;
            default:
                break;
        }
    }

    /**
     * 在添加和修改信息界面完成跳转回来之后,刷新此界面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither branch checks resultCode, so even backing out of the add or edit screen triggers
        // a new request.
        if (requestCode == 1) {//在此界面完成了添加地址,再刷新此界面
            initAddressList();
        } else if (requestCode == 100) {//在此界面完成了修改地址,再刷新此界面
            initAddressList();
        }
    }


}
