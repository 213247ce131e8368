/*
 * Runs a Favorite through FavoriteToAvatarMapper into a FavoriteEntity and back through
 * AvatarToFavoriteMapper, checking that every field survives the round trip. Favorite.id is stored
 * as the row's avatarId. A null row maps to null, and mapAll keeps a null entry in place, so the
 * output list has the same size and positions as the input.
 */
package d.a.a.j.c.d.q.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import app.favorites.entity.FavoriteEntity;

import mobi.dalmetix.app.domain.models.Favorite;

import org.junit.Test;

/** A bookmarked avatar goes into the favorites table and comes back from it unchanged. */
public class FavoriteAvatarMappingTest {

    @Test
    public void aSavedAvatarFavoriteReadsBackWithEveryColumn() {
        Favorite favorite = new Favorite();
        favorite.id = "a1";
        favorite.name = "Corner Bakery";
        favorite.userId = "u1";
        favorite.type = "avatar";
        favorite.countryCode = "+91";
        favorite.category = "Bakery";
        favorite.avatarType = "business";
        favorite.description = "Fresh bread";
        // A number above the int range checks that the phone number is kept as a long in both
        // directions.
        favorite.number = 9876543210L;
        favorite.defaultPic = "pic.png";

        FavoriteEntity row = new FavoriteToAvatarMapper().map(favorite);
        Favorite back = new AvatarToFavoriteMapper().map(row);

        assertEquals("a1", row.avatarId);
        assertEquals("a1", back.id);
        assertEquals("Corner Bakery", back.name);
        assertEquals("u1", back.userId);
        assertEquals("avatar", back.type);
        assertEquals("+91", back.countryCode);
        assertEquals("Bakery", back.category);
        assertEquals("business", back.avatarType);
        assertEquals("Fresh bread", back.description);
        assertEquals(Long.valueOf(9876543210L), back.number);
        assertEquals("pic.png", back.defaultPic);
    }

    @Test
    public void aMissingRowIsNoFavorite() {
        assertNull(new AvatarToFavoriteMapper().map(null));
        // An empty entity comes first and null second, to check that a null entry keeps its index
        // in the mapped list.
        List<Favorite> list = new AvatarToFavoriteMapper().mapAll(Arrays.asList(new FavoriteEntity(), null));
        assertEquals(2, list.size());
        assertNull(list.get(1));
    }
}
