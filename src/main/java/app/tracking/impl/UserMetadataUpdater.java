/*
 * UserSource that gives sync tasks the cached users and uploads a user's metadata map, turning a
 * latitude and longitude pair into a location point first.
 */
package app.tracking.impl;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;
import app.data.cloud.UserRepository;
import app.sync.task.UserSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.LocationRetrofit;

public class UserMetadataUpdater implements UserSource {
  public final EntityDao<User> userCache;
  public final UserRepository userApi;

  public UserMetadataUpdater(@NonNull EntityDao<User> userCache,
      @NonNull UserRepository userApi) {
    this.userCache = userCache;
    this.userApi = userApi;
  }

  @Override
  public void uploadUser(String userId, Map<String, String> data) throws IOException {
    // This throws ClassCastException unless the injected repository really is this
    // user.UserRepository type.
    user.UserRepository repository = (user.UserRepository) userApi;
    // Copying lets the coordinate keys be removed without changing the caller's map.
    HashMap properties = new HashMap<>(data);
    String latitude = (String) properties.remove("latitude");
    // Both keys are removed either way, so if only one is present, neither reaches the server;
    // text that is not numeric makes Double.valueOf throw NumberFormatException.
    String longitude = (String) properties.remove("longitude");
    if (latitude != null && longitude != null) {
      // GeoJSON point: longitude comes before latitude.
      ArrayList<Double> coordinates = new ArrayList<>();
      // For example, latitude "12.5" and longitude "77.25" give the coordinates [77.25, 12.5].
      coordinates.add(Double.valueOf(longitude));
      coordinates.add(Double.valueOf(latitude));
      LocationRetrofit location = new LocationRetrofit();
      location.setCoordinates(coordinates);
      location.setType("Point");
      properties.put("location", location);
    }
    // execute() runs the request on the calling thread, and any IOException it throws passes on to
    // the caller.
    repository.api.updateUserMetadataSync(userId, properties).execute();
  }

  @Override
  public List<User> getPendingUsers() {
    return userCache.loadAll();
  }
}
