package css.core.util;

import java.util.Enumeration;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Access to the configuration tool's windows and fields.
 */
public final class CSSUtilities
{
  private static final CssLogger LOG = CssLogger.getCssLogger(CSSUtilities.class);

  // Time between two looks at a window that is not open yet
  private static final long WINDOW_WAIT_MILLIS = 50;

  private CSSUtilities()
  {
  }

  /**
   * The open window of that name, or null.
   */
  public static XWindow getWindow(String windowName)
  {
    return XWindow.getWindow(windowName);
  }

  /**
   * Returns once the window of that name is open.
   */
  public static void waitForWindowReady(String windowName)
  {
    LOG.enter("waitForWindowReady", new Object[]{ windowName });
    try
    {
      while (null == getWindow(windowName))
      {
        Thread.sleep(WINDOW_WAIT_MILLIS);
      }
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
    }
    LOG.exit("waitForWindowReady");
  }

  /**
   * The window's fields of that name, one for each table row.
   */
  public static Vector<XField> getFieldInTable(String windowName, String fieldName)
  {
    Vector<XField> fields = new Vector<XField>();
    for (Enumeration<XField> e = getWindow(windowName).getFieldsInWindow(); e.hasMoreElements();)
    {
      XField field = e.nextElement();
      if (field.get_field_name().equals(fieldName))
      {
        fields.add(field);
      }
    }
    return fields;
  }

  /**
   * The window's field of that name, or null.
   */
  public static XField getField(String windowName, String fieldName)
  {
    Vector<XField> fields = getFieldInTable(windowName, fieldName);
    return fields.isEmpty() ? null : fields.firstElement();
  }

  public static void setFieldCurrentValue(XField field, String value)
  {
    field.set_current_value(value);
  }
}
