/*
 * Contract for deleting a group by id, emitting one String result.
 */
package app.group.delete;

import androidx.annotation.NonNull;

import rx.Single;

public interface GroupDeleter {
  Single<String> deleteGroup(@NonNull String id);
}
