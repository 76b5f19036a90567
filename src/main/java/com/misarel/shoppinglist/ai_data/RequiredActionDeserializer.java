/*
 * Turns a JSON element into a RequiredAction. Objects are parsed field by field; any other
 * element, such as a string, number or array, gives null instead of an error.
 */
package com.misarel.shoppinglist.ai_data;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredActionDeserializer implements JsonDeserializer<RequiredAction> {
    @Override
    public RequiredAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        if (json instanceof JsonObject) {
            // The object is parsed by a new Gson rather than the context, so this deserializer is
            // not re-entered for the same type. Adapters registered on the calling Gson do not
            // apply to nested fields.
            Object parsed = (new Gson()).fromJson(json, TypeToken.get(RequiredAction.class));
            RequiredAction result = (RequiredAction)Primitives.wrap(RequiredAction.class).cast(parsed);
            return result;
        } else {
            return null;
        }
    }
}
