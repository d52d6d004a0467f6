/*
 * Room type converters that write a ModelPlaylistVideo as JSON text and read it back into an
 * object, each call using a freshly built Gson instance.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters4 {
    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelPlaylistVideo music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelPlaylistVideo fromString(String value) {
        // The token resolves to the plain ModelPlaylistVideo class; a null or empty stored value
        // comes back as null instead of throwing.
        Type type = new com.google.gson.reflect.TypeToken<ModelPlaylistVideo>() {}.getType();
        return new Gson().fromJson(value, type);
    }

}
