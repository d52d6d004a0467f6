/*
 * Static helpers plus a few interface method implementations, grouped around Kotlin descriptors
 * and types, parse-error construction, result wrappers, activity checks and small array, string
 * and number routines. The type helpers build on each other: isFunctionType and
 * isSuspendFunctionType both classify through getFunctionKind, the parameter and receiver helpers
 * test for the extension-function-type annotation, and renderSignature feeds getFunctionSignature.
 * The error builders share truncateValueString to shorten offending values and jsonToString or
 * arrayToString to attach a text snapshot of the source JSON. No static state is kept, so the
 * static methods can be called in any order.
 */
package app.util;

import B9.q_2;

import C2.a_2;

import C8.KotlinBuiltIns;

import D8.c_2;

import D9.o_2;

import E2.x_2;

import E8.ClassDescriptor;
import E8.DeclarationDescriptor;
import E8.E_2;
import E8.H_2;
import E8.ModuleDescriptor;
import E8.P_2;
import E8.Q_2;
import E8.h_2;
import E8.m_2;

import H8.D_2;

import T8.y_2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.n_2;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.common.zze;
import com.google.android.gms.internal.play_billing.zzba;
import com.google.gson.internal.ObjectConstructor;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;
import com.zipoapps.premiumhelper.util.Y_2;

import d8.p_2;

import g7.d_2;

import j9.i_2;
import j9.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import k7.m3_2;

import org.json.JSONArray;
import org.json.JSONObject;

import p9.A_2;
import p9.C_2;
import p9.K_2;
import p9.S_2;
import p9.U_2;
import p9.r_2;
import p9.t_2;
import p9.w_2;

import q8.Intrinsics;

/**
 * Each instance method below is a fixed or forwarding implementation, and no instance state
 * exists, so one object can serve every implemented interface at once.
 */
public class AppUtils implements a_2, m_2, d_2, ObjectConstructor, zze, com.google.android.gms.internal.stats.zze, n_2, RewardItem {
    public AppUtils() {
    }

    /**
     * The templateId is passed to Intrinsics.f and not stored.
     */
    public AppUtils(String templateId) {
        Intrinsics.f(templateId, "templateId");
    }

    /**
     * A null context yields an empty string before any lookup. Codes 7 and 9 share one message: 9
     * breaks out of the switch and 7 skips it, so both reach the final return. Codes 1, 10, 11 and
     * 12 each have their own string. Any other code is logged under the "BiometricUtils" tag and
     * mapped to a generic string resource.
     */
    public static String getBiometricErrorMessage(Context context, int i) {
        if (context == null) {
            return "";
        }
        if (i == 1) {
            return context.getString(2131886379);
        }
        if (i != 7) {
            switch (i) {
                case 9:
                    break;
                case androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED:
                    return context.getString(2131886383);
                case 11:
                    return context.getString(2131886382);
                case 12:
                    return context.getString(2131886380);
                default:
                    Log.e("BiometricUtils", "Unknown error code: " + i);
                    return context.getString(2131886280);
            }
        }
        return context.getString(2131886381);
    }

    /**
     * Returns a kind only when the classifier is a ClassDescriptor that passes KotlinBuiltIns.z
     * and its qualified name passes the checks on fqName. The short name string and the parent
     * qualified name then go to the D8.a_2.a_3 lookup, whose match supplies the kind. A missed
     * step or an absent match gives null.
     */
    public static final c_2.b_2 getFunctionKind(h_2 classifier) {
        if (!(classifier instanceof ClassDescriptor)) {
            return null;
        }
        if (!KotlinBuiltIns.z(classifier)) {
            return null;
        }
        a9.c_2 fqName = h9.b_2.h(classifier);
        if (!fqName.c() || fqName.a.isEmpty()) {
            return null;
        }
        D8.a_2.a_3 kinds = D8.a_2.c;

        String asString = fqName.e().c;
        Intrinsics.b(asString, "shortName().asString()");
        a9.b_2 packageFqName = fqName.f().c();
        Intrinsics.b(packageFqName, "toSafe().parent()");
        kinds.getClass();
        D8.a_2.b_2 kindWithArity = D8.a_2.a_3.a(asString, packageFqName);
        if (kindWithArity != null) {
            return kindWithArity.a;
        }
        return null;
    }

    /**
     * Returns non-null only when the type's annotations hold the extension-function-type
     * annotation. In that case the receiver type is read from the argument list F0() through
     * p_2.k0.
     */
    public static final w_2 getExtensionReceiverType(w_2 type) {
        Intrinsics.g(type, "$receiver");
        isFunctionType(type);
        F8.h_2 annotations = type.q();
        a9.b_2 extensionFunctionType = KotlinBuiltIns.m.w;
        Intrinsics.b(extensionFunctionType, "KotlinBuiltIns.FQ_NAMES.extensionFunctionType");
        return annotations.e(extensionFunctionType) != null ? p_2.k0(type.F0()).getType() : null;
    }

    /**
     * Returns field b of a Y_2.c_2 result and null for every other subtype. A null return
     * therefore cannot tell a failure apart from a stored null value.
     */
    public static final Object getSuccessValue(Y_2 result) {
        Intrinsics.f(result, "<this>");
        boolean z = result instanceof Y_2.c_2;
        Object obj = null;
        if (!z) {
            result = null;
        }
        Y_2.c_2 success = (Y_2.c_2) result;
        if (success != null) {
            obj = success.b;
        }
        return obj;
    }

    /**
     * Skips the first argument when the type is a function type carrying the extension annotation,
     * and always drops the last argument. Example: arguments [R, A, B, Ret] on an extension type
     * give subList(1, 3) = [A, B]; [A, Ret] on a plain type gives [A]. An empty argument list
     * makes subList(0, -1) throw IndexOutOfBoundsException. The result is a view backed by the
     * argument list.
     */
    public static final List getFunctionValueParameterTypes(w_2 type) {
        int i;
        Intrinsics.g(type, "$receiver");
        isFunctionType(type);
        List<K_2> arguments = type.F0();
        if (!isFunctionType(type)) {
            i = 0;
        } else {
            F8.h_2 annotations = type.q();
            a9.b_2 extensionFunctionType = KotlinBuiltIns.m.w;
            Intrinsics.b(extensionFunctionType, "KotlinBuiltIns.FQ_NAMES.extensionFunctionType");
            i = annotations.e(extensionFunctionType) != null ? 1 : 0;
        }
        return arguments.subList(i, arguments.size() - 1);
    }

    /**
     * Folds the high 32 bits onto the low 32 bits with XOR. Example: 0x100000001 gives 1 ^ 1 = 0,
     * and any value below 2^32 keeps its low bits.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    /**
     * The origin contributes only its abbreviated type. When origin is not an S_2 that type is
     * null, and withOrigin then returns the type unchanged.
     */
    public static final U_2 replaceOrigin(U_2 type, w_2 origin) {
        Intrinsics.g(type, "$receiver");
        Intrinsics.g(origin, "origin");
        return withOrigin(type, getAbbreviatedType(origin));
    }

    /**
     * The value is shortened by truncateValueString so long payloads do not bloat the message. No
     * cause, source object or JSON snapshot is attached.
     */
    public static final g7.ParsingException createInvalidValueError(Object obj, String path) {
        Intrinsics.f(path, "path");
        return new g7.ParsingException(g7.f_2.INVALID_VALUE, "Value '" + truncateValueString(obj) + "' at path '" + path + "' is not valid", null, null, null, 28);
    }

    /**
     * The message names the element's index and the array key, for example "Value 'x' at 3
     * position of 'items' is not valid". The array is wrapped in W6.a_2 and the caught exception
     * is kept as the cause.
     */
    public static final g7.ParsingException createInvalidArrayValueError(JSONArray jSONArray, String key, int i, Object obj, Exception exc) {
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.INVALID_VALUE, A5.h_2.h(new StringBuilder("Value '").append(truncateValueString(obj)).append("' at ").append(i).append(" position of '"), key, "' is not valid"), exc, new W6.a_2(jSONArray), null, 16);
    }

    /**
     * Unlike the variant with a cause, this attaches a string snapshot of the whole object from
     * jsonToString alongside the W6.b_2 wrapper.
     */
    public static final g7.ParsingException createInvalidKeyValueError(JSONObject jSONObject, String key, Object obj) {
        Intrinsics.f(jSONObject, "json");
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.INVALID_VALUE, "Value '" + truncateValueString(obj) + "' for key '" + key + "' is not valid", null, new W6.b_2(jSONObject), jsonToString(jSONObject), 4);
    }

    /**
     * Keeps the cause and the W6.b_2 wrapper but attaches no JSON snapshot.
     */
    public static final g7.ParsingException createInvalidKeyValueErrorWithCause(JSONObject jSONObject, String key, Object obj, Exception exc) {
        Intrinsics.f(jSONObject, "json");
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.INVALID_VALUE, "Value '" + truncateValueString(obj) + "' for key '" + key + "' is not valid", exc, new W6.b_2(jSONObject), null, 16);
    }

    /**
     * True for the three ad SDK fullscreen activity classes checked here, false for any other
     * activity.
     */
    public static final boolean isAdOrFullscreenActivity(Activity activity) {
        Intrinsics.f(activity, "<this>");
        if (!(activity instanceof AdActivity || activity instanceof AppLovinFullscreenActivity)) {
            return activity instanceof AudienceNetworkActivity;
        }
        return true;
    }

    /**
     * Billing proxy, premium relaunch and ad activities are excluded outright. An
     * AppCompatActivity is also excluded when R7.h_2.b accepts it. Any other activity is eligible.
     */
    public static final boolean isEligibleForAppOpenAd(Activity activity) {
        Intrinsics.f(activity, "<this>");
        if ((activity instanceof ProxyBillingActivity) || (activity instanceof RelaunchPremiumActivity) || isAdOrFullscreenActivity(activity)) {
            return false;
        }
        if (activity instanceof AppCompatActivity) {
            D7.n_2.z.getClass();
            D7.n_2.a_2.a().m.getClass();
            if (R7.h_2.b(activity)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null classifier gives a null kind, which equals neither Function nor SuspendFunction, so
     * the result is false. Only those two kinds return true.
     */
    public static final boolean isFunctionType(w_2 type) {
        boolean result = true;
        Intrinsics.g(type, "$receiver");
        h_2 classifier = type.G0().b();
        c_2.b_2 functionKind = classifier != null ? getFunctionKind(classifier) : null;
        if (!(functionKind != c_2.b_2.Function && functionKind != c_2.b_2.SuspendFunction)) {
            return result;
        }
        result = false;
        return result;
    }

    public static final boolean isSuccess(Y_2 result) {
        Intrinsics.f(result, "<this>");
        return result instanceof Y_2.c_2;
    }

    /**
     * Narrower than isFunctionType: only the SuspendFunction kind returns true, and a null
     * classifier returns false.
     */
    public static final boolean isSuspendFunctionType(w_2 type) {
        Intrinsics.g(type, "$receiver");
        h_2 classifier = type.G0().b();
        boolean result = false;
        c_2.b_2 functionKind = classifier != null ? getFunctionKind(classifier) : null;
        if (functionKind == c_2.b_2.SuspendFunction) {
            result = true;
        }

        return result;
    }

    /**
     * renderSignature appends the string form of this result once per parameter and once for a
     * return type.
     */
    public static final T8.p_2 getTypeAnnotation(w_2 type) {
        Intrinsics.g(type, "$receiver");
        return (T8.p_2) com.google.android.play.core.appupdate.d_2.A(type, y_2.j, x9.c_2.c_5);
    }

    /**
     * The key comes before the JSON here, the reverse of the other key-based builders. A text
     * snapshot of the object is attached.
     */
    public static final g7.ParsingException createMissingValueError(String key, JSONObject jSONObject) {
        Intrinsics.f(jSONObject, "json");
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.MISSING_VALUE, x_2.f("Value for key '", key, "' is missing"), null, new W6.b_2(jSONObject), jsonToString(jSONObject), 4);
    }

    /**
     * A Y_2.c_2 result does nothing and a Y_2.b_2 result goes to the action. Any other value,
     * including null since both instanceof tests fail, throws c8.h_2.
     */
    public static final void handleFailure(Y_2 result, p8.l_2 action) {
        if (!(result instanceof Y_2.c_2)) {
            if (result instanceof Y_2.b_2) {
                action.invoke((Y_2.b_2) result);
                return;
            }
            throw new c8.h_2();
        }
    }

    /**
     * Passes the stored value b of a Y_2.c_2 result to the action and ignores Y_2.b_2. Any other
     * subtype throws c8.h_2.
     */
    public static final void handleSuccess(Y_2 result, p8.l_2 action) {
        Intrinsics.f(result, "<this>");
        boolean z = result instanceof Y_2.c_2;
        if (z) {
            action.invoke(((Y_2.c_2) result).b);
        } else if (!(result instanceof Y_2.b_2)) {
            throw new c8.h_2();
        }
    }

    /**
     * The comparison is exact and case-sensitive, so "get" or "Head" count as needing a body.
     * Every method other than "GET" and "HEAD", including an empty string, returns true.
     */
    public static final boolean requiresRequestBody(String method) {
        Intrinsics.f(method, "method");
        return (method.equals("GET") || method.equals("HEAD")) ? false : true;
    }

    /**
     * The span is the largest start delay plus duration. Example: animators (delay 100, duration
     * 300) and (delay 0, duration 250) give 400. A value animator of that length is inserted at
     * index 0, so the set runs at least as long as its longest member. The caller's list is
     * modified, and an empty list yields a zero-length filler.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList<Animator> arrayList) {
        long j = 0;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        arrayList.add(0, ofInt);
        animatorSet.playTogether(arrayList);
    }

    /**
     * Holds zero, one or many elements in one slot: null becomes the new element itself, a single
     * element becomes a new ArrayList of both, and an existing ArrayList is appended in place. The
     * caller must store the returned object. A lone element that is itself an ArrayList is treated
     * as the list and receives the addition.
     */
    public static final Object appendToList(Object obj, Object newElement) {
        if (obj == null) {
            return newElement;
        }
        if (!(obj instanceof ArrayList)) {
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(newElement);
            return arrayList;
        }
        ((ArrayList) obj).add(newElement);
        return obj;
    }

    /**
     * Only hands the three arguments to Intrinsics.g; nothing is recorded.
     */
    public static final void logLookupFromClass(J8.b_2 from, ClassDescriptor scopeOwner, a9.e_2 name) {
        Intrinsics.g(from, "from");
        Intrinsics.g(scopeOwner, "scopeOwner");
        Intrinsics.g(name, "name");
    }

    /**
     * The package name and lookup name are read and passed to Intrinsics.b, but nothing is
     * recorded or returned.
     */
    public static final void logLookupFromPackage(J8.b_2 from, E8.w_2 scopeOwner, a9.e_2 name) {
        Intrinsics.g(from, "from");
        Intrinsics.g(scopeOwner, "scopeOwner");
        Intrinsics.g(name, "name");
        Intrinsics.b(scopeOwner.d().a.a, "scopeOwner.fqName.asString()");
        Intrinsics.b(name.c, "name.asString()");
    }

    /**
     * A name whose d flag is set is returned exactly as stored. Otherwise a name is left bare only
     * when it is absent from d9.n_2.a and every character is a letter, digit or underscore.
     * Example: "foo_1" stays bare and "my-name" becomes `my-name`. An empty non-special name
     * passes the loop and is returned unchanged.
     */
    public static final String quoteNameIfNeeded(a9.e_2 name) {
        Intrinsics.g(name, "$receiver");
        boolean special = name.d;
        String asString = name.c;
        if (!special) {
            if (!d9.n_2.a.contains(asString)) {
                Intrinsics.b(asString, "string");
                int i = 0;
                while (true) {
                    if (i >= asString.length()) {
                        Intrinsics.b(asString, "asString()");
                        return asString;
                    }
                    char charAt = asString.charAt(i);
                    // The first character outside letters, digits and underscore leaves the loop,
                    // and the name falls through to the backtick branch.
                    if (!Character.isLetterOrDigit(charAt) && charAt != '_') {
                        break;
                    }
                    i++;
                }
            }
            // Keywords and names with other characters are wrapped in backticks
            Intrinsics.b(asString, "asString()");
            StringBuilder sb = new StringBuilder();
            sb.append('`');
            sb.append(asString);
            sb.append('`');
            return sb.toString();
        }
        Intrinsics.b(asString, "asString()");
        return asString;
    }

    /**
     * The dot is written only between names, so [foo, my-name] yields foo.`my-name`, and an empty
     * list yields an empty string.
     */
    public static final String joinNames(List<a9.e_2> list) {
        StringBuilder sb = new StringBuilder();
        for (a9.e_2 name : list) {
            if (sb.length() > 0) {
                sb.append(".");
            }
            sb.append(quoteNameIfNeeded(name));
        }
        String result = sb.toString();
        Intrinsics.b(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Resolution first treats the parent as a package and looks the short name up in its member
     * scope. If no class is found there, the parent is resolved recursively as a class and the
     * short name is looked up in its inner scope u0(). Example: for a.b.Outer.Inner, package
     * a.b.Outer has no Inner, so a.b.Outer is resolved in package a.b and Inner is found among its
     * members. Returns null when fqName.b() holds or neither route finds a ClassDescriptor.
     */
    public static final ClassDescriptor findClassByFqName(ModuleDescriptor module, a9.b_2 fqName, J8.c_2 lookupLocation) {
        h_2 innerClassifier;
        j_2 innerScope;
        Intrinsics.g(module, "$receiver");
        Intrinsics.g(fqName, "fqName");
        Intrinsics.g(lookupLocation, "lookupLocation");
        if (fqName.b()) {
            return null;
        }
        a9.b_2 parent = fqName.c();
        Intrinsics.b(parent, "fqName.parent()");
        i_2 memberScope = module.Z(parent).m();
        a9.c_2 unsafeFqName = fqName.a;
        a9.e_2 shortName = unsafeFqName.e();
        Intrinsics.b(shortName, "fqName.shortName()");
        h_2 classifier = ((j9.a_2) memberScope).c(shortName, lookupLocation);
        boolean z = classifier instanceof ClassDescriptor;
        ClassDescriptor classDescriptor = (ClassDescriptor) (!z ? null : classifier);
        if (classDescriptor != null) {
            return classDescriptor;
        }
        a9.b_2 outerFqName = fqName.c();
        Intrinsics.b(outerFqName, "fqName.parent()");
        ClassDescriptor outerClass = findClassByFqName(module, outerFqName, lookupLocation);

        if (outerClass != null && (innerScope = outerClass.u0()) != null) {
            a9.e_2 innerName = unsafeFqName.e();
            Intrinsics.b(innerName, "fqName.shortName()");
            innerClassifier = innerScope.c(innerName, lookupLocation);
        } else {
            innerClassifier = null;
        }
        if (innerClassifier instanceof ClassDescriptor) {
            return (ClassDescriptor) innerClassifier;
        }
        return null;
    }

    /**
     * Uses the INVALID_VALUE kind with a "could not be resolved" message and keeps the throwable
     * as cause.
     */
    public static final g7.ParsingException createUnresolvedKeyError(String key, Object obj, Throwable th) {
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.INVALID_VALUE, "Value '" + truncateValueString(obj) + "' for key '" + key + "' could not be resolved", th, null, null, 24);
    }

    /**
     * Rounds down to a step that grows with the size. Examples: 57 gives 40 (step 20), 345 gives
     * 300, 1999 gives 1800 (step 200), 4700 gives 4500, 12345 gives 12000 (step 2000). Negative
     * input gives 0, and anything from 50000 up is capped at 50000.
     */
    public static final long bucketDelay(long j) {
        if (j < 0) {
            return 0L;
        }
        if (j < 100) {
            return (j / ((long) 20)) * ((long) 20);
        }
        if (j < 1000) {
            return (j / ((long) 100)) * ((long) 100);
        }
        if (j < 2000) {
            return (j / ((long) 200)) * ((long) 200);
        }
        if (j < 5000) {
            return (j / ((long) 500)) * ((long) 500);
        }
        if (j < 10000) {
            return (j / ((long) 1000)) * ((long) 1000);
        }
        if (j < 20000) {
            return (j / ((long) 2000)) * ((long) 2000);
        }
        return j < 50000 ? (j / ((long) 5000)) * ((long) 5000) : (long) 50000;
    }

    public static String arrayToString(JSONArray jSONArray) {
        String result = C6.m_2.o(jSONArray, 1).toString();
        Intrinsics.e(result, "copy.toString()");
        return result;
    }

    public static String jsonToString(JSONObject jSONObject) {
        Intrinsics.f(jSONObject, "<this>");
        String result = C6.m_2.p(jSONObject, 1).toString();
        Intrinsics.e(result, "copy.toString()");
        return result;
    }

    /**
     * String.valueOf turns null into "null". Values of at most 100 characters are returned as they
     * are; longer ones are replaced by a string built from "..." and q_2.C0(97, string).
     */
    public static final String truncateValueString(Object obj) {
        String string = String.valueOf(obj);
        return string.length() > 100 ? Intrinsics.k("...", q_2.C0(97, string)) : string;
    }

    /**
     * Unlike the other builders, the received value is appended in full without
     * truncateValueString.
     */
    public static final g7.ParsingException createTypeMismatchExpressionError(String expressionKey, String rawExpression, Object obj, Throwable th) {
        Intrinsics.f(expressionKey, "expressionKey");
        Intrinsics.f(rawExpression, "rawExpression");
        return new g7.ParsingException(g7.f_2.TYPE_MISMATCH, A0.b_2.g("Expression '", expressionKey, "': '", rawExpression, "' received value of wrong type: '").append(obj).append('\'').toString(), th, null, null, 24);
    }

    public static o_2 createDefaultSubject() {
        o_2 subject = new o_2(true);
        subject.I(null);
        return subject;
    }

    /**
     * The value's runtime class name goes into the message, so a null value throws
     * NullPointerException before any exception is built. A text snapshot of the array is
     * attached.
     */
    public static final g7.ParsingException createArrayTypeMismatchError(JSONArray jSONArray, String key, int i, Object obj) {
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.TYPE_MISMATCH, "Value at " + i + " position of '" + key + "' has wrong type " + obj.getClass().getName(), null, new W6.a_2(jSONArray), arrayToString(jSONArray), 4);
    }

    public static List asList2(Object[] objects) {
        Intrinsics.f(objects, "<this>");
        // Arrays.asList returns a fixed-size list backed by the array, so writes through either
        // one show in the other, and add or remove throw.
        List asList = Arrays.asList(objects);
        Intrinsics.e(asList, "asList(...)");
        return asList;
    }

    /**
     * The value must be non-null because its class name is read. The message reports that type
     * together with a snapshot of the object.
     */
    public static final g7.ParsingException createKeyTypeMismatchError(JSONObject jSONObject, String key, Object value) {
        Intrinsics.f(jSONObject, "json");
        Intrinsics.f(key, "key");
        Intrinsics.f(value, "value");
        return new g7.ParsingException(g7.f_2.TYPE_MISMATCH, A5.h_2.j("Value for key '", key, "' has wrong type ").append(value.getClass().getName()).toString(), null, new W6.b_2(jSONObject), jsonToString(jSONObject), 4);
    }

    /**
     * Builds i "?" entries and appends them joined by p_2.r0 with "," as separator. A zero or
     * negative count appends nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int i) {
        if (i > 0) {
            ArrayList arrayList = new ArrayList(i);
            for (int i2 = 0; i2 < i; i2++) {
                arrayList.add("?");
            }
            sb.append(p_2.r0(arrayList, ",", null, null, null, 62));
        }
    }

    /**
     * A null origin returns the type unchanged. An A_2 is wrapped in C_2 and an r_2 in t_2. Any
     * other U_2 subtype throws c8.h_2.
     */
    public static final U_2 withOrigin(U_2 type, w_2 origin) {
        Intrinsics.g(type, "$receiver");
        if (origin == null) {
            return type;
        }
        U_2 result;
        if (type instanceof A_2) {
            result = new C_2((A_2) type, origin);
        } else {
            if (!(type instanceof r_2)) {
                throw new c8.h_2();
            }
            result = new t_2((r_2) type, origin);
        }
        return result;
    }

    /**
     * Clamps i into [i2, i3]; for example coerceIn(15, 0, 10) gives 10. When i2 > i3 the lower
     * bound is checked first, so coerceIn(5, 8, 3) gives 8.
     */
    public static int coerceIn(int i, int i2, int i3) {
        return i < i2 ? i2 : i > i3 ? i3 : i;
    }

    /**
     * Double quote, single quote and backslash get a backslash prefix, and bytes 7 to 13 become
     * their named C escapes. Other bytes from 32 to 126 are copied as characters, and everything
     * else becomes an octal escape.
     */
    public static String escapeBytes(zzba bytes) {
        StringBuilder sb = new StringBuilder(bytes.zzd());
        for (int i = 0; i < bytes.zzd(); i++) {
            byte value = bytes.zza(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                continue;
                            case 8:
                                sb.append("\\b");
                                continue;
                            case 9:
                                sb.append("\\t");
                                continue;
                            case 10:
                                sb.append("\\n");
                                continue;
                            case 11:
                                sb.append("\\v");
                                continue;
                            case 12:
                                sb.append("\\f");
                                continue;
                            case 13:
                                sb.append("\\r");
                                continue;
                            default:
                                if (value < 32 || value > 126) {
                                    // Non-printable bytes become a three-digit octal escape
                                    sb.append('\\');
                                    // The byte is signed, so each digit is masked after the shift.
                                    // Example: byte -1 gives digits 3, 7 and 7, so "\377" is
                                    // written, and byte 0 gives "\000".
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) value);
                                    continue;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Bit 1 of flags adds the return type and bit 2 adds the name, so 3 renders both, in the shape
     * name(params)return. Constructors (E8.j_2) are named "<init>" and always return "V". For
     * other functions, "V" is written when the return type fails H0(), matches KotlinBuiltIns.m.d,
     * fails p9.Q_2.d and the function is not an E_2. Otherwise the return type is rendered like a
     * parameter. A null return type ends in Intrinsics.l and a throw.
     */
    public static String renderSignature(E8.q_2 function, int flags) {
        boolean includeReturnType = (flags & 1) != 0;
        boolean includeName = (flags & 2) != 0;
        Intrinsics.g(function, "$receiver");
        StringBuilder sb = new StringBuilder();
        if (includeName) {
            String str;
            if (function instanceof E8.j_2) {
                str = "<init>";
            } else {
                str = function.getName().c;
                Intrinsics.b(str, "name.asString()");
            }
            sb.append(str);
        }
        sb.append("(");
        Iterator<Q_2> iterator = function.h().iterator();
        while (iterator.hasNext()) {
            P_2 parameter = (Q_2) iterator.next();
            Intrinsics.b(parameter, "parameter");
            w_2 type = parameter.getType();
            Intrinsics.b(type, "parameter.type");
            sb.append(getTypeAnnotation(type));
        }
        sb.append(")");
        if (includeReturnType) {
            if (!(function instanceof E8.j_2)) {
                w_2 returnType = function.t();
                if (returnType == null) {
                    Intrinsics.l();
                    throw null;
                }
                a9.c_2 fqName = KotlinBuiltIns.m.d;
                if (!returnType.H0() && KotlinBuiltIns.s(returnType, fqName)) {
                    w_2 checkedType = function.t();
                    if (checkedType == null) {
                        Intrinsics.l();
                        throw null;
                    }
                    if (!p9.Q_2.d(checkedType) && !(function instanceof E_2)) {
                        sb.append("V");
                        String result = sb.toString();
                        Intrinsics.b(result, "StringBuilder().apply(builderAction).toString()");
                        return result;
                    }
                }
                w_2 mappedType = function.t();
                if (mappedType == null) {
                    Intrinsics.l();
                    throw null;
                }
                sb.append(getTypeAnnotation(mappedType));
            } else {
                sb.append("V");
            }
        }
        String result = sb.toString();
        Intrinsics.b(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Under UTF-8 the continuation bytes 0x80 to 0xBF are exactly the signed values -128 to -65,
     * so only they return false. Example: 0x41 gives true, (byte) 0x9A = -102 gives false and
     * (byte) 0xC3 = -61 gives true.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Returns null when e9.f_2.j accepts the callable, when its container is not a class, when the
     * class name has its d flag set, or when the original is not an H_2. Otherwise the signature
     * is rendered with flags 3, name plus return type, and combined with the class by T8.w_2.f.
     */
    public static final String getFunctionSignature(E8.a_2 callable) {
        Intrinsics.g(callable, "$receiver");
        if (e9.f_2.j(callable)) {
            return null;
        }
        DeclarationDescriptor container = callable.e();
        boolean z = container instanceof ClassDescriptor;
        ClassDescriptor classDescriptor = (ClassDescriptor) (!z ? null : container);
        if (classDescriptor != null) {
            a9.e_2 name = classDescriptor.getName();
            Intrinsics.b(name, "classDescriptor.name");
            if (name.d) {
                return null;
            }
            E8.a_2 original = callable.a();
            H_2 function = (H_2) (!(original instanceof H_2) ? null : original);
            if (function != null) {
                return T8.w_2.f(classDescriptor, renderSignature(function, 3));
            }
        }
        return null;
    }

    /**
     * arrayList holds the arrays on the current nesting path. contains compares arrays by
     * identity, since arrays do not override equals. Example: an array holding itself renders as
     * "[[...]]": the outer call registers it, and the nested visit finds it and writes "[...]".
     * Primitive arrays use Arrays.toString, null elements print "null", and other objects use
     * toString. The entry is taken off the path after the closing bracket.
     */
    public static final void appendDeepArray(Object[] objArr, StringBuilder sb, ArrayList<Object[]> arrayList) {
        if (!arrayList.contains(objArr)) {
            arrayList.add(objArr);
            sb.append('[');
            int length = objArr.length;
            for (int i = 0; i < length; i++) {
                if (i != 0) {
                    sb.append(", ");
                }
                Object obj = objArr[i];
                if (obj == null) {
                    sb.append("null");
                } else if (obj instanceof Object[]) {
                    appendDeepArray((Object[]) obj, sb, arrayList);
                } else {
                    if (obj instanceof byte[]) {
                        String arrays = Arrays.toString((byte[]) obj);
                        Intrinsics.e(arrays, "toString(...)");
                        sb.append(arrays);
                    } else if (obj instanceof short[]) {
                        String arrays2 = Arrays.toString((short[]) obj);
                        Intrinsics.e(arrays2, "toString(...)");
                        sb.append(arrays2);
                    } else if (obj instanceof int[]) {
                        String arrays3 = Arrays.toString((int[]) obj);
                        Intrinsics.e(arrays3, "toString(...)");
                        sb.append(arrays3);
                    } else if (obj instanceof long[]) {
                        String arrays4 = Arrays.toString((long[]) obj);
                        Intrinsics.e(arrays4, "toString(...)");
                        sb.append(arrays4);
                    } else if (obj instanceof float[]) {
                        String arrays5 = Arrays.toString((float[]) obj);
                        Intrinsics.e(arrays5, "toString(...)");
                        sb.append(arrays5);
                    } else if (obj instanceof double[]) {
                        String arrays6 = Arrays.toString((double[]) obj);
                        Intrinsics.e(arrays6, "toString(...)");
                        sb.append(arrays6);
                    } else if (obj instanceof char[]) {
                        String arrays7 = Arrays.toString((char[]) obj);
                        Intrinsics.e(arrays7, "toString(...)");
                        sb.append(arrays7);
                    } else if (obj instanceof boolean[]) {
                        String arrays8 = Arrays.toString((boolean[]) obj);
                        Intrinsics.e(arrays8, "toString(...)");
                        sb.append(arrays8);
                    } else if (obj instanceof c8.q_2) {
                        c8.q_2 unsignedArray = (c8.q_2) obj;
                        throw null;
                    } else if (obj instanceof c8.x_2) {
                        c8.x_2 unsignedArray = (c8.x_2) obj;
                        throw null;
                    } else if (obj instanceof c8.s_2) {
                        c8.s_2 unsignedArray = (c8.s_2) obj;
                        throw null;
                    } else if (obj instanceof c8.u_2) {
                        c8.u_2 unsignedArray = (c8.u_2) obj;
                        throw null;
                    } else {
                        sb.append(obj.toString());
                    }
                }
            }
            sb.append(']');
            arrayList.remove(d8.k_2.T(arrayList));
            return;
        }
        // Arrays already being rendered are cut short to avoid endless recursion
        sb.append("[...]");
    }

    /**
     * destOffset comes before the destination array, unlike System.arraycopy. endIndex is
     * exclusive: copyBytes(src, 2, dst, 1, 4) copies src[1..3] into dst[2..4]. Out-of-range
     * indices throw from System.arraycopy.
     */
    public static void copyBytes(byte[] source, int destOffset, byte[] destination, int startIndex, int endIndex) {
        Intrinsics.f(source, "<this>");
        Intrinsics.f(destination, "destination");
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    /**
     * Same argument order and exclusive end as copyBytes, applied to object arrays.
     */
    public static void copyObjects(Object[] source, int destOffset, Object[] destination, int startIndex, int endIndex) {
        Intrinsics.f(source, "<this>");
        Intrinsics.f(destination, "destination");
        System.arraycopy(source, startIndex, destination, destOffset, endIndex - startIndex);
    }

    /**
     * Equal values pass, so a toIndex equal to the size is accepted; only i > i2 throws.
     */
    public static final void checkSubRange(int i, int i2) {
        if (i > i2) {
            throw new IndexOutOfBoundsException(m3_2.c("toIndex (", i, ") is greater than size (", i2, ")."));
        }
    }

    /**
     * Arguments are laid out as optional receiver, then the parameters, then the return type. The
     * arity counts the receiver, so two parameters plus a receiver select "Function3". Suspend
     * types instead pass the arity to builtIns.d.
     */
    public static final A_2 createFunctionType(KotlinBuiltIns builtIns, F8.h_2 annotations, w_2 receiverType, ArrayList<w_2> parameterTypes, w_2 returnType, boolean suspendFunction) {
        Intrinsics.g(annotations, "annotations");
        int size = parameterTypes.size();
        int i = receiverType != null ? 1 : 0;
        ArrayList arguments = new ArrayList(size + i + 1);
        p5.a_2.c(arguments, receiverType != null ? E5.a_2.d(receiverType) : null);
        Iterator it = parameterTypes.iterator();
        while (it.hasNext()) {
            arguments.add(E5.a_2.d((w_2) it.next()));
        }
        arguments.add(E5.a_2.d(returnType));
        int arity = parameterTypes.size();
        if (receiverType != null) {
            arity++;
        }

        ClassDescriptor classDescriptor;
        if (suspendFunction) {
            Integer integer = arity;
            classDescriptor = (ClassDescriptor) ((o9.b_2.i_2) builtIns.d).invoke(integer);
        } else {
            a9.e_2 functionName = KotlinBuiltIns.g;
            classDescriptor = builtIns.j("Function" + arity);
        }
        // A receiver type adds the extension-function-type annotation if it is missing. The
        // resulting type then carries the same annotation name that getExtensionReceiverType and
        // getFunctionValueParameterTypes test for.
        if (receiverType != null) {
            KotlinBuiltIns.a_2 fqNames = KotlinBuiltIns.m;
            a9.b_2 extensionFunctionType = fqNames.w;
            Intrinsics.b(extensionFunctionType, "KotlinBuiltIns.FQ_NAMES.extensionFunctionType");
            if (annotations.e(extensionFunctionType) == null) {
                Object annotationDefaults = F8.j_2.e;
                a9.b_2 annotationFqName = fqNames.w;
                Intrinsics.b(annotationFqName, "KotlinBuiltIns.FQ_NAMES.extensionFunctionType");
                d8.s_2 emptyArguments = d8.s_2.c;
                ArrayList annotationList = p_2.w0(annotations, new F8.j_2(builtIns, annotationFqName, emptyArguments));
                annotations = new F8.i_2(annotationList);
            }
        }
        Intrinsics.b(classDescriptor, "classDescriptor");
        return B3.l_2.B(annotations, classDescriptor, arguments);
    }

    /**
     * The failed nested ParsingException becomes the cause, so the chain shows which dependency
     * broke. A snapshot of the parent object is attached.
     */
    public static final g7.ParsingException createDependencyFailedError(JSONObject jSONObject, String key, g7.ParsingException parsingException) {
        Intrinsics.f(jSONObject, "json");
        Intrinsics.f(key, "key");
        return new g7.ParsingException(g7.f_2.DEPENDENCY_FAILED, x_2.f("Value for key '", key, "' is failed to create"), parsingException, new W6.b_2(jSONObject), jsonToString(jSONObject));
    }

    /**
     * Reads the parameter-name annotation on the type. Null comes back when the annotation is
     * absent, its selected value is not a g9.q_2, the stored string is null, or a9.e_2.d rejects
     * it. Only a string that passes every check becomes a name.
     */
    public static final a9.e_2 getParameterNameFromAnnotation(w_2 type) {
        F8.h_2 annotations = type.q();
        a9.b_2 parameterName = KotlinBuiltIns.m.x;
        Intrinsics.b(parameterName, "KotlinBuiltIns.FQ_NAMES.parameterName");
        F8.b_2 annotation = annotations.e(parameterName);
        if (annotation == null) {
            return null;
        }
        Object argument = p_2.C0((Iterable) annotation.a().values());
        g9.f_2 value = (g9.q_2) (!(argument instanceof g9.q_2) ? null : argument);
        if (value == null) {
            return null;
        }
        String name = (String) value.a;
        if (name == null) {
            return null;
        }
        if (!a9.e_2.d(name)) {
            name = null;
        }
        if (name != null) {
            return a9.e_2.c(name);
        }
        return null;
    }

    /**
     * fromIndex is inclusive and toIndex exclusive. Arrays.fill throws when the range is reversed
     * or outside the array.
     */
    public static void fillNulls(Object[] objArr, int fromIndex, int toIndex) {
        Intrinsics.f(objArr, "<this>");
        Arrays.fill(objArr, fromIndex, toIndex, (Object) null);
    }

    public static void clearArray(Object[] objArr) {
        fillNulls(objArr, 0, objArr.length);
    }

    /**
     * Only S_2 types carry an abbreviation; every other type gives null, which replaceOrigin
     * relies on to leave its type unchanged.
     */
    public static final w_2 getAbbreviatedType(w_2 type) {
        Intrinsics.g(type, "$receiver");
        if (type instanceof S_2) {
            return ((S_2) type).I();
        }
        return null;
    }

    /**
     * Mirror of getSuccessValue: field b of a Y_2.b_2 result, null for any other subtype.
     */
    public static final Exception getFailureException(Y_2 result) {
        Intrinsics.f(result, "<this>");
        boolean z = result instanceof Y_2.b_2;
        Exception exc = null;
        if (!z) {
            result = null;
        }
        Y_2.b_2 failure = (Y_2.b_2) result;
        if (failure != null) {
            exc = failure.b;
        }
        return exc;
    }

    @Override
    public Object b(D_2 descriptor, Object data) {
        return h(descriptor, data);
    }

    @Override
    public long c() {
        // Elapsed milliseconds since boot including deep sleep, so wall-clock changes do not
        // affect it.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public void d(com.android.billingclient.api.f_2 billingResult, List list) {
    }

    @Override
    public Object f(H8.E_2 descriptor, Object data) {
        return h(descriptor, data);
    }

    @Override
    public void g(Exception exc) {
    }

    @Override
    public int getAmount() {
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }

    @Override
    public Object h(E8.q_2 descriptor, Object data) {
        throw null;
    }

}
