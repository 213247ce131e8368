package app.post2;

import g0.e0.n;

/**
 * A stateless singleton whose a() throws a RuntimeException for any input.
 */
public final class ThrowingErrorHandlerOne implements n {
  public static final ThrowingErrorHandlerOne INSTANCE = new ThrowingErrorHandlerOne();

  @Override
  public final Object a(Object it) {
    throw new RuntimeException();
  }

  private ThrowingErrorHandlerOne() {
  }
}
