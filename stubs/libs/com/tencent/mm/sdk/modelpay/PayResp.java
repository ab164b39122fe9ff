/* Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): only the members the app
 * calls. Type 5 is the pay response, the value WXPayEntryActivity compares with. */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
