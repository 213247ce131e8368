/*
 * Serves user records from the cloud through a Retrofit UserApi. Domain User objects become
 * request bodies through userRequestMapper, and response bodies come back as User through
 * userMapper. The synchronous lookup blocks the calling thread, while the create call returns an
 * rx Observable whose emitted User comes from the server's reply. A ProfileSummaryMapper is built
 * here from the media resolver rather than injected.
 */
package user;

import androidx.annotation.NonNull;

import app.mapping.Mapper;
import user.map.ProfileSummaryMapper;
import user.map.UserMapper;
import user.map.UserRetrofitMapper;
import app.core.client.domain.contract.media.MediaUtil;

import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.ProfileSummary;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.api.UserApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.ProfileSummaryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;
import retrofit2.Retrofit;

public class UserRepository extends app.data.cloud.UserRepository {

    public final UserApi api;
    public final UserMapper userMapper;
    public final UserRetrofitMapper userRequestMapper;
    public final Mapper<ProfileSummaryRetrofit, ProfileSummary> summaryMapper;
    public final Mapper<Profile, UserRetrofit>  profileRequestMapper;

    public UserRepository(@NonNull final Retrofit retrofit, @NonNull UserRetrofitMapper userRequestMapper,
                          @NonNull UserMapper userMapper,
                          @NonNull Mapper<Profile, UserRetrofit> profileRequestMapper, @NonNull MediaUtil mediaResolver) {
        api = retrofit.create(UserApi.class);
        this.userMapper = userMapper;
        this.userRequestMapper = userRequestMapper;
        this.summaryMapper = new ProfileSummaryMapper(mediaResolver);
        this.profileRequestMapper = profileRequestMapper;
    }

    @Override
    public User getUserInSync(String userId) {
        // execute() runs the request on the caller's thread, and a network IOException is rethrown
        // as UncheckedIOException. A non-success response gives a null body, which goes straight
        // into userMapper.
        try {
            return userMapper.map(api.getUserSync(userId).execute().body());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public rx.Observable getById(@NonNull User object) {
        User user = (User) object;
        return api.updateUser(user.userId, userRequestMapper.map(user)).map(userMapper::map);
    }

    @Override
    public rx.Observable add(@NonNull User object) {
        User user = (User) object;
        // The emitted User comes from the response body, so values the server sets, such as
        // userId, are read from there rather than from the argument.
        return api.createUser(userRequestMapper.map(user)).map(userMapper::map);
    }
}
