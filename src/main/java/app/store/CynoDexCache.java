/*
 * Caches CynoDex cards in memory, grouped by AvatarType, alongside a loaded flag. The card map is
 * static, so every instance reads and writes the same map, including the separate loading-state
 * holder DataStores creates. Only the loaded flag belongs to each instance.
 */
package app.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CynoDex;

public class CynoDexCache {

    public boolean loaded = false;
    public static CynoDexCache instance;
    public static HashMap<AvatarType, List<CynoDex>> cardsByAvatar =
            new HashMap<>();


    public List<CynoDex> getCards(AvatarType avatarType) {
        // Returns null when no list is stored for the type.
        return cardsByAvatar.get(avatarType);
    }

    /**
     * Returns a new list of the cards whose title equals the given one exactly. The list is empty
     * when the title is null or the type has no cards.
     */
    public List<CynoDex> findCards(String title, AvatarType avatarType){
        ArrayList<CynoDex> lst = new ArrayList<>();
        List<CynoDex> cards = cardsByAvatar.get(avatarType);
        if (title != null && cards != null) {
            for (CynoDex card : cards)
                if (title.equals(card.getTitle()))
                    lst.add(card);
        }
        return lst;
    }

    public boolean isLoaded() { return loaded; }
    public void setLoaded(boolean loaded) { this.loaded = loaded; }
    public HashMap<AvatarType, List<CynoDex>> getCardsByAvatar() { return cardsByAvatar; }
    public HashMap<AvatarType, List<CynoDex>> getLannoBexByType() { return cardsByAvatar; }
}
