// Cut from app/ui/binding/ServiceHolder.java: R8-merged library internals (biometric, Retrofit-style call callbacks, kotlin-reflect class data, GMS dynamic/ads/signal generation, DivKit, Play review, a serializer registry), constructed by no app code; kept aside, not compiled.
import E8.w_2;
import E8.y_2;
import G9.m_2;
import G9.n_2;
import K6.A0_2;
import K6.A_2;
import K6.B0_2;
import K6.B_2;
import K6.C0_2;
import K6.C_2;
import K6.D0_2;
import K6.D_2;
import K6.E0_2;
import K6.E_2;
import K6.F0_2;
import K6.F_2;
import K6.G0_2;
import K6.G_2;
import K6.H0_2;
import K6.H_2;
import K6.I0_2;
import K6.I_2;
import K6.J;
import K6.J0_2;
import K6.K0_2;
import K6.K_2;
import K6.L0_2;
import K6.L_2;
import K6.M0_2;
import K6.M_2;
import K6.N0_2;
import K6.N_2;
import K6.O0_2;
import K6.O_2;
import K6.P0_2;
import K6.P_2;
import K6.Q0_2;
import K6.Q_2;
import K6.R0_2;
import K6.S0_2;
import K6.S_2;
import K6.T0;
import K6.T_2;
import K6.U0_2;
import K6.U_2;
import K6.V0_2;
import K6.V_2;
import K6.W0;
import K6.W_2;
import K6.X;
import K6.X0;
import K6.Y0;
import K6.Y_2;
import K6.Z0_2;
import K6.Z_2;
import K6.a0_2;
import K6.a1_2;
import K6.b0_2;
import K6.b1_2;
import K6.c0_2;
import K6.c1_2;
import K6.d0_2;
import K6.d1_2;
import K6.e0_2;
import K6.e1_2;
import K6.f0_2;
import K6.f1_2;
import K6.g0_2;
import K6.g1_2;
import K6.h0_2;
import K6.h1_2;
import K6.i0_2;
import K6.i1_2;
import K6.j0_2;
import K6.k0_2;
import K6.l0_2;
import K6.m0_2;
import K6.n0_2;
import K6.o0_2;
import K6.o_2;
import K6.p0_2;
import K6.p_2;
import K6.q0_2;
import K6.q_2;
import K6.r0_2;
import K6.r_2;
import K6.s0_2;
import K6.t0_2;
import K6.t_2;
import K6.u0_2;
import K6.v0_2;
import K6.v_2;
import K6.w0_2;
import K6.x0_2;
import K6.y0_2;
import K6.z0;
import K6.z_2;
import android.content.Context;
import android.util.Pair;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzalt;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcaj;
import com.google.android.gms.internal.ads.zzfvy;
import java.util.ArrayList;
import java.util.Iterator;
import ka.u_2;
import org.json.JSONObject;
import q8.l_2;
 * This class implements many unrelated interfaces, and each method casts target to the type it
 * expects. An instance may only be used through the methods its constructor prepared target for.
 * kind only changes what get() does.
public final class ServiceHolder implements m_2, G9.c_2, R7.h_2.a_2, OnDelegateCreatedListener, b8.a_2, Observer, zzalo, zzfvy, zaj,
        K4.c_2, i7.b_2, ka.d_2, m9.e_2 {
    public ServiceHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onChanged(final Object newValue) {
        CharSequence message = (CharSequence) newValue;
        androidx.biometric.l_2 host =
                (androidx.biometric.l_2) target;
        // Removing before reposting restarts the 2000 ms timer on each new message instead of
        // queueing several callbacks. The timer is reposted even when there is no view to show the
        // text.
        host.s0.removeCallbacks(host.t0);
        TextView errorView = host.y0;
        if (errorView != null) {
            errorView.setText(message);
        }
        host.s0.postDelayed(host.t0, 2000L);
    }
    @Override
    public void e(final ka.b_2 call, final Throwable t) {
        // A failed call resumes the continuation with the throwable wrapped by c8.k_2.a. A
        // successful one, in c, resumes it with the response itself.
        l_2.g(call, "call");
        c8.j_2.a_2 result = c8.k_2.a(t);
        ((D9.i_2) target).resumeWith(result);
    }
    @Override
    public m9.d_2 a(final a9.a_2 classId) {
        l_2.g(classId, "classId");
        a9.b_2 packageName = classId.a;
        l_2.b(packageName, "classId.packageFqName");
        // Fragments are searched in the order b returns them. Those that are not m9.i_2 are
        // skipped, and the first non-null result wins. A null result means no fragment had data
        // for classId.
        for (w_2 fragment : (ArrayList<w_2>) (ArrayList) ((y_2) target).b(packageName)) {
            if (fragment instanceof m9.i_2) {
                m9.d_2 classData = ((m9.i_2) fragment).G().a(classId);
                if (classData != null) {
                    return classData;
                }
            }
        }
        return null;
    }
    @Override
    public void onDelegateCreated(final LifecycleDelegate delegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) target;
        helper.a = delegate;
        // The delegate is stored before the queued actions run. Clearing the list afterwards makes
        // each action run only once.
        Iterator iterator = helper.c.iterator();
        while (iterator.hasNext()) {
            ((V3.g_2) iterator.next()).zab();
        }
        helper.c.clear();
        helper.b = null;
    }
    @Override
    public boolean isConnected() {
        return ((zabe) target).isConnected();
    }
    @Override
    public Object get() {
        switch (kind) {
            // kind 6 needs a non-null target. An instance made by the int constructor with kind 6
            // leaves target null and throws IllegalStateException here.
            case 6:
                {
                    b8.a_2 provider = (b8.a_2) target;
                    if (provider == null) {
                        throw new IllegalStateException();
                    }
                    return provider.get();
                }
            // Every other kind must hold a b6.n_2 in target. Its value is wrapped in a new x6.m_2
            // on each call.
            default:
                {
                    l6.d_2 value = (l6.d_2) ((b6.n_2) target).get();
                    return new x6.m_2(value);
                }
        }
    }
    @Override
    public void zza(final zzalt request) {
        ((zzcaj) target).zze(request);
    }
    @Override
    public void zza(final Throwable reason) {
        zzt.zzo().zzu(reason, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        zzaa generator = (zzaa) target;
        // The failure is first reported, then recorded as an sgf event carrying the throwable's
        // message under sgf_reason, and then logged.
        zzf.zzc(generator.o, generator.g, "sgf", new Pair<>("sgf_reason", reason.getMessage()));
        zzbzr.zzh("Failed to initialize webview for loading SDKCore. ", reason);
    }
    @Override
    public void zzb(Object result) {
        zzam zzamResult = (zzam) result;
        zzbzr.zze("Initialized webview successfully for SDKCore.");
    }
    @Override
    public void c(final ka.b_2 call, final u_2 response) {
        l_2.g(call, "call");
        ((D9.i_2) target).resumeWith(response);
    }
    @Override
    public g7.b_2 get(final String s) {
        // A missing key gives null rather than throwing.
        return (g7.b_2) ((r.b_2) target).getOrDefault(s, null);
    }
    @Override
    public g7.b_2 h(final String s, final JSONObject jsonObject) {
        return i7.a_2.a(this, s, jsonObject);
    }
    @Override
    public Object f(G9.d_2 collector, i8.c_2 continuation) {
        return n_2.i((n_2) target, collector, continuation);
    }
    @Override
    public void i(final R7.h_2.c_2 reviewUiShown) {
        l_2.f(reviewUiShown, "reviewUiShown");
        ((p8.l_2) (q8.m_2) target).invoke(reviewUiShown);
    }
    /**
     * target must be an A2.f_2, and its field d is returned as a Context.
     */
    @Override
    public Object zza_3() {
        return (Context) ((A2.f_2) target).d;
    }
    // Registers every entry with a new registry held as the target.
    public ServiceHolder(C1.b_2 provider) {
        // Shared static instances are registered first. Only the last six entries are built here,
        // and they are the ones that take provider.
        kind = 3;
        D0.c_2 registry = new D0.c_2(3);
        target = registry;
        registry.v(z0.a);
        registry.v(M_2.a);
        registry.v(y0_2.a);
        registry.v(L_2.a);
        registry.v(w0_2.a);
        registry.v(I_2.a);
        registry.v(q0_2.a);
        registry.v(B_2.a);
        registry.v(v0_2.a);
        registry.v(H_2.a);
        registry.v(s0_2.a);
        registry.v(u0_2.a);
        registry.v(E_2.a);
        registry.v(G_2.a);
        registry.v(r0_2.a);
        registry.v(D_2.a);
        registry.v(t0_2.a);
        registry.v(F_2.a);
        registry.v(o0_2.a);
        registry.v(K6.y_2.a);
        registry.v(x0_2.a);
        registry.v(K_2.a);
        registry.v(p0_2.a);
        registry.v(A_2.a);
        registry.v(z_2.a);
        registry.v(C_2.a);
        registry.v(J.a);
        registry.v(K6.d_2.f);
        registry.v(o_2.f);
        registry.v(K6.l_2.f);
        registry.v(v_2.f);
        registry.v(K6.j_2.f);
        registry.v(t_2.f);
        registry.v(K6.g_2.f);
        registry.v(q_2.f);
        registry.v(K6.e_2.f);
        registry.v(p_2.f);
        registry.v(K6.m_2.f);
        registry.v(K6.w_2.f);
        registry.v(K6.k_2.f);
        registry.v(K6.u_2.f);
        registry.v(K6.h_2.f);
        registry.v(r_2.f);
        registry.v(K6.f_2.a);
        registry.v(K6.n_2.a);
        registry.v(K0_2.a);
        registry.v(L0_2.a);
        registry.v(D0_2.a);
        registry.v(K6.a_2.a);
        registry.v(S0_2.a);
        registry.v(Q0_2.a);
        registry.v(M0_2.a);
        registry.v(N0_2.a);
        registry.v(P0_2.a);
        registry.v(R0_2.a);
        registry.v(O0_2.a);
        registry.v(n0_2.a);
        registry.v(j0_2.a);
        registry.v(V_2.a);
        registry.v(W_2.a);
        registry.v(X.a);
        registry.v(i0_2.a);
        registry.v(l0_2.a);
        registry.v(h0_2.a);
        registry.v(N_2.a);
        registry.v(P_2.a);
        registry.v(O_2.a);
        registry.v(Q_2.a);
        registry.v(g0_2.a);
        registry.v(c0_2.a);
        registry.v(d0_2.a);
        registry.v(Z_2.a);
        registry.v(e0_2.a);
        registry.v(a0_2.a);
        registry.v(f0_2.a);
        registry.v(b0_2.a);
        registry.v(Y0.a);
        registry.v(T0.a);
        registry.v(a1_2.a);
        registry.v(Z0_2.a);
        registry.v(W0.a);
        registry.v(X0.a);
        registry.v(V0_2.a);
        registry.v(U0_2.a);
        registry.v(e1_2.a);
        registry.v(f1_2.a);
        registry.v(g1_2.a);
        registry.v(h1_2.a);
        registry.v(i1_2.a);
        registry.v(J0_2.a);
        registry.v(I0_2.a);
        registry.v(H0_2.a);
        registry.v(G0_2.a);
        registry.v(E0_2.a);
        registry.v(K6.b_2.a);
        registry.v(c1_2.a);
        registry.v(B0_2.a);
        registry.v(d1_2.a);
        registry.v(A0_2.a);
        registry.v(b1_2.a);
        registry.v(C0_2.a);
        registry.v(F0_2.a);
        registry.v(K6.c_2.a);
        registry.v(K6.x_2.a);
        registry.v(new Y_2(provider));
        registry.v(new k0_2(provider));
        registry.v(new m0_2(provider));
        registry.v(new U_2(provider));
        registry.v(new T_2(provider));
        registry.v(new S_2(provider));
    }
    public ServiceHolder(int kind) {
        this.kind = kind;
        // Only kinds 14 and 15 get a target here: 14 gets an empty r.b_2 read by get(String), and
        // 15 gets a j3.e_2. Any other kind leaves target null.
        switch (kind) {
            case 14:
                target = new r.b_2<>();
                return;
            case 15:
                target = new j3.e_2(5, 1.0F, false);
                return;
            default:
                return;
        }
    }
    public ServiceHolder(p8.l_2 callback) {
        // target holds the callback that i() invokes with each reviewUiShown value.
        kind = 4;
        target = (q8.m_2) callback;
    }
