package css.metadata.common_cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.HashMap;
import java.util.Map;

import pnm.config.configwindow.XField;

/**
 * The fields of a CM's subsite table, by row and column, both counted from 1.
 */
public final class CmSubSiteTable
{
  private static final CssLogger LOG = CssLogger.getCssLogger(CmSubSiteTable.class);

  // Each row's fields, column 1 first
  private static Map<Integer, XField[]> m_oRows = new HashMap<Integer, XField[]>();

  private CmSubSiteTable()
  {
  }

  /**
   * Takes each column's fields from the subsite table's window.
   */
  public static void initialize(CommonCmConstants constants)
  {
    LOG.enter("initialize");
    Map<Integer, XField[]> rows = new HashMap<Integer, XField[]>();
    String[] columns = constants.getSubSiteColumns();
    for (int column = 0; column < columns.length; column++)
    {
      for (XField field : CSSUtilities.getFieldInTable(constants.getSubSiteWindow(), columns[column]))
      {
        Integer rowId = (Integer) field.get_row_id();
        if (!rows.containsKey(rowId))
        {
          rows.put(rowId, new XField[columns.length]);
        }
        rows.get(rowId)[column] = field;
      }
    }
    m_oRows = rows;
    LOG.exit("initialize");
  }

  public static int getSubSiteTableSize()
  {
    return m_oRows.size();
  }

  /**
   * The field at that row and column, or null.
   */
  public static XField getSubSiteField(int row, int column)
  {
    XField[] fields = m_oRows.get(row);
    return null == fields ? null : fields[column - 1];
  }
}
