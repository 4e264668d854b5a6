/*
 * Returns a response map's url entry as a String. A null map throws, and a missing url yields
 * null, which RxJava's map reports as an error.
 */
package app.home;

import java.util.Map;

public final class UrlMapper<T, R> implements io.reactivex.functions.Function<T, R> {
  public static final UrlMapper INSTANCE = new UrlMapper<>();

  public UrlMapper() {
  }

  @Override
  public R apply(T value) {
    Map map = (Map) value;
    if (map != null) {
      return (R) (String) map.get("url");
    }
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
