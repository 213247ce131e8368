/*
 * Contract that turns a text query and a location into place suggestions; the result may be null.
 */
package app.search.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Location;

public interface LocationSearch {

    @Nullable List<String> search(@NonNull String query, @NonNull Location location);
}
