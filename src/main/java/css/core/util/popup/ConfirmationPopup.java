package css.core.util.popup;

import javax.swing.JOptionPane;

/**
 * A modal Yes/No dialog.
 */
public class ConfirmationPopup
{
  // true when the answer was Yes
  private boolean m_bStatus;

  public void display(String message)
  {
    m_bStatus = JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(null, message, "Confirmation",
        JOptionPane.YES_NO_OPTION);
  }

  public boolean getStatus()
  {
    return m_bStatus;
  }
}
