/*
 * Holds five public int arrays of fixed values; final fixes only each array reference, so elements
 * can still be reassigned, and the values are kept in the order written.
 */
package resources.attrs;

public final class StyleableIds {
    public static final int[] attrSetA = {16843173, 16843551, 16844359, 2130968672, 2130969230};
    public static final int[] attrSetB = {2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
    public static final int[] attrSetC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969115, 2130969124, 2130969125, 2130969126, 2130969907};
    public static final int[] attrSetD = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrSetE = {16843173, 16844052};
}
