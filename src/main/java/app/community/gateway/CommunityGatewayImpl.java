/*
 * Implements CommunityGateway by handing the group id and subscriber to the injected
 * DeleteGroupTask, which does the deletion.
 */
package app.community.gateway;

import androidx.annotation.NonNull;

import app.group.delete.DeleteGroupTask;
import app.group.delete.LoadChatSnippetsTask;

import rx.SingleSubscriber;

public class CommunityGatewayImpl implements CommunityGateway {
    public final DeleteGroupTask deleteGroupTask;

    public CommunityGatewayImpl(@NonNull LoadChatSnippetsTask dataSource,
                                @NonNull DeleteGroupTask deleteGroupTask) {
        this.deleteGroupTask = deleteGroupTask;
    }

    @Override
    public void deleteGroup(@NonNull String groupId, SingleSubscriber subscriber) {
        deleteGroupTask.executeDeletion(groupId, subscriber);
    }
}
