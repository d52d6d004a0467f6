/*
 * A multi-purpose callback whose behaviour in several methods is chosen by the int type fixed at
 * construction. It validates single values and lists by type, reads a thread record from JSON,
 * rebuilds a request info from a Bundle, and reports a release-timeout error to player listeners.
 * It also reads the installing package for the running app and provides static helpers that
 * concatenate strings or log them. The two error hooks ignore what they receive.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.i.ac;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzgot;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsListener;
import checks.Checks;
import decoding.JsonDecoder;
import div.Strings;
import errors.ErrorLogger;
import errors.JsonException;
import parser.ListValidator;
import parser.Parsing;
import parser.ValueValidator;
import platform.PlatformInfo;
import records.RecordList;
import records.ThreadRecord;
import source.LoadEvent;
import source.MediaData;
import util.ListenerList;
import util.Logger;

public final class ParserCallback implements ListenerList.Event, Bundleable.Creator, Parsing.ErrorHandler,
      PlatformInfo.Extractor, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2, ErrorLogger,
      JsonDecoder.ObjectReader, ListValidator, ValueValidator {
   /**
    * The value switched on by the dispatching methods. The constructor taking a LoadEvent ignores
    * its arguments and always stores 8.
    */
   public final int type;

   public ParserCallback(int type) {
      this.type = type;
   }

   public static int computeSize(int value, int first, int second) {
      return zzgot.zzA(value) + first + second;
   }

   /**
    * Returns the builder's whole content, not only the appended part. A builder holding "x=",
    * value 5 and suffix ';' returns "x=5;".
    */
   public static String appendNumber(StringBuilder builder, int value, char suffix) {
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first);
      builder.append(second);
      builder.append(third);
      builder.append(fourth);
      return builder.toString();
   }

   public static void logNumber(int value, String message, String tag) {
      zzer.zzf(tag, new StringBuilder(message).append(value).toString());
   }

   /**
    * The ints are boxed into the map. If both keys are equal, the second value replaces the first.
    */
   public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   public static void logJoined(String first, String second, String tag) {
      Logger.log(tag, new StringBuilder(first).append(second).toString());
   }

   public static void appendAndLog(StringBuilder builder, String text, GoogleMediationAdapter adapter) {
      builder.append(text);
      adapter.log(builder.toString());
   }

    @Override
public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
    // Every type falls to the default branch, so the type has no effect on this lookup.
    switch (this.type) {
      default:
        return com.applovin.exoplayer2.e.B_2.a(this, uri, map);
    }
}

   @Override
   public final String extract(Context context) {
      // PackageManager returns null when no installer is recorded, and that case is turned into an
      // empty string here.
      String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
      return installer != null ? FirebaseCommonRegistrar.a(installer) : "";
   }

   @Override
   public final void onError(JsonException error) {
   }

    @Override
public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
    switch (this.type) {
      default:
        return ac.e();
    }
}

   @Override
   public final void logError(Exception exception) {
   }

   @Override
   public final boolean isValidValue(Object value) {
      // Types 23 to 25 require a non-empty String. Every other type, including ones not listed,
      // requires a non-negative Long. A value of the wrong class fails the cast, and a null Long
      // fails on unboxing.
      switch (this.type) {
         case 21:
            return (Long) value >= 0L;
         case 22:
            return (Long) value >= 0L;
         case 23: {
            String text = (String) value;
            Checks.checkNotNull(text, "it");
            return text.length() >= 1;
         }
         case 24: {
            String text = (String) value;
            Checks.checkNotNull(text, "it");
            return text.length() >= 1;
         }
         case 25: {
            String text = (String) value;
            Checks.checkNotNull(text, "it");
            return text.length() >= 1;
         }
         case 28:
            return (Long) value >= 0L;
         default:
            return (Long) value >= 0L;
      }
   }

   @Override
   public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
      return com.applovin.exoplayer2.e.f.d_2.f(first, second, third, fourth, fifth);
   }

   @Override
   public final Bundleable fromBundle(Bundle bundle) {
      // Keys missing from the bundle leave the matching builder field null.
      MediaEntry.RequestInfo.Builder builder = new MediaEntry.RequestInfo.Builder();
      builder.uri = (Uri) bundle.getParcelable(MediaEntry.RequestInfo.KEY_URI);
      builder.query = bundle.getString(MediaEntry.RequestInfo.KEY_QUERY);
      builder.extras = bundle.getBundle(MediaEntry.RequestInfo.KEY_EXTRAS);
      MediaEntry.RequestInfo info = new MediaEntry.RequestInfo(builder);
      return info;
   }

   @Override
   public final void invoke(Object obj) {
      // Only type 0 does real work: it reports a PlayerException with codes 2 and 1003. Every
      // other branch only casts the listener and calls getClass, which fails on a null or a
      // wrongly typed listener.
      switch (type) {
         case 0:
            ((PlayerControl.Listener) obj).onPlayerError(new PlayerException(2, new MessageException("Player release timed out."), 1003));
            break;
         case 3:
            ((AnalyticsListener) obj).getClass();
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
         case 7:
            ((AnalyticsListener) obj).getClass();
            break;
         default:
            ((AnalyticsListener) obj).getClass();
            break;
      }
   }

   @Override
   public final boolean isValid(List list) {
      // Both branches require a non-empty list, so the type does not change the result.
      switch (this.type) {
         case 26:
            Checks.checkNotNull(list, "it");
            return list.size() >= 1;
         default:
            Checks.checkNotNull(list, "it");
            return list.size() >= 1;
      }
   }

    public ParserCallback(AnalyticsListener.EventInfo eventInfo, LoadEvent loadEvent, MediaData mediaData) {
       this.type = 8;
   }

   public ParserCallback(AnalyticsListener.EventInfo eventInfo, Object value, int type) {
      this.type = type;
   }

   @Override
public Object readJson(JsonReader reader) throws IOException {
      String name = null;
      Integer importance = null;
      RecordList frames = null;
      // Fields may arrive in any order, and unknown names are skipped, so extra properties do not
      // break parsing.
      reader.beginObject();

      String text;
      while(reader.hasNext()) {
         text = reader.nextName();
         switch(text) {
         case "name":
            text = reader.nextString();
            if (text == null) {
               throw new NullPointerException("Null name");
            }

            name = text;
            break;
         case "importance":
            importance = reader.nextInt();
            break;
         case "frames":
            frames = JsonDecoder.readList(reader, new com.google.android.gms.common.data.a_2(8));
            break;
         default:
            reader.skipValue();
         }
      }

      reader.endObject();
      text = "";
      // The names of absent fields are collected in order. If only name was present, the message
      // reads "Missing required properties: importance frames".
      if (name == null) {
         text = "" + " name";
      }

      String missing = text;
      if (importance == null) {
         missing = text + " importance";
      }

      text = missing;
      if (frames == null) {
         text = Strings.append(missing, " frames");
      }

      if (text.isEmpty()) {
         return new ThreadRecord(name, importance, frames);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(text));
      }
   }
}
