package app.client.core.platform.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.mobile.core.main.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesStoreTest {

    private SharedPreferences preferences;
    private PreferenceHelper helper;

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE);
        helper = new PreferencesStore(preferences);
    }

    /** The last chosen location (pref_16) is kept as a JSON list and read back under every name the code uses. */
    @Test
    public void coordinatesRoundTrip() {
        assertNull(helper.getCoordinates("pref_16"));
        helper.saveCoordinates("pref_16", Arrays.asList(12.9716, 77.5946));
        List<Double> expected = Arrays.asList(12.9716, 77.5946);
        assertEquals(expected, helper.getDoubleList("pref_16"));
        assertEquals(expected, helper.loadCoordinates("pref_16"));
        assertEquals("[12.9716,77.5946]", preferences.getString("pref_16", null));
    }

    @Test
    public void unreadableDoubleListReadsAsNull() {
        preferences.edit().putString("pref_16", "not json").commit();
        assertNull(helper.getDoubles("pref_16"));
    }

    @Test
    public void booleansStringsAndClear() {
        assertTrue(helper.get("pref_11", true));
        helper.setBoolean("pref_11", false);
        assertFalse(helper.get("pref_11", true));
        helper.saveString("pref_18", "install-1");
        assertEquals("install-1", helper.getString("pref_18", null));
        helper.clear();
        assertNull(helper.getString("pref_18", null));
        assertTrue(helper.getBoolean("pref_11", true));
    }

    @Test
    public void objectsRoundTripAsJson() throws Exception {
        Map<String, Object> update = new HashMap<>();
        update.put("version", "4.1.2");
        helper.putObject("pref_20", update);
        assertEquals(update, helper.getObject("pref_20", HashMap.class));
        assertNull(helper.getObject("pref_missing", HashMap.class));
    }

    /** The listener is told the key of a changed setting until it is removed. */
    @Test
    public void listenerHearsChangedKeys() {
        final List<String> keys = new ArrayList<>();
        PreferenceHelper.Listener listener = keys::add;
        helper.addListener(listener);
        helper.putBoolean("pref_8", true);
        helper.removeChangeListener(listener);
        helper.putBoolean("pref_8", false);
        assertEquals(Collections.singletonList("pref_8"), keys);
    }
}
