/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.configwindow;

public class EnumXField extends XField
{
  public EnumXField(String name, Integer rowId, FieldValidatorIfc validator)
  {
    super(name, rowId, validator);
  }
}
