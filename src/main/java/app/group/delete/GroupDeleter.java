package app.group.delete;

import androidx.annotation.NonNull;

import g0.w_2;

public interface GroupDeleter {
  /**
   * Deletes the group with this id; the result is typed String.
   */
  w_2<String> deleteGroup(@NonNull String id);
}
