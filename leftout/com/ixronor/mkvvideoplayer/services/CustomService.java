// Cut from com/ixronor/mkvvideoplayer/services/CustomService.java: R8-inlined library internals (androidx.media AudioAttributesImpl builders), constructed by no app code; kept aside, not compiled.
                        if (Build.VERSION.SDK_INT >= 26) {
                            builder = new AudioAttributesImplApi26.Builder();
                        } else {
                            builder = new AudioAttributesImplApi21.Builder();
                        }
                        builder.a();
