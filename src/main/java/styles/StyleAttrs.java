/*
 * Holds one shared, public one-element int array; callers can still change its element.
 */
package styles;

public final class StyleAttrs {
  public static final int[] attrs = new int[] { 16842948 };
}
