/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.configwindow;

public class IntegerXField extends XField
{
  public IntegerXField(String name, Integer rowId, FieldValidatorIfc validator)
  {
    super(name, rowId, validator);
  }
}
