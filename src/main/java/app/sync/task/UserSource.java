/*
 * Contract for the list of users waiting to sync and for uploading one user's data map, which may
 * fail with IOException.
 */
package app.sync.task;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.User;

public interface UserSource {

    void uploadUser(String uid, Map<String, String> dataMap) throws IOException;

    List<User> getPendingUsers();
}
