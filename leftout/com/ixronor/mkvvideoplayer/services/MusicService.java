// Cut from com/ixronor/mkvvideoplayer/services/MusicService.java: R8-inlined library internals (androidx.media AudioAttributesImpl builders; ExoPlayer MediaSessionConnector.setPlayer body, now the public setPlayer call), constructed by no app code; kept aside, not compiled.
                    if (Build.VERSION.SDK_INT >= 26) {
                        attributesBuilder = new AudioAttributesImplApi26.Builder();
                    } else {
                        attributesBuilder = new AudioAttributesImplApi21.Builder();
                    }
                    attributesBuilder.a();
        boolean looperMatches;
        // A null player counts as matching, so the check passed to C3.a_2.b cannot fail without a
        // player.
        if (sessionPlayer != null) {
            looperMatches = sessionPlayer.s == sessionConnector.b;
        } else {
            looperMatches = true;
        }
        C3.a_2.b(looperMatches);
        O_2 previousPlayer = sessionConnector.i;
        J2.a_2.b_2 componentListener = sessionConnector.c;
        if (previousPlayer != null) {
            previousPlayer.s(componentListener);
        }
        sessionConnector.i = sessionPlayer;
        if (sessionPlayer != null) {
            sessionPlayer.v(componentListener);
        }
        sessionConnector.c();
        sessionConnector.b();
