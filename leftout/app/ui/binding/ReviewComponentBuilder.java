// Cut from app/ui/binding/ReviewComponentBuilder.java: R8-merged Google Mobile Ads internals (the component builder role: zzden), constructed by no app code; kept aside, not compiled.
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.T4_2;
import com.google.android.gms.internal.ads.zzcsm;
import com.google.android.gms.internal.ads.zzctx;
import com.google.android.gms.internal.ads.zzcum;
import com.google.android.gms.internal.ads.zzcuq;
import com.google.android.gms.internal.ads.zzdat;
import com.google.android.gms.internal.ads.zzden;
import com.google.android.gms.internal.ads.zzdeo;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzega;
import com.google.android.gms.internal.ads.zzehv;
import com.google.android.gms.internal.ads.zzewl;
import com.google.android.gms.internal.ads.zzexi;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.ads.zzgwm;
 * As in the ad builder, fields are Object so one class can be either a builder or a holder of six
 * views. Field names follow the view role; for example, firstInput holds the zzewl in the builder
 * role.
public final class ReviewComponentBuilder implements zzden {
    public ReviewComponentBuilder(J4_2 owner) {
        this.owner = owner;
    }
    @Override
    public zzcum zza(zzewl firstInput) {
        this.firstInput = firstInput;
        return this;
    }
    @Override
    public zzcum zzb(zzexi adRequest) {
        this.adRequest = adRequest;
        return this;
    }
    @Override
    public zzden zzc(zzehv toggle) {
        this.toggle = toggle;
        return this;
    }
    @Override
    public zzden zzd(zzdat secondInput) {
        this.secondInput = secondInput;
        return this;
    }
    @Override
    public zzden zze(zzcuq thirdInput) {
        this.thirdInput = thirdInput;
        return this;
    }
    /**
     * secondInput, thirdInput and toggle pass through zzgwm.zzc first, while adRequest and
     * firstInput reach T4_2 as last set. This only works for the one-argument constructor, because
     * owner is cast to J4_2.
     */
    @Override
    public zzdeo zzh() {
        zzgwm.zzc((zzdat) secondInput, zzdat.class);
        zzgwm.zzc((zzcuq) thirdInput, zzcuq.class);
        zzgwm.zzc((zzehv) toggle, zzehv.class);
        return new T4_2(
                (J4_2) owner, new zzcsm(), new zzfbm(), new zzctx(), new zzdqn(), (zzdat) secondInput, (zzcuq) thirdInput, zzega.zza(), (zzehv) toggle, (zzexi) adRequest, (zzewl) firstInput);
    }
