/*
 * Walks a user through real-name certification, started from the wallet's withdraw button, and
 * checks that withdrawing then opens. A PNG written to the public pictures directory gives the
 * image picker a picture to choose for each of the three ID photos. Each photo is picked by
 * building the picker from the intent the form started, then handing its result back to the form
 * by hand. After the submit, the server must record the user as certified with the real name, and
 * a freshly built wallet must go straight to the withdrawal screen.
 */
package com.solvaro.taoyibao.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.CertificationActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.NewTakeCashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Real-name certification from the wallet's withdraw button; withdrawing opens once it has passed. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends WalletJobTest {

    @Test
    public void certificationOpensTheWithdrawal() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "id_card.png"))) {
            // An 8-by-8 ARGB bitmap compressed to PNG gives the picker one image file to list.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        NewwalletActivity wallet = openWallet("13800000001");
        until("the wallet", () -> text(wallet, R.id.tv_wallet_alance).equals("850.00"));
        click(wallet, R.id.ly_wallet_out);
        // The user is not yet certified, so withdrawing first shows a prompt whose OK button leads
        // to the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_alert_ok_btn).performClick();

        CertificationActivity form = next(CertificationActivity.class);
        ((EditText) form.findViewById(R.id.real_name)).setText("王小明");
        click(form, R.id.sex_layout);
        sheetItem(0);
        click(form, R.id.brith_layout);
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January, giving the 1990-01-01 checked
        // later.
        birth.updateDate(1990, 0, 1);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) form.findViewById(R.id.nation)).setText("汉");
        ((EditText) form.findViewById(R.id.id_card)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.location)).setText("北京市东城区");
        for (int side : new int[]{R.id.correct_side, R.id.opposite_side, R.id.hand_correct_side}) {
            click(form, side);
            // getNextStartedActivity hands back and removes the intent the click just started, so
            // each pass gets its own picker request.
            Intent pick = shadowOf(form).getNextStartedActivity();
            ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
            // The picture cells sit inside the first child of the content's scroll view; clicking
            // the first cell picks the one PNG.
            ScrollView pictureList = (ScrollView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) pictureList.getChildAt(0)).getChildAt(0).performClick();
            // receiveResult delivers the picker's result code and data to the form as its activity
            // result, matched to the original request intent.
            shadowOf(form).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        }
        // Sheet item 0 sets the first sex option.
        assertEquals("男", text(form, R.id.sex));
        assertEquals("1990-01-01", text(form, R.id.borth));
        click(form, R.id.commit);
        until("the certification", form::isFinishing);
        assertTrue(ShadowToast.showedToast("认证成功"));
        assertTrue(server.state.certified.contains(server.state.byPhone("13800000001").id));
        assertEquals("王小明", server.state.byPhone("13800000001").realname);

        // back on the wallet (opened again, so that the test sees its reply land)
        NewwalletActivity again = Robolectric.buildActivity(NewwalletActivity.class).setup().get();
        // The balance, 850.00, shows that the new wallet has loaded the user's data before
        // withdraw is clicked.
        until("the wallet", () -> text(again, R.id.tv_wallet_alance).equals("850.00"));
        click(again, R.id.ly_wallet_out);
        // Now certified, withdrawing opens the withdrawal screen with no prompt.
        next(NewTakeCashActivity.class);
    }
}
