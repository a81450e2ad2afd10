/*
 * Minimal error contract: a domain, a numeric code and a description.
 */
package app.scar;

public interface ScarError {
  String getDomain();
  int getCode();
  String getDescription();
}
