package css.metadata.convcm.validation;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ConfirmationPopup;
import css.metadata.common_cm.validation.CmSubSiteTable;

import pnm.config.configwindow.EnumXField;
import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.IntegerXField;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.ui.PnmField;

public abstract class LinkDelayValidationConvCM implements FieldValidatorIfc, Constants,CssConstants
{

//Maximum allowed link delay difference
private static final int MAX_LINK_DELAY_DIFFERENCE = 100;

//Disabled flag for a particular sub site
private static final int SUBSITE_DISABLED = 255;

//Pop up message for invalid link delays
private static final String LINK_DELAY_VALIDATION_WARNING = "Difference between entered value\nand Min/Max Link Delay  exceeds 100 msec\nDo You Wish To Proceed?";

//Log for debug messages
private static final CssLogger LOG = CssLogger.getCssLogger(LinkDelayValidationConvCM.class);
	
	/** 
	 * Checks whether the entered link delay differs by no more than the
	 * allowed amount from the link delay of every subsite that is not disabled.
	 */
	protected boolean isDelayLinkValid(String newValue)
	{
	  LOG.enter("isDelayLinkValid", new Object[]
		        { newValue });
	  int checkValue = Integer.parseInt(newValue);
	  boolean validationSuccess = true; 
		try
		{
			// Rows are numbered from 1; the loop stops at the first failing row.
			for (int count = 1; count <= CmSubSiteTable.getSubSiteTableSize()
					&&  validationSuccess; count++)
			{
				// column 4 holds the link delay, column 1 the enabled flag
				XField delayField = CmSubSiteTable.getSubSiteField(count, 4);
				XField enabledField = 
					    CmSubSiteTable.getSubSiteField(count, 1);
				if (null != delayField)
				{
				    int deviceValue = Integer.parseInt(delayField.get_current_value());

				    if (!(deviceValue >= Integer.MIN_VALUE && deviceValue <= Integer.MAX_VALUE
				        && checkValue >= Integer.MIN_VALUE && checkValue <= Integer.MAX_VALUE
				        && (deviceValue - checkValue) >= Integer.MIN_VALUE
				        && (deviceValue - checkValue) <= Integer.MAX_VALUE))
				    {
				        LOG.error("validate - Error: Integer overflow");
				    }
				    
				    // Fails when the gap exceeds 100 for a row whose flag is not 255; e.g. entered
				    // 150 against a row at 30 gives 120. The edited row compares with itself at 0.
				    if (Math.abs((deviceValue - checkValue)) > MAX_LINK_DELAY_DIFFERENCE && Integer.parseInt(enabledField.get_current_value())!=SUBSITE_DISABLED)
				      validationSuccess = false;   
				   
				}
			}
		}
		catch (Exception e)
		{
			// An exception returns the result reached so far, which is true unless a row already
			// failed. A non-numeric newValue throws earlier, outside the try.
			LOG.error("validate - Error in validating Link Delays ", e);
		}
		LOG.exit("isDelayLinkValid", validationSuccess);
	    return validationSuccess;
		
	}
    
	  
	/**
	 * Checks if the value entered by the user is valid. 
	 * If invalid, displays a pop up with an Yes/No option.
	 */
	protected void displayPopup(String newValue, Object fieldId)
	{
	  LOG.enter("displayPopup", new Object[]
		        { newValue, fieldId });
		String deviceCmLinkDelayValue;
		XField enabledField;
		
		// An IntegerXField is the edited delay itself, so its flag comes from column 1 of its row;
		// otherwise the edited field is the enable flag and the delay is read from column 4 of the
		// same row.
		if (fieldId.getClass().getName().contains("IntegerXField"))
		{
	        enabledField = 
	  	      CmSubSiteTable.getSubSiteField(
	  	    	  (Integer)((IntegerXField)fieldId).get_row_id(), 
						1);
	        deviceCmLinkDelayValue = newValue;
		}
		else
		{
			enabledField = (EnumXField)fieldId;
			deviceCmLinkDelayValue = 
					CmSubSiteTable.getSubSiteField((Integer)((EnumXField)fieldId).get_row_id(), 4).get_current_value();
			
		}
		// Disabled subsites are never checked or warned about.
		if(Integer.parseInt(enabledField.get_current_value()) != SUBSITE_DISABLED)
		{
			if(false== isDelayLinkValid(deviceCmLinkDelayValue))
		    {
				ConfirmationPopup objConfirmationPopup = new ConfirmationPopup();
				objConfirmationPopup.display(LINK_DELAY_VALIDATION_WARNING);      		      
			    // Declining only moves focus back to the edited field; the value itself stays.
			    if (false == objConfirmationPopup.getStatus())
			    {
			    		 PnmField.requestFocus(((XField)fieldId).get_field_id(), true);  
			    }
		    }
		}
		LOG.exit("displayPopup");
	}
	
	
}
