package com.alledex.ejmproject.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gson工具
 */
public class GsonUtils {

    /**
     * Parses a JSON array into a mutable list; empty when the text holds nothing.
     */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        T[] array = new Gson().fromJson(json, clazz);
        if (array == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(array));
    }
}
