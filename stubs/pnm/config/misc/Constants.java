/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.misc;

public interface Constants
{
}
