package app.di.factories3;

import app.android.core.data.cloud.source.util.helper.Helper;

/**
 * Each get() builds a new Helper; a null module throws NullPointerException before construction.
 */
public final class HelperFactory implements u.b.b {
  public final AppModule module;

  public HelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    Helper helper = new Helper();
    t.p.d.a.a.a(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}
