package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.misc.AbstractConfigButtonAppln;

/**
* Calculates and sets the launch time offset for Converted CM devices.
 */

public class AutocalculateLaunchTimeOffset extends AbstractConfigButtonAppln
{

  // FIXED MARGIN FACTOR (For Link Delay)
  private static final int CM_FIXED_FACTOR = 5;
  
  //FIXED SUBSITE DELAY TIME (For Link Delay)
  private static final int MSBR_MIN_LAUNCH_TIME = 40;
  
  // Value to check if subsite is enabled.
  private static final String SUBSITE_ENABLED = "1";

  private static final CssLogger LOG = CssLogger.getCssLogger(AutocalculateLaunchTimeOffset.class);


  /**
   * Button press method (called when user clicks on the button in the window)
   */
  public void configButtonPressed(Object inputValue)
  {
    LOG.enter("configButtonPressed", new Object[]{ inputValue });
	  
    // Field that receives the computed launch time delay
    XField computedLaunchTime = CSSUtilities.getField("cm_channel", "convCMSimChlLaunchTimeDelay");

    XField jitterBuffer = CSSUtilities.getField("convcm_site", "convCMSubsiteLinkFDMAMinimumJitterBuffer");

    if (null != jitterBuffer)
    {
      // Launch time is jitter buffer + 40 + 5 + largest link delay. For example, a jitter buffer of
      // 20 with enabled delays 3 and 7 gives 20 + 40 + 5 + 10 = 75; with no subsite enabled it
      // gives 65. A non-numeric jitter buffer throws NumberFormatException.
      CSSUtilities.setFieldCurrentValue(computedLaunchTime, 
    		Integer.toString( Integer.parseInt(jitterBuffer.get_current_value()) + MSBR_MIN_LAUNCH_TIME + CM_FIXED_FACTOR + findMaxLinkDelay()));
    }
    else
    {
    	LOG.error("configButtonPressed - unable to find Subsite Jitter Buffer field (it's nulL).");
    }
    LOG.exit("configButtonPressed");
  }

  /**
   * Method that returns the maximum of the link delay values set by the user
   * for the subsites that are enabled.
   * Returns 0 when no subsite is enabled, and at least 10 otherwise.
   */
  private int findMaxLinkDelay()
  {

    LOG.enter("findMaxLinkDelay");
    Vector<?> cmDigitalInputDelayFields = CSSUtilities.getFieldInTable("cm_configuration", "convCMDigitalInputDelay");
    Vector<?> cmSubSiteLinkFields = CSSUtilities.getFieldInTable("cm_configuration", "convCMSubSiteLink");
   
    TreeSet<Integer> enabledLinkDelays = new TreeSet<Integer>();
    XField cmDigitalInputDelayField;
    XField cmSubSiteLinkField;
    
    //To check if all sub sites are disabled.
    boolean allSubSitesDisabled = true;
    
    //Add set of subsites enabled field row ids to a arraylist.
    ArrayList <String> rowIDList = new ArrayList<String>();
	 for (Enumeration<?> e=cmSubSiteLinkFields.elements(); e.hasMoreElements();) 
     {
		 cmSubSiteLinkField = (XField) e.nextElement();
		 // Only a flag exactly equal to "1" counts as enabled; the row id ties this flag to the
		 // delay field of the same row.
		 if( cmSubSiteLinkField.get_current_value().equals(SUBSITE_ENABLED))
		 {
			 rowIDList.add(cmSubSiteLinkField.get_row_id().toString());
			 allSubSitesDisabled = false;
         }
     }
	 
	 //If all sub sites are disabled return 0 as delay Link
	 if(allSubSitesDisabled)
	 {
		 LOG.exit("findMaxLinkDelay");
		 // Skips the delay lookup, so the launch time gets no link delay margin.
		 return 0;
	 }
	
	 //Add the delay values of the enabled subsites to a Tree set.
	 for (Enumeration<?> e=cmDigitalInputDelayFields.elements(); e.hasMoreElements();) 
     {
		 cmDigitalInputDelayField = (XField) e.nextElement();
         for(String validRowID : rowIDList)
    	 {
        	  if(cmDigitalInputDelayField.get_row_id().toString().equals(validRowID))
              {
        		  enabledLinkDelays.add(Integer.valueOf(cmDigitalInputDelayField.get_current_value()));
              }
         }
     }
    
    LOG.exit("findMaxLinkDelay");
    // TreeSet sorts ascending, so last() is the largest delay; equal delays collapse without
    // changing the maximum. Values below 10 are raised to 10.
    if(enabledLinkDelays.last() < 10)
    {
    	return 10;
    }
    else
    {
    	return enabledLinkDelays.last();
    }
  }

  /**
   * Run method (not used) 
   */
  public void run()
  {
    LOG.enter("run");
    LOG.exit("run");
  }
}
