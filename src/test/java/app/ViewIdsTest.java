/*
 * Under Robolectric the app's resources are loaded, and ViewIds is walked by reflection: each
 * public static int field must equal the R.id field of its name and resolve back to that name.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import mobi.dalmetix.app.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewIdsTest {

    /** Every name of ViewIds is an id resource of the app at the very number that ViewIds gives it. */
    @Test
    public void eachViewIdIsPinnedToItsResource() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int count = 0;
        for (Field field : ViewIds.class.getFields()) {
            // Instance fields and non-int constants are skipped and not counted.
            if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) continue;
            int expected = field.getInt(null);
            assertEquals(field.getName(), expected, R.id.class.getField(field.getName()).getInt(null));
            assertEquals(field.getName(), context.getResources().getResourceEntryName(expected));
            count++;
        }
        // The count pins how many ids ViewIds holds, so adding or removing one means changing this
        // number.
        assertEquals(2331, count);
    }
}
