// Cut from app/playback/PlaybackHelper.java: R8-merged library internals (PremiumHelper Toto outline), constructed by no app code; kept aside, not compiled.
import com.zipoapps.premiumhelper.toto.TotoService;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
    }

    // Performs non-virtual dispatch for Toto
    public static MethodHandle findSpecialHandle(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // The handle binds to the implementation as seen from TotoServiceApi and skips overrides.
        // It throws IllegalAccessException when the lookup lacks private access to that class.
        return lookup.unreflectSpecial(method, TotoService.TotoServiceApi.class);
