package css.core.util;

/**
 * Constants shared by the CSS classes.
 */
public interface CssConstants
{
}
