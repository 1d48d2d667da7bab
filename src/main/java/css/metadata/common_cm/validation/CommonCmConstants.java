package css.metadata.common_cm.validation;

/**
 * Names a CM's subsite table.
 */
public interface CommonCmConstants
{
  /** The window that holds the subsite table. */
  String getSubSiteWindow();

  /** The field names of the table's columns, column 1 first. */
  String[] getSubSiteColumns();
}
