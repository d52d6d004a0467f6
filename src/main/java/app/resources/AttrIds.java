/*
 * Exposes a one-element int array holding an attribute resource id as attrs.
 */
package app.resources;

public final class AttrIds {

    public static final int attrs[] = {2130969025};
}
