/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls.
 * The sign-in service cannot be reached here: no account is ever valid, and showUser reports through the
 * listener's onError (at once, on the calling thread); it never invents a user. */
package cn.sharesdk.framework;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR,
                    new IllegalStateException(name + " sign-in service is not reachable"));
        }
    }

    public PlatformDb getDb() {
        return new PlatformDb();
    }
}
