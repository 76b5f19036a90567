/*
 * Reads server-timestamp sentinels, which are maps whose __type__ field holds the string
 * server_timestamp and which carry a local write time and a previous value.
 */
package app.internal;

public abstract class ServerTimestamps {
    public static com.google.protobuf.y1_2 getLocalWriteTime(values.FieldValue value) {
        return value.getMapValue().getFieldOrThrow("__local_write_time__").getTimestampValue();
    }

    public static values.FieldValue getPreviousValue(values.FieldValue value) {
        values.FieldValue previous = value.getMapValue().getField("__previous_value__");
        // This recurses through nested sentinels until the previous value is no longer a sentinel.
        return isServerTimestamp(previous) ? getPreviousValue(previous) : previous;
    }

    public static boolean isServerTimestamp(values.FieldValue value) {
        values.FieldValue type;
        if (value == null) {
            type = null;
        } else {
            type = value.getMapValue().getField("__type__");
        }
        return type != null && "server_timestamp".equals(type.getStringValue());
    }
}
