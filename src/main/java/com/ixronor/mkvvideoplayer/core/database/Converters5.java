/*
 * Room type converters that save a ModelPlaylistItemsMusic as a JSON string column and parse it
 * back, each call building its own Gson instance.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters5 {

    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelPlaylistItemsMusic music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelPlaylistItemsMusic fromString(String value) {
        // The token resolves to the ModelPlaylistItemsMusic class, as it has no type arguments;
        // null or empty stored text gives back a null object.
        Type type = new com.google.gson.reflect.TypeToken<ModelPlaylistItemsMusic>() {}.getType();
        return new Gson().fromJson(value, type);
    }

}
