/*
 * Holds one FirebaseCommonRegistrar given at construction and returns that same instance from
 * every get call.
 */
package app.components;

import com.google.firebase.FirebaseCommonRegistrar;

import providers.Provider;

public final class RegistrarProvider implements Provider {
    public final FirebaseCommonRegistrar registrar;

    public RegistrarProvider(FirebaseCommonRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public Object get() {
        return registrar;
    }
}
