package app.components;

/**
 * create returns Object, so T is not tied to the result.
 */
public interface ComponentFactory<T> {
    /**
     * Creates the component.
     */
    Object create(ComponentLookup componentLookup);
}
