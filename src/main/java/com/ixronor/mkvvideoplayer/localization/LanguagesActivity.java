/*
 * Shows a list of six interface languages and stores the one the user picks. onCreate inflates the
 * layout and checks that each required child view is present. It wraps the root and the
 * RecyclerView in a ServiceHolder and attaches a LanguagesAdapter to the RecyclerView. The
 * adapter's listener writes the picked tag to the default shared preferences and recreates the
 * activity. The next onCreate reads that tag back, marks the matching item selected and passes its
 * index to a runnable that is posted one second later.
 */
package com.ixronor.mkvvideoplayer.localization;

import app.media.codec.EventDispatchRunnable;

import app.ui.binding.ServiceHolder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.zipoapps.ads.PhShimmerBannerAdView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

import android.app.Activity;

import java.util.ArrayList;

public final class LanguagesActivity extends MediaBaseActivity {
    /**
     * Holds the root and the RecyclerView. It is set in onCreate before any read, and each read is
     * null-checked and throws UninitializedPropertyAccessException when it is unset.
     */
    public ServiceHolder binding;
    public static final int initialIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the root view can be handed straight to setContentView.
        View view = getLayoutInflater().inflate(R.layout.languages_layout, null, false);
        // id always names the view currently being looked up, so the throw at the end reports the
        // missing one. For example, a layout without languageCVF fails with that resource name.
        int id = R.id.ad_view;
        if (((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, R.id.ad_view)) != null) {
            id = R.id.description;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.description)) != null) {
                id = R.id.languageCVF;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.languageCVF);
                if (recyclerView != null) {
                    id = R.id.toolbar_container;
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar_container)) != null) {

                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new ServiceHolder(root, recyclerView, 1);
                        setContentView(root);

                        LanguagesAdapter languageAdapter = new LanguagesAdapter();
                        // An empty list is set before the adapter is attached, and the full list
                        // replaces it further down.
                        languageAdapter.setList(new ArrayList<>(0));
                        ServiceHolder serviceHolder = this.binding;
                        if (serviceHolder != null) {
                            ((RecyclerView) serviceHolder.target).setAdapter(languageAdapter);
                            languageAdapter.setLanguageListener(new LanguageListener() {
                                @Override
                                public Activity getActivity() {
                                    return LanguagesActivity.this;
                                }

                                @Override
                                public void onLanguageSelected(Language item) {
                                    Intrinsics.checkNotNullParameter(item, "item");
                                    // The chosen code is written under "language" in the
                                    // default preference file. recreate() then runs
                                    // onCreate again, which reads the code back and marks that
                                    // item selected.
                                    PreferenceManager.getDefaultSharedPreferences(LanguagesActivity.this).edit().putString("language", item.getTag()).apply();
                                    LanguagesActivity.this.recreate();
                                }
                            });

                            // 20 is only the starting capacity; six entries are added. Their order
                            // fixes each index, so English "en" is 0 and Arabic "ar" is 4.
                            ArrayList<Language> arrayList = new ArrayList<>(20);
                            arrayList.add(new Language("English", "en", false));
                            arrayList.add(new Language("Hindi", "hi", false));
                            arrayList.add(new Language("Urdu", "ur", false));
                            arrayList.add(new Language("Espa\u00f1ola", "es", false));
                            arrayList.add(new Language("Arabic", "ar", false));
                            arrayList.add(new Language("Fran\u00e7ais", "fr", false));

                            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
                            Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                            // With no saved value the default is an empty string. It matches no
                            // tag, so every item stays unselected and intRef keeps 0, which is
                            // also English's index.
                            String langPos = defaultSharedPreferences.getString("language", "");
                            if (langPos == null) {
                                langPos = "";
                            }

                            // A mutable holder, so the posted runnable gets the index found by the
                            // loop below.
                            IntRef intRef = new IntRef();
                            int index = 0;
                            for (Object obj : arrayList) {
                                int nextIndex = index + 1;
                                // Kotlin's indexed-loop guard: index can only go negative through
                                // int overflow, which cannot happen with six entries.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Language languageItem = (Language) obj;
                                // Exact, case-sensitive comparison, and every matching item
                                // overwrites intRef. For example, a saved "fr" selects the sixth
                                // item and sets the index to 5.
                                if (languageItem.getTag().equals(langPos)) {
                                    languageItem.setSelected(true);
                                    intRef.element = index;
                                } else {
                                    languageItem.setSelected(false);
                                }
                                index = nextIndex;
                            }

                            languageAdapter.setList(arrayList);
                            // Redraws every row after the whole list has been replaced.
                            languageAdapter.notifyDataSetChanged();

                            ServiceHolder serviceHolder2 = this.binding;
                            if (serviceHolder2 != null) {
                                // The runnable gets this activity and intRef. It is posted on the
                                // RecyclerView with a 1000 ms delay, so it runs on the UI thread
                                // after the list has been set.
                                EventDispatchRunnable eventDispatchRunnable = new EventDispatchRunnable(5, this, intRef);
                                ((RecyclerView) serviceHolder2.target).postDelayed(eventDispatchRunnable, 1000L);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message ends with the resource
        // name held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
