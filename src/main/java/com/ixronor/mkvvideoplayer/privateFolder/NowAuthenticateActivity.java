/*
 * Guards the private folder with a passcode and, when it is enabled, a biometric prompt. onCreate
 * inflates the layout, and if getCode returns 0 it opens AddPasscodeActivity and finishes.
 * Otherwise a PasscodeTextWatcher watches the passcode field, and the fingerprint setting, the API
 * level and canAuthenticate decide whether showBiometricPrompt runs. A successful biometric match
 * opens PrivateFolderActivity and finishes this activity.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import app.ui.binding.ServiceHolder;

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

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.filemenu.PasscodeTextWatcher;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.zipoapps.ads.PhShimmerBannerAdView;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class NowAuthenticateActivity extends MediaBaseActivity {
    /**
     * Holds the root and the passcode field; it is set in onCreate before the watcher is attached.
     */
    public ServiceHolder binding;
    /**
     * Set by showBiometricPrompt to the main executor and handed to the BiometricPrompt.
     */
    public Executor executor;
    /**
     * Created only inside showBiometricPrompt on API 28 and later, and left null below that.
     */
    public BiometricPrompt biometricPrompt;

    public final void showBiometricPrompt() {
        final int sdkVersion = Build.VERSION.SDK_INT;
        // Callbacks run on the UI thread: API 28 and later use the context's main executor, older
        // versions a main-looper Handler (ContextCompat picks).
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");
        this.executor = mainExecutor;

        // Below API 28 no prompt is built, so the null check further down throws
        // UninitializedPropertyAccessException, which the caller in onCreate catches.
        if (sdkVersion >= 28) {
            // Only success is overridden. Errors, cancel and failed matches fall to the callback's
            // empty default methods, so the screen stays on passcode entry.
            BiometricPrompt.AuthenticationCallback biometricCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authResult) {
                    Intrinsics.checkNotNullParameter(authResult, "result");

                    NowAuthenticateActivity nowAuthenticateActivity = NowAuthenticateActivity.this;
                    Intent intent = new Intent(nowAuthenticateActivity, (Class<?>) PrivateFolderActivity.class);
                    nowAuthenticateActivity.startActivity(intent);
                    // Finishing removes the lock screen from the back stack, so going back from
                    // the private folder does not return here.
                    nowAuthenticateActivity.finish();
                }
            };
            Executor executor = this.executor;
            this.biometricPrompt = new BiometricPrompt(this, executor, biometricCallback);
        }

        String title = getString(R.string.use_fingerprint);
        String cancel = getString(R.string.cancel);
        // Both texts come from string resources, and an empty value throws
        // IllegalArgumentException before the prompt is built.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (TextUtils.isEmpty(cancel)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }
        TextUtils.isEmpty(cancel);
        // Only a title and a negative button are set. Tapping the negative button is reported
        // through onAuthenticationError, which the callback leaves empty.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(cancel)
                .build();
        BiometricPrompt biometricPrompt2 = this.biometricPrompt;
        if (biometricPrompt2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
            throw null;
        }
        // After onSaveInstanceState the prompt logs and does nothing; with no usable sensor it
        // reports an error to the callback, and passcode entry remains.
        biometricPrompt2.authenticate(promptInfo);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.now_auth_layout, null, false);
        // id always holds the view being looked up, so the exception at the end names whichever
        // one is missing.
        int id = R.id.ad_view;
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.ad_view)) != null) {
            id = R.id.passcode_input;
            TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.passcode_input);
            if (editText != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new ServiceHolder(root, editText, 0);
                setContentView(root);

                Toast currentToast = MediaUtils.currentToast;
                // A stored code of 0 sends the user to create a passcode and closes this screen,
                // so neither the watcher nor the prompt is set up.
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
                    // On API 29 and later, the prompt is shown only when canAuthenticate returns 0.
                    // Other results just log, and passcode entry remains.
                    if (MediaUtils.MediaHelpers.isFingerprintEnabled(this) && sdkVersion >= 29) {
                        // 0, 1 and 12 are BiometricManager's BIOMETRIC_SUCCESS,
                        // BIOMETRIC_ERROR_HW_UNAVAILABLE and BIOMETRIC_ERROR_NO_HARDWARE. Any
                        // other result, such as having no enrolled biometrics, is ignored without
                        // a log.
                        int canAuth = BiometricManager.from(this).canAuthenticate();
                        if (canAuth == 0) {
                            boolean isFingerprint = MediaUtils.MediaHelpers.isFingerprintEnabled(this);
                            if (isFingerprint) {
                                showBiometricPrompt();
                            }
                        } else if (canAuth == 1) {
                            Log.e("MY_APP_TAG", "Biometric features are currently unavailable.");
                        } else if (canAuth == 12) {
                            Log.e("MY_APP_TAG", "No biometric features available on this device.");
                        }
                    } else {
                        // Below API 29 the prompt is tried without the canAuthenticate check. Any throwable,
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
        // Reached only when ad_view or passcode_input is missing; the message names the resource
        // held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
