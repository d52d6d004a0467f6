/*
 * Maps options to chosen values, falls back to each option's default when none is stored, and
 * feeds stored entries into a MessageDigest through each option's updater. Equality and hash
 * follow the stored map.
 */
package app.engine;

import java.security.MessageDigest;

public final class Options implements Key {
    public final y1.b_2 values = new y1.b_2<>();

    @SuppressWarnings("unchecked")
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // For each index below values.e, h(i) gives the Option and m(i) its stored value, so only
        // set values reach the digest, never defaults.
        for (int i = 0; i < this.values.e; i++) {
            Option option = (Option) this.values.h(i);
            Object value = this.values.m(i);
            Option.CacheKeyUpdater updater = option.updater;
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }

        Options options = (Options) obj;
        return values.equals(options.values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(Option<T> option) {
        r.i_2 containsKey = this.values;
        // containsKey comes first, so a stored null is returned as null; only an absent option
        // gets option.value.
        return (containsKey.containsKey(option) ? (T)containsKey.getOrDefault(option, null) : option.value);
    }
}
