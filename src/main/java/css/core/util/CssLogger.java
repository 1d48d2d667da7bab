/*
 * Wraps a java.util.logging Logger named after the logged class: enter and exit record method
 * entry and return under that class name, warn logs at WARNING and error at SEVERE, each
 * optionally with a throwable.
 */
package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logger of the CSS classes, on java.util.logging.
 */
public class CssLogger
{
  private final Logger m_oLogger;

  private final String m_sClassName;

  private CssLogger(Class<?> loggedClass)
  {
    m_sClassName = loggedClass.getName();
    // Logger.getLogger returns one shared logger per name, so every wrapper made for a class
    // writes to the same logger.
    m_oLogger = Logger.getLogger(m_sClassName);
  }

  public static CssLogger getCssLogger(Class<?> loggedClass)
  {
    return new CssLogger(loggedClass);
  }

  public void enter(String method)
  {
    // entering and exiting log at FINER, so these records show only when the logger's level allows
    // FINER.
    m_oLogger.entering(m_sClassName, method);
  }

  public void enter(String method, Object[] params)
  {
    m_oLogger.entering(m_sClassName, method, params);
  }

  public void exit(String method)
  {
    m_oLogger.exiting(m_sClassName, method);
  }

  public void exit(String method, Object result)
  {
    m_oLogger.exiting(m_sClassName, method, result);
  }

  public void warn(String message)
  {
    m_oLogger.warning(message);
  }

  public void warn(String message, Throwable thrown)
  {
    m_oLogger.log(Level.WARNING, message, thrown);
  }

  public void error(String message)
  {
    m_oLogger.severe(message);
  }

  public void error(String message, Throwable thrown)
  {
    m_oLogger.log(Level.SEVERE, message, thrown);
  }
}
