/*
 * Serves several unrelated roles from one class, with the role fixed by the constructor through a
 * delegate object and a providerId. Each interface method casts delegate to the type it needs, so
 * only the methods matching how the instance was built can be called. Track labels come from
 * getTrackName, which picks a track type and gathers parts from getTrackDisplayName and
 * getRoleFlagsLabel, joined by joinNonEmpty through a resource format string. get() switches on
 * providerId to build or fetch an object from the delegate.
 */
package app.events;

import app.premium.DelegatingAdapter;

import assembly.ComponentAssembler;

import binding.LazyBinding;
import app.ui.binding.ServiceHolder;

import collections.ListUtils;

import compat.ColorCompat;

import component.ComponentDependency;

import coroutines.ResultDeferred;
import coroutines.ResumableContinuation;

import descriptors.ClassInfo;
import descriptors.ClassifierInfo;

import app.view.util.ViewUtils;

import factories.ServiceFactory;

import http.HttpCall;
import http.HttpException;
import http.HttpResponse;
import http.InvocationInfo;
import http.ResponseCallback;

import javamodel.JavaClassModel;
import javamodel.OriginKind;

import javapackages.ClassResolver;
import javapackages.JavaPackage;

import kotlinbase.NullValueException;
import kotlinbase.Outcome;
import kotlinbase.Results;

import kotlinjvm.Intrinsics;

import lookup.LookupSource;

import media.TrackFormat;

import mediautil.MimeTypeUtil;
import mediautil.Platform;

import memo.MemoizedProvider;
import memo.Memoizer;

import modules.EmptyModule;

import names.QualifiedName;

import network.HttpRequest;

import packages.PackageLookup;

import providers.IndexedProvider;

import provision.ProvidedFactory;
import provision.ProvidedInstance;

import ratestyle.RateBarStyle;

import reflectmodel.ClassModelImpl;

import repository.DataRepository;

import scopes.LookupScope;

import session.SessionData;
import session.SessionWrapper;

import settings.SettingsSource;
import settings.SettingsWrappers;

import source.DataSource;

import suppliers.ValueSupplier;

import supply.InstanceSupplier;

import trackui.TrackNamer;

import wrapper.DependencyWrapper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.ixronor.mkvvideoplayer.R;
import com.google.gson.internal.ObjectConstructor;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

/**
 * Provides human-readable text label for audio and video tracks.
 */
public final class TrackLabelProvider implements ValueSupplier, TrackNamer, RateBarDialog.a_2, InstanceSupplier,
        com.android.billingclient.api.l_2, ObjectConstructor, ResponseCallback {
    /**
     * Chooses the branch taken by get(); the constructors set 1, 6, 11 or 14, and callers of the
     * two-argument constructor pass their own.
     */
    public final int providerId;
    /**
     * Its real type depends on the constructor used; a method called on an instance built with a
     * different delegate fails at its cast.
     */
    public final Object delegate;

    public TrackLabelProvider(Object delegate, int providerId) {
        this.providerId = providerId;
        this.delegate = delegate;
    }

    /**
     * Maps 0, 1, 2 and 3 each to its own drawable resource id; any other value, negative ones
     * included, gets a fifth id.
     */
    @Override
    public final int a(int i) {
        if (i == 0) {
            return 2131231365;
        }
        if (i == 1) {
            return 2131231366;
        }
        if (i == 2) {
            return 2131231367;
        }
        return i != 3 ? 2131231369 : 2131231368;
    }

    /**
     * Bundles the billing result and purchase list into an m_2 and completes the ResultDeferred
     * held in delegate with it, so whatever awaits that deferred receives both.
     */
    @Override
    public final void b(com.android.billingclient.api.f_2 billingResult, List list) {
        Intrinsics.e(billingResult, "billingResult");
        Intrinsics.e(list, "purchases");
        com.android.billingclient.api.m_2 result = new com.android.billingclient.api.m_2(billingResult, list);
        ((ResultDeferred) this.delegate).completeWith(result);
    }

    /**
     * Resumes the continuation in delegate in one of three ways: a successful response with a body
     * resumes with the body, a successful one with a null body resumes with a NullValueException
     * failure, and an unsuccessful status resumes with an HttpException wrapping the response.
     */
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        Intrinsics.g(call, "call");
        boolean successful = response.raw.isSuccessful();
        ResumableContinuation continuation = (ResumableContinuation) this.delegate;
        if (successful) {
            Object body = response.body;
            if (body == null) {
                // The null-body message names the called method, read from the InvocationInfo tag
                // on the request; for a method fetch on class Api it reads "Response from
                // Api.fetch was null but response body type was declared as non-null".
                HttpRequest request = call.request();
                request.getClass();
                Object cast = InvocationInfo.class.cast(request.tags.get(InvocationInfo.class));
                // Without that tag no message can be built, and the method ends in a throw instead
                // of resuming the continuation.
                if (cast == null) {
                    Intrinsics.l();
                    throw null;
                }
                Method method = ((InvocationInfo) cast).method;
                Intrinsics.b(method, "method");
                Class declaringClass = method.getDeclaringClass();
                Intrinsics.b(declaringClass, "method.declaringClass");
                StringBuilder sb = new StringBuilder("Response from ");
                sb.append(declaringClass.getName());
                sb.append('.');
                sb.append(method.getName());
                sb.append(" was null but response body type was declared as non-null");
                continuation.resumeWith(Results.failure(new NullValueException(sb.toString())));
                return;
            }
            continuation.resumeWith(body);
            return;
        }
        continuation.resumeWith(Results.failure(new HttpException(response)));
    }

    /**
     * Picks a track type from the MIME type, then builds the label from parts suited to that type,
     * each part left empty when its value is unknown (-1).
     */
    @Override
    public final String getTrackName(TrackFormat format) {
        int trackType = MimeTypeUtil.trackTypeOf(format.mimeType);

        // When the MIME type gives no type, the codecs are tried for a video and then an audio
        // type; failing both, a known width or height gives 2, a known channel count or sample
        // rate gives 1, and otherwise it stays -1.
        if (trackType == -1) {
            if (MimeTypeUtil.videoTypeFromCodecs(format.codecs) == null) {
                if (MimeTypeUtil.audioTypeFromCodecs(format.codecs) == null) {
                    if (format.width != -1 || format.height != -1) {
                        trackType = 2;
                    } else if (format.channelCount != -1 || format.sampleRate != -1) {
                        trackType = 1;
                    } else {
                        trackType = -1;
                    }
                } else {
                    trackType = 1;
                }
            } else {
                trackType = 2;
            }
        }

        Resources resources = (Resources) this.delegate;

        String label;
        String bitrate;
        // Type 2 joins role flags, resolution and bitrate; type 1 joins display name, channel
        // layout and bitrate; any other type uses the display name alone.
        if (trackType == 2) {
            String roleFlags = getRoleFlagsLabel(format);
            String resolution;
            if (format.width == -1 || format.height == -1) {
                resolution = "";
            } else {
                // A resource format string filled with width and height, used only when both are
                // known.
                resolution = resources.getString(2131886345, Integer.valueOf(format.width), Integer.valueOf(format.height));
            }

            if (format.bitrate == -1) {
                bitrate = "";
            } else {
                // Bitrate is divided by 1,000,000 before formatting, so 2,500,000 becomes 2.5f.
                bitrate = resources.getString(2131886343, Float.valueOf(format.bitrate / 1000000.0f));
            }
            label = this.joinNonEmpty(roleFlags, resolution, bitrate);
        } else if (trackType == 1) {
            String displayName = getTrackDisplayName(format);
            int channelCount = format.channelCount;
            String channels;
            // Counts below 1 give no part; 1 and 2 each have their own string, 6 and 7 share one,
            // 8 has one, and 3, 4, 5 and 9 upward all use a general string.
            if (channelCount == -1 || channelCount < 1) {
                channels = "";
            } else if (channelCount == 1) {
                channels = resources.getString(2131886344);
            } else if (channelCount == 2) {
                channels = resources.getString(2131886355);
            } else if (channelCount != 6 && channelCount != 7) {
                if (channelCount == 8) {
                    channels = resources.getString(2131886358);
                } else {
                    channels = resources.getString(2131886356);
                }
            } else {
                channels = resources.getString(2131886357);
            }
            if (format.bitrate == -1) {
                bitrate = "";
            } else {
                bitrate = resources.getString(2131886343, Float.valueOf(format.bitrate / 1000000.0f));
            }
            label = this.joinNonEmpty(displayName, channels, bitrate);
        } else {
            label = getTrackDisplayName(format);
        }

        // If every part came out empty, a fallback resource string is returned instead of an empty
        // label.
        return label.length() == 0 ? resources.getString(2131886359) : label;
    }

    /**
     * Resumes the continuation in delegate with the throwable wrapped as a failure result, the
     * same way onResponse reports an unsuccessful status.
     */
    @Override
    public final void onFailure(HttpCall call, Throwable throwable) {
        Intrinsics.g(call, "call");
        Outcome.Failure failure = Results.failure(throwable);
        ((ResumableContinuation) this.delegate).resumeWith(failure);
    }

    public final String getTrackDisplayName(TrackFormat format) {
        String displayName;
        String languageTag = format.language;
        String languageName;
        // Empty tags and "und" yield no language name.
        if (!TextUtils.isEmpty(languageTag) && !"und".equals(languageTag)) {
            int sdkInt = Platform.sdkInt;
            Locale locale;
            // On SDK 21 and up the tag is parsed as a BCP 47 language tag, so "pt-BR" keeps its
            // region; older versions pass the whole tag to the Locale constructor as a language.
            if (sdkInt >= 21) {
                locale = Locale.forLanguageTag(languageTag);
            } else {
                locale = new Locale(languageTag);
            }

            Locale displayLocale;
            // SDK 24 and up name the language in the display-category default locale; older
            // versions use the plain default locale.
            if (sdkInt >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }

            String localeName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(localeName)) {
                try {
                    // Upper-cases only the first code point, so a leading surrogate pair is kept
                    // whole; "français" becomes "Français". An IndexOutOfBoundsException leaves
                    // the name unchanged.
                    int firstCharEnd = localeName.offsetByCodePoints(0, 1);
                    localeName = localeName.substring(0, firstCharEnd).toUpperCase(displayLocale) + localeName.substring(firstCharEnd);
                } catch (IndexOutOfBoundsException ignored) {
                }
            } else {
                localeName = "";
            }

            languageName = localeName;
        } else {
            languageName = "";
        }

        displayName = this.joinNonEmpty(languageName, this.getRoleFlagsLabel(format));
        // A non-empty language or role part wins; format.label is used only when both are empty,
        // and an empty string after that.
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else {
            if (!TextUtils.isEmpty(format.label)) {
                displayName = format.label;
            } else {
                displayName = "";
            }
            return displayName;
        }
    }

    /**
     * Tests four masks on roleFlags in fixed order and appends one resource string per matching
     * mask via joinNonEmpty, so the strings always appear in the order of the checks.
     */
    public final String getRoleFlagsLabel(TrackFormat format) {
        String string;
        Resources resources = (Resources) this.delegate;
        if ((format.roleFlags & 2) != 0) {
            string = resources.getString(2131886346);
        } else {
            string = "";
        }

        int roleFlags = format.roleFlags;
        if ((roleFlags & 4) != 0) {
            string = this.joinNonEmpty(string, resources.getString(2131886349));
        }

        roleFlags = format.roleFlags;
        if ((roleFlags & 8) != 0) {
            string = this.joinNonEmpty(string, resources.getString(2131886348));
        }

        roleFlags = format.roleFlags;
        // 1088 is 64 | 1024, so either bit adds the same string.
        if ((roleFlags & 1088) != 0) {
            string = this.joinNonEmpty(string, resources.getString(2131886347));
        }

        return string;
    }

    /**
     * Dispatches on providerId: 0 returns the package name of the Context inside an
     * IndexedProvider and rejects a null name, 3 returns null, 8 and 13 wrap a fetched object in
     * DependencyWrapper or DataRepository, and every other id takes the default, which requires
     * delegate to be an InstanceSupplier and wraps its result in SessionWrapper.
     */
    @Override
    public final Object get() {
        int providerId = this.providerId;
        switch (providerId) {
            case 0:
                String packageName = ((Context) ((IndexedProvider) this.delegate).value).getPackageName();
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            case 3:
                ((EmptyModule) this.delegate).getClass();
                return null;
            case 8:
                ComponentDependency dependency = (ComponentDependency) ((ProvidedInstance) this.delegate).get();
                return new DependencyWrapper(dependency);
            case 13:
                DataSource dataSource = (DataSource) ((ProvidedFactory) this.delegate).get();
                return new DataRepository(dataSource);
            default:
                SessionData sessionData = (SessionData) ((InstanceSupplier) this.delegate).get();
                return new SessionWrapper(sessionData);
        }
    }

    /**
     * Builds a StateListDrawable of three oval shapes for the RateBarDialog held in delegate,
     * colored from that dialog's style.
     */
    @Override
    public final Drawable h() {
        RateBarDialog rateBarDialog = (RateBarDialog) this.delegate;

        Context requireContext = rateBarDialog.requireContext();
        Intrinsics.e(requireContext, "requireContext()");

        // Style comes from w0, or from H0.getValue() when w0 is null.
        RateBarStyle style = rateBarDialog.w0;
        if (style == null) {
            style = (RateBarStyle) rateBarDialog.H0.getValue();
        }
        Intrinsics.f(style, "style");

        // Order matters: a StateListDrawable uses the first entry that matches. The first array
        // holds the negation of the third's value, so it matches when that state is absent; the
        // second is checked next, and the third only when neither earlier entry matched.
        StateListDrawable drawable = new StateListDrawable();

        int[] states = new int[]{-16842910};
        ShapeDrawable shape = ViewUtils.createOvalDrawable();
        Integer disabledColor = style.disabledColor;

        int colorRes;
        // Without a disabledColor in the style, R.color.divide is used.
        if (disabledColor != null) {
            colorRes = disabledColor;
        } else {
            colorRes = R.color.divide;
        }

        shape.getPaint().setColor(ColorCompat.getColor(requireContext, colorRes));
        drawable.addState(states, shape);

        states = new int[]{16842913};
        shape = ViewUtils.createOvalDrawable();
        shape.getPaint().setColor(ColorCompat.getColor(requireContext, style.selectedColor));
        drawable.addState(states, shape);

        states = new int[]{16842910};
        shape = ViewUtils.createOvalDrawable();
        drawable.addState(states, shape);

        return drawable;
    }

    /**
     * Skips empty strings; the first non-empty one becomes the result and each later one is
     * combined with it through a two-argument resource format string. For ("", "English",
     * "Commentary") the result is that format applied to "English" and "Commentary". A null
     * element throws NullPointerException at length().
     */
    public String joinNonEmpty(String... strings) {
        String joinedString = "";
        for (String string : strings) {
            if (string.length() > 0) {
                if (TextUtils.isEmpty(joinedString)) {
                    joinedString = string;
                } else {
                    Object[] objArr = {joinedString, string};
                    joinedString = ((Resources) this.delegate).getString(2131886339, objArr);
                }
            }
        }
        return joinedString;
    }

    /**
     * Nested classes are found by resolving the outer class recursively and looking the name up in
     * its inner-classes scope. Top-level classes go through the package found for the parent of
     * the qualified name. Returns null whenever a step finds nothing or the classifier found is
     * not a ClassInfo.
     */
    public final ClassInfo resolveClassDescriptor(JavaClassModel javaClass) {
        QualifiedName fqName = javaClass.getFqName();
        OriginKind origin = OriginKind.SOURCE;
        if (origin == null) {
            return null;
        }
        ClassModelImpl outerClass = javaClass.getOuterClass();
        if (outerClass != null) {
            ClassInfo outerDescriptor = resolveClassDescriptor(outerClass);
            LookupScope innerScope = outerDescriptor != null ? outerDescriptor.getInnerClassesScope() : null;
            if (innerScope != null) {
                LookupSource lookupSource = LookupSource.FROM_JAVA_LOADER;
                ClassifierInfo classifier = innerScope.findClassifier(javaClass.getName(), lookupSource);
                return (ClassInfo) (!(classifier instanceof ClassInfo) ? null : classifier);
            }
            return null;
        }
        QualifiedName parent = fqName.parent();
        Intrinsics.b(parent, "fqName.parent()");
        PackageLookup packageLookup = (PackageLookup) this.delegate;
        // Only the first package returned for the parent name is consulted; with none, the result
        // is null.
        JavaPackage javaPackage = ListUtils.firstOrNull(packageLookup.packagesFor(parent));
        if (javaPackage != null) {
            ClassResolver classResolver = javaPackage.context.classResolver;
            classResolver.getClass();
            return classResolver.resolveClass(javaClass.getName(), javaClass);
        }
        return null;
    }

    /**
     * Creates an empty EnumSet for the enum class named by delegate's first type argument:
     * EnumSet<Color> yields EnumSet.noneOf(Color.class). A raw type, or an argument that is not a
     * Class such as a wildcard, throws h_2 with the type in the message.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.delegate;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            throw new com.google.gson.h_2("Invalid EnumSet type: " + type.toString());
        }
        throw new com.google.gson.h_2("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Sets providerId 6 and builds a chain of providers sharing one ServiceHolder over parent.
     * Each provider passes through Memoizer.wrap before the next one takes it, and the wrapped
     * LazyBinding over the assembler becomes delegate.
     */
    public TrackLabelProvider(TrackLabelProvider parent) {
        this.providerId = 6;
        ServiceHolder serviceHolder = new ServiceHolder(parent, 11);
        MemoizedProvider indexedProvider = Memoizer.wrap(new IndexedProvider(serviceHolder, 10));
        MemoizedProvider adapterProvider = Memoizer.wrap(new DelegatingAdapter(12, serviceHolder, indexedProvider));
        MemoizedProvider factoryProvider = Memoizer.wrap(new ServiceFactory(serviceHolder, 8));
        MemoizedProvider assemblerProvider = Memoizer.wrap(new ComponentAssembler(adapterProvider, factoryProvider, serviceHolder));
        this.delegate = Memoizer.wrap(new LazyBinding(assemblerProvider));
    }

    /**
     * Sets providerId 14 with a LazyBinding built from the value 5 as delegate.
     */
    public TrackLabelProvider() {
        this.providerId = 14;
        this.delegate = new LazyBinding(5);
    }

    /**
     * Sets providerId 1 for the Resources-based label methods; getClass() throws
     * NullPointerException on null resources before anything is stored.
     */
    public TrackLabelProvider(Resources resources) {
        this.providerId = 1;
        resources.getClass();
        this.delegate = resources;
    }

    /**
     * Sets providerId 11 and stores the result of SettingsWrappers.wrap rather than the settings
     * source itself.
     */
    public TrackLabelProvider(SettingsSource settings) {
        this.providerId = 11;
        this.delegate = SettingsWrappers.wrap(settings);
    }
}
