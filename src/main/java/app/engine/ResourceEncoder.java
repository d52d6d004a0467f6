/*
 * An Encoder of wrapped resources that also chooses an EncodeStrategy.
 */
package app.engine;

import e1.s_2;

public interface ResourceEncoder<T> extends Encoder<s_2<T>> {
    EncodeStrategy getEncoder(Options options);
}
