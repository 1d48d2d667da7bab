/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.ui;

import java.util.HashSet;
import java.util.Set;

public final class PnmField
{
  private static final Set<Object> LOCKED_FIELDS = new HashSet<Object>();

  private static Object s_oFocus;

  private PnmField()
  {
  }

  public static void setEditable(Object fieldId, boolean editable)
  {
    if (editable)
    {
      LOCKED_FIELDS.remove(fieldId);
    }
    else
    {
      LOCKED_FIELDS.add(fieldId);
    }
  }

  public static boolean isEditable(Object fieldId)
  {
    return !LOCKED_FIELDS.contains(fieldId);
  }

  public static void requestFocus(Object fieldId, boolean temporary)
  {
    s_oFocus = fieldId;
  }

  /** The focused field id, or null. */
  public static Object getFocus()
  {
    return s_oFocus;
  }
}
