/*
 * Deletes a group by id through GroupDeleter. executeDeletion stores the id and calls
 * super.execute, and build passes the stored id to deleteGroup, whose Single carries a String
 * result.
 */
package app.group.delete;

import androidx.annotation.NonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import app.core.usecase.ResultUseCase;

public class DeleteGroupTask extends ResultUseCase<String> {
  public final GroupDeleter groupDeleter;
  public String id;

  public DeleteGroupTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                         @NonNull GroupDeleter groupDeleter) {
    super(threadPoolExecutor);
    this.groupDeleter = groupDeleter;
  }

  public void executeDeletion(@NonNull String id, SingleSubscriber subscriber) {
    this.id = id;
    super.execute(subscriber);
  }

  @Override
  public Single<String> build() {
    return groupDeleter.deleteGroup(id);
  }
}
