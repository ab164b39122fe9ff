/* Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): only the members the app calls. */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
