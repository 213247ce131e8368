/*
 * Checks VisitingCardFilter.unmatched, which returns, in input order, the cards that a Filter does
 * not let through.
 */
package tools.app.util.cards;

import static org.junit.Assert.assertEquals;

import com.android.iah.model.Filter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobi.dalmetix.app.domain.models.CynoDex;
import org.junit.Test;

public class VisitingCardFilterTest {

    private static CynoDex card(String id, String name, double rating) {
        CynoDex card = new CynoDex(id);
        card.setName(name);
        card.setCategory("food");
        card.setRating(rating);
        return card;
    }

    @Test
    public void unmatchedReturnsTheCardsBelowTheRatingOrWithoutAKeyword() {
        CynoDex pizza = card("1", "Pizza Corner", 4.5);
        CynoDex bakery = card("2", "Bread Bakery", 4.8);
        CynoDex poorPizza = card("3", "Pizza Express", 2.0);
        Filter filter = new Filter();
        filter.setRatings(3.0);
        filter.setKeywords(Collections.singletonList("pizza"));

        // With ratings 3.0 and keyword pizza, Pizza Corner (4.5) passes both tests. Bread Bakery
        // (4.8) has no pizza in its name, and Pizza Express (2.0) is below 3.0, so only those two
        // come back.
        List<CynoDex> unmatched = VisitingCardFilter.unmatched(Arrays.asList(pizza, bakery, poorPizza), filter);

        assertEquals(Arrays.asList(bakery, poorPizza), unmatched);
    }

    @Test
    public void anEmptyFilterKeepsEveryCard() {
        // A new Filter reports isSet false, and then no card at all is returned as unmatched.
        Filter filter = new Filter();
        assertEquals(false, filter.isSet());
        assertEquals(Collections.emptyList(), VisitingCardFilter.unmatched(Arrays.asList(card("1", "A", 0.0)), filter));
    }
}
