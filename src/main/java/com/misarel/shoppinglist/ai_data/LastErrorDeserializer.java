package com.misarel.shoppinglist.ai_data;


import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;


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
            // Parsed by the Gson behind the deserialization context. The raw Map yields nested
            // objects as maps and numbers as Double; a JSON array fails here with
            // JsonSyntaxException.
            result = context.deserialize(json, TypeToken.get((Type) Map.class).getType());
        }

        return result;
    }
}
