package app.post2;

import g0.e0.n;

/**
 * A stateless singleton whose a() throws a RuntimeException for any input.
 */
public final class ThrowingErrorHandlerTwo implements n {
  public static final ThrowingErrorHandlerTwo INSTANCE = new ThrowingErrorHandlerTwo();

  @Override
  public final Object a(Object it) {
    throw new RuntimeException();
  }

  private ThrowingErrorHandlerTwo() {
  }
}
