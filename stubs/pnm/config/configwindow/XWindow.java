/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class XWindow
{
  private static final Map<String, XWindow> OPEN_WINDOWS = new HashMap<String, XWindow>();

  private final Vector<XField> m_oFields = new Vector<XField>();

  /** Opens the window, in place of one open under that name. */
  public XWindow(String name)
  {
    OPEN_WINDOWS.put(name, this);
  }

  public void addField(XField field)
  {
    m_oFields.add(field);
  }

  public Enumeration<XField> getFieldsInWindow()
  {
    return m_oFields.elements();
  }

  /** The open window of that name, or null. */
  public static XWindow getWindow(String name)
  {
    return OPEN_WINDOWS.get(name);
  }
}
