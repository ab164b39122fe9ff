/*
 * Bound service that downloads an APK through the system DownloadManager, reports progress and
 * then opens the package installer. onCreate creates the observer (and with it the executor),
 * registers it on the downloads provider, and registers the completion receiver. Binding enqueues
 * the download of the URL stored under "download". Each provider change runs progressRunnable on
 * the executor. That queries bytes and status and posts a message to downLoadHandler, which passes
 * the fraction to the listener. On completion the receiver stops polling, installs on success,
 * sends UNBIND_SERVICE through onProgress and stops the service.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.util.LongSparseArray;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpDateService extends Service {

    DownloadManager downloadManager;
    DownloadCompleteReceiver receiver;
    private ScheduledExecutorService scheduledExecutorService;
    private DownloadChangeObserver downloadObserver;
    private OnProgressListener onProgressListener;
    public static final int HANDLE_DOWNLOAD = 1;
    /**
     * Sent through the same onProgress callback after completion. Its value 2 lies outside the
     * 0..1 range that received/total gives.
     */
    public static final float UNBIND_SERVICE = 2;
    /**
     * Maps each enqueued download id to its absolute file path.
     */
    private LongSparseArray<String> mApkPaths;//下载的apk软件的地址
    /**
     * Handler() takes the looper of the thread that creates the service, so onProgress runs there,
     * not on the executor thread. arg1 is bytes so far and arg2 is the total; an unknown total of
     * 0 or -1 is skipped. For example, 512 of 2048 reports 0.25.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (onProgressListener != null && HANDLE_DOWNLOAD == msg.what
                    && msg.arg1 >= 0 && msg.arg2 > 0) {

                onProgressListener.onProgress((float) msg.arg1 / msg.arg2);

            }

        }
    };
    private long downloadId;
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private int[] getBytesAndStatus(long downloadId) {

        // Layout is {bytes so far, total bytes, status}. When no row matches, the result stays
        // {-1, -1, 0}.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                int sofarIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                bytesAndStatus[0] = c.getInt(sofarIndex);

                int totalIndex = c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);

                bytesAndStatus[1] = c.getInt(totalIndex);

                int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

                bytesAndStatus[2] = c.getInt(statusIndex);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // Posting keeps listener calls off the executor thread. The status goes into obj but is
        // not read by the handler.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    private DownloadBinder binder;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Constructing the observer also creates scheduledExecutorService, which onChange and
        // close rely on.
        downloadObserver = new DownloadChangeObserver();
        mApkPaths = new LongSparseArray<>();
        //注册广播监听系统的下载完成事件。
        receiver = new DownloadCompleteReceiver();
        registerContentObserver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        registerReceiver(receiver, intentFilter);
    }

    private void initDownManager() {

        // An unset key yields "" for the URL.
        String url = SpUtils.keygetValue("download");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        // Saves to a fixed name in the app's external Downloads directory. downloadId is
        // overwritten on each call, so progress and completion follow only the latest download.
        File saveFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "taoyibao.apk");
        request.setDestinationUri(Uri.fromFile(saveFile));
        downloadId = downloadManager.enqueue(request);
        mApkPaths.put(this.downloadId, saveFile.getAbsolutePath());

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Enqueues the download before handing back the binder, so binding itself starts the
        // download.
        initDownManager();
        return binder;
    }

    public class DownloadBinder extends Binder {
        public UpDateService getService() {
            return UpDateService.this;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, then stops polling and drops pending progress
        // messages.
        if (receiver != null)
            unregisterReceiver(receiver);
        unregisterContentObserver();
        close();
    }


    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    /**
     * 广播监听下载的各个状态
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断是属于哪一个下载的东西
            long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Only the latest enqueued id counts. -1 is the default when the intent carries no id.
            boolean downloadCompleted = downloadId == downLoadId && downLoadId != -1 && downloadManager != null;
            // Notification-click broadcasts also reach here but fail this check.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE) && downloadCompleted) {
                // Stops polling first, so no progress message arrives after UNBIND_SERVICE.
                close();
                String apkPath = mApkPaths.get(downLoadId);
                // The completion broadcast also fires for failed downloads, so the status is
                // queried again and only STATUS_SUCCESSFUL leads to installing.
                if (!apkPath.isEmpty() && getBytesAndStatus(downLoadId)[2] == DownloadManager.STATUS_SUCCESSFUL) {
                    setPermission(apkPath);
                    installNormal(context, apkPath);
                }
                if (onProgressListener != null) {
                    onProgressListener.onProgress(UNBIND_SERVICE);
                }
                stopSelf();
            }
        }
    }

    public static void setPermission(String filePath) {
        // Runs chmod 644 as a separate process without waiting for it to finish. An IOException is
        // only logged.
        String[] command = new String[]{"chmod", "644", filePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void installNormal(Context mContext, String apkPath) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            File file = null;
            file = new File(apkPath);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = FileProvider.getUriForFile(mContext, "com.solvaro.taoyibao.fileprovider", file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(i);
    }


    /**
     * 关闭线程和handler
     */
    private void close() {
        // shutdown lets a queued query finish but refuses new ones. Clearing the handler drops
        // progress messages not yet delivered.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown())
            scheduledExecutorService.shutdown();
        if (downLoadHandler != null)
            downLoadHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 注册监听
     */
    private void registerContentObserver() {
        if (downloadObserver != null)
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), false, downloadObserver);
    }

    /**
     * 解除监听
     */
    private void unregisterContentObserver() {
        if (downloadObserver != null)
            getContentResolver().unregisterContentObserver(downloadObserver);
    }

    /**
     * 下载进度的可视化
     */
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Observer callbacks are delivered through downLoadHandler's thread.
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each change queues one progress query. After close, changes are ignored.
            if (!scheduledExecutorService.isShutdown())
                scheduledExecutorService.execute(progressRunnable);
        }
    }
}
