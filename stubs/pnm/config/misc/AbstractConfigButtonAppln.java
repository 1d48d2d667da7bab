/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.misc;

public abstract class AbstractConfigButtonAppln implements Runnable
{
  public abstract void configButtonPressed(Object inputValue);
}
