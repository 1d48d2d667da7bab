/*
 * Runs the Converted CM plug-ins named in the convcm view resource against windows reopened before
 * each test: read fills fields and calls the read class, pressButton calls the button class.
 * PnmField's lock and focus state is static and carries over between tests.
 */
package css.metadata.convcm.validation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.common_cm.validation.CmSubSiteTable;

import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

import pnm.config.ConfigTool;
import pnm.ui.PnmField;

public class ConvCmJobsTest
{
  private ConfigTool m_oTool;

  @Before
  public void openWindows() throws Exception
  {
    m_oTool = new ConfigTool("css/metadata/convcm/convcm.properties");
  }

  /** Reads a device: its jitter buffer, then each subsite as flag:delay. */
  private boolean read(String jitterBuffer, String... subsites) throws Exception
  {
    // Keys are window.fieldId; rows count from 1, giving ids such as
    // cm_configuration.convCMSubSiteLink.2 that match the table fields' row ids.
    Properties device = new Properties();
    device.setProperty("convcm_site.convCMSubsiteLinkFDMAMinimumJitterBuffer", jitterBuffer);
    for (int row = 1; row <= subsites.length; row++)
    {
      // "1:3" gives flag 1 and delay 3; a string without a colon throws
      // ArrayIndexOutOfBoundsException.
      String[] subsite = subsites[row - 1].split(":");
      device.setProperty("cm_configuration.convCMSubSiteLink." + row, subsite[0]);
      device.setProperty("cm_configuration.convCMDigitalInputDelay." + row, subsite[1]);
    }
    return m_oTool.read(device);
  }

  private String launchTimeAfterPress(String jitterBuffer, String... subsites) throws Exception
  {
    read(jitterBuffer, subsites);
    m_oTool.pressButton();
    return CSSUtilities.getField("cm_channel", "convCMSimChlLaunchTimeDelay").get_current_value();
  }

  private boolean[] columnTwoEditable()
  {
    // Column two of the subsite table is convCMAnalogInputDelay; PnmField keys locks by field id
    // alone, with no window name.
    boolean[] editable = new boolean[4];
    for (int row = 1; row <= 4; row++)
      editable[row - 1] = PnmField.isEditable("convCMAnalogInputDelay." + row);
    return editable;
  }

  @Test
  public void launchTimeAddsLargestEnabledDelayOfAtLeastTen() throws Exception
  {
    // All flags 255 gives 65; enabled delays 3 and 7 give 75, so the 7 counts as 10; enabled 27
    // gives 92, 65 plus 27; the disabled row's 90 never counts.
    assertEquals("75", launchTimeAfterPress("20", "1:3", "255:90", "1:7", "255:0"));
    assertEquals("92", launchTimeAfterPress("20", "1:27", "255:90", "1:7", "255:0"));
    assertEquals("65", launchTimeAfterPress("20", "255:3", "255:90", "255:7", "255:0"));
  }

  @Test(expected = NumberFormatException.class)
  public void launchTimeNeedsNumericJitterBuffer() throws Exception
  {
    launchTimeAfterPress("x", "1:3", "255:90", "1:7", "255:0");
  }

  @Test
  public void readLocksColumnTwoOfSubsitesNotEnabled() throws Exception
  {
    assertTrue(read("20", "1:0", "255:0", "1:0", "255:0"));
    // Flag 1 leaves column two editable and 255 locks it; the second read shows earlier locks are
    // undone, and a non-numeric flag still reads as true.
    assertArrayEquals(new boolean[]{ true, false, true, false }, columnTwoEditable());
    read("20", "255:0", "1:0", "255:0", "1:0");
    assertArrayEquals(new boolean[]{ false, true, false, true }, columnTwoEditable());
    assertTrue(read("20", "x:0", "1:0", "255:0", "1:0"));
  }

  @Test
  public void linkDelayEditWithinHundredKeepsValueAndFocus() throws Exception
  {
    read("20", "1:30", "255:500", "1:80", "255:50");
    m_oTool.edit("cm_configuration", "convCMDigitalInputDelay.1", "120");
    m_oTool.edit("cm_configuration", "convCMSubSiteLink.4", "1");
    // Row 1 column 4 is convCMDigitalInputDelay.1 and row 4 column 1 is convCMSubSiteLink.4, by
    // the column order in ConvCmConstants.
    assertEquals("120", CmSubSiteTable.getSubSiteField(1, 4).get_current_value());
    assertEquals("1", CmSubSiteTable.getSubSiteField(4, 1).get_current_value());
    assertNull(PnmField.getFocus());
  }

  @Test
  public void delayLinkValidIgnoresDisabledSubsites() throws Exception
  {
    read("20", "1:30", "255:0", "255:0", "255:0");
    // 150 fails while row 1 is enabled with delay 30 and passes once every subsite is flagged 255.
    assertFalse(new ConvCmLinkDelayValidation().isDelayLinkValid("150"));
    read("20", "255:30", "255:0", "255:0", "255:0");
    assertTrue(new ConvCmLinkDelayValidation().isDelayLinkValid("150"));
  }
}
