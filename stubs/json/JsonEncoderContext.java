// Stand-in for the Firebase encoders JSON value-object encoder context (firebase-encoders-json,
// renamed in the release build), touched only by a library branch of app.main.TaskHandler
// (datatransport upload): the called members, writing the object's string form as a JSON value.
package json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;

    public JsonEncoderContext(Writer writer, Map<?, ?> objectEncoders, Map<?, ?> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        jsonWriter.value(String.valueOf(value));
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
