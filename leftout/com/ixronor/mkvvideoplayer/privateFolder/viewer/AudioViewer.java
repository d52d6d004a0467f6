// Cut from src/main/java/com/ixronor/mkvvideoplayer/privateFolder/viewer/AudioViewer.java: R8-inlined library internals (ExoPlayer 2 MediaItem.Builder.build() with Guava ImmutableList/ImmutableMap, Glide's Preconditions in Glide.with), constructed by no app code; kept aside, not compiled.
        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
        S_2 emptyMap = S_2.i;
        w_2.b_2 emptyIterator = w_2.d;
        Q_2 emptyList = Q_2.g;
        /**
         * The stream key list is empty, so any local configuration built below lists no stream
         * keys.
         */
        List streamKeys = Collections.emptyList();
        Q_2 emptySubtitles = Q_2.g;
        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
        /**
         * With a null uri the item gets no local configuration. Otherwise that configuration holds
         * the uri, a null second argument, the empty stream keys and the empty subtitle list.
         */
        MediaItem.f_2 localConfiguration = uri != null ? new MediaItem.f_2(uri, null, streamKeys, emptySubtitles) : null;
        /**
         * The item's id is the empty string, and its clipping properties come from the fresh
         * clipping builder above. The same large negative time value fills the first three live
         * configuration arguments, and the same negative float fills the last two.
         */
        MediaItem mediaItem = new MediaItem("", new MediaItem.ClippingProperties(clippingBuilder), localConfiguration,
                new MediaItem.LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38F, -3.4028235E38F), MediaMetadata.EMPTY, requestMetadata);
                        Checks.checkNotNull(AudioViewer.this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        Checks.checkNotNull(AudioViewer.this,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
