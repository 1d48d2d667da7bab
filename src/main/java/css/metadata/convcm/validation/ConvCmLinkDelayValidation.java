package css.metadata.convcm.validation;

import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

public class ConvCmLinkDelayValidation extends LinkDelayValidationConvCM
{

  /** Logger */
  private static final CssLogger LOG = CssLogger.getCssLogger(ConvCmLinkDelayValidation.class);

  private static CommonCmConstants m_oConstants = new ConvCmConstants();

  /**
   * Validate the new value in the field
   * 
   * @param fieldObject - Field object
   * @param fieldId - Field
   * @param newValue - new value in the field
   * @return Object[0] is boolean, Object[1] is null
   */
  @Override
  public Object[] validate(Object fieldObject, Object fieldId, String newValue)
  {
    LOG.enter("validate", new Object[]
    { fieldObject, fieldId, newValue });
    Object[] arrDecision = new Object[2];

    boolean validationSuccess = true;

    // used to populate the member variables for the subsite table
    CmSubSiteTable.initialize(m_oConstants);

    //Confirms whether the link delays entered are valid - else raises popup
    displayPopup(newValue, fieldId);
    
    // Always true, so a declined popup never rejects the value; index 1 stays null.
    arrDecision[0] = validationSuccess;

    return arrDecision;
  }

}
