package d.a.a.f.mapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses convert one item in map; mapAll applies map to each element, in order, into a new
 * list.
 */
public abstract class Mapper<From,To> {
    public abstract To map(From from);
    public List<To> mapAll(List<From> from) {
        List<To> tos = new ArrayList<>();
        for (From aFrom : from) {
            tos.add(map(aFrom));
        }
        return tos;
    }
}
