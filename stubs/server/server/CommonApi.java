/* The replacement server (see ShopServer): what the app asks at its start — the splash image and the
 * update check. */
package server;

import com.google.gson.JsonObject;

class CommonApi {
    static void register(ShopServer s) {
        s.v2("/common/get_screen_andriod", req ->
                ShopServer.v2ok(req.url(s.state.data.get("splash").getAsString())));
        s.old("/Public/version", req -> {
            JsonObject v = s.state.data.getAsJsonObject("version").deepCopy();
            v.addProperty("android_apk", req.url(v.get("android_apk").getAsString()));
            return ShopServer.ok(v);
        });
    }
}
