/*
 * Immutable pair of an integer code and a payload, which is either an IOException or a zzbc,
 * depending on the constructor used.
 */
package network;

import com.google.android.gms.internal.consent_sdk.zzbc;

import java.io.IOException;

public final class Outcome {
    public final int response_code;
    public final Object wrapper;

    /**
     * The argument order differs between the constructors: the exception comes first here, and the
     * code comes first below.
     */
    public Outcome(IOException io, int handledCount) {
        this.wrapper = io;
        this.response_code = handledCount;
    }

    public Outcome(int i, zzbc zzbcVar) {
        this.response_code = i;
        this.wrapper = zzbcVar;
    }
}
