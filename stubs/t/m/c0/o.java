package t.m.c0;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

/** Stands for com.facebook.login.LoginManager (facebook-login 8.2.0): b()=getInstance, a()=logOut. */
public final class o {
    private static final o INSTANCE = new o();

    public static o b() {
        return INSTANCE;
    }

    /** logOut; without an initialised Facebook SDK there is no Facebook session to end. */
    public void a() {
        if (FacebookSdk.isInitialized()) {
            LoginManager.getInstance().logOut();
        }
    }
}
