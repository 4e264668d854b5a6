/*
 * Implemented by the host; HomeFragment passes its page argument, or null, on each resume.
 */
package app.home;

public interface PageNavigator {
  void openPage(String str);
}
