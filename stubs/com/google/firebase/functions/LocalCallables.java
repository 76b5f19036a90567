// Part of the Firebase Cloud Functions stand-in (firebase-functions, not served): answers the
// callables sttProxy, promptProxy and imagePromptProxy in-process. Each answer is computed from the
// data sent: speech payloads are read as UTF-8 text (the recorder stand-in writes text), pictures
// are read for the text the camera stand-in (scan.ScanLauncher) wrote into them as grey blocks, and
// text becomes one tool call: "new list NAME" create_list, "find list NAME" get_lists_by_name,
// anything else add_items_to_list_bulk with the items split on commas, "and" and new lines
// ("2 kg apples at 1.5": quantity, unit, price; "for 3" a total price). Text that names no item
// gets a plain message back, as a model answers what it cannot act on.
package com.google.firebase.functions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LocalCallables {
    private static final Pattern LIST_COMMAND = Pattern.compile("(?i)\\s*(new|create|find)\\s+lists?\\s+(.+?)\\s*");
    private static final Pattern ITEM = Pattern.compile("(?i)(?:(\\d+(?:\\.\\d+)?)\\s+"
            + "(?:(pc|kg|lb|oz|l|ml|cup|tbsp|tsp|bottle|jar|pack)s?\\s+(?:of\\s+)?)?)?(.*?\\p{L}.*?)"
            + "(?:\\s+(at|for)\\s+(\\d+(?:\\.\\d+)?))?");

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
                result.put("text", new String(decode(input.get("audioBase64")), StandardCharsets.UTF_8).trim());
                return result;
            case "promptProxy":
                result.put("output", answer(String.valueOf(input.get("input"))));
                return result;
            case "imagePromptProxy":
                result.put("output", answer(readPicture(decode(input.get("imageBase64")))));
                return result;
            default:
                throw new FirebaseFunctionsException("No such function: " + name, FirebaseFunctionsException.Code.NOT_FOUND);
        }
    }

    private static byte[] decode(Object base64) throws FirebaseFunctionsException {
        if (!(base64 instanceof String)) {
            throw new FirebaseFunctionsException("missing payload", FirebaseFunctionsException.Code.INVALID_ARGUMENT);
        }
        return Base64.decode((String) base64, Base64.DEFAULT);
    }

    /**
     * The text in a picture: 8x8 blocks from the top left, rows of 32, two per byte (high and low
     * half), each half drawn as grey level half*15; the first white block ends it.
     */
    private static String readPicture(byte[] image) {
        Bitmap picture = BitmapFactory.decodeByteArray(image, 0, image.length);
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        if (picture == null) {
            return "";
        }
        int half = -1;
        for (int i = 0; (i / 32 + 1) * 8 <= picture.getHeight() && (i % 32 + 1) * 8 <= picture.getWidth(); i++) {
            int level = Color.red(picture.getPixel(i % 32 * 8 + 4, i / 32 * 8 + 4));
            if (level > 240) {
                break;
            }
            int value = Math.round(level / 15f);
            if (half < 0) {
                half = value;
            } else {
                text.write(half << 4 | value);
                half = -1;
            }
        }
        return new String(text.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The output list of one answer to [text]: a tool call, or a message when there is nothing to do. */
    private static List<Object> answer(String text) {
        Map<String, Object> arguments = new LinkedHashMap<>();
        String tool = "add_items_to_list_bulk";
        Matcher command = LIST_COMMAND.matcher(text);
        if (command.matches()) {
            tool = command.group(1).equalsIgnoreCase("find") ? "get_lists_by_name" : "create_list";
            arguments.put("name", command.group(2));
        } else {
            List<Object> items = new ArrayList<>();
            for (String part : text.split(",|\\n|\\band\\b")) {
                Matcher item = ITEM.matcher(part.trim());
                if (item.matches()) {
                    items.add(item(item));
                }
            }
            arguments.put("items", items);
            if (items.isEmpty()) {
                return message("No items to add in \"" + text.trim() + "\"");
            }
        }
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("type", "function_call");
        call.put("id", "local");
        call.put("name", tool);
        call.put("arguments", new Gson().toJson(arguments));
        List<Object> output = new ArrayList<>();
        output.add(call);
        return output;
    }

    private static Map<String, Object> item(Matcher item) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("name", item.group(3).trim());
        entry.put("quantity", item.group(1) == null ? 1 : Double.parseDouble(item.group(1)));
        String unit = item.group(2) == null ? "pc" : item.group(2).toLowerCase();
        entry.put("unit", unit.equals("l") ? "L" : unit);
        if (item.group(5) != null) {
            entry.put(item.group(4).equalsIgnoreCase("for") ? "total_price" : "price", Double.parseDouble(item.group(5)));
        }
        return entry;
    }

    private static List<Object> message(String text) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("type", "output_text");
        content.put("text", text);
        List<Object> contents = new ArrayList<>();
        contents.add(content);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", "message");
        message.put("content", contents);
        List<Object> output = new ArrayList<>();
        output.add(message);
        return output;
    }
}
