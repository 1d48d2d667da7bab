/* Stand-in for the configuration tool (pnm.*), which this project does not hold. */
package pnm.config.configwindow;

public class XField
{
  private final String m_sName;

  // Integer from 1 in a window's table, null outside it
  private final Integer m_oRowId;

  private final FieldValidatorIfc m_oValidator;

  private String m_sValue = "0";

  public XField(String name, Integer rowId, FieldValidatorIfc validator)
  {
    m_sName = name;
    m_oRowId = rowId;
    m_oValidator = validator;
  }

  public String get_current_value()
  {
    return m_sValue;
  }

  public void set_current_value(String value)
  {
    m_sValue = value;
  }

  public Object get_row_id()
  {
    return m_oRowId;
  }

  public String get_field_name()
  {
    return m_sName;
  }

  /** The name outside a table, name.row in it. */
  public String get_field_id()
  {
    return null == m_oRowId ? m_sName : m_sName + "." + m_oRowId;
  }

  public FieldValidatorIfc get_validator()
  {
    return m_oValidator;
  }

  /** Applies the field's dependency rules; the view gives none, so nothing changes. */
  public void forceEnforceDependency()
  {
  }
}
