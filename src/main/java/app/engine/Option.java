/*
 * Holds a named setting: a non-empty key, a default value, and an updater that folds the key bytes
 * and a value into a MessageDigest. Equality and hash use the key alone, so two options with the
 * same key match whatever their values or updaters. The encoded key bytes are cached on the option
 * by the digest code.
 */
package app.engine;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> updater;
    /**
     * Null until Options.updateDiskCacheKey fills it with the key in Key.CHARSET; volatile makes
     * that write visible to other threads.
     */
    public volatile byte[] keyBytes;

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either one throws here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
          this.key = key;
          this.value = value;
          this.updater = updater;
        }
    }

    /**
     * The value comes first and the key second; EMPTY_UPDATER means this option adds nothing to a
     * digest.
     */
    public static Option of(Object value, String key) {
        CacheKeyUpdater<Object> updater = (CacheKeyUpdater<Object>)EMPTY_UPDATER;
        return new Option(key, value, updater);
    }

    public final boolean equals(Object object) {
        if (object instanceof Option) {
            Option option = (Option)object;
            return this.key.equals(option.key);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return this.key.hashCode();
    }

    public final String toString() {
        String key1 = this.key;
        return "Option{key='" + key1 + "'}";
    }

    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
