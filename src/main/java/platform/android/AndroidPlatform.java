/*
 * Configures TLS sockets on Android through a list of socket adapters, filtered at construction to
 * those whose b() returns true. For a given SSLSocket, d and f each use the first adapter whose
 * a(socket) is true: d passes the hostname and protocols to its d, and f returns its c. With no
 * match, d does nothing and f returns null. b wraps a trust manager in Android's
 * X509TrustManagerExtensions when possible, and h asks NetworkSecurityPolicy whether cleartext
 * traffic to the host is allowed.
 */
package platform.android;

import N9.u_2;

import V9.h_2;

import W9.i_2;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import d8.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import q8.l_2;

public final class AndroidPlatform extends h_2 {

    /**
     * Uses the same condition the constructor uses to decide whether to include W9.a_2; API level
     * 29 or higher is required.
     */
    public static final boolean supportsTlsExtensions = (h_2.a_2.c() && Build.VERSION.SDK_INT >= 29);
    public final ArrayList socketAdapters;

    public AndroidPlatform() {
        W9.a_2 tlsAdapter;
        if (h_2.a_2.c() && Build.VERSION.SDK_INT >= 29) {
            tlsAdapter = new W9.a_2();
        } else {
            tlsAdapter = null;
        }
        // The list order sets priority, because d and f take the first matching adapter, so W9.a_2
        // comes before the three W9.h_2 adapters. Its slot is null when the condition fails.
        List adapters = j_2.p0(new i_2[]{tlsAdapter, new W9.h_2(W9.e_2.f),
                new W9.h_2(W9.g_2.a), new W9.h_2(W9.f_2.a)});
        ArrayList supportedAdapters = new ArrayList<>();
        for (Object adapter : adapters) {
            if (((i_2) adapter).b()) {
                supportedAdapters.add(adapter);
            }
        }
        this.socketAdapters = supportedAdapters;
    }

    @Override
    public final Y9.c_2 b(X509TrustManager trustManager) {
        X509TrustManagerExtensions trustManagerExtensions;
        Y9.c_2 cleaner;
        try {
            // The X509TrustManagerExtensions constructor throws IllegalArgumentException for trust
            // managers it cannot wrap. That case falls back to a Y9.a_2 built from
            // c(trustManager).
            trustManagerExtensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            trustManagerExtensions = null;
        }
        if (trustManagerExtensions != null) {
            cleaner = new W9.b_2(trustManager, trustManagerExtensions);
        } else {
            cleaner = null;
        }
        return cleaner == null ? new Y9.a_2(c(trustManager)) : cleaner;
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List<? extends u_2> protocols) {
        Object found;
        l_2.f(protocols, "protocols");
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                // A linear search in list order where the first adapter that accepts the socket
                // wins.
                found = it.next();
                if (((i_2) found).a(sslSocket)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        i_2 socketAdapter = (i_2) found;
        // With no matching adapter, nothing is applied to the socket.
        if (socketAdapter != null) {
            socketAdapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) {
        Object found;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (it.hasNext()) {
                found = it.next();
                if (((i_2) found).a(sslSocket)) {
                    break;
                }
            } else {
                found = null;
                break;
            }
        }
        i_2 socketAdapter = (i_2) found;
        if (socketAdapter != null) {
            return socketAdapter.c(sslSocket);
        }
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean h(String hostname) {
        l_2.f(hostname, "hostname");
        // isCleartextTrafficPermitted with a host name exists only from API 24, which is why the
        // NewApi lint warning is suppressed.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
