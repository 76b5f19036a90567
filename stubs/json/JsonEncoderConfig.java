// Stand-in for the Firebase encoders JSON data-encoder configuration (firebase-encoders-json,
// renamed in the release build), touched only by a library branch of app.main.TaskHandler
// (datatransport upload): a plain type with the read fields.
package json;

import java.util.Map;

public class JsonEncoderConfig {
    public Map<?, ?> objectEncoders;
    public Map<?, ?> valueEncoders;
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
