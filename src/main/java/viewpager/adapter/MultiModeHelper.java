/*
 * Puts many small callback interfaces behind one object whose mode field, set at construction,
 * picks the branch that apply, isValid, createExtractors, fromBundle_2 and fromBundle take. apply
 * turns cursor rows into destination records or work rows into status objects. fromBundle rebuilds
 * colour info, media entries, ratings or track groups from a Bundle and uses defaults for missing
 * keys. The other overrides each do one thing: score a codec, read the target SDK, look up a FLAC
 * extractor by reflection, or null-check a playback listener. The static helpers at the top do
 * integer scaling and string building and share no state with instances.
 */
package viewpager.adapter;

import app.events.EventRepository;

import listeners.ListenerGroup;

import app.callbacks.AppConfig;
import app.callbacks.BaseBundleable;
import app.callbacks.Bundleable;
import app.callbacks.ContentFilter;
import app.callbacks.HeartRating;
import app.callbacks.MediaEntry;
import app.callbacks.PercentageRating;
import app.callbacks.StarRating;
import app.callbacks.ThumbRating;
import app.callbacks.TracksInfo;

import extractor.Extractor;
import extractor.PlaylistMenuHost;

import filters.Condition;
import filters.Conditions;

import functions.Mapper;

import codecs.CodecInfo;
import codecs.CodecSelector;

import persistence.EventStore;

import playback.PlaybackListener;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.e.B_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.g_2;
import com.yandex.mobile.ads.exo.drm.z_2;

import collections.CollectionsUtils;

import tracks.TrackGroup;

import com.ixronor.mkvvideoplayer.core.MediaUtils;

import app.media.priority.PriorityMapping;

import util.Defaults;

import video.ColorInfo;

import workdb.WorkRecord;

import workinfo.WorkStatus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import transport.Destination;
import transport.DestinationData;

/**
 * Implements several small callbacks in one class; {@link #mode} selects the behaviour.
 */
public final class MultiModeHelper implements
        EventRepository.Listener,
        Bundleable.Creator,
        ListenerGroup.Event,
        PlaylistMenuHost.Extension.ConstructorSupplier,
        Mapper,
        Condition,
        Observer,
        CodecSelector.ScoreProvider,
        EventStore.RowMapper,
        g_2.a_2,
        com.applovin.exoplayer2.e.l_2 {

    /**
     * Never changes after construction, so each instance keeps one behaviour for its whole life;
     * the mode switches treat any value they don't name as the default case.
     */
    public final int mode;

    public MultiModeHelper(int mode) {
        this.mode = mode;
    }

    /**
     * This constructor and the two below that take no mode argument fix the mode at 9, 10 or 12
     * whatever arguments are passed.
     */
    public MultiModeHelper(int index, long timestamp, PlaybackListener.EventInfo listener) {
        this.mode = 9;
    }

    public MultiModeHelper(int index, PlaybackListener.EventInfo listener, boolean value) {
        this.mode = 10;
    }

    public MultiModeHelper(PlaybackListener.EventInfo listener, String id, long posMs, long requestTimeUs, int mode) {
        this.mode = mode;
    }

    public MultiModeHelper(PlaybackListener.EventInfo listener, boolean enabled) {
        this.mode = 12;
    }

    public MultiModeHelper(PlaybackListener.EventInfo listener, int mode) {
        this.mode = mode;
    }

    /**
     * Integer division truncates toward zero before base is added: value 25, offset 5, divisor 4,
     * base 1 gives 20 / 4 + 1 = 6; a divisor of 0 throws ArithmeticException.
     */
    public static int scaleOffset(int value, int offset, int divisor, int base) {
        return (value - offset) / divisor + base;
    }

    /**
     * a * b is computed in int before dividing, so a large product wraps around first; a 3, b 5,
     * divisor 2, base 10 gives 15 / 2 = 7, then 17.
     */
    public static int scaleProduct(int a, int b, int divisor, int base) {
        return base + (a * b / divisor);
    }

    /**
     * String concatenation turns any null argument into the text "null" rather than throwing.
     */
    public static String joinStrings(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /**
     * The boolean is appended as "true" or "false" directly before the char, and the builder's
     * full contents are returned, not only the appended part.
     */
    public static String appendFlagAndChar(StringBuilder sb, boolean flag, char ch) {
        sb.append(flag);
        sb.append(ch);
        return sb.toString();
    }

    /**
     * A null first argument makes the StringBuilder constructor throw NullPointerException, while
     * null later arguments are appended as "null".
     */
    public static StringBuilder startBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The ints are written as decimal text with no separators, so any spacing has to come from x
     * and y.
     */
    public static void appendFields(StringBuilder sb, int w, String x, int h, String y) {
        sb.append(w);
        sb.append(x);
        sb.append(h);
        sb.append(y);
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not an Integer throws ClassCastException here.
        Integer value = (Integer) o;
        Toast toast = MediaUtils.toast;
    }

    @Override
    public Object apply(Object input) {
        switch (mode) {
            case 1: {
                // Column indexes are fixed: 1 is the name, 2 the integer priority mapped through
                // PriorityMapping, and 3 an optional Base64 text of the extras.
                Cursor cursor = (Cursor) input;
                ArrayList result = new ArrayList();
                // moveToNext walks forward from the cursor's current position, so rows before that
                // position are not read.
                while (cursor.moveToNext()) {
                    DestinationData.Builder builder = Destination.builder();
                    builder.setName(cursor.getString(1));
                    builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                    byte[] data = null;
                    String blob = cursor.getString(3);
                    if (blob != null) {
                        // Flag 0 is Base64.DEFAULT; bad Base64 text makes decode throw
                        // IllegalArgumentException, while a null column leaves the extras null.
                        data = Base64.decode(blob, 0);
                    }
                    builder.extras = data;
                    result.add(builder.build());
                }
                return result;
            }
            default: {
                List<WorkRecord.Info> works = (List<WorkRecord.Info>) input;
                if (works != null) {
                    // The capacity comes from CollectionsUtils.sizeOrDefault with 10 as the
                    // fallback argument; it affects only the first allocation, not the result.
                    ArrayList result = new ArrayList(CollectionsUtils.sizeOrDefault(works, 10));
                    for (WorkRecord.Info w : works) {
                        // Only the first progress entry is used; an empty list falls back to
                        // androidx.work.b_2.c.
                        androidx.work.b_2 progress = w.progress.isEmpty()
                                ? androidx.work.b_2.c
                                : (androidx.work.b_2) w.progress.get(0);
                        result.add(new WorkStatus(
                                UUID.fromString(w.id),
                                w.state,
                                w.output,
                                w.tags,
                                progress,
                                w.runAttemptCount,
                                w.generation
                        ));
                    }
                    return result;
                }
                // A null list gives null, not an empty list.
                return null;
            }
        }
    }

    @Override
    public String getValue(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // targetSdkVersion is returned as decimal text, for example 33 becomes "33"; an empty
        // string is returned when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public boolean isValid(Object o) {
        String s = (String) o;
        switch (mode) {
            // Mode 16 accepts every input, even null, because it never reads s; any other mode
            // rejects "" and throws NullPointerException on null.
            case 16: {
                ContentFilter filter = Conditions.DEFAULT_FILTER;
                return true;
            }
            default:
                return !s.isEmpty();
        }
    }

    @Override
    public int getScore(Object o) {
        // Codec names beginning with "OMX.google" score 1 and all others score 0, so they rank
        // above the rest; a null name throws NullPointerException.
        return ((CodecInfo) o).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (mode) {
            // Mode 28 takes its array from d_2.i(); every other mode takes it from
            // com.applovin.exoplayer2.e.j.a_2.d().
            case 28:
                return d_2.i();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public void invoke(Object o) {
        PlaybackListener listener = (PlaybackListener) o;
        // Every mode only requires a non-null listener.
        listener.getClass();
    }

    @Override
    public Constructor getFlacConstructor() throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // isAvailable is called as a static method, hence the null receiver; Boolean.TRUE.equals
        // also treats a null result as false.
        boolean available = Boolean.TRUE.equals(
                Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null));
        // Returns the extractor's int-argument constructor when the library reports it is
        // available, otherwise null; if either class is absent, Class.forName throws
        // ClassNotFoundException instead of returning null.
        return available
                ? Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor.class)
                        .getConstructor(int.class)
                : null;
    }

    @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return B_2.a(this, uri, map);
    }

    @Override
    public g_2 fromBundle_2(Bundle b) {
        // Mode 21 and mode 25 use their own static factories; any other mode constructs ak
        // directly from the bundle.
        switch (mode) {
            case 21:
                return com.applovin.exoplayer2.h.a.a_2.b(b);
            case 25:
                return ab.b(b);
            default:
                return new ak(b);
        }
    }

    @Override
    public Bundleable fromBundle(Bundle b) {
        switch (mode) {
            case 2:
                // A missing int key becomes -1, and a missing HDR static info array is passed on
                // as null.
                return new ColorInfo(b.getInt(ColorInfo.KEY_COLOR_SPACE, -1), b.getInt(ColorInfo.KEY_COLOR_RANGE, -1),
                        b.getInt(ColorInfo.KEY_COLOR_TRANSFER, -1), b.getByteArray(ColorInfo.KEY_HDR_STATIC_INFO));
            case 3: {
                String docId = b.getString(MediaEntry.KEY_ID, "");
                // Forces a NullPointerException if docId is null, so an invalid id fails here
                // rather than inside MediaEntry.
                docId.getClass();
                Bundle mediaConfBundle = b.getBundle(MediaEntry.KEY_MEDIA_CONFIG);
                // Each of the four nested bundles is optional; a missing one is replaced by that
                // type's DEFAULT constant rather than failing.
                MediaEntry.MediaConfig mediaConf = mediaConfBundle == null
                        ? MediaEntry.MediaConfig.DEFAULT
                        : (MediaEntry.MediaConfig) MediaEntry.MediaConfig.CREATOR.fromBundle(mediaConfBundle);
                Bundle appConfBundle = b.getBundle(MediaEntry.KEY_APP_CONFIG);
                AppConfig appConf = appConfBundle == null
                        ? AppConfig.DEFAULT
                        : (AppConfig) AppConfig.CREATOR.fromBundle(appConfBundle);
                Bundle localConfBundle = b.getBundle(MediaEntry.KEY_LOCAL_CONFIG);
                MediaEntry.LocalConfig localConf = localConfBundle == null
                        ? MediaEntry.LocalConfig.DEFAULT
                        : (MediaEntry.LocalConfig) MediaEntry.BaseLocalConfig.CREATOR.fromBundle(localConfBundle);
                Bundle metadataBundle = b.getBundle(MediaEntry.KEY_METADATA);
                MediaEntry.Metadata metadata = metadataBundle == null
                        ? MediaEntry.Metadata.DEFAULT
                        : (MediaEntry.Metadata) MediaEntry.Metadata.CREATOR.fromBundle(metadataBundle);
                return new MediaEntry(docId, localConf, null, mediaConf, appConf, metadata);
            }
            case 4: {
                // The same bundle carries the type key and the rating's own fields, so it is
                // handed whole to the chosen creator. Types 0 to 3 select heart, percentage, star
                // and thumb ratings; a missing key gives -1, which throws like any other unknown
                // type.
                int type = b.getInt(BaseBundleable.KEY_TYPE, -1);
                BaseBundleable rating;
                if (type != 0) {
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                throw new IllegalArgumentException(z_2.c(type, "Unknown RatingType: "));
                            }
                            rating = (BaseBundleable) ThumbRating.CREATOR.fromBundle(b);
                        } else {
                            rating = (BaseBundleable) StarRating.CREATOR.fromBundle(b);
                        }
                    } else {
                        rating = (BaseBundleable) PercentageRating.CREATOR.fromBundle(b);
                    }
                } else {
                    rating = (BaseBundleable) HeartRating.CREATOR.fromBundle(b);
                }
                return rating;
            }
            default: {
                com.google.android.gms.common.data.a_2 creator = TrackGroup.CREATOR;
                Bundle groupBundle = b.getBundle(TracksInfo.Group.KEY_GROUP);
                // The group bundle is required, and a missing one throws NullPointerException
                // here; the other keys are optional.
                groupBundle.getClass();
                TrackGroup tracks = (TrackGroup) creator.fromBundle(groupBundle);
                int[] maxSupported = b.getIntArray(TracksInfo.Group.KEY_MAX_SUPPORTED);
                int numGroups = tracks.length;
                // Missing arrays are replaced by zero-filled arrays of tracks.length. For a
                // 3-track group with no KEY_MAX_SUPPORTED this gives {0, 0, 0}, and missing
                // support flags give {false, false, false}. Each fallback array is allocated even
                // when the key is present.
                int[] paddedMax = Defaults.firstNonNull(maxSupported, new int[numGroups]);
                boolean[] paddedSupport = Defaults.firstNonNull(b.getBooleanArray(TracksInfo.Group.KEY_TRACK_SUPPORT), new boolean[numGroups]);
                // Mixed MIME types are disallowed unless the bundle sets the flag.
                boolean allowMixedMime = b.getBoolean(TracksInfo.Group.KEY_ALLOW_MIXED_MIME, false);
                return new TracksInfo.Group(tracks, allowMixedMime, paddedMax, paddedSupport);
            }
        }
    }
}
