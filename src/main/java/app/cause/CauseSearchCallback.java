/*
 * Runs as an RxJava action on each cause search result. When the owner's search is limited to
 * public causes, it stores the search's selected categories for the CAUSE entity through the
 * search's category repository.
 */
package app.cause;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.CauseSearchResult;
import mobi.dalmetix.app.domain.models.Entity;

public final class CauseSearchCallback implements rx.functions.Action1 {


        public final CauseSearch.CauseSearchJobOwner callbackOwner;

        @Override
        public void call(Object o) {
            CauseSearchResult csr = ((CauseSearchResult) o);

            // The categories must be non-null: a null list throws before the onlyPublic check,
            // even for a search that would save nothing.
            List<? extends Category> catselected = callbackOwner.getCauseSearch().categories;
            if (catselected == null) {
                throw new NullPointerException();
            }

            if (callbackOwner.getCauseSearch().onlyPublic == true) {
                callbackOwner.getCauseSearch().categoryRepository.saveEntityCategories(Entity.CAUSE, catselected);
            }

        }

        public CauseSearchCallback(final CauseSearch.CauseSearchJobOwner callbackOwner) {
            super();
            this.callbackOwner = callbackOwner;
        }
    }
