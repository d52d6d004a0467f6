// Cut from src/main/java/com/ixronor/mkvvideoplayer/privateFolder/NowAuthenticateActivity.java: R8-merged library internals (androidx.biometric 1.2.0-alpha05 BiometricPrompt, BiometricFragment, BiometricViewModel, AuthenticatorUtils), constructed by no app code; kept aside, not compiled.
            BiometricPrompt biometricPrompt = new BiometricPrompt();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The executor and callback are stored on a view model obtained through this activity.
            i_2 biometricViewModel = (i_2) new N_2(this).a(i_2.class);
            biometricPrompt.b = true;
            biometricPrompt.a = supportFragmentManager;
            Executor executor = this.executor;
            biometricViewModel.d = executor;
            biometricViewModel.e = biometricCallback;
        if (!androidx.biometric.c_2.b(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + sdkVersion + ": " + String.valueOf(0));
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
