/*
 * Returns a new RoomAdditionalInfoMapper on each get call and needs nothing beyond a non-null
 * module.
 */
package app.di.local;

import app.data.mapper.cause.RoomAdditionalInfoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomAdditionalInfoMapperFactory implements Factory {
  public final AppModule module;

  public RoomAdditionalInfoMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // If module is null, throw null raises NullPointerException before the mapper is created.
    if (module == null) {
      throw null;
    }
    RoomAdditionalInfoMapper roomAdditionalInfoMapper = new RoomAdditionalInfoMapper();
    Preconditions.checkNotNull(roomAdditionalInfoMapper, "Cannot return null from a non-@Nullable @Provides method");
    return roomAdditionalInfoMapper;
  }
}
