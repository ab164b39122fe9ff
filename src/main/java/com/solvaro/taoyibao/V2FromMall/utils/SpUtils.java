/*
 * Keeps user, session and app-state values in one private SharedPreferences file, "user.info",
 * cached in the static field sp. getSp creates that field lazily, and every accessor calls it
 * first. Serializable objects are stored as Java serialization bytes encoded as an uppercase hex
 * string, and getObject reverses that. Login state is spread over the token, user id, isLogin and
 * userInfo keys, which setUserInfo writes together. Each write calls commit, so it finishes before
 * the call returns.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.V2FromMall.bean.UserResponseV2;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.DiffIdentityActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.MyBussinessDelegate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

public class SpUtils {
    /**
     * Set once and never reset, so the context passed on the first call decides which
     * SharedPreferences instance every later call uses.
     */
    private static SharedPreferences sp;

    public static void getSp(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences("user.info", Context.MODE_PRIVATE);
        }
    }

    /**
     * If obj or anything it references is not Serializable, writeObject throws an IOException
     * subclass, which is logged, and nothing is committed.
     */
    public static void putObject(Context cxt, String key, Object obj) {
        try {
            getSp(cxt);
            SharedPreferences.Editor editor = sp.edit();
            ByteArrayOutputStream sout = new ByteArrayOutputStream();
            ObjectOutputStream oout = new ObjectOutputStream(sout);
            oout.writeObject(obj);
            byte[] objBytes = sout.toByteArray();
            editor.putString(key, bytesToHexString(objBytes));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        }
    }

    /**
     * Returns null for null input and "" for an empty array. Otherwise each byte becomes exactly
     * two uppercase hex digits.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null)
            return null;
        if (src.length == 0)
            return "";
        StringBuffer stringBuffer = new StringBuffer(src.length);
        String hexString;
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a negative byte into 0..255, so -1 becomes "ff" instead of
            // "ffffffff". A single digit such as 10 → "a" gets a leading 0 and ends up as "0A".
            hexString = Integer.toHexString(src[i] & 0xFF);
            if (hexString.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString.toUpperCase());
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null when the key is absent, its value is empty, or reading throws IOException or
     * ClassNotFoundException. Callers cast the result themselves.
     */
    public static Object getObject(Context cxt, String key) {
        try {
            getSp(cxt);
            if (sp.contains(key)) {
                String objBase64 = sp.getString(key, "");
                if (TextUtils.isEmpty(objBase64)) {
                    return null;
                }
                // The stored value is the hex text written by putObject, decoded back to the
                // serialized bytes.
                byte[] base64Bytes = StringToBytes(objBase64);
                ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uppercases and trims the input first, so lowercase hex also decodes. It returns null for an
     * odd length or any character outside 0-9/A-F.
     */
    public static byte[] StringToBytes(String inHex) {
        byte[] result;
        inHex = inHex.toUpperCase().trim();
        int hexlen = inHex.length();
        if (hexlen % 2 == 1) {
            return null;
        } else {
            result = new byte[(inHex.length()) / 2];
        }
        for (int i = 0; i < inHex.length(); ) {
            int tmp;
            char c = inHex.charAt(i);
            if (c >= '0' && c <= '9') {
                // The first character of each pair is the high nibble, so "3F" gives 3*16 + 15 =
                // 63.
                tmp = (c - '0') * 16;
            } else if (c >= 'A' && c <= 'F') {
                tmp = (c - 'A' + 10) * 16;
            } else {
                return null;
            }
            i++;
            c = inHex.charAt(i);
            if (c >= '0' && c <= '9') {
                tmp += c - '0';
            } else if (c >= 'A' && c <= 'F') {
                tmp += c - 'A' + 10;
            } else {
                return null;
            }
            // i now points at the second character of the pair, so it is odd, and i / 2 gives the
            // pair index. For example i = 5 writes result[2].
            result[i / 2] = (byte) tmp;
            i++;
        }
        return result;
    }

    public static void putList(Context cxt, String key, List<? extends Serializable> list) {
        try {
            // The cast to Object sends the call to putObject. List implementations and their
            // elements must be serializable.
            putObject(cxt, key, (Object) list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked, so a wrong element type only fails later when an element is read.
     */
    public static <E extends Serializable> List<E> getList(Context cxt, String key) {
        try {
            Object o = getObject(cxt, key);
            return (List<E>) o;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void putCookie(String cookie) {
        getSp(App.getContext());
        sp.edit().putString("ACCESS_COOKIE", cookie).commit();
    }

    public static String getCookie() {
        getSp(App.getContext());
        return sp.getString("ACCESS_COOKIE", "");
    }

    public static void keyputValue(String key, String cookie) {
        getSp(App.getContext());
        sp.edit().putString(key, cookie).commit();
    }

    public static String keygetValue(String key) {
        getSp(App.getContext());
        return sp.getString(key, "");
    }

    public static void keyputValue(String key, boolean value) {
        getSp(App.getContext());
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean keygetValueB(String key) {
        getSp(App.getContext());
        return sp.getBoolean(key, false);
    }

    public static void putToken(String token) {
        getSp(App.getContext());
        sp.edit().putString("ACCESS_TOKEN", token).commit();
    }

    public static String getToken() {
        getSp(App.getContext());
        return sp.getString("ACCESS_TOKEN", "");
    }

    public static void putUserID(String user_id) {
        getSp(App.getContext());
        sp.edit().putString("USER_ID", user_id).commit();
    }

    public static String getUserID() {
        getSp(App.getContext());
        return sp.getString("USER_ID", "");
    }

    /**
     * Clears the token, user id and isLogin flag, but leaves the "userInfo" JSON in place, so
     * getUserInfo still returns the last user.
     */
    public static void exist() {
        putToken("");
        putUserID("");
        putLoginStatus(false);
    }

    /**
     * Writes the same "isLogin" key as putIsLogin, so the two setters are interchangeable.
     */
    public static void putLoginStatus(boolean status) {
        getSp(App.getContext());
        sp.edit().putBoolean("isLogin", status).commit();
    }

    public static boolean getLoginStatus() {
        getSp(App.getContext());
        return sp.getBoolean("isLogin", false);
    }

    public static void putSearchHistory(List<String> searcharry) {
        putObject(App.getContext(), "SEARCH_HISTORY", searcharry);
    }

    public static List<String> getSearchHistory() {
        Object o = getObject(App.getContext(), "SEARCH_HISTORY");
        return (List<String>) o;
    }

    public static void putWelcomeStatus(boolean status) {
        getSp(App.getContext());
        sp.edit().putBoolean("WELCONE_STATUS", status).commit();
    }

    public static boolean getWelcomeStatus() {
        getSp(App.getContext());
        // Defaults to true, so this reads true until putWelcomeStatus(false) has been stored under
        // the same key spelling.
        return sp.getBoolean("WELCONE_STATUS", true);
    }

    public static void putInvitationCode(String invitationCode) {
        getSp(App.getContext());
        sp.edit().putString("INVITATION_CODE", invitationCode).commit();
    }

    public static String getInvitationCode() {
        getSp(App.getContext());
        return sp.getString("INVITATION_CODE", "");
    }

    public static void putIdentifyType(String identifyType) {
        getSp(App.getContext());
        sp.edit().putString("Identify", identifyType).commit();
    }

    /**
     * An unset value reaches MyBussinessDelegate.getIndentify as "".
     */
    public static DiffIdentityActivity.IdentifyType getIdentifyType() {
        getSp(App.getContext());
        String identifyType = sp.getString("Identify", "");
        return MyBussinessDelegate.getIndentify(identifyType);
    }

    public static void putIsLogin(boolean isLogin) {
        getSp(App.getContext());
        keyputValue("isLogin", isLogin);
    }

    public static boolean getIsLogin() {
        getSp(App.getContext());
        return keygetValueB("isLogin");
    }

    /**
     * A null info marks the session logged out and blanks the token and user id. A non-null info
     * stores its token and user id.
     */
    public static void setUserInfo(UserResponseV2.InfoBean info) {
        if (info == null) {
            putIsLogin(false);
            putToken("");
            putUserID("");
        } else {
            putIsLogin(true);
            putToken(info.getToken());
            putUserID(info.getUser_id());
        }
        // Gson serializes a null info as "null", which getUserInfo parses back to null.
        String json = new Gson().toJson(info);
        keyputValue("userInfo", json);
    }

    public static UserResponseV2.InfoBean getUserInfo() {
        // For an unset key keygetValue returns "", and Gson's fromJson returns null for empty
        // input.
        String json = keygetValue("userInfo");
        UserResponseV2.InfoBean info = new Gson().fromJson(json, UserResponseV2.InfoBean.class);
        return info;
    }

    /**
     * Only is_vip equal to 1 counts as VIP. A missing user info gives false.
     */
    public static boolean isVip() {
        UserResponseV2.InfoBean infoBean = getUserInfo();
        if (infoBean != null) {
            return infoBean.getIs_vip() == 1;
        }
        return false;
    }
}
