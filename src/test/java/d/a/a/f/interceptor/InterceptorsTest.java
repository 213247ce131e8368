/*
 * Sends one request at a time through OkHttp, with a single network interceptor, to a
 * MockWebServer, then reads the headers the server received. SessionInterceptor is built once and
 * called twice, so values written to the preferences between the calls must appear on the second
 * request; this shows they are read per call. AuthInterceptor adds the app key from resources,
 * Basic credentials built from the stored user id and device key, and fixed device headers.
 */
package d.a.a.f.interceptor;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import mobi.dalmetix.app.R;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The headers the two interceptors put on every request, read from the preferences at call time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InterceptorsTest {
    /**
     * A new server for each test instance; setUp starts it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        // The same preferences object is passed to both interceptors, so the values the tests
        // write are the ones the interceptors read.
        prefs = context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Enqueues exactly one response before each call, so takeRequest returns the request this call
     * sent. As a network interceptor it sees the request as sent, so the headers it adds are the
     * ones the server records.
     */
    private RecordedRequest call(okhttp3.Interceptor interceptor, Request.Builder request) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(interceptor).build();
        client.newCall(request.url(server.url("/v1/users/u1")).build()).execute().close();
        return server.takeRequest();
    }

    @Test
    public void sessionHeadersComeFromThePreferencesOfEachCall() throws Exception {
        SessionInterceptor interceptor = new SessionInterceptor(context, prefs);
        RecordedRequest first = call(interceptor, new Request.Builder());
        // With nothing stored, both ids are sent as empty strings rather than left out.
        assertEquals("", first.getHeader("x-user-id"));
        assertEquals("", first.getHeader("x-session-id"));

        prefs.edit().putString("applozic_user_id", "u1").putString("pref_17", "s-42").apply();
        // The caller's own x-user-id is replaced by the stored value rather than kept alongside
        // it.
        RecordedRequest second = call(interceptor, new Request.Builder().header("x-user-id", "caller"));
        assertEquals("u1", second.getHeader("x-user-id"));
        assertEquals("s-42", second.getHeader("x-session-id"));
        assertEquals("android", second.getHeader("x-platform"));
        assertEquals("144", second.getHeader("x-version-no"));
        assertEquals("close", second.getHeader("Connection"));
    }

    @Test
    public void chatCallsCarryTheApplozicKeyAndBasicAuth() throws Exception {
        prefs.edit().putString("applozic_user_id", "u1").putString("applozic_device_key", "dev-7").apply();
        RecordedRequest request = call(new AuthInterceptor(context, prefs), new Request.Builder());
        assertEquals(context.getString(R.string.key_applozic_app), request.getHeader("Application-Key"));
        // Credentials.basic encodes "u1:dev-7" the same way, so a match checks both halves of the
        // pair.
        assertEquals(Credentials.basic("u1", "dev-7"), request.getHeader("Authorization"));
        assertEquals("dev-7", request.getHeader("Device-Key"));
        assertEquals("true", request.getHeader("UserId-Enabled"));
    }
}
