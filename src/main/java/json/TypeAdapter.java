/*
 * Base for converters between JSON streams and objects: read parses one value, and write emits
 * one.
 */
package json;

import java.io.IOException;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

public abstract class TypeAdapter {
	/**
	 * An adapter that is already null-safe is returned as is, so repeated calls never stack
	 * wrappers.
	 */
	public final NullSafeTypeAdapter nullSafe() {
		return (!(this instanceof NullSafeTypeAdapter))
				? new NullSafeTypeAdapter(this)
				: (NullSafeTypeAdapter) this;
	}
	
	public abstract Object read(JsonReader in);
	
	public abstract void write(JsonWriter out, Object value) throws IOException;
}
