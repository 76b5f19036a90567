package com.misarel.shoppinglist.ai_data;

import Y0.GsonContext;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import g5.GsonHolder;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Accepts either a plain value or an object: primitives come back as their string form, anything
 * else as a Map.
 */
public final class LastErrorDeserializer implements JsonDeserializer<Object> {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        if (json instanceof JsonPrimitive) {
            result = json.getAsString();
        } else {
            // Reuse the Gson instance behind the deserialization context
            Gson gson = ((GsonHolder) ((GsonContext) context).holder).gson;
            // The raw Map yields nested objects as maps and numbers as Double; a JSON array fails
            // here with JsonSyntaxException.
            result = gson.fromJson(json, TypeToken.get((Type) Map.class));
        }

        return result;
    }
}
