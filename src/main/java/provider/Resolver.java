/*
 * Produces a value of type T from a factory that can create it.
 */
package provider;

public interface Resolver {
    public interface Factory<T> {

        T create();
    }

    <T> T resolve(Factory<T> factory);
}
