// Stand-in for the settings of the premium/ads helper SDK (PremiumHelper.configuration, R8 names
// D7.n_2.g and F7.b_2, whose key B is PRIVACY_POLICY_URL; the project also reads it as
// PremiumHub.config with premiumconfig.ConfigKeys). No registry serves that SDK and there is no
// remote config here: every key answers the value set with set(), else its default. Written from
// the project's calls.
package com.zipoapps.premiumhelper.configuration;

import java.util.HashMap;
import java.util.Map;

public final class Configuration {

    /** A typed setting with its default value. */
    public static final class ConfigKey<T> {
        public final String name;
        public final T defaultValue;

        public ConfigKey(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    /** Web page of the app's support, opened from the settings; empty when none is configured. */
    public static final ConfigKey<String> SUPPORT_LINK = new ConfigKey<>("support_link", "");

    /** Web page of the app's privacy policy; empty when none is configured. */
    public static final ConfigKey<String> PRIVACY_POLICY_URL = new ConfigKey<>("privacy_policy_url", "");

    /** Build-level settings of the helper. */
    public static final class AppConfig {
        private volatile boolean debugMode;

        /** True in a debug setup of the helper (test ads, test products); false unless set. */
        public boolean isDebugMode() {
            return debugMode;
        }

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }

    public final AppConfig appConfig = new AppConfig();

    private final Map<String, Object> values = new HashMap<>();

    /** The value of key; R8 name h(key). */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(ConfigKey<T> key) {
        Object value = values.get(key.name);
        return value != null ? (T) value : key.defaultValue;
    }

    public synchronized <T> void set(ConfigKey<T> key, T value) {
        values.put(key.name, value);
    }
}
