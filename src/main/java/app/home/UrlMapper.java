package app.home;

import java.util.Map;

/**
 * Extracts the "url" entry; a missing key yields null, while a null map throws.
 */
public final class UrlMapper<T, R> implements v.a.r.c<T, R> {
  public static final UrlMapper INSTANCE = new UrlMapper<>();

  public UrlMapper() {
  }

  @Override
  public R f(T value) {
    Map map = (Map) value;
    if (map != null) {
      return (R) (String) map.get("url");
    }
    y.r.c.h.f("it");
    throw null;
  }
}
