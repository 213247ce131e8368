package app.data.cloud;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

public abstract class LocationSuggestionRepository implements CrudRepository<String> {

   /**
    * Returns a plain list, not an Observable; country may be null, name and location may not.
    */
   public abstract List<String> suggestPlaces(@NonNull String name, @Nullable String country, @NonNull Location location);

}
