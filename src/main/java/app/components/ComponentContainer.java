package app.components;

import java.util.Set;

import providers.Deferred;
import providers.Provider;

/**
 * Looks components up by class: one instance, a provider or deferred handle for it, or a set of
 * instances.
 */
public interface ComponentContainer {

    /**
     * Returns an instance of a class.
     */
    <T> T get(Class<T> anInterface);

    /**
     * Returns provider of an instance of a class.
     */
    <T> Provider<T> getProvider(Class<T> anInterface);

    /**
     * Returns deferred dependency.
     */
    <T> Deferred<T> getDeferred(Class<T> anInterface);

    /**
     * Returns provider of a set of instances of a class.
     */
    <T> Provider<Set<T>> getSetProvider(Class<T> anInterface);

    /**
     * Returns a set of instances of a class.
     */
    <T> Set<T> getSet(Class<T> anInterface);
}
