/*
 * Supplies a new AdditionalInfoRoomMapper on each get call, after checking that the owning module
 * is set.
 */
package app.di.local;

import app.data.mapper.cause.AdditionalInfoRoomMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdditionalInfoRoomMapperFactory implements Factory {
  public final AppModule module;

  public AdditionalInfoRoomMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A missing module makes throw null raise NullPointerException, so no mapper is built.
    if (module == null) {
      throw null;
    }
    AdditionalInfoRoomMapper additionalInfoRoomMapper = new AdditionalInfoRoomMapper();
    Preconditions.checkNotNull(additionalInfoRoomMapper, "Cannot return null from a non-@Nullable @Provides method");
    return additionalInfoRoomMapper;
  }
}
