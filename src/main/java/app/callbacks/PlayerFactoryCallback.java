/*
 * A multi-purpose callback whose behaviour is chosen by the int type fixed at construction;
 * PlayerBuilder creates one with type 0. For type 0, apply builds an AnalyticsCollector from a
 * Clock. For type 13, it encodes a Payload to bytes, and for other types it casts the input to
 * Value. Other methods rebuild live settings or star ratings from a Bundle, dispatch a second
 * bundle factory by type, label the device form factor, and notify listeners. Static helpers check
 * arguments, read an object wrapper from a Parcel, and build or log strings.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.az;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ad;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import analytics.AnalyticsCollector;
import analytics.AnalyticsListener;
import app.callbacks2.Encoders;
import base.Function;
import checks.Checks;
import div.Div;
import encoders.DataEncoder;
import errors.JsonException;
import events.EventCallback;
import loading.Loader;
import model.Value;
import parser.Parsing;
import payload.Payload;
import platform.PlatformInfo;
import util.Assert;
import util.Clock;
import util.Flags;
import util.ListenerList;

public final class PlayerFactoryCallback implements Function, ListenerList.Event, Bundleable.Creator,
      ListenerList.FinishedEvent, EventCallback, Parsing.ErrorHandler, PlatformInfo.Extractor,
      com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2 {
   /**
    * Switched on by the dispatching methods. The constructor taking a long stores 8 and the one
    * taking only EventInfo stores 5, whatever they are passed; the others store the given type.
    */
   public final int type;

   public PlayerFactoryCallback(int type) {
      this.type = type;
   }

   public static void checkArguments(Div div, Loader.Callback callBack) {
      Checks.checkNotNull(div, "div");
      Checks.checkNotNull(callBack, "callBack");
   }

   /**
    * The parcel is recycled after its binder is read, so the caller must not use it afterwards.
    */
   public static IObjectWrapper readObjectWrapper(Parcel parcel) {
      IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
      parcel.recycle();
      return wrapper;
   }

   public static String concat(String first, String second, String third) {
      return new StringBuilder(first).append(second).append(third).toString();
   }

   public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   /**
    * Returns the builder, not a String, so further text can be appended. The arguments 3, "a", "b"
    * give "a3b".
    */
   public static StringBuilder startBuilder(int value, String prefix, String suffix) {
      return new StringBuilder(prefix).append(value).append(suffix);
   }

   public static void logConcatenated(String first, String second, String tag) {
      com.applovin.exoplayer2.l.q_2.c(tag, new StringBuilder(first).append(second).toString());
   }

   @Override
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
    // Every type falls to the default branch, so the type has no effect here.
    switch (this.type) {
      default:
         return com.applovin.exoplayer2.e.B_2.a(this, uri, map);
      }
   }

   @Override
   public final void accept(Object obj) {
      ((com.applovin.exoplayer2.d.g_2.a_2) obj).a();
   }

   @Override
public final Object apply(Object obj) {
    switch (this.type) {
      case 0:
         return new AnalyticsCollector((Clock) obj);
      case 13:
         Payload payload = (Payload) obj;
         // getClass calls make a null payload or a null encoder fail here, before any encoding
         // begins.
         payload.getClass();
         DataEncoder encoder = Encoders.ENCODER;
         encoder.getClass();
         ByteArrayOutputStream stream = new ByteArrayOutputStream();

         // An IOException is ignored, so the returned array holds whatever was written before the
         // failure, possibly nothing.
         try {
            encoder.encode(payload, stream);
         } catch (IOException ignored) {
         }

         return stream.toByteArray();
      default:
         // Any type other than 0 or 13 only casts, and an object that is not a Value fails the
         // cast.
         return (Value) obj;
   }
}

   @Override
   public final String extract(Context context) {
      int sdkInt = Build.VERSION.SDK_INT;
      // The checks run in order: television, then watch, then automotive only on API 23 or higher,
      // then embedded only on API 26 or higher. A device reporting both television and watch
      // yields "tv", and one matching none yields "".
      return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : (context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "")));
   }

   @Override
   public final void onError(JsonException error) {
      // Rethrows, so a JSON error stops parsing here, unlike ParserCallback.onError, which ignores
      // it.
      throw error;
   }

    @Override
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
       // Type 26 uses the d_2 extractors. Every other type uses the a_2 set.
       switch (type) {
        case 26:
          return com.applovin.exoplayer2.e.f.d_2.e();
        }
        return com.applovin.exoplayer2.e.i.a_2.b();
    }

    @Override
public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
    // Types 21 to 24 each pick their own factory, and any other type uses ad.b.
    switch (this.type) {
      case 21:
         return ab.e_2.b(bundle);
      case 22:
         return an.a_2.b(bundle);
      case 23:
         return az.c(bundle);
      case 24:
         return ba_2.a_2.b(bundle);
      default:
         return ad.b(bundle);
   }
}

   @Override
   public final void invoke(Object obj) {
      // Type 1 tells player listeners that a seek was processed. Every other type only casts the
      // listener and calls getClass, which fails on a null or a wrongly typed listener.
      switch (type) {
         case 1:
            ((PlayerControl.Listener) obj).onSeekProcessed();
            break;
         case 4:
            ((AnalyticsListener) obj).getClass();
            break;
         case 5:
            ((AnalyticsListener) obj).getClass();
            break;
         case 6:
            ((AnalyticsListener) obj).getClass();
            break;
         case 8:
            ((AnalyticsListener) obj).getClass();
            break;
         case 9:
            ((AnalyticsListener) obj).getClass();
            break;
         default:
            ((AnalyticsListener) obj).getClass();
            break;
      }
   }

   public PlayerFactoryCallback(int i, long l, AnalyticsListener.EventInfo listener) {
      this.type = 8;
   }

   @Override
    public final void onIterationFinished(Object obj, Flags flags) {
       // Only casts the object, so an object that is not an AnalyticsListener fails here, and
       // nothing else happens.
       AnalyticsListener listener = (AnalyticsListener) obj;
   }

   @Override
public final Bundleable fromBundle(Bundle bundle) {
    switch (this.type) {
      case 2:
         // Each absent key falls back to a fixed value: -9223372036854775807L for the three
         // offsets and -3.4028235E38F for the two speeds.
         return new MediaEntry.LiveSettings(bundle.getLong(MediaEntry.LiveSettings.KEY_TARGET_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveSettings.KEY_MIN_OFFSET, -9223372036854775807L), bundle.getLong(MediaEntry.LiveSettings.KEY_MAX_OFFSET, -9223372036854775807L), bundle.getFloat(MediaEntry.LiveSettings.KEY_MIN_SPEED, -3.4028235E38F), bundle.getFloat(MediaEntry.LiveSettings.KEY_MAX_SPEED, -3.4028235E38F));
      default:
         // The bundle must store field index 2. If the key is absent, the default of -1 fails this
         // check.
         Assert.checkArgument(bundle.getInt(BaseBundleable.FIELD_INDEX, -1) == 2);
         int maxStars = bundle.getInt(StarRating.KEY_MAX_STARS, 5);
         float rating = bundle.getFloat(StarRating.KEY_STAR_RATING, -1.0F);
         // A rating of -1.0F, which is also the value used when the key is absent, gives an
         // unrated StarRating. A bundle holding a rating of 3.5 and no star count gives
         // StarRating(5, 3.5).
         return rating == -1.0F ? new StarRating(maxStars) : new StarRating(maxStars, rating);
   }
}

   public PlayerFactoryCallback(int type, AnalyticsListener.EventInfo eventInfo, boolean flag) {
      this.type = type;
   }

   public PlayerFactoryCallback(AnalyticsListener.EventInfo eventInfo) {
      this.type = 5;
   }

   public PlayerFactoryCallback(AnalyticsListener.EventInfo eventInfo, Bundleable bundleable, int type) {
      this.type = type;
   }
}
