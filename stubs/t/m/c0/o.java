package t.m.c0;

import com.facebook.login.LoginManager;

/** Stands for com.facebook.login.LoginManager (facebook-login 8.2.0): b()=getInstance, a()=logOut; hands on to the login stand-in. */
public final class o {
    private static final o INSTANCE = new o();

    public static o b() {
        return INSTANCE;
    }

    /** logOut: the Facebook session ends. */
    public void a() {
        LoginManager.getInstance().logOut();
    }
}
