/*
 * Builds a new CommunityRepositoryImpl on every get() from a cloud DAO and a membership store,
 * both pulled from their providers at call time; the module is held and null-checked but not
 * otherwise used. Both providers are asked before any null check runs, so a provider that throws
 * fails before the module check is reached.
 */
package app.community.di2;

import static java.util.Objects.requireNonNull;

import app.community.data.CommunityRepositoryImpl;
import app.data.dao.CommunityMembershipStore;
import app.data.cloud.CommunityCloudDao;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CommunityInteractorFactory implements Factory {
  public final CommunityModule module;

  public final Provider<CommunityCloudDao> communityServiceProvider;

  public final Provider<CommunityMembershipStore> membershipDaoProvider;

  public CommunityInteractorFactory(
      CommunityModule module,
      Provider<CommunityCloudDao> communityServiceProvider,
      Provider<CommunityMembershipStore> membershipDaoProvider) {
    this.module = module;
    this.communityServiceProvider = communityServiceProvider;
    this.membershipDaoProvider = membershipDaoProvider;
  }

  @Override
  public Object get() {
    CommunityModule module = this.module;
    CommunityCloudDao communityCloudDao = communityServiceProvider.get();
    CommunityMembershipStore membershipStore = membershipDaoProvider.get();
    requireNonNull(module);
    requireNonNull(communityCloudDao, "communityCloudDao == null");
    requireNonNull(membershipStore, "communityMembershipDiskDao == null");
    CommunityRepositoryImpl result = new CommunityRepositoryImpl(communityCloudDao, membershipStore);
    // result comes straight from a constructor, and a constructor in Java never yields null, so
    // this branch never throws.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
