// Cut from com/ixronor/mkvvideoplayer/services/NetworkService.java: R8-inlined library internals (androidx.media AudioAttributesImpl builders), constructed by no app code; kept aside, not compiled.
                        // The API 26 builder is used from API 26 on, and the API 21 builder below
                        // that.
                        if (Build.VERSION.SDK_INT >= 26) {
                            attributesBuilder = new AudioAttributesImplApi26.Builder();
                        } else {
                            attributesBuilder = new AudioAttributesImplApi21.Builder();
                        }
                        attributesBuilder.a();
