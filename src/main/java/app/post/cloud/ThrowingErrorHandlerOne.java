/*
 * A stateless singleton Func1 whose call ignores its argument and always throws a bare
 * RuntimeException.
 */
package app.post.cloud;

import rx.functions.Func1;

public final class ThrowingErrorHandlerOne implements Func1 {
  public static final ThrowingErrorHandlerOne INSTANCE = new ThrowingErrorHandlerOne();

  @Override
  public final Object call(Object it) {
    throw new RuntimeException();
  }

  private ThrowingErrorHandlerOne() {
  }
}
