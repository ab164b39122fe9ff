/* Stand-in for the Tencent QQ open SDK (com.tencent.connect, not served by Maven Central): only the members the app
 * calls (the type itself). No QQ service is reached, so nothing reads the token. */
package com.tencent.connect.auth;

public class QQToken {
}
