/*
 * Sets the version the server reports and watches how MainActivity's update check reacts. A newer
 * version brings up the update dialog under the tag "TAG". Pressing update binds UpDateService,
 * and the download it queued is then read back from DownloadManager. With the same version no
 * dialog appears, which is judged only after the version reply has been handled.
 */
package com.solvaro.taoyibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.solvaro.taoyibao.V2FromMall.utils.UpDateService;
import es.dmoral.prefs.Prefs;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's update check: the dialog only for a newer server version; updating downloads the server's file. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends JobTest {

    private void serverVersion(String version) {
        // Edits the reply data the server holds, so it has to run before MainActivity is built and
        // sends its request.
        server.state.data.getAsJsonObject("version").addProperty("version", version);
    }

    @Test
    public void newerVersionIsOfferedAndUpdatingDownloadsTheServersFile() {
        serverVersion("1.0.1");
        Application app = RuntimeEnvironment.getApplication();
        // Install permission is granted on the shadow package manager before the update path runs.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpDateService service = Robolectric.buildService(UpDateService.class).create().get();
        // Binding UpDateService returns this already created service's binder rather than a new
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpDateService.class), service.new DownloadBinder());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until("the update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("TAG") != null);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("TAG");
        TextView title = dialog.getView().findViewById(R.id.tv_version_title);
        assertTrue(title.getText().toString().contains("1.0.1"));

        dialog.getView().findViewById(R.id.tv_version_update).performClick();
        until("the download service bound", () -> !shadowOf(app).getBoundServiceConnections().isEmpty());
        // onBind is called by hand once a connection exists; the download is looked for only after
        // it.
        service.onBind(new Intent(app, UpDateService.class));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        android.database.Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        // The expected URI is the server's own base URL followed by /download/taoyibao.apk.
        assertEquals(server.url() + "/download/taoyibao.apk", c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        serverVersion("1.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the reply's handler stores the download address before it compares the versions
        until("the version reply", () -> !Prefs.with(main).read("download").isEmpty());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TAG"));
    }
}
