package css.metadata.convcm.validation;

import css.metadata.common_cm.validation.CommonCmConstants;

/**
 * The subsite table of the Converted CM.
 */
public class ConvCmConstants implements CommonCmConstants
{
  // Column 1 is the subsite flag (1 enabled, 255 disabled), column 4 the link delay
  private static final String[] SUBSITE_COLUMNS =
  { "convCMSubSiteLink", "convCMAnalogInputDelay", "convCMSubSiteId", "convCMDigitalInputDelay" };

  public String getSubSiteWindow()
  {
    return "cm_configuration";
  }

  public String[] getSubSiteColumns()
  {
    return SUBSITE_COLUMNS;
  }
}
