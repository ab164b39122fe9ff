/* The replacement server's state (see ShopServer): seeded from data.json beside it; users, sessions,
 * tokens and SMS codes are made by the app's own calls. */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    /** A user of the shop: seeded from data.json ("users") or registered by the app. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickname;
        /** 8: a gallery */
        public int role;
        public int is_vip;
        public String token;
        public String avatar = "";
        /** "1" man, "2" woman */
        public String sex = "1";
        public String region = "";
        public String email = "";
        public String realname = "";
        /** the payment password, null while none is set */
        public String paycode;
        /** wallet balance in yuan */
        public double balance;
        public String invitecode;
    }

    public final JsonObject data;
    public final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    /** The last code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();

    // ---- discover (issue 18) ----
    /** Comments on news items and on exhibitions, seeded from data.json and posted by the app. */
    public final List<DiscoverApi.Comment> newsComments = new ArrayList<>(), exhComments = new ArrayList<>();
    /** Exhibition ticket orders, made by enrolling. */
    public final List<DiscoverApi.ExhOrder> exhOrders = new ArrayList<>();
    /** Purchase requests (求购), seeded and posted by the app. */
    public final List<DiscoverApi.WantBuy> wantBuys = new ArrayList<>();
    /** Who marked what: "news:3" liked, "comment:5" liked, "exh:2" collected, "coupon:2" claimed → user ids. */
    public final Map<String, java.util.Set<Integer>> discoverMarks = new HashMap<>();
    /** The artist direction filter (ss_artist_direction_id) each session last used. */
    public final Map<String, String> artistDirections = new HashMap<>();
    // ---- business and gallery (issue 19) ----
    /** data.json "business" (BusinessApi) */
    List<BusinessApi.Salesman> salesmen;
    /** data.json "gallery" (GalleryApi) */
    GalleryApi.Data gallery;

    private State(JsonObject data) {
        this.data = data;
        if (data.has("users")) {
            for (User u : ShopServer.GSON.fromJson(data.get("users"), User[].class)) addUser(u);
        }
    }

    User addUser(User u) {
        u.id = users.size() + 1;
        u.invitecode = String.format("TY%04d", u.id);
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        if (u.nickname == null) u.nickname = u.phone;
        users.add(u);
        return u;
    }

    /** Sends an SMS code: a new random code for the phone, kept and logged. */
    String sendSms(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    public User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    static State load() throws IOException {
        Path file = Paths.get("stubs/server/server/data.json");
        if (!Files.exists(file)) file = Paths.get(System.getProperty("user.dir"), "stubs", "server", "server", "data.json");
        return new State(ShopServer.GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class));
    }

    User bySession(String session) {
        return sessions.get(session);
    }

    User byToken(String token) {
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }
}
