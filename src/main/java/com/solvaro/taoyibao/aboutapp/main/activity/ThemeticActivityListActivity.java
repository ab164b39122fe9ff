/*
 * Shows a list of messages of one type, taken from the "message_type" intent extra, fetched from
 * the server for this device's push registration id, and reloads it when the user pulls down.
 * onCreate binds the views, and then initviews sets the title, configures the RecyclerView inside
 * the pull-to-refresh wrapper and sends the first request. Each successful response replaces
 * themeActivityList and creates a new adapter with click and long-click handlers. A tap opens a
 * screen chosen by message type, and for type 3 also by the item's types value. A long press asks
 * for confirmation and then posts a delete, and on success the matching row is removed from the
 * list.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.adapter.MessageListAdapter;
import com.solvaro.taoyibao.aboutapp.mine.CertificationActivity;
import com.solvaro.taoyibao.aboutapp.mine.CouponActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSalesmanActivity;
import com.solvaro.taoyibao.aboutapp.mine.WalletDateilActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.DingDanDetailActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.ThemeActivityBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 消息列表页面
 */
public class ThemeticActivityListActivity extends BaseActy {

  /**
   * These fields are filled by ThemeticActivityListActivity_ViewBinding when ButterKnife.bind
   * runs.
   */
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.go_back)
  ImageView go_back;
  @BindView(R.id.pull_to_recyclerview)
  PullToRefreshRecyclerView pull_to_recyclerview;
  /**
   * This is the list inside the pull-to-refresh wrapper, taken from the wrapper in initviews.
   */
  private RecyclerView recycler_view;

  /**
   * It stays null until the first successful response and is replaced on every later success. The
   * refresh handler therefore checks it for null before notifying.
   */
  private MessageListAdapter adapter;
  private Context mContext;

  //消息类型：1是活动专题；2是订单物流；3是服务通知

  private int message_type;
  /**
   * The list starts empty and each successful load swaps in the server's list. The adapter, the
   * item handlers and delateMessage all read whichever list was assigned last.
   */
  private List<ThemeActivityBean.ThemeActivity> themeActivityList;

  public ThemeticActivityListActivity() {
    this.themeActivityList = new ArrayList<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_themetic_list);
    AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
    // Binding must come after setContentView, because the lookups search the window. It must come
    // before initviews, which uses title, go_back and pull_to_recyclerview.
    ButterKnife.bind(this);
    initviews();
  }

  private void initviews() {
    // The value defaults to 0 when the extra is absent. In that case no title is set and the
    // request sends type "0".
    message_type = getIntent().getIntExtra("message_type", 0);
    if (message_type == 1) {
      title.setText("活动专题");
    } else if (message_type == 2) {
      title.setText("订单物流");
    } else if (message_type == 3) {
      title.setText("服务通知");
    }
    DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
    // mContext is reused later for the adapter, the intents and the confirmation dialog.
    mContext = this;

    recycler_view = pull_to_recyclerview.getRefreshableView();
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycler_view.setLayoutManager(linearLayoutManager);
    recycler_view.setHasFixedSize(true);
    // Turning off nested scrolling stops the inner list from dispatching nested scroll events
    // while it sits inside the pull-to-refresh wrapper.
    recycler_view.setNestedScrollingEnabled(false);
    // Only a pull down from the top of the list triggers onRefresh.
    pull_to_recyclerview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
      @Override
      public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // This empties the list that the current adapter holds and redraws it, so the old rows
        // disappear while the reload runs. A successful response then installs a fresh list and
        // adapter.
        themeActivityList.clear();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        requesListData(message_type);

      }
    });


    // This is the first load. Later loads come only from the pull-to-refresh handler above.
    requesListData(message_type);
  }


  private void requesListData(final int message_type) {
    // The progress dialog is stopped in onSuccess and onError but not in onCancelled.
    startProgressDialog();
    RequestParams rp = new RequestParams("https://api.shop.example/app229.php/Index/messageList");
    // The registration id from JPush identifies this install, so the server returns the messages
    // for this device only.
    rp.addParameter("receive_id", JPushInterface.getRegistrationID(getApplicationContext()));
    rp.addParameter("type", String.valueOf(message_type));
    com.solvaro.taoyibao.http.HttpUtils.post(rp, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        stopProgressDialog();
        Logger.json(result);
        // The whole response is parsed with Gson. A flag of exactly "200" is treated as success,
        // and any other value shows the server's msg.
        ThemeActivityBean themeActivityBean = new Gson().fromJson(result, ThemeActivityBean.class);
        if (themeActivityBean.getFlag() != null && themeActivityBean.getFlag().equals("200")) {
          themeActivityList = themeActivityBean.getResponse();
          // A new adapter is built on every successful load instead of refreshing the old one. The
          // item handlers capture message_type and read themeActivityList when they are triggered.
          adapter = new MessageListAdapter(mContext, message_type, themeActivityList);
          recycler_view.setAdapter(adapter);
          adapter.setOnItemClickListener(new MessageListAdapter.OnRecyclerViewItemClickListener() {
            // For type 1, a tap opens the detail only when is_late, trimmed, is "0". Type 2 opens
            // the order detail by order_id. For type 3, the item's types value picks the screen.
            @Override
            public void onItemClick(View view, int position) {
              //消息类型：1是活动专题；2是订单物流；3是服务通知
              if (message_type == 1 && themeActivityList.get(position).getIs_late() != null && themeActivityList.get(position).getIs_late().trim().equals("0")) {
                //活动专题未过期点击进入详情
                Intent intentxiangq = new Intent(mContext, XiaoxiDetailActivity.class);
                intentxiangq.putExtra("xiaoxibean", themeActivityList.get(position).getUrl());
                intentxiangq.putExtra("title", themeActivityList.get(position).getTitle());
                intentxiangq.putExtra("share_title", themeActivityList.get(position).getShare_title());
                intentxiangq.putExtra("content", themeActivityList.get(position).getContent());
                intentxiangq.putExtra("picture", themeActivityList.get(position).getShare_pic());
                mContext.startActivity(intentxiangq);

              } else if (message_type == 2) {
                //物流订单
                Intent intent = new Intent(mContext, DingDanDetailActivity.class);
                intent.putExtra("order_id", themeActivityList.get(position).getOrder_id());
                mContext.startActivity(intent);
              } else if (message_type == 3) {
                // For type 3, types 4 and 5 open coupons, 6 opens MainActivity, 7 opens
                // certification, 8 opens the wallet, and 9 and 10 open the salesman screen. Any
                // other value does nothing.
                if (themeActivityList.get(position).getTypes() == 4 || themeActivityList.get(position).getTypes() == 5) {
                  Intent intent = new Intent(mContext, CouponActivity.class);
                  startActivity(intent);
                } else if (themeActivityList.get(position).getTypes() == 6) {
                  Intent intent = new Intent(mContext, MainActivity.class);
                  startActivity(intent);
                } else if (themeActivityList.get(position).getTypes() == 7) {
                  Intent intent = new Intent(mContext, CertificationActivity.class);
                  startActivity(intent);
                } else if (themeActivityList.get(position).getTypes() == 8) {
                  Intent intent = new Intent(mContext, WalletDateilActivity.class);
                  startActivity(intent);
                } else if (themeActivityList.get(position).getTypes() == 9 || themeActivityList.get(position).getTypes() == 10) {
                  Intent intent = new Intent(mContext, NewSalesmanActivity.class);
                  startActivity(intent);
                }
              }
            }
          });

          // The id sent for deletion is sid for type 1 and mid for types 2 and 3. delateMessage
          // uses the same choice to find the row to remove.
          adapter.setOnItemLongClickListener(new MessageListAdapter.OnRecyclerItemLongListener() {
            @Override
            public void onItemLongClick(View view, int position) {
              if (message_type == 1) {
                showDialog(themeActivityList.get(position).getSid());
              } else if (message_type == 2 || message_type == 3) {
                showDialog(themeActivityList.get(position).getMid());
              }


            }
          });

        } else {
          ToastUtil.toastShort(themeActivityBean.getMsg());
        }

        // The refresh indicator is ended on both the success branch and the failure branch of
        // onSuccess.
        pull_to_recyclerview.onRefreshComplete();
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        // On a network error, the dialog and the refresh state are cleared and a generic
        // network-error toast is shown, while the list keeps whatever it held.
        stopProgressDialog();
        pull_to_recyclerview.onRefreshComplete();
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

  /**
   * Only the positive button sends the delete. The negative button has an empty handler, so it
   * just lets the dialog close.
   */
  private void showDialog(final String id) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
    dialog.setMessage("确认要删除么?");
    dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        delateMessage(id);
      }
    });
    dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

      }
    });
    dialog.show();
  }


  /**
   * The delete request sends the current message_type and the item's id, and it shows no progress
   * dialog.
   */
  private void delateMessage(final String id) {

    RequestParams rp = new RequestParams("https://api.shop.example/app229.php/index/delMessage");
    rp.addParameter("type", String.valueOf(message_type));
    rp.addParameter("id", id);
    com.solvaro.taoyibao.http.HttpUtils.post(rp, new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        Logger.json(result);
        try {
          JSONObject jsonObject = new JSONObject(result);
          // The delete call counts as successful when flag, trimmed, is "1", unlike the "200" the
          // list call expects. If flag or msg is missing, getString throws, and the catch below
          // handles it.
          if (jsonObject.getString("flag") != null && jsonObject.getString("flag").trim().equals("1")) {
            // Removes the row with this id, then redraws the whole list.
            for (int i = 0; i < themeActivityList.size(); i++) {
              ThemeActivityBean.ThemeActivity item = themeActivityList.get(i);
              // For example, with message_type 1 and id "7", the first row whose sid is "7" is
              // removed. For types 2 and 3, the row is matched by mid instead.
              if (id.equals(message_type == 1 ? item.getSid() : item.getMid())) {
                themeActivityList.remove(i);
                break;
              }
            }
            // The whole list is redrawn instead of notifying only the removed position.
            adapter.notifyDataSetChanged();
          } else {
            ToastUtil.toastShort(jsonObject.getString("msg"));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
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

  /**
   * Only go_back is bound to this method, so the switch has a single case, which closes the
   * screen.
   */
  @OnClick({R.id.go_back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.go_back:
        finish();
        break;
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
  }


}
