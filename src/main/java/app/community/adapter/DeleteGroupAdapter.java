/*
 * Implements GroupDeleter by calling the group API held by the injected repository and mapping its
 * result through a ConstantStringFunction built from the same groupId.
 */
package app.community.adapter;

import androidx.annotation.NonNull;

import app.chatgroup.data.ChatGroupDataSource;
import app.chatgroup.data.ConstantStringFunction;
import app.data.cloud.ChatGroupRepository;
import app.group.delete.GroupDeleter;

import rx.Single;

public class DeleteGroupAdapter implements GroupDeleter {
    public final ChatGroupRepository dataSource;

    public DeleteGroupAdapter(@NonNull ChatGroupRepository dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<String> deleteGroup(@NonNull String groupId) {
        // The cast throws ClassCastException on each call if the injected repository is not a
        // ChatGroupDataSource.
        return ((ChatGroupDataSource) this.dataSource).chatGroupsApi.deleteGroup(groupId).map(new ConstantStringFunction(groupId));
    }
}
