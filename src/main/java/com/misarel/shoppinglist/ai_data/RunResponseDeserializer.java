/*
 * Turns a JSON element into a RunResponse and accepts only an object. A string or any other
 * element type fails with a JsonParseException, and the message tells the two cases apart, quoting
 * the received text in the string case.
 */
package com.misarel.shoppinglist.ai_data;

import com.google.gson.JsonParseException;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;


public final class RunResponseDeserializer implements JsonDeserializer<RunResponse> {
    @Override
    public RunResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        if (json instanceof JsonObject) {
            // The object is parsed by a new Gson rather than the context, so this deserializer is
            // not re-entered. Adapters registered on the calling Gson do not reach nested fields.
            Object parsed = (new Gson()).fromJson(json, TypeToken.get(RunResponse.class));
            Class<RunResponse> type = RunResponse.class;
            Object response = Primitives.wrap(type).cast(parsed);
            Intrinsics.checkNotNull(response);
            return (RunResponse)response;
        } else if (json instanceof JsonPrimitive && json.getAsJsonPrimitive().isString()) {
            throw new JsonParseException("Expected object for RunResponse but found string: " + json.getAsString());
        } else {
            throw new JsonParseException("Unexpected JSON type for RunResponse");
        }
    }
}
