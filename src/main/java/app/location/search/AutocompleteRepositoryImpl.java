/*
 * Routes each category lookup to one of four backing sources, chosen by Tab. loadCategories reads
 * the categories stored for an entity. searchSuggestions matches typed text near a location. Both
 * methods throw RuntimeException for any tab they do not handle, null included.
 */
package app.location.search;

import androidx.annotation.NonNull;

import app.category.CategoryRepository;
import app.domain.tasks.CategoryByIdTask;
import app.domain.tasks.CategoryPlaceholderTask;

import java.util.List;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

public class AutocompleteRepositoryImpl implements AutocompleteRepository {
	/**
	 * These are the four sources the tab chooses between. The people, business and
	 * general-suggestion lookups go through the tasks' dataSource, while the event and cause
	 * lookups call their repository directly.
	 */
	public final CategoryByIdTask businessRepository;
	public final CategoryPlaceholderTask searchRepository;
	public final app.event.CategoryRepository eventRepository;
	public final CategoryRepository causeRepository;

	public AutocompleteRepositoryImpl(
		@NonNull CategoryByIdTask businessRepository,
		@NonNull CategoryPlaceholderTask searchRepository,
		@NonNull app.event.CategoryRepository eventRepository,
		@NonNull CategoryRepository causeRepository) {
		this.businessRepository = businessRepository;
		this.searchRepository = searchRepository;
		this.eventRepository = eventRepository;
		this.causeRepository = causeRepository;
	}

	@Override
	public List<Category> loadCategories(Tab tab, String entity) {
		// PEOPLE and BUSINESS share one source when loading, so both tabs see the same category
		// list for a given entity.
		if (tab == Tab.PEOPLE || tab == Tab.BUSINESS) {
			return businessRepository.dataSource.findCategories(entity);
		} else if (tab == Tab.EVENT) {
			return eventRepository.getCategories(entity);
		}
		else if (tab == Tab.CAUSE)
		{
			// The cause repository serves more than one entity type, so Entity.CAUSE selects its
			// cause categories.
			return causeRepository.getCategories(Entity.CAUSE, entity);
		} else {
			// String.valueOf turns a null tab into the text "null" in the message instead of
			// failing while the message is built.
			throw new RuntimeException("Invalid tab " + String.valueOf(tab));
		}
	}

	@Override
	public List<Category> searchSuggestions(String newText,
	                                        Location location,
	                                        Tab tab,
	                                        String typeName) {

		// PEOPLE and BUSINESS go through the same call and differ only in the avatar type value
		// passed.
		if (tab == Tab.PEOPLE) {
			return searchRepository.dataSource.suggestCategoriesByType(newText, location, AvatarType.AVATAR_TYPE_PEOPLE.value);
		} else if (tab == Tab.BUSINESS) {
			return searchRepository.dataSource.suggestCategoriesByType(newText, location, AvatarType.AVATAR_TYPE_BUSINESS.value);
		} else if (tab == Tab.EVENT) {
			// An EVENT search with a typeName goes to the general suggestion source, filtered by
			// that type. Without a typeName it goes to the event repository's nearby lookup.
			if (typeName != null) {
				return searchRepository.dataSource.suggestCategories(newText, location, typeName);
			}
			return eventRepository.getCategoriesNear(newText, location);

		} else if (tab == Tab.CAUSE)
		{
			return causeRepository.getNearbyCategories(Entity.CAUSE, newText,  location);
		}
		else {
			throw new RuntimeException("Invalid Tab " + tab);
		}
	}
}
