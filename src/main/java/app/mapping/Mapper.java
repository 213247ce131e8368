/*
 * Subclasses convert one item in map, and the list overload below reuses that method for each
 * element.
 */
package app.mapping;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper <From, To> {

    public abstract To map(From item);

    /**
     * A null list gives an empty list. An element whose map throws an Exception is logged and
     * skipped, so 3 inputs with 1 failure yield 2 results.
     */
    public List<To> map(List<From> list) {
        List<To> toList = new ArrayList<>();

        if (list != null)
            for (From one : list)
                try {
                    toList.add(map(one));

                } catch (Exception e) {
                    e.printStackTrace();
                }

        return toList;
    }
}
