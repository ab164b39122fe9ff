/*
 * Hosts the app's main tab screen. A RadioGroup swaps fragments inside R.id.container, and three
 * of the tabs require the user to be logged in. onCreate also starts a version check. When the
 * check succeeds and reports a newer version, it fills versionBean, version and description and
 * posts message code 10 to MainHandler, which shows DialogVersion. Confirming that dialog runs
 * installProcess, which checks the unknown-source install permission and then binds UpDateService.
 * The service's progress callbacks update the dialog and unbind once done. isBindService is shared
 * by that callback and onDestroy so that unbindService runs once per successful bind.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogComment;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogVersion;
import com.solvaro.taoyibao.V2FromMall.fragment.MallRootFragment;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UpDateService;
import com.solvaro.taoyibao.aboutapp.main.fragment.MineNewFragment;
import com.solvaro.taoyibao.aboutapp.main.fragment.NewMineFragment;
import com.solvaro.taoyibao.aboutapp.main.fragment.newFindFragment;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.CheckVersion;
import com.solvaro.taoyibao.callback.HttpCallBack;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.AppUtil;
import com.solvaro.taoyibao.utils.AssetsUtils;
import com.solvaro.taoyibao.utils.LogUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.utils.VersionUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import es.dmoral.prefs.Prefs;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MainActivity extends BaseActy {

    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binding's unbind; it is null
     * before binding, so initView must run after bind.
     */
    @BindView(R.id.controll)
    RadioGroup controll;
    @BindView(R.id.wode)
    RadioButton wode;
    @BindView(R.id.shouye)
    RadioButton shouye;
    @BindView(R.id.mall)
    RadioButton mall;
    @BindView(R.id.discover)
    RadioButton discover;
    private FragmentManager manager;
    /**
     * Fragment currently shown in R.id.container; swithPage hides it before showing or adding the
     * next one, so it must always point at whatever was last added or shown.
     */
    private Fragment currentFragment;
    private Context context;
    private FragmentTransaction transaction;
    /**
     * Response of the last check whose flag was "200"; it is assigned before the version
     * comparison, so it is set even when no update is offered.
     */
    private CheckVersion.ResponseBean versionBean;
    /**
     * Created only by MainHandler when an update message arrives; installProcess and the progress
     * listener both write progress to it, so they rely on the dialog having been built first.
     */
    private DialogVersion dialogVersion;
    private boolean isBindService;//是否绑定了下载服务
    /**
     * When true, MainHandler skips showing the update dialog.
     */
    private boolean isShow = false;
    /**
     * version and description are copied from the response just before message 10 is sent, and
     * MainHandler reads them from these fields rather than from the message.
     */
    private String version;
    private String description;
    /**
     * Passed to bindService in installProcess. On connect it registers a progress listener on the
     * download service, and both that listener and onDestroy unbind through this same object.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            UpDateService.DownloadBinder downloadBinder = (UpDateService.DownloadBinder) service;
            UpDateService updateService = downloadBinder.getService();
            updateService.setOnProgressListener(new UpDateService.OnProgressListener() {
                @Override
                public void onProgress(float progress) {
                    LogUtils.dNormal("下载进度：" + progress);
                    // The float progress is scaled to a whole percentage, e.g. 0.37F becomes 37;
                    // the int cast truncates.
                    dialogVersion.setProgress((int) (progress * 100));
                    //完成版本更新
                    if (progress == 2.0F) {
                        if (isBindService) {
                            unbindService(conn);
                            isBindService = false;
                            ToastUtil.toastShort("下载完成！");
                        }
                    }
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Passes version-check results to the update dialog. It was created during activity
     * construction, so it uses the main looper and handleMessage runs on the UI thread.
     */
    private MainHandler handler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.main_activity_linear));
        context = this;
        // bind must come before initView, which uses the bound RadioGroup and buttons.
        ButterKnife.bind(this);
        initView();
        // Asynchronous; its result comes back later through the HTTP callback and MainHandler.
        getVersion();
    }

    @Override
    protected void onDestroy() {
        // Unbinds only if a bind in installProcess succeeded and the completion callback has not
        // already unbound.
        if (isBindService) {
            unbindService(conn);
            isBindService = false;
        }
        super.onDestroy();
    }

    /**
     * Returns false when the file is absent or the check throws; a null file also gives false,
     * because the NullPointerException is caught.
     */
    public boolean fileIsExists(File file) {
        try {
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Deletes any earlier tybmall.apk from the app's external Downloads directory; a delete
     * failure is only logged. It then either asks for the install permission and returns, or
     * starts the download. It runs again from onActivityResult when the user returns from settings
     * with RESULT_OK.
     */
    private void installProcess() {
        //兼容8.0 以上安装
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tybmall.apk");
            if (fileIsExists(file)) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Below API 26 there is no permission check, and the flow goes straight to binding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上包含8.0
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {//没有权限
                //弹框
                final DialogComment dialogComment = new DialogComment("安装应用需要打开未知来源权限，请去设置中开启权限", new DialogComment.DialogCommentInterfaca() {
                    @Override
                    public void onConfirmListener() {
                        // The repeated SDK check lets the call to the @RequiresApi(O) method pass
                        // the API-level check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startInstallPermissionSettingActivity();
                        }
                    }
                });
                dialogComment.showDilaog(getSupportFragmentManager(), "TAG");
                return;
            }//有权限
        }
        ToastUtil.toastShort("正在更新...");
        dialogVersion.setProgress(0);
        // bindService's return value records whether the bind took effect; the progress listener
        // and onDestroy unbind only when it is true.
        isBindService = bindService(new Intent(MainActivity.this, UpDateService.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * 8.0 以上安装未知来源应用需要获取未知来源应用权限
     * 引导用户跳转到开启未知来源权限页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI limits the settings screen to this app; onActivityResult matches the
        // request code 10086.
        Uri packageUri = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        startActivityForResult(intent, 10086);
    }

    /**
     * 8.0 以上安装未知来源应用需要获取未知来源应用权限
     * 当用户获取权限回到页面中时执行该回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as the user backing out with RESULT_CANCELED, ends the update
        // flow without a retry.
        if (resultCode == RESULT_OK && requestCode == 10086) {//跳转开启未知来源页面请求码为10086
            installProcess();//再去安装
        }
    }

    /**
     * Starts this activity without extras, so initView makes no tab preselection.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Runs the same steps as getVersion's success path, but reads bundled version.json and takes
     * the current version name from AppUtil.
     */
    private void mockDownloadInstall() {
        String s = AssetsUtils.readText(this, "version.json");
        Gson gson = new Gson();
        CheckVersion checkVersion = gson.fromJson(s, CheckVersion.class);
        if (checkVersion.getFlag().equals("200")) {
            versionBean = checkVersion.getResponse();
            // The apk link goes to Prefs before the comparison, so it is stored even when no
            // update follows; SpUtils gets it only when an update is offered.
            Prefs.with(context).write("download", versionBean.getAndroid_apk());
            Message message = new Message();
            //判断版本号
            if (VersionUtils.CompareVersion(AppUtil.getVersionName(this), versionBean.getVersion())) {
                SpUtils.keyputValue("download", versionBean.getAndroid_apk());
                // MainHandler acts only on code 10; obj carries is_update, which the handler casts
                // to int.
                message.what = 10;
                message.obj = versionBean.getIs_update();
                version = versionBean.getVersion();
                description = versionBean.getDescription();
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Reads the installed versionName, then posts to the version endpoint through HttpUtils.
     * Error, cancel and finish callbacks do nothing, so a failed check shows no dialog.
     */
    private void getVersion() {
        //版本检测
        try {
            // Captured as final so the asynchronous callback compares against this value.
            final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            RequestParams requestParams = new RequestParams("https://api.store.example/app229.php/Public/version");
            Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    LogUtil.e("getVersion", result);
                    Gson gson = new Gson();
                    CheckVersion checkVersion = gson.fromJson(result, CheckVersion.class);
                    // Any flag other than "200" leaves versionBean unchanged and sends no message.
                    if (checkVersion.getFlag().equals("200")) {
                        versionBean = checkVersion.getResponse();
                        Prefs.with(context).write("download", versionBean.getAndroid_apk());
                        Message message = new Message();
                        //判断版本号
                        if (VersionUtils.CompareVersion(versionName, versionBean.getVersion())) {
                            SpUtils.keyputValue("download", versionBean.getAndroid_apk());
                            message.what = 10;
                            message.obj = versionBean.getIs_update();
                            version = versionBean.getVersion();
                            description = versionBean.getDescription();
                            // Because handler is bound to the main looper, the dialog is shown on
                            // the UI thread whichever thread runs this callback.
                            handler.sendMessage(message);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                }
            };
            HttpUtils.post(requestParams, callback);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void getVersion1() {
        //版本检测
        try {
            final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            RequestParams requestParams = new RequestParams("https://api.store.example/app229.php/Public/version");
            HttpUtils.post(requestParams, new HttpCallBack<String>() {
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds NewMineFragment under its TAG as the first content, so swithPage later finds it by tag
     * instead of creating a duplicate. It then wires tab changes and applies any preselection
     * passed in the starting intent.
     */
    private void initView() {
        currentFragment = new NewMineFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, NewMineFragment.TAG).commit();
        controll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    // The wode, shouye and mall tabs need a login. Without one, LoginActivity
                    // opens with main_switch=true; the button still becomes checked, but the shown
                    // fragment does not change.
                    case R.id.wode:
                        if (SpUtils.getIsLogin()) {
                            swithPage(MineNewFragment.TAG, MineNewFragment.class);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("main_switch", true);
                            startActivity(intent);
                        }
                        break;
                    case R.id.shouye:
                        if (SpUtils.getIsLogin()) {
                            swithPage(NewMineFragment.TAG, NewMineFragment.class);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("main_switch", true);
                            startActivity(intent);
                        }

                        break;
                    case R.id.mall:
                        if (SpUtils.getIsLogin()) {
                            swithPage(MallRootFragment.TAG, MallRootFragment.class);
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("main_switch", true);
                            startActivity(intent);
                        }

                        break;
                    // Discover is the one tab that switches without a login check.
                    case R.id.discover:
                        swithPage(newFindFragment.TAG, newFindFragment.class);
                        break;
                }
            }
        });
        // The listener is registered first, so these setChecked calls pass through the same login
        // gate. Extras are tried in the order mine, cancel_login, mall, and only the first true
        // one applies.
        if(getIntent().getBooleanExtra("mine",false)){
            wode.setChecked(true);
        }else if(getIntent().getBooleanExtra("cancel_login",false)){
            shouye.setChecked(true);
        }else if(getIntent().getBooleanExtra("mall",false)){
            mall.setChecked(true);
        }
    }

    /**
     * Selects the discover tab from outside; checking the button goes through the listener to
     * swithPage.
     */
    public void swithAction(){
        discover.setChecked(true);
    }

    /**
     * Hides the current fragment, then either shows the fragment already added under tag or
     * creates and adds a new one, all in one committed transaction. Picking the tab already shown
     * hides and re-shows the same fragment. If creating it by reflection fails, the error is
     * logged, currentFragment stays null and nothing is added.
     */
    public void swithPage(String tag, Class<? extends Fragment> tClass) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        currentFragment = manager.findFragmentByTag(tag);
        if (currentFragment != null) {
            transaction.show(currentFragment);

        } else {
            try {
                // getConstructor finds only a public no-argument constructor; a fragment class
                // without one throws NoSuchMethodException here.
                currentFragment = tClass.getConstructor().newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (currentFragment != null)
                transaction.add(R.id.container, currentFragment, tag);
        }
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. If the find fragment exists and isOpen is true, cloneOpen runs
        // instead of exiting; otherwise exit applies the two-press rule.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            FragmentManager manager=getSupportFragmentManager();
            FragmentTransaction transaction=manager.beginTransaction();
            newFindFragment find=(newFindFragment) manager.findFragmentByTag(newFindFragment.TAG);
            if(find!=null){
               if(find.isOpen()){
                   find.cloneOpen();
               }else {
                   exit();
               }
            }else {
                exit();
            }
            transaction.commit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Time of the last press that showed the exit hint; it starts at 0, so the first press shows
     * the hint.
     */
    private long exitTime=0;
    private void exit() {
        // Example: presses at 10000 and 11500 ms differ by 1500, which is within 2000, so the
        // second press quits. A press at 12500 would restart the window instead.
        if(System.currentTimeMillis()-exitTime>2000){
            exitTime=System.currentTimeMillis();
            ToastUtil.toastShort("再按一次退出！");
        }else {
            AppUtil.quitSystem();
        }
    }
    /**
     * Holds the activity through a WeakReference and returns early once it has been collected. For
     * code 10, when isShow is false, it builds DialogVersion from the version and description
     * fields; confirming the dialog starts installProcess.
     */
    private class MainHandler extends Handler {
        private final WeakReference<MainActivity> mActivityReference;

        public MainHandler(MainActivity acty) {
            mActivityReference = new WeakReference<>(acty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity mainActivity = mActivityReference.get();
            if (mainActivity == null) {
                return;
            }
            final int is_update = (int) msg.obj;//版本是否需要更新
            if (msg.what == 10 && !isShow) {
                dialogVersion = new DialogVersion(MainActivity.this, version, description, is_update, new DialogVersion.VersionFinishListener() {
                    @Override
                    public void versionok() {
                        installProcess();
                    }
                });
                dialogVersion.showDilaog(getSupportFragmentManager(), "TAG");
            }
        }
    }
}
