// Cut from app/ui/binding/AdComponentBuilder.java: R8-merged Google Mobile Ads internals (the ad component builder role: zzeuo, zzdmq and its providers), constructed by no app code; kept aside, not compiled.
import android.content.Context;
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzctx;
import com.google.android.gms.internal.ads.zzcum;
import com.google.android.gms.internal.ads.zzcuq;
import com.google.android.gms.internal.ads.zzdat;
import com.google.android.gms.internal.ads.zzdmq;
import com.google.android.gms.internal.ads.zzdmr;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzega;
import com.google.android.gms.internal.ads.zzeuo;
import com.google.android.gms.internal.ads.zzevm;
import com.google.android.gms.internal.ads.zzevo;
import com.google.android.gms.internal.ads.zzevt;
import com.google.android.gms.internal.ads.zzevu;
import com.google.android.gms.internal.ads.zzewl;
import com.google.android.gms.internal.ads.zzexg;
import com.google.android.gms.internal.ads.zzexi;
import com.google.android.gms.internal.ads.zzfak;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.ads.zzgwd;
import com.google.android.gms.internal.ads.zzgwe;
import com.google.android.gms.internal.ads.zzgwf;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgwr;
 * Fields are typed Object because one class serves two roles. It is either a builder whose setters
 * replace each field, or a holder of five views filled by the last constructor. Only instances in
 * the builder role may use the interface methods.
public final class AdComponentBuilder implements zzeuo, zzdmq {
    public AdComponentBuilder(J4_2 owner) {
        this.owner = owner;
    }
    /**
     * Each provider is built before the providers that take it. adLoaderProvider and
     * sessionProvider feed dataSourceProvider, and dataSourceProvider feeds listener.
     */
    public AdComponentBuilder(J4_2 owner, Context context, String adUnitId) {
        // Here owner holds the context provider rather than the J4_2 argument. zzh casts owner to
        // J4_2, so it only works on instances from the one-argument constructor.
        this.owner = zzgwf.zza(context);
        zzgwe adUnitIdProvider = zzgwf.zza(adUnitId);
        request = adUnitIdProvider;
        zzgwr adConfigProvider = owner.v0;
        zzexg adLoaderProvider =
                new zzexg(
                        (zzgwr) this.owner,
                        adConfigProvider,
                        owner.w0);
        zzgwr sessionProvider = zzgwd.zzc(
                new zzevm(
                        owner.v0));
        session = sessionProvider;
        zzfak defaultInstance = zzfak.zza();
        zzgwr dataSourceProvider = zzgwd.zzc(
                new zzevo(
                        (zzgwr) this.owner,
                        owner.m,
                        owner.N,
                        adLoaderProvider,
                        sessionProvider,
                        defaultInstance,
                        owner.h));
        dataSource = dataSourceProvider;
        listener = zzgwd.zzc(
                new zzevu(
                        owner.N,
                        (zzgwr) this.owner,
                        adUnitIdProvider,
                        dataSourceProvider,
                        sessionProvider,
                        owner.h,
                        owner.S));
    }
    /**
     * listener must still hold the provider set by the three-argument constructor. Once zzd
     * replaces it with a zzcuq, the zzgwr cast throws.
     */
    @Override
    public zzevt zza() {
        return (zzevt) ((zzgwr) listener).zzb();
    }
    @Override
    public zzcum zza(zzewl session) {
        this.session = session;
        return this;
    }
    @Override
    public zzcum zzb(zzexi request) {
        this.request = request;
        return this;
    }
    @Override
    public zzdmq zzc(zzdat dataSource) {
        this.dataSource = dataSource;
        return this;
    }
    @Override
    public zzdmq zzd(zzcuq listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Only dataSource and listener go through zzgwm.zzc. request and session reach X4_2 as last
     * set, which is null after the one-argument constructor unless zza or zzb ran.
     */
    @Override
    public zzdmr zzh() {
        zzgwm.zzc((zzdat) dataSource, zzdat.class);
        zzgwm.zzc((zzcuq) listener, zzcuq.class);
        return new X4_2((J4_2) owner, new zzcsm(), new zzfbm(), new zzctx(), new zzdqn(), (zzdat) dataSource, (zzcuq) listener, zzega.zza(), (zzexi) request, (zzewl) session);
    }
