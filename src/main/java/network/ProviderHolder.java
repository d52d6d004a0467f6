/*
 * One class that plays several unrelated roles, chosen by the constructor used or by kind. The
 * roles are a dependency provider, a property delegate that triggers relayout, a review-shown
 * listener, a lazily built cache directory, a builder step in an ads component graph, and a map
 * holder with a cached read-only snapshot. Two untyped slots, primary and secondary, hold whatever
 * the role needs. Each method casts the slots to the types its role expects, so a method works
 * only on an instance built for that role.
 */
package network;

import segments.FileSegment;
import segments.SegmentList;

import sources.SegmentSource;

import registry.Registry;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.premium.PremiumHelper;

import com.google.android.gms.internal.ads.G4_2;
import com.google.android.gms.internal.ads.J4_2;
import com.google.android.gms.internal.ads.zzamf;
import com.google.android.gms.internal.ads.zzerv;
import com.google.android.gms.internal.ads.zzesg;
import com.google.android.gms.internal.ads.zzesh;
import com.google.android.gms.internal.ads.zzgwm;

import runtime.Intrinsics;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// One holder for several unrelated roles; kind tells which role an instance plays.
public final class ProviderHolder implements inject.Provider, properties.ReadWriteProperty, review.ReviewHelper.OnReviewListener, zzamf, zzesg {
    /**
     * Only get() reads kind: 2 builds a Repository, and any other value builds a ServiceImpl.
     */
    public final int kind;
    public Object primary;
    public Object secondary;

    public ProviderHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    public void clear() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * On the first call, copies the HashMap in primary into an unmodifiable map cached in
     * secondary; later calls return that cached copy. Changes to primary after the first call are
     * not reflected. synchronized, so concurrent first calls build the copy only once.
     */
    public synchronized Map snapshot() {
        if (((Map) this.secondary) == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    @Override // inject.Provider
    public Object get() {
        int i = this.kind;
        Object obj = this.primary;
        // A new object is built on every call, and both slots' providers are queried each time,
        // with no caching.
        return i == 2 ? new repository.Repository((data.DataConfig) ((factory.InstanceFactory) obj).instance, (data.DataStore) ((deps.DependencyProvider) this.secondary).get()) : new service.ServiceImpl((client.Client) ((client.ClientProvider) obj).get(), (settings.Settings) ((inject.Provider) this.secondary).get());
    }

    @Override // properties.ReadWriteProperty
    public Object getValue(Object obj, reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Returns primary whatever the receiver and property are; property is only null-checked.
        return this.primary;
    }

    @Override // review.ReviewHelper.OnReviewListener
    public void onReviewShown(review.ReviewHelper.ReviewUiShown reviewUiShown) {
        Intrinsics.checkNotNullParameter(reviewUiShown, "reviewUiShown");
        review.ReviewHelper.ReviewUiShown none = review.ReviewHelper.ReviewUiShown.NONE;
        functions.Function0 callback = (functions.Function0) this.secondary;
        // NONE means no review UI appeared, so PremiumHelper handles the skip using primary as the
        // activity and passes the callback on. Any other outcome invokes the callback directly, if
        // there is one.
        if (reviewUiShown == none) {
            PremiumHelper.Companion.getClass();
            PremiumHelper.Companion.getInstance().onReviewSkipped((AppCompatActivity) this.primary, callback);
            return;
        }
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override // properties.ReadWriteProperty
    public void setValue(Object obj, reflect.KProperty property, Object value) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(property, "property");
        // secondary is an optional mapper. If it returns null the raw value is kept; for example,
        // a mapper returning null for 5 stores 5.
        functions.Function1 mapper = (functions.Function1) this.secondary;
        Object invoke;
        if (mapper != null && (invoke = mapper.invoke(value)) != null) {
            value = invoke;
        }
        // An equal value skips both the store and requestLayout, so repeated sets of the same
        // value cause no relayout.
        if (Intrinsics.areEqual(this.primary, value)) {
            return;
        }
        this.primary = value;
        view.requestLayout();
    }

    @Override // com.google.android.gms.internal.ads.zzesg
    public zzesh zzb() {
        zzgwm.zzc((zzerv) this.secondary, zzerv.class);
        zzerv zzervVar = (zzerv) this.secondary;
        Object obj = this.primary;
        // Requires zza to have stored secondary first; primary holds the J4_2 set by the kind 7
        // constructor.
        return new G4_2((J4_2) obj, zzervVar);
    }

    @Override // com.google.android.gms.internal.ads.zzesg
    public zzesg zza(zzerv zzervVar) {
        // Returns this so the builder call can be chained before zzb.
        this.secondary = zzervVar;
        return this;
    }

    public ProviderHolder(Context context) {
        // Kind 6 keeps the context in secondary and fills primary lazily in zza_3.
        this.kind = 6;
        this.secondary = context;
        this.primary = null;
    }

    @Override // com.google.android.gms.internal.ads.zzamf
    public File zza_3() {
        if (((File) this.primary) == null) {
            // Creates only the File object for the "volley" subfolder of the cache dir; the
            // directory itself is not created here.
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    public ProviderHolder(J4_2 zzerv) {
        this.kind = 7;
        this.primary = zzerv;
    }

    public ProviderHolder(SegmentSource segmentSource, FileSegment fileSegment) {
        // Kind 8 wraps the single segment in a list held in secondary.
        this.kind = 8;
        this.primary = segmentSource;
        this.secondary = SegmentList.of(fileSegment);
    }

    public ProviderHolder(Registry registry) {
        this.kind = 4;
        // Kind 4 pairs the registry with a synchronized map, so entries can be read and written
        // from several threads.
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = registry;
    }

    public ProviderHolder(int i) {
        this.kind = i;
        // Kind 1 leaves both slots null; any other kind gets an empty HashMap in primary, which
        // snapshot later copies.
        switch (i) {
            case 1:
                return;
            default:
                this.primary = new HashMap();
                return;
        }
    }
}
