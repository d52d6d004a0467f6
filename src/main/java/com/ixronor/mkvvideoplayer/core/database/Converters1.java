/*
 * Room type converters that turn a ModelVideo into a JSON string for storage and parse it back,
 * each call creating a new Gson instance.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters1 {

    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelVideo music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelVideo fromString(String value) {
        // The anonymous TypeToken subclass carries ModelVideo as its runtime type; a null or empty
        // value yields a null object rather than an exception.
        Type type = new com.google.gson.reflect.TypeToken<ModelVideo>() {}.getType();
        return new Gson().fromJson(value, type);
    }

}
