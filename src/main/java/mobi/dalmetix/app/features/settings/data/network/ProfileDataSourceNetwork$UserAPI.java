/*
 * Retrofit interface that creates a user with POST and replaces a user by id with PUT, sending the
 * User as the body and emitting the returned User through an RxJava Observable. The paths have no
 * leading slash, so they are resolved relative to the base URL.
 */
package mobi.dalmetix.app.features.settings.data.network;

import com.android.iah.model.User;

import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

import retrofit2.http.Path;

public interface ProfileDataSourceNetwork$UserAPI {

        @POST("v1/users")
        Observable<User> createUser(@retrofit2.http.Body final User user);

        @PUT("v1/users/{id}")
        Observable<User> updateUser(@Path("id") String userId,
                                                           @retrofit2.http.Body User user);
    }
