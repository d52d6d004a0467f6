package com.ixronor.mkvvideoplayer.settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;

import java.util.ArrayList;

/**
 * Settings screen: hosts PrefsFrag (R.xml.preferences) and, above it, the theme picker of
 * ThemesAdapter. Started with a plain intent and no extras.
 */
public class SettingsActivity extends MediaBaseActivity implements ThemeSelectedListener {

    /**
     * Theme values stored under the theme key, indexed by ModelTheme.themeInt. MediaBaseActivity
     * maps them to the night mode.
     */
    public static final String[] THEME_VALUES = {"dark", "light", "system"};

    public RecyclerView rvThemes;
    public ThemesAdapter themesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());

        // The fragment manager restores the fragment itself after a recreate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new PrefsFrag())
                    .commit();
        }

        String current = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.theme_key), "dark");
        ArrayList<ModelTheme> themes = new ArrayList<>();
        themes.add(new ModelTheme(getString(R.string.theme_dark), android.R.color.black, 0, "dark".equals(current), Color.WHITE));
        themes.add(new ModelTheme(getString(R.string.theme_light), android.R.color.white, 1, "light".equals(current), Color.BLACK));
        themes.add(new ModelTheme(getString(R.string.theme_system), android.R.color.darker_gray, 2, "system".equals(current), Color.WHITE));

        rvThemes = findViewById(R.id.rv_themes);
        themesAdapter = new ThemesAdapter(themes, this);
        rvThemes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvThemes.setAdapter(themesAdapter);
    }

    /**
     * Stores the picked theme under the same key the theme preference uses and applies it; the
     * night-mode change recreates the activity.
     */
    @Override
    public void onThemeSelected(int theme) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putString(getString(R.string.theme_key), THEME_VALUES[theme]).apply();
        MediaBaseActivity.setTheme(this);
    }
}
