// Stand-in for the settings of the premium/ads helper SDK (PremiumHelper.configuration, R8 names
// D7.n_2.g and F7.b_2, whose key B is PRIVACY_POLICY_URL). No registry serves that SDK and there is no
// remote config here: every key answers its default. Written from the project's calls.
package com.zipoapps.premiumhelper.configuration;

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

    /** Web page of the app's privacy policy; empty when none is configured. */
    public static final ConfigKey<String> PRIVACY_POLICY_URL = new ConfigKey<>("privacy_policy_url", "");

    /** Build-level settings of the helper. */
    public static final class AppConfig {
        /** True in a debug setup of the helper (test ads, test products); there is none here. */
        public boolean isDebugMode() {
            return false;
        }
    }

    public final AppConfig appConfig = new AppConfig();

    /** The value of key; R8 name h(key). */
    public <T> T get(ConfigKey<T> key) {
        return key.defaultValue;
    }
}
