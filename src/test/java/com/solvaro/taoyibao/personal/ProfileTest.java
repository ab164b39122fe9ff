/*
 * Edits every profile field as a user would and checks both the screen and the server's record.
 * The nickname page and the image picker are separate screens, so each one's result is handed back
 * to the profile by returnResult. The sex sheet and the region picker are answered through
 * dialogs. The avatar picture is written to the device's pictures folder first, so the picker has
 * it to offer. After saving, the mine tab is resumed, and the avatar it loads must serve the same
 * bytes that were written.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mine.PersonInformationActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.XiuGaiNiChengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import server.State;

/** Edit the profile — nickname, sex, region, avatar — and save it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends PersonalTest {

    @Test
    public void editNicknameSexRegionAndAvatarThenSave() throws Exception {
        View tab = mineTab(USER);
        PersonInformationActivity profile = open(tab, R.id.personal_info, PersonInformationActivity.class);
        // This is the server's record, and the asserts below read its fields after each save.
        State.User user = server.state.byPhone(USER);

        // 昵称：XiuGaiNiChengActivity gets the current one as "nickName" and gives the new one back as "nicheng"
        XiuGaiNiChengActivity nickname = open(profile, R.id.ll_ni_cheng, XiuGaiNiChengActivity.class);
        EditText edit = nickname.findViewById(R.id.edt_ni_cheng);
        assertEquals("藏家小王", edit.getText().toString());
        edit.setText("收藏家老王");
        click(nickname.findViewById(R.id.save));
        // The nickname page finishes only after the server has taken the new name, so the result
        // is handed back after this wait.
        until("the nickname is saved", nickname::isFinishing);
        // Robolectric does not deliver activity results on its own, so the nickname page's result
        // is passed to the profile here.
        returnResult(profile, nickname);
        assertEquals("收藏家老王", ((TextView) profile.findViewById(R.id.tv_ni_cheng)).getText().toString());
        assertEquals("收藏家老王", user.nickname);

        // 性别 from the action sheet, 地区 from the picker on city.json (北京 preselected)
        click(profile.findViewById(R.id.ll_sexy));
        // Item 1 of the sex sheet is stored as "2" and later shown as 女.
        pickFromSheet(1);
        click(profile.findViewById(R.id.ll_location));
        // Confirming accepts the picker's preselected choice, which gives the region asserted
        // next.
        confirm();
        assertEquals("北京市东城区", ((TextView) profile.findViewById(R.id.tv_place)).getText().toString());

        // 头像: 从相册中选取 → the picker lists the device's pictures → the chosen one is uploaded
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A file that starts with the PNG signature is enough for the picker to list it, and its
        // bytes are compared with the served avatar at the end.
        pictures.mkdirs();
        File me = new File(pictures, "me.png");
        try (FileOutputStream out = new FileOutputStream(me)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker lists pictures only when storage is mounted and the read permission is
        // granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.ll_head_pic));
        // Item 1 of the avatar sheet leads to the image picker.
        pickFromSheet(1);
        ImageGridActivity picker = next(ImageGridActivity.class);
        // The picker's content is a ScrollView, and the first child of its inner group is the
        // first listed picture.
        ScrollView list = (ScrollView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        returnResult(profile, picker);
        until("the avatar is uploaded", () -> ShadowToast.showedToast("头像上传成功"));
        // The avatar address is passed as the failure message so a mismatch shows what the server
        // stored.
        assertTrue(user.avatar, user.avatar.contains("mepng"));

        ((EditText) profile.findViewById(R.id.mailbox_loaction)).setText("wang@example.com");
        // Saving sends the sex, region and email together, and the server record below must hold
        // all three.
        click(profile.findViewById(R.id.save));
        until("the profile is saved", () -> ShadowToast.showedToast("保存成功"));
        assertEquals("2", user.sex);
        assertEquals("北京市东城区", user.region);
        assertEquals("wang@example.com", user.email);
        // The sex label is filled again from the server's answer, so the test waits until it reads
        // 女.
        until("the profile shows what the server keeps", () -> "女".equals(((TextView) profile.findViewById(R.id.tv_sexy)).getText().toString()));

        // back on the mine tab, which loads the avatar again: its address serves the picture uploaded
        main.pause().resume();
        // The tab loads the avatar again on resume, and shown reads the address that Glide was
        // given.
        ImageView icon = tab.findViewById(R.id.personal_icon);
        until("the new avatar", () -> user.avatar.equals(shown(icon)));
        // The picture fetched from the avatar address must match the written file byte for byte.
        assertArrayEquals(Files.readAllBytes(me.toPath()), new URL(user.avatar).openStream().readAllBytes());
    }

    /**
     * pickFromSheet idles first so that the sheet is showing before it is read, and idles again so
     * that the work posted by the item click runs.
     */
    private static void pickFromSheet(int index) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(sheet.getListView()).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
