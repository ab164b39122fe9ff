/*
 * Invitation-code screen whose only setup is the back-toolbar base behaviour plus its title.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;

public class InvitationCodeDelegate extends BackToolbarDelegate {

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("邀请码");
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_invitation_code;
    }
}
