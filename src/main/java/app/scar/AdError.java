/*
 * Generic ScarError holding a category enum, a description and format arguments. Its domain is
 * null and its code is -1 unless a subclass overrides them.
 */
package app.scar;

public class AdError implements ScarError {
  private Enum _errorCategory;
  protected String _description;
  protected Object[] _errorArguments;

  public AdError(Enum<?> errorCategory, String description, Object... arguments) {
    _errorCategory = errorCategory;
    _description = description;
    _errorArguments = arguments;
  }

  @Override
  public String getDomain() {
    return null;
  }

  @Override
  public int getCode() {
    return -1;
  }

  @Override
  public String getDescription() {
    return _description;
  }

  public Enum<?> getErrorCategory() {
    return _errorCategory;
  }

  public Object[] getErrorArguments() {
    return _errorArguments;
  }
}
