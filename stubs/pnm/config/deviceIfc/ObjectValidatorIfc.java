/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.deviceIfc;

public interface ObjectValidatorIfc
{
  boolean validate(Object[] params);
}
