package app.backend;

import java.io.IOException;

import mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivityTest;

import org.junit.rules.ExternalResource;

/**
 * For tests: the backend stand-in, started and pointed at by the app before a test class
 * ({@code @ClassRule}) or each test ({@code @Rule}), stopped after it.
 */
public final class BackendRule extends ExternalResource {
    private ApiBackend api;

    public ApiBackend api() {
        return api;
    }

    /** The backend as a test reads and seeds it, with Ada (u-1, card a-1) signed in. */
    public AvatarDetailsActivityTest.Server server() {
        AvatarDetailsActivityTest.Server server = new AvatarDetailsActivityTest.Server(api);
        server.signIn();
        return server;
    }

    @Override
    protected void before() throws IOException {
        api = ApiBackend.start(0).useForApp();
    }

    @Override
    protected void after() {
        api.stop();
        // the next test's app builds its own database and chat: screens left open here keep observing these
        mobi.dalmetix.app.libraries.diskdao.room.AppDatabase.instance = null;
        app.chat.ChatManager.instance = null;
        // androidx keeps one LocalBroadcastManager for the JVM: a chat list left resumed here would hear the next tests' chat messages
        try {
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // and stay subscribed to the default event bus, where they would take the launch events the next test's screens wait for
        org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
        try {
            java.lang.reflect.Field subscribers = bus.getClass().getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            new java.util.ArrayList<>(((java.util.Map<?, ?>) subscribers.get(bus)).keySet()).forEach(bus::unregister);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
