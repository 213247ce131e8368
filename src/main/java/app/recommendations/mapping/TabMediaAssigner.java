/*
 * Rx action that marks every CynoDex in an emitted list with a fixed tab. Where a card has media,
 * it also sets a fixed media owner type. The cards are changed in place.
 */
package app.recommendations.mapping;

import java.util.List;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.CynoDex;

public final class TabMediaAssigner<T> implements rx.functions.Action1 {
    public TabMediaAssigner(Tab $tab, Media.MediaOf $mediaOf) {
        this.$tab = $tab;
        this.$mediaOf = $mediaOf;
    }

    @Override
    public void call(Object cards) {
        for (CynoDex card : (List<CynoDex>) cards) {
            card.tab = this.$tab;
            Media media = card.media;
            // Cards without media keep media as null and get only the tab.
            if (media != null) {
                media.ownerType = this.$mediaOf;
            }
        }
    }

    public final Media.MediaOf $mediaOf;
    public final Tab $tab;
}
