/*
 * Room type converters pairing a ModelPlaylistItemsVideo with its JSON text form; the write side
 * serializes with Gson and the read side parses with the same type.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters3 {
    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelPlaylistItemsVideo music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelPlaylistItemsVideo fromString(String value) {
        // The type token resolves to the ModelPlaylistItemsVideo class itself, since it has no
        // type arguments; a null or empty value gives back null.
        Type type = new com.google.gson.reflect.TypeToken<ModelPlaylistItemsVideo>() {}.getType();
        return new Gson().fromJson(value, type);
    }
}
