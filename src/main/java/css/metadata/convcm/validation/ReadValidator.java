/*
 * Prepares the subsite data after a read. It waits for three configuration windows and initializes
 * the subsite table with the ConvCM constants. It then forces dependency enforcement on every
 * field of two of those windows. Finally, it makes each subsite row's column-2 field editable only
 * when the row's enabled flag is 1. validate always reports success; exceptions are only logged.
 */
package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmField;

public class ReadValidator implements ObjectValidatorIfc, CssConstants
{
	private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);

	CommonCmConstants m_oConstants = new ConvCmConstants();
	
	/* (non-Javadoc)
	 * @see pnm.config.deviceIfc.ObjectValidatorIfc#validate(java.lang.Object[])
	 */
	public boolean validate(Object[] params)
	{
   	  LOG.enter("validate", params);

		// Never set to false, so validate returns true even when enforcement or row processing
		// fails.
		boolean objValidationSuccess = true;
        			
		//Just to make sure the windows are ready
		//If not ready then wait
		CSSUtilities.waitForWindowReady("convcm_site");
		CSSUtilities.waitForWindowReady("cm_configuration");
		CSSUtilities.waitForWindowReady("cm_channel");
		
		// Must run before processSubsiteTableRows, which reads rows through CmSubSiteTable.
		CmSubSiteTable.initialize(m_oConstants);
		
		// cm_channel is waited for but not added here, so its fields are not enforced.
		HashMap <String, XWindow> appWindows = new HashMap <String, XWindow>();
		appWindows.put( "convcm_site", CSSUtilities.getWindow("convcm_site"));
        appWindows.put("cm_configuration",CSSUtilities.getWindow("cm_configuration"));
		Iterator<Map.Entry<String, XWindow>> iterator = appWindows.entrySet().iterator();
        
		//Enforce all the dependency 
		try
		{
			while(iterator.hasNext())
			{
			   Map.Entry<String, XWindow> pair = iterator.next();
			   Enumeration<?> fieldsList = pair.getValue().getFieldsInWindow();
			   while (fieldsList.hasMoreElements())
			   {
				   XField field = (XField) fieldsList.nextElement();
				   if(null != field)
				   {	   
				      field.forceEnforceDependency();
				   }
			   }
			}
            
			// Run the validation for Subsite table row 
		    // after the read for appropriate fields	
			processSubsiteTableRows();
		}
		catch (Exception e)
		{
			// An exception from any field stops the loop and also skips processSubsiteTableRows,
			// since both share this try block.
			LOG.warn("Unexpected exception while waiting for validation to be completed", e);
		}
		LOG.exit("validate", objValidationSuccess);
		return objValidationSuccess;
	}
	
	/**
	 * Makes each subsite row's field in column 2 editable only
	 * when the subsite is enabled.
	 */
	private void processSubsiteTableRows()
	{
	 	LOG.enter("validateRow");
	 	// Rows are 1-based, from 1 to the table size inclusive.
	 	for (int count = 1; count <= CmSubSiteTable.getSubSiteTableSize(); count++)
	 	{
	 		XField enabledField = CmSubSiteTable.getSubSiteField(count,
	                              1);
	 		XField linkDelayField = CmSubSiteTable.getSubSiteField(count,
		                            2);
	 		
	        if (null != enabledField && null != linkDelayField)
	 		{
	 		  // Only the value 1 enables editing; any other number, such as 255, makes the field
	 		  // read-only. A non-numeric value throws NumberFormatException, which is caught in
	 		  // validate.
	 		  if (Integer.parseInt(enabledField.get_current_value()) == 1)
	 			  PnmField.setEditable(linkDelayField.get_field_id(), true);
	 		  else
	 			  PnmField.setEditable(linkDelayField.get_field_id(), false);
	 		  				
	 		}
	 		else
	 		{
	 			LOG.warn("validateRow - got null fields, will not process them.");
	 		}
	 	}
	 	LOG.exit("validateRow");			
	}
	
}
