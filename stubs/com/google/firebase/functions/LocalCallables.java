// Part of the Firebase Cloud Functions stand-in (firebase-functions, not served): answers the
// callables sttProxy, promptProxy and imagePromptProxy in-process. Each answer is computed from the
// data sent: speech payloads are read as UTF-8 text (the recorder stand-in writes text), image
// payloads too unless they are real pictures (then they name no items), and text is split into
// items on commas, "and" and new lines, with a leading number read as the quantity.
package com.google.firebase.functions;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocalCallables {
    private LocalCallables() {
    }

    static Object call(String name, Object data) throws FirebaseFunctionsException {
        if (!(data instanceof Map)) {
            throw new FirebaseFunctionsException(name + ": data must be a map", FirebaseFunctionsException.Code.INVALID_ARGUMENT);
        }
        Map<?, ?> input = (Map<?, ?>) data;
        Map<String, Object> result = new LinkedHashMap<>();
        switch (name) {
            case "sttProxy":
                result.put("text", decodeText(input.get("audioBase64")).trim());
                return result;
            case "promptProxy":
                result.put("output", toolCallOutput(String.valueOf(input.get("input"))));
                return result;
            case "imagePromptProxy":
                result.put("output", toolCallOutput(decodeImageText(input.get("imageBase64"))));
                return result;
            default:
                throw new FirebaseFunctionsException("No such function: " + name, FirebaseFunctionsException.Code.NOT_FOUND);
        }
    }

    private static String decodeText(Object base64) throws FirebaseFunctionsException {
        if (!(base64 instanceof String)) {
            throw new FirebaseFunctionsException("missing payload", FirebaseFunctionsException.Code.INVALID_ARGUMENT);
        }
        return new String(Base64.decode((String) base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * An image payload that is a real picture (JPEG or PNG bytes, as the photo scan sends after
     * re-encoding) carries no readable text, so it names no items; any other payload is read as
     * text.
     */
    private static String decodeImageText(Object base64) throws FirebaseFunctionsException {
        String text = decodeText(base64);
        byte[] bytes = Base64.decode((String) base64, Base64.DEFAULT);
        boolean jpeg = bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
        boolean png = bytes.length > 3 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return jpeg || png ? "" : text;
    }

    /** One function_call output item asking to add the items named in the text. */
    private static List<Object> toolCallOutput(String text) {
        List<Object> items = new ArrayList<>();
        for (String part : text.split(",|\\n|\\band\\b")) {
            String name = part.trim();
            if (name.isEmpty()) {
                continue;
            }
            int quantity = 1;
            String[] words = name.split("\\s+", 2);
            if (words.length == 2 && words[0].matches("\\d+")) {
                quantity = Integer.parseInt(words[0]);
                name = words[1].trim();
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", name);
            item.put("quantity", quantity);
            item.put("unit", "pc");
            items.add(item);
        }
        Map<String, Object> arguments = new LinkedHashMap<>();
        arguments.put("items", items);
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("type", "function_call");
        call.put("id", "local");
        call.put("name", "add_items_to_list_bulk");
        call.put("arguments", new Gson().toJson(arguments));
        List<Object> output = new ArrayList<>();
        output.add(call);
        return output;
    }
}
