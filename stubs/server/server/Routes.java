/* The replacement server's endpoints (see ShopServer), by area. */
package server;

class Routes {
    static void register(ShopServer s) {
        CommonApi.register(s);
        AccountApi.register(s);
        MemberApi.register(s);
        DiscoverApi.register(s);
        BusinessApi.register(s);
        GalleryApi.register(s);
        PersonalApi.register(s);
        WalletApi.register(s);
        CatalogueApi.register(s);
        HomeApi.register(s);
        DetailApi.register(s);
        OrderApi.register(s);
        OrderActionsApi.register(s);
    }
}
