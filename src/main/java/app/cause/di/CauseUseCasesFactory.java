/*
 * Assembles a CauseRepositoryImpl from the impl package out of ten cause use cases, each supplied
 * through its own provider. The constructor and the static create method store the module and the
 * providers unchanged. get() later draws one instance from every provider, verifies that the
 * module and all ten values are non-null in declaration order, and hands them to the
 * CauseRepositoryImpl constructor in that same order. If any provider or null check fails, nothing
 * is built and the exception leaves get().
 */
package app.cause.di;

import app.cause.CauseDetails;
import app.cause.CauseMediaUpdate;
import app.cause.CauseProfilePicture;
import app.cause.CauseSearch;
import app.cause.DeleteCauseUseCase;
import app.cause.LegalNamesUseCase;
import app.cause.LiveLocationUpdater;
import app.cause.PlaceholderCauseUseCase;
import app.cause.SyncCausesUseCase;
import app.cause.UserCausesUseCase;
import app.cause.repository.impl.CauseRepositoryImpl;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds one CauseRepositoryImpl from ten use case providers. Each call to get() asks every provider
 * again, so whether instances are shared between calls depends on those providers.
 */
public final class CauseUseCasesFactory implements Factory {
    /**
     * The module is kept only so get() can reject a null module; it plays no other part in
     * building the result.
     */
    public final CauseModule module;
    /**
     * Field names follow the repository's constructor parameters, not the provided types:
     * createCauseUseCase holds the CauseProfilePicture provider and updateCauseUseCase holds the
     * CauseMediaUpdate provider.
     */
    public final Provider<CauseProfilePicture> createCauseUseCase;
    public final Provider<CauseMediaUpdate> updateCauseUseCase;
    public final Provider<DeleteCauseUseCase> deleteCauseUseCase;
    public final Provider<CauseSearch> searchCausesUseCase;
    public final Provider<CauseDetails> getCauseUseCase;
    public final Provider<UserCausesUseCase> getCausesUseCase;
    /**
     * getMyCausesUseCase holds the PlaceholderCauseUseCase provider, and its null check message
     * uses the field name, not the type name.
     */
    public final Provider<PlaceholderCauseUseCase> getMyCausesUseCase;
    public final Provider<SyncCausesUseCase> syncCausesUseCase;
    public final Provider<LegalNamesUseCase> getCauseLegalNamesUseCase;
    public final Provider<LiveLocationUpdater> syncCauseLocationUseCase;

    /**
     * Stores the providers without checking them. A null provider is noticed only when get() calls
     * it, which fails with NullPointerException.
     */
    public CauseUseCasesFactory(CauseModule module, Provider<CauseProfilePicture> causeProfilePictureProvider,
                                Provider<CauseMediaUpdate> causeMediaUpdateProvider, Provider<DeleteCauseUseCase> deleteCauseUseCaseProvider,
                                Provider<CauseSearch> causeSearchProvider, Provider<CauseDetails> causeDetailsProvider,
                                Provider<UserCausesUseCase> userCausesUseCaseProvider,
                                Provider<PlaceholderCauseUseCase> placeholderCauseUseCaseProvider,
                                Provider<SyncCausesUseCase> syncCausesUseCaseProvider,
                                Provider<LegalNamesUseCase> legalNamesUseCaseProvider,
                                Provider<LiveLocationUpdater> liveLocationUpdaterProvider) {
        this.module = module;
        this.createCauseUseCase = causeProfilePictureProvider;
        this.updateCauseUseCase = causeMediaUpdateProvider;
        this.deleteCauseUseCase = deleteCauseUseCaseProvider;
        this.searchCausesUseCase = causeSearchProvider;
        this.getCauseUseCase = causeDetailsProvider;
        this.getCausesUseCase = userCausesUseCaseProvider;
        this.getMyCausesUseCase = placeholderCauseUseCaseProvider;
        this.syncCausesUseCase = syncCausesUseCaseProvider;
        this.getCauseLegalNamesUseCase = legalNamesUseCaseProvider;
        this.syncCauseLocationUseCase = liveLocationUpdaterProvider;
    }

    /**
     * Equivalent to calling the constructor with the same arguments; it adds no checks of its own.
     */
    public static CauseUseCasesFactory create(CauseModule module, Provider<CauseProfilePicture> causeProfilePictureProvider,
                                              Provider<CauseMediaUpdate> causeMediaUpdateProvider,
                                              Provider<DeleteCauseUseCase> deleteCauseUseCaseProvider,
                                              Provider<CauseSearch> causeSearchProvider,
                                              Provider<CauseDetails> causeDetailsProvider,
                                              Provider<UserCausesUseCase> userCausesUseCaseProvider,
                                              Provider<PlaceholderCauseUseCase> placeholderCauseUseCaseProvider,
                                              Provider<SyncCausesUseCase> syncCausesUseCaseProvider,
                                              Provider<LegalNamesUseCase> legalNamesUseCaseProvider,
                                              Provider<LiveLocationUpdater> liveLocationUpdaterProvider) {
        return new CauseUseCasesFactory(module, causeProfilePictureProvider, causeMediaUpdateProvider,
                deleteCauseUseCaseProvider, causeSearchProvider, causeDetailsProvider, userCausesUseCaseProvider,
                placeholderCauseUseCaseProvider, syncCausesUseCaseProvider, legalNamesUseCaseProvider,
                liveLocationUpdaterProvider);
    }

    @Override
    public Object get() {
        // Every provider is queried before any null check, so even with a null module all ten use
        // cases are obtained before get() throws.
        CauseModule module = this.module;
        CauseProfilePicture createCause = createCauseUseCase.get();
        CauseMediaUpdate updateCause = updateCauseUseCase.get();
        DeleteCauseUseCase deleteCause = deleteCauseUseCase.get();
        CauseSearch searchCauses = searchCausesUseCase.get();
        CauseDetails getCause = getCauseUseCase.get();
        UserCausesUseCase getCauses = getCausesUseCase.get();
        PlaceholderCauseUseCase getMyCauses = getMyCausesUseCase.get();
        SyncCausesUseCase syncCauses = syncCausesUseCase.get();
        LegalNamesUseCase getCauseLegalNames = getCauseLegalNamesUseCase.get();
        LiveLocationUpdater syncCauseLocation = syncCauseLocationUseCase.get();
        // A null module ends the call with NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        // Checks run in field order and stop at the first null, so only that one is reported: if
        // deleteCause and syncCauses were both null, the message would name deleteCauseUseCase.
        // checkNotNullParameter throws an exception naming the parameter, and the throw null runs
        // only if that call returns.
        if (createCause == null) {
            Intrinsics.checkNotNullParameter(createCause, "createCauseUseCase");
            throw null;
        }
        if (updateCause == null) {
            Intrinsics.checkNotNullParameter(updateCause, "updateCauseUseCase");
            throw null;
        }
        if (deleteCause == null) {
            Intrinsics.checkNotNullParameter(deleteCause, "deleteCauseUseCase");
            throw null;
        }
        if (searchCauses == null) {
            Intrinsics.checkNotNullParameter(searchCauses, "searchCausesUseCase");
            throw null;
        }
        if (getCause == null) {
            Intrinsics.checkNotNullParameter(getCause, "getCauseUseCase");
            throw null;
        }
        if (getCauses == null) {
            Intrinsics.checkNotNullParameter(getCauses, "getCausesUseCase");
            throw null;
        }
        if (getMyCauses == null) {
            Intrinsics.checkNotNullParameter(getMyCauses, "getMyCausesUseCase");
            throw null;
        }
        if (syncCauses == null) {
            Intrinsics.checkNotNullParameter(syncCauses, "syncCausesUseCase");
            throw null;
        }
        if (getCauseLegalNames == null) {
            Intrinsics.checkNotNullParameter(getCauseLegalNames, "getCauseLegalNamesUseCase");
            throw null;
        }
        if (syncCauseLocation == null) {
            Intrinsics.checkNotNullParameter(syncCauseLocation, "syncCauseLocationUseCase");
            throw null;
        }
        // Argument order matches the field declaration order above, and each call builds a new
        // CauseRepositoryImpl around the values just drawn.
        CauseRepositoryImpl causeUseCases = new CauseRepositoryImpl(createCause, updateCause, deleteCause, searchCauses,
                getCause, getCauses, getMyCauses, syncCauses, getCauseLegalNames, syncCauseLocation);
        // A constructor call never yields null, so this check always passes and the new object is
        // returned.
        Preconditions.checkNotNull(causeUseCases, "Cannot return null from a non-@Nullable @Provides method");
        return causeUseCases;
    }
}
