/*
 * Builds the cause objects for the app's components. causeStore joins the cause API client, the
 * Room cause table with its media, and the community memberships into one store; causeRepository
 * wraps a store in the cause use cases the screens call. Both methods build new objects on every
 * call, and DaggerAppComponent calls them from scoped providers, so each is built once per
 * component.
 */
package app.shared.core.application.injection.component;

import java.util.concurrent.ThreadPoolExecutor;

import app.media.service.MediaService;
import app.user.repository.UserRepository;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import retrofit2.Retrofit;

/**
 * The cause part's bindings, shared by both components (in the form Dagger generates, written by
 * hand): the cause use cases on the cause API and the Room cause table.
 */
final class CauseGraph {

    /**
     * No instances: the class only holds static builders.
     */
    private CauseGraph() {
    }

    /** The causes: CauseApi, the cause table with its media, and the community memberships of causes. */
    static app.cause.CauseRepository causeStore(Retrofit apiRetrofit, AppDatabase database) {
        // The same causeDao object serves the mapping repository and the Room cause repository,
        // and the same membershipDao object serves the Room cause repository and the membership
        // repository.
        app.cause.dao.CauseDetailsDao causeDao = database.getCauseDao();
        app.data.membership.dao.CommunityMembershipDao membershipDao = database.getCommunityMembershipDao();
        // fromRoom is used twice, by the mapping repository and by CauseMediaMapper, so Room rows
        // become causes through one mapper object with or without their media.
        app.data.mapper.cause.CauseDomainMapper fromRoom = new app.data.mapper.cause.CauseDomainMapper(
                new app.data.convert.PhoneRoomToModelMapper(), new app.data.convert.ContactEntityToModelMapper(),
                new app.data.convert.LocationEntityToModelMapper(), new app.data.mapper.cause.RoomAdditionalInfoMapper(),
                new app.data.convert.AvailabilityModelMapper());
        // toRoom takes the matching model-to-entity mappers for phone, contact, location,
        // additional info and availability, in the same order as fromRoom's entity-to-model ones.
        app.data.mapper.cause.CauseRoomMapper toRoom = new app.data.mapper.cause.CauseRoomMapper(
                new app.data.convert.PhoneModelToRoomMapper(), new app.data.convert.ContactModelToEntityMapper(),
                new app.data.convert.LocationModelToEntityMapper(), new app.data.mapper.cause.AdditionalInfoRoomMapper(),
                new app.data.convert.AvailabilityEntityMapper());
        // The cloud repository gets its own mapper objects for each direction plus a separate
        // location mapper as its last argument; none of them is shared with the Room side.
        app.client.core.cloud.dao.retrofit.cause.CauseRepository cloud = new app.client.core.cloud.dao.retrofit.cause.CauseRepository(
                apiRetrofit,
                new app.cause.mapper.CauseToRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoToContactInfoRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationToLocationRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityToAvailabilityRetrofitMapper()),
                new app.cause.mapper.CauseFromRetrofitMapper(new app.phone.mapper.PhoneRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofitToContactInfoMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvailabilityRetrofitToAvailabilityMapper(),
                        new app.core.client.domain.contract.media.MediaUtil()),
                new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationToLocationRetrofitMapper());
        // The three layers meet here: the cloud repository, the Room cause repository on a
        // MappingRepository over causeDao, and the membership repository on a MappingRepository
        // over membershipDao.
        return new app.cause.repository.CauseRepositoryImpl(cloud,
                new app.causes.room.repository.CauseRepository(new app.data.repository.MappingRepository<>(causeDao, fromRoom, toRoom),
                        causeDao, membershipDao, new app.data.mapper.cause.CauseMediaMapper(fromRoom, new app.media.mapper.MediaEntityMapper())),
                new app.community.membership.repository.CommunityMembershipRepository(new app.data.repository.MappingRepository<>(
                        membershipDao, new app.community.membership.mapper.EntityToMembershipMapper(),
                        new app.community.membership.mapper.MembershipToEntityMapper()), membershipDao));
    }

    /** The cause use cases the screens call, each on the cause store. */
    static app.cause.repository.CauseRepository causeRepository(ThreadPoolExecutor executor, app.cause.CauseRepository causes,
            MediaService media, UserRepository users, category.task.CategoryRepository categories) {
        // All ten use cases get the same executor and causes store, so they run on one pool and
        // read one store; CauseSearch also takes a new AvatarUtil, the users and the categories.
        return new app.cause.repository.impl.CauseRepositoryImpl(
                new app.cause.CauseProfilePicture(executor, media, causes), new app.cause.CauseMediaUpdate(executor, media, causes),
                new app.cause.DeleteCauseUseCase(executor, causes),
                new app.cause.CauseSearch(executor, new app.data.util.AvatarUtil(), users, causes, categories),
                new app.cause.CauseDetails(executor, users, causes), new app.cause.UserCausesUseCase(executor, users, causes),
                new app.cause.PlaceholderCauseUseCase(executor, causes), new app.cause.SyncCausesUseCase(executor, causes),
                new app.cause.LegalNamesUseCase(executor, causes), new app.cause.LiveLocationUpdater(executor, causes));
    }
}
