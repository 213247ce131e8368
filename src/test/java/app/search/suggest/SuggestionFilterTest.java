package app.search.suggest;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search bar's tag suggestions: "#x" asks the source, a longer "#xy" narrows that list locally. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionFilterTest {

    final List<String> asked = new ArrayList<>();
    final SuggestionFilter filter = new SuggestionFilter(null, term -> {
        asked.add(term);
        return Arrays.asList("#Bakery", "#books", "#beach");
    }, null);

    // FilterResults is protected in android.widget.Filter; its two public fields are read by name.
    static Object field(Object results, String name) throws Exception {
        return results.getClass().getField(name).get(results);
    }

    @Test
    public void aTagPrefixLoadsThenNarrowsTheSuggestions() throws Exception {
        Object first = filter.performFiltering("#b");
        assertEquals(Arrays.asList("#b"), asked);
        assertEquals(3, field(first, "count"));

        Object narrowed = filter.performFiltering("#ba");
        assertEquals(Arrays.asList("#Bakery"), field(narrowed, "values"));
        assertEquals(1, field(narrowed, "count"));
        assertEquals(1, asked.size());
    }

    @Test
    public void textWithoutATagSuggestsNothing() throws Exception {
        Object results = filter.performFiltering("bakery");
        assertEquals(0, field(results, "count"));
        assertEquals(0, asked.size());
    }

    @Test
    public void aLongerTagTypedAtOnceLoadsItsPrefixFirst() throws Exception {
        Object results = filter.performFiltering("#bo"); // pasted, or typed faster than the filter ran
        assertEquals(Arrays.asList("#b"), asked);
        assertEquals(Arrays.asList("#books"), field(results, "values"));
    }
}
