/*
 * Base for one-way conversions: subclasses implement map for a single value, and mapAll applies it
 * to each element in order.
 */
package app.mapping;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class ModelMapper<From, To> {
    public abstract To map(@Nullable From from);

    public List<To> mapAll(List<From> fromList) {
        List<To> toList = new ArrayList<>();
        // A null list yields an empty list. Null elements are still passed to map, which accepts
        // null.
        if (fromList != null) {
            for (From item : fromList) {
                toList.add(map(item));
            }
        }
        return toList;
    }
}
