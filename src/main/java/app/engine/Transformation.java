/*
 * A Key that turns a wrapped resource into another at a width and height.
 */
package app.engine;

import android.content.Context;

import e1.s_2;

public interface Transformation<T> extends Key {
    s_2<T> transform(Context context, s_2<T> resource, int width, int height);
}
