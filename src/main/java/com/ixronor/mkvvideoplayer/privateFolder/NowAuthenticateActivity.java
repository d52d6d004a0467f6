package com.ixronor.mkvvideoplayer.privateFolder;

import app.ui.binding.ServiceHolder;

import compat.ContextUtil;

import executors.HandlerDispatchExecutor;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;
import androidx.biometric.g_2;
import androidx.biometric.i_2;
import androidx.biometric.n_2;
import androidx.biometric.o_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.N_2;

import app.filemenu.PasscodeTextWatcher;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.util.concurrent.Executor;

import runtime.Intrinsics;

import views.ViewLookup;

/**
 * Unlock screen for the private folder. It always offers passcode entry, and tries a biometric
 * prompt when fingerprint is enabled.
 */
public final class NowAuthenticateActivity extends MediaBaseActivity {
    public ServiceHolder binding;
    public Executor executor;
    public BiometricPrompt biometricPrompt;

    public final void showBiometricPrompt() {
        // Read once. It decides the executor, whether the prompt is built, and the API 29 sensor
        // checks below.
        final int sdkVersion = Build.VERSION.SDK_INT;
        Executor mainExecutor = null;
        // API 28 and later use the context's main executor; older versions wrap a main-looper
        // Handler. Either way, callbacks run on the UI thread.
        if (sdkVersion >= 28) {
            mainExecutor = ContextUtil.MainExecutorApi.getMainExecutor(this);
        } else {
            Looper mainLooper = getMainLooper();
            mainExecutor = new HandlerDispatchExecutor(new Handler(mainLooper));
        }
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
        this.executor = mainExecutor;

        // The prompt is built only on API 28 and later. Below that, this.biometricPrompt stays
        // unset unless an earlier call set it.
        if (sdkVersion >= 28) {
            BiometricPrompt.a_2 biometricCallback = new BiometricPrompt.a_2() {
                @Override
                public void a(BiometricPrompt.b_2 authResult) {
                    Intrinsics.checkNotNullParameter(authResult, "result");

                    NowAuthenticateActivity nowAuthenticateActivity = NowAuthenticateActivity.this;
                    Intent intent = new Intent(nowAuthenticateActivity, (Class<?>) PrivateFolderActivity.class);
                    nowAuthenticateActivity.startActivity(intent);
                    nowAuthenticateActivity.finish();
                }
            };
            BiometricPrompt biometricPrompt = new BiometricPrompt();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The executor and callback are stored on a view model obtained through this activity.
            i_2 biometricViewModel = (i_2) new N_2(this).a(i_2.class);
            biometricPrompt.b = true;
            biometricPrompt.a = supportFragmentManager;
            Executor executor = this.executor;
            biometricViewModel.d = executor;
            biometricViewModel.e = biometricCallback;
            this.biometricPrompt = biometricPrompt;
        }

        // Both strings must be non-empty; the checks below throw IllegalArgumentException
        // otherwise.
        String title = getString(R.string.use_fingerprint);
        String cancel = getString(R.string.cancel);
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!androidx.biometric.c_2.b(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdkVersion + ": " + String.valueOf(0));
        }
        if (TextUtils.isEmpty(cancel)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(cancel);
        BiometricPrompt.d_2 promptInfo = new BiometricPrompt.d_2(title, cancel);
        BiometricPrompt biometricPrompt2 = this.biometricPrompt;
        // Null when the API is below 28 and no earlier call set the field. The resulting throw is
        // caught in onCreate's else branch.
        if (biometricPrompt2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
            throw null;
        }
        FragmentManager fragmentManager = biometricPrompt2.a;
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        // After onSaveInstanceState, fragment transactions are not allowed. The request is dropped
        // with a log instead of throwing.
        if (fragmentManager.L()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }

        // An existing fragment under this tag is reused, so repeated calls do not add a second
        // one.
        androidx.biometric.f_2 fragment = (androidx.biometric.f_2) biometricPrompt2.a.C("androidx.biometric.BiometricFragment");
        if (fragment == null) {
            boolean hostActivity = biometricPrompt2.b;
            fragment = new androidx.biometric.f_2();
            Bundle fragmentArguments = new Bundle();
            fragmentArguments.putBoolean("host_activity", hostActivity);
            fragment.setArguments(fragmentArguments);
            FragmentManager fragmentManager2 = biometricPrompt2.a;
            androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager2);
            backStackRecord.d(0, fragment, "androidx.biometric.BiometricFragment", 1);
            backStackRecord.g(true);
            FragmentManager fragmentManager3 = biometricPrompt2.a;
            fragmentManager3.y(true);
            fragmentManager3.D();
        }

        // Prompt info overwrites anything the fragment kept from an earlier call.
        i_2 viewModel = fragment.c0;
        viewModel.f = promptInfo;
        viewModel.g = null;
        if (fragment.s()) {
            fragment.c0.k = fragment.getString(2131886269);
        } else {
            fragment.c0.k = null;
        }

        Context context = fragment.getContext();
        // Leaving this block early means no biometric sensor or authenticator is usable
        fallback:
        {
            // Only on API 29 are the sensors checked first. A has_* argument, when present,
            // overrides the package manager check.
            if (sdkVersion == 29) {
                Context fingerprintContext = fragment.getContext();
                if (!fragment.getArguments().getBoolean("has_fingerprint", sdkVersion >= 23 && fingerprintContext != null && fingerprintContext.getPackageManager() != null && n_2.a(fingerprintContext.getPackageManager()))) {
                    Context faceContext = fragment.getContext();
                    if (!fragment.getArguments().getBoolean("has_face", sdkVersion >= 29 && faceContext != null && faceContext.getPackageManager() != null && o_2.a(faceContext.getPackageManager()))) {
                        Context irisContext = fragment.getContext();
                        if (!fragment.getArguments().getBoolean("has_iris", sdkVersion >= 29 && irisContext != null && irisContext.getPackageManager() != null && o_2.b(irisContext.getPackageManager()))) {
                            break fallback;
                        }
                    }
                }
            }
            // When fragment.s() is true, the g_2 check must return 0; anything else leaves the
            // block.
            if (fragment.s()) {
                if (new g_2(new g_2.c_2(context)).a() != 0) {
                    break fallback;
                }
            }
            // When c0.p is set, the start is deferred by 600 ms on the fragment's handler instead
            // of running at once.
            if (fragment.c0.p) {
                fragment.d0.postDelayed(new androidx.biometric.f_2.f_3(fragment), 600L);
                return;
            }
            fragment.z();
            return;
        }
        // Reached only by breaking out of the block above.
        fragment.c0.n = true;
        fragment.u();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.now_auth_layout, null, false);
        int id = R.id.ad_view;
        if (((PhShimmerBannerAdView) ViewLookup.findChildViewById(R.id.ad_view, view)) != null) {
            id = R.id.passcode_input;
            TextInputEditText editText = (TextInputEditText) ViewLookup.findChildViewById(R.id.passcode_input, view);
            if (editText != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new ServiceHolder(root, editText, 0);
                setContentView(root);

                Toast currentToast = MediaUtils.currentToast;
                // A code of 0 sends the user to AddPasscodeActivity and finishes this screen
                // before any listener is attached.
                if (MediaUtils.MediaHelpers.getCode(this) == 0) {
                    Intent addPasscodeIntent = new Intent(this, (Class<?>) AddPasscodeActivity.class);
                    startActivity(addPasscodeIntent);
                    finish();
                    return;
                }

                ServiceHolder serviceHolder = this.binding;
                if (serviceHolder != null) {
                    ((TextInputEditText) serviceHolder.target).addTextChangedListener(new PasscodeTextWatcher(this));

                    int sdkVersion = Build.VERSION.SDK_INT;
                    // On API 29 and later, the prompt is shown only when the g_2 check returns 0.
                    // Other results just log, and passcode entry remains.
                    if (MediaUtils.MediaHelpers.isFingerprintEnabled(this) && sdkVersion >= 29) {
                        int canAuth = new g_2(new g_2.c_2(this)).a();
                        if (canAuth == 0) {
                            boolean isFingerprint = MediaUtils.MediaHelpers.isFingerprintEnabled(this);
                            if (isFingerprint) {
                                showBiometricPrompt();
                            }
                        } else if (canAuth == 1) {
                            Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                        } else if (canAuth == 12) {
                            // 12 gets its own log; any other non-zero result is ignored without a
                            // message.
                            Log.e("MY_APP_TAG", "No biometric features available on this device.");
                        }
                    } else {
                        // Below API 29 the prompt is tried without the g_2 check. Any throwable,
                        // including the unset prompt below API 28, is swallowed.
                        boolean isFingerprintStr = MediaUtils.MediaHelpers.isFingerprintEnabled(this);
                        if (isFingerprintStr) {
                            try {
                                showBiometricPrompt();
                            } catch (Throwable ignored) {
                                // the passcode field stays usable when the prompt can't be shown
                            }
                        }
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
