/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.configwindow;

public interface FieldValidatorIfc
{
  /** Element 0 of the result is the Boolean decision. */
  Object[] validate(Object fieldObject, Object fieldId, String newValue);
}
