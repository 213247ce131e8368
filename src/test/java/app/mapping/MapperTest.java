package app.mapping;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MapperTest {

    private final Mapper<String, Integer> parser = new Mapper<String, Integer>() {
        @Override
        public Integer map(String item) {
            return Integer.parseInt(item);
        }
    };

    /** An item that cannot be mapped is left out; the others keep their order. */
    @Test
    public void listMappingSkipsFailures() {
        assertEquals(Arrays.asList(1, 3), parser.map(Arrays.asList("1", "two", "3")));
    }

    @Test
    public void nullListMapsToEmpty() {
        assertEquals(Collections.emptyList(), parser.map((java.util.List<String>) null));
    }
}
