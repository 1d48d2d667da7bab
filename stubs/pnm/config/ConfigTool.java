/* Stand-in for the configuration tool (pnm.*), which this project does not hold: it opens the
 * device's windows with the fields of its view and calls the plug-ins as the tool does. */
package pnm.config;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;

import pnm.config.configwindow.EnumXField;
import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.IntegerXField;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.config.misc.AbstractConfigButtonAppln;
import pnm.ui.PnmField;

public class ConfigTool
{
  private static final String[] WINDOWS = { "convcm_site", "cm_configuration", "cm_channel" };

  private String m_sReadClass;

  private String m_sButtonClass;

  /**
   * Opens the device's windows with the fields of the view, a line a field: window.field=Integer|Enum[,rows[,validator class]].
   */
  public ConfigTool(String viewResource) throws Exception
  {
    for (String name : WINDOWS)
    {
      new XWindow(name);
    }
    BufferedReader view = new BufferedReader(new InputStreamReader(
        ConfigTool.class.getClassLoader().getResourceAsStream(viewResource), "UTF-8"));
    for (String line; null != (line = view.readLine());)
    {
      String[] entry = line.split("=", 2);
      if (line.startsWith("#") || entry.length < 2)
        continue;
      if (entry[0].equals("read"))
        m_sReadClass = entry[1];
      else if (entry[0].equals("button"))
        m_sButtonClass = entry[1];
      else
        addField(entry[0], entry[1].split(","));
    }
    view.close();
  }

  private void addField(String key, String[] spec) throws Exception
  {
    int dot = key.indexOf('.');
    int rows = spec.length > 1 ? Integer.parseInt(spec[1]) : 0;
    // A field without rows is one field with no row id
    for (int row = Math.min(rows, 1); row <= rows; row++)
    {
      FieldValidatorIfc validator = spec.length > 2 ? (FieldValidatorIfc) newInstance(spec[2]) : null;
      Integer rowId = 0 == rows ? null : row;
      String name = key.substring(dot + 1);
      XWindow.getWindow(key.substring(0, dot)).addField("Enum".equals(spec[0])
          ? new EnumXField(name, rowId, validator) : new IntegerXField(name, rowId, validator));
    }
  }

  private static Object newInstance(String className) throws Exception
  {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  private static XField getField(String window, String fieldId)
  {
    for (Enumeration<XField> e = XWindow.getWindow(window).getFieldsInWindow(); e.hasMoreElements();)
    {
      XField field = e.nextElement();
      if (field.get_field_id().equals(fieldId))
        return field;
    }
    throw new IllegalArgumentException("No field " + window + "." + fieldId);
  }

  /**
   * Sets the fields named window.fieldId to the device's values, then calls the read class.
   */
  public boolean read(Properties device) throws Exception
  {
    for (String key : device.stringPropertyNames())
    {
      int dot = key.indexOf('.');
      getField(key.substring(0, dot), key.substring(dot + 1)).set_current_value(device.getProperty(key));
    }
    return ((ObjectValidatorIfc) newInstance(m_sReadClass)).validate(new Object[0]);
  }

  /**
   * Puts the value in the field, then asks its validator; a false decision puts the old value back.
   */
  public void edit(String window, String fieldId, String value)
  {
    XField field = getField(window, fieldId);
    String oldValue = field.get_current_value();
    field.set_current_value(value);
    if (null != field.get_validator() && !(Boolean) field.get_validator().validate(field, field, value)[0])
      field.set_current_value(oldValue);
  }

  public void pressButton() throws Exception
  {
    ((AbstractConfigButtonAppln) newInstance(m_sButtonClass)).configButtonPressed(null);
  }

  /**
   * args[0]: a device values file; each further argument an edit, window.fieldId=value.
   */
  public static void main(String[] args) throws Exception
  {
    ConfigTool tool = new ConfigTool("css/metadata/convcm/convcm.properties");
    Properties device = new Properties();
    InputStream in = new FileInputStream(args[0]);
    device.load(in);
    in.close();
    System.out.println("read: " + tool.read(device));
    for (int i = 1; i < args.length; i++)
    {
      String[] edit = args[i].split("=", 2);
      int dot = edit[0].indexOf('.');
      tool.edit(edit[0].substring(0, dot), edit[0].substring(dot + 1), edit[1]);
    }
    tool.pressButton();
    for (String window : WINDOWS)
    {
      for (Enumeration<XField> e = XWindow.getWindow(window).getFieldsInWindow(); e.hasMoreElements();)
      {
        XField field = e.nextElement();
        Object fieldId = field.get_field_id();
        System.out.println(window + "." + fieldId + " = " + field.get_current_value()
            + (PnmField.isEditable(fieldId) ? "" : " (locked)") + (fieldId.equals(PnmField.getFocus()) ? " (focus)" : ""));
      }
    }
  }
}
