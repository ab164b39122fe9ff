/*
 * Checks the invite screens for a salesman and for a member. For the salesman, the QR share page
 * and the referrals page must each show the invite code, and their QR images must encode the same
 * register link. shown finds the address that Glide loaded, and qrText fetches that picture from
 * the test server and decodes it. The V2 test checks the invitation card, then checks what happens
 * when sharing through the first platform in the sheet fails.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.InvitationCodeActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ErweimayYqActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.MyTuiJianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Map;

import javax.imageio.ImageIO;

import server.State;

/** Invite friends — a salesman's QR share page, my referrals, the V2 invitation code with its QR. */
@RunWith(RobolectricTestRunner.class)
public class InvitationsTest extends PersonalTest {

    @Test
    public void salesmanSharesTheQrPageAndSeesTheReferrals() throws Exception {
        // 业务员: the tab shows the invite entry. 13800000007 registered with his code, 13800000001 with 07's.
        State.User salesman = server.state.byPhone("13800000006");
        View tab = mineTab(salesman.phone);
        // The wait is needed because the entry's visibility is set only after the member's info
        // has loaded.
        until("the invite entry", () -> tab.findViewById(R.id.mine_invitecode_layout).getVisibility() == View.VISIBLE);

        ErweimayYqActivity share = open(tab, R.id.mine_invitecode_layout, ErweimayYqActivity.class);
        TextView code = share.findViewById(R.id.tv_erwei_code);
        // The code label carries the "邀请码：" prefix before the code itself.
        until("the share page", () -> code.getText().toString().equals("邀请码：" + salesman.invitecode));
        assertEquals(salesman.nickname, ((TextView) share.findViewById(R.id.tv_erwei_name)).getText().toString());
        // Both QR images must encode this register link, built from the test server's address and
        // the salesman's code.
        String link = server.url() + "/Public/register?inviter=" + salesman.invitecode;
        // shown reads the request model that Glide was given, and qrText downloads that address
        // and decodes the picture.
        assertEquals(link, qrText(shown(share.findViewById(R.id.iv_erwei_qrcodeurl))));

        MyTuiJianActivity referrals = open(tab, R.id.mine_recommend_layout, MyTuiJianActivity.class);
        TextView first = referrals.findViewById(R.id.tv_yi_ji_num);
        // Only the first count is waited for; the second count and the code are read once it has
        // shown.
        until("the referrals", () -> first.getText().toString().equals("1人"));
        assertEquals("1人", ((TextView) referrals.findViewById(R.id.tv_er_ji_num)).getText().toString());
        // Two spaces follow the colon in the expected label.
        assertEquals("推荐码:  " + salesman.invitecode, ((TextView) referrals.findViewById(R.id.tv_tui_jian_ma)).getText().toString());
        assertEquals(link, qrText(shown(referrals.findViewById(R.id.iv_er_wei_ma))));
    }

    /** What the QR code at this address says: zxing core on the picture that the server gives (a pure code: one in
     *  a hundred or so is not found without saying so). */
    private static String qrText(String url) throws Exception {
        // ImageIO fetches and decodes the picture from the test server in one call.
        BufferedImage image = ImageIO.read(new URL(url));
        int w = image.getWidth(), h = image.getHeight();
        // With offset 0 and scansize w, getRGB returns the pixels row by row as ARGB ints, the
        // layout that RGBLuminanceSource expects.
        int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
        // The PURE_BARCODE hint tells the reader that the picture holds nothing but the code, so
        // it skips searching for finder patterns.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void v2InvitationCodeShowsTheQr() {
        logIn("13800000002", "abc12345");
        InvitationCodeActivity screen = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.tv_business_user_name);
        // The name shows only after the invitation data has loaded, so the other fields are read
        // after this wait.
        until("the invitation", () -> name.getText().toString().equals("会员老李"));
        assertEquals("VIP会员", ((TextView) screen.findViewById(R.id.tv_bussiness_identity)).getText().toString());
        assertEquals("TY0002", ((TextView) screen.findViewById(R.id.tv_business_vertify_code)).getText().toString());
        // Only that some image was set is checked; its contents are not decoded here.
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable());

        screen.findViewById(R.id.btn_invitation_code).performClick(); // share: the sheet offers every platform
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Five share targets are expected in the sheet.
        assertEquals(5, sheet.getListView().getCount());
        shadowOf(sheet).clickOnItem(0);
        // Item 0 is expected to give this failure toast, because no share service can be reached
        // during the test.
        assertEquals("分享到微信好友失败：无法连接分享服务", ShadowToast.getTextOfLatestToast());
    }
}
