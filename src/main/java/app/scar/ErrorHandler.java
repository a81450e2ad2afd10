/*
 * Single-method receiver for reported errors, typed to a ScarError subtype.
 */
package app.scar;

public interface ErrorHandler<T extends ScarError> {
  void handleError(T error);
}
