/*
 * Room type converters that store a ModelMusic as one JSON text column and rebuild it on read,
 * with each call building its own Gson instance.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters {
    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelMusic music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelMusic fromString(String value) {
        // ModelMusic has no type arguments, so this token's type is just the ModelMusic class;
        // Gson returns null for a null or empty column value.
        Type type = new TypeToken<ModelMusic>() {}.getType();
        return new Gson().fromJson(value, type);
    }
}
