/*
 * Exercises the buyer's delivery addresses through both address UIs against the list the server
 * stores. The first test adds two addresses through the older screens and makes the second one the
 * default. It then edits the first to a province in Sichuan and deletes the default, checking both
 * the list and the stored addresses after each step. The second test uses another buyer, so its
 * list starts separate from the first. It adds an address on the V2 screen, sees that address as
 * the default in the older list, then edits it in V2, which must change the same entry rather than
 * add another.
 */
package com.solvaro.taoyibao.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.NewaddSiteActivity;
import com.solvaro.taoyibao.aboutapp.mine.PersonInformationActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddAddressActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AddressActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.EditAddressActivity;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.State;

/** Delivery addresses — add, set the default, edit and delete; the V2 screens work on the same list. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends PersonalTest {

    @Test
    public void addSetDefaultEditAndDeleteAddresses() {
        PersonInformationActivity profile = open(mineTab(USER), R.id.personal_info, PersonInformationActivity.class);
        AddressActivity screen = open(profile, R.id.tv_address_manage, AddressActivity.class);
        until("the empty list", () -> ShadowToast.showedToast("暂无收货地址"));
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.recycler_address)).getRefreshableView();
        // This is the list the server stores for USER, so the checks at the end test what the
        // server kept and not only what the screen shows.
        List<State.Address> kept = server.state.addresses(server.state.byPhone(USER));

        // a missing name is refused before anything is sent
        AddAddressActivity add = open(screen, R.id.btn_add, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edt_phone_number)).setText("13900000000");
        click(add.findViewById(R.id.tv_add_sure));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        // No addressAdd request has reached the server, so the missing name was caught on the
        // screen.
        assertEquals(0, server.requests("/app229.php/Member/addressAdd"));
        ((EditText) add.findViewById(R.id.edt_name)).setText("王小明");
        click(add.findViewById(R.id.rl_choose_city));
        // The city dialog is accepted with its preselected choice, which gives the region
        // 山东省济南市市中区 seen below.
        confirm();
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("经十路1号");
        click(add.findViewById(R.id.tv_add_sure));
        until("the address is added", add::isFinishing);
        returnResult(screen, add);
        until("the new address", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("山东省济南市市中区经十路1号", text(row(list, 0), R.id.tv_address));
        // The first address becomes the default without being set as one.
        assertEquals("默认地址", text(row(list, 0), R.id.tv_checked));

        add = open(screen, R.id.btn_add, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.edt_name)).setText("李小红");
        ((EditText) add.findViewById(R.id.edt_phone_number)).setText("13900000001");
        click(add.findViewById(R.id.rl_choose_city));
        confirm();
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("泉城路2号");
        click(add.findViewById(R.id.tv_add_sure));
        until("the second address is added", add::isFinishing);
        returnResult(screen, add);
        until("two addresses", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("设为默认地址", text(row(list, 1), R.id.tv_checked));

        // 设为默认: the list comes back with the new default first
        click(row(list, 1).findViewById(R.id.tv_checked));
        // The list reloads, so the wait checks both the count and that 李小红 has moved to the top.
        until("the new default first", () -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.tv_address_name).equals("李小红"));
        assertEquals("默认地址", text(row(list, 0), R.id.tv_checked));
        assertEquals("李小红", kept.stream().filter(a -> a.isDefault).findFirst().get().name);

        // Row 1 now holds 王小明's address, pushed down by the new default.
        EditAddressActivity edit = open(row(list, 1), R.id.tv_edit, EditAddressActivity.class);
        assertEquals("王小明", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_address_detail)).setText("经十路9号");
        click(edit.findViewById(R.id.rl_choose_city)); // a province the picker's data once lacked
        // The province column is the first child of the dialog's view.
        NumberPicker province = (NumberPicker) ((ViewGroup) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView()).getChildAt(0);
        int old = province.getValue();
        province.setValue(Arrays.asList(province.getDisplayedValues()).indexOf("四川省"));
        // NumberPicker.setValue doesn't call the change listener, so the listener is fired by hand
        // to let the city and district columns follow the new province.
        shadowOf(province).getOnValueChangeListener().onValueChange(province, old, province.getValue());
        confirm();
        click(edit.findViewById(R.id.tv_add_sure));
        until("the address is changed", edit::isFinishing);
        returnResult(screen, edit);
        // The edited region is whatever the dialog held after the province change, joined to the
        // new street.
        until("the changed address", () -> list.getAdapter().getItemCount() == 2 && text(row(list, 1), R.id.tv_address).equals("四川省成都市锦江区经十路9号"));

        // Deleting row 0 removes 李小红, the default, which leaves only the edited 王小明 address.
        click(row(list, 0).findViewById(R.id.tv_delete));
        confirm();
        until("the row is gone", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, kept.size());
        assertEquals("王小明", kept.get(0).name);
        assertEquals("经十路9号", kept.get(0).address);
    }

    @Test
    public void v2AddressScreensKeepTheSameListAndRefuseAWrongPhone() {
        // A second buyer is logged in so that this list shares no entries with the first test.
        Context app = mineTab("13800000002").getContext();
        // as the V2 order form opens it when there is no address yet
        NewaddSiteActivity.start(app, "1", "");
        NewaddSiteActivity add = next(NewaddSiteActivity.class);
        ((EditText) add.findViewById(R.id.et_site_name)).setText("张三");
        ((EditText) add.findViewById(R.id.et_site_phone)).setText("1390000");
        ((EditText) add.findViewById(R.id.et_site_region)).setText("上海市上海市徐汇区");
        ((EditText) add.findViewById(R.id.et_site_address)).setText("漕溪路3号");
        click(add.findViewById(R.id.tv_site_save));
        // Seven digits are not a valid phone number, so the screen refuses the save and stays
        // open.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_site_phone)).setText("13900000002");
        click(add.findViewById(R.id.tv_site_save));
        until("the address is added", add::isFinishing);
        // The address is read from the server as the first entry in this buyer's list.
        State.Address kept = server.state.addresses(server.state.byPhone("13800000002")).get(0);
        assertEquals("漕溪路3号", kept.address);

        // the older list shows it as the default; the V2 edit screen changes the same address
        AddressActivity old = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) old.findViewById(R.id.recycler_address)).getRefreshableView();
        until("the address in the older list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("默认地址", text(row(list, 0), R.id.tv_checked));
        // Mode 2 with the stored id opens the same screen to edit that address.
        NewaddSiteActivity.start(app, "2", String.valueOf(kept.id));
        NewaddSiteActivity edit = next(NewaddSiteActivity.class);
        EditText address = edit.findViewById(R.id.et_site_address);
        until("the address to edit", () -> address.getText().toString().equals("漕溪路3号"));
        // The V2 screen shows the address as the default, as the older list did.
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_site_default)).isChecked());
        address.setText("漕溪路5号");
        click(edit.findViewById(R.id.tv_site_save));
        until("the address is changed", edit::isFinishing);
        assertEquals("漕溪路5号", kept.address);
        // There is still one address, so saving in edit mode changed the stored entry instead of
        // adding another.
        assertEquals(1, server.state.addresses(server.state.byPhone("13800000002")).size());
    }
}
