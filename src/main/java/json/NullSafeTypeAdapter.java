/*
 * Wraps another TypeAdapter so that JSON null maps to Java null in both directions. Every non-null
 * value goes to the delegate.
 */
package json;

import java.io.IOException;

import jsonstream.JsonReader;
import jsonstream.JsonWriter;

public final class NullSafeTypeAdapter extends TypeAdapter {
	public final TypeAdapter delegate;
	
	public NullSafeTypeAdapter(TypeAdapter adapter) {
		this.delegate = adapter;
	}
	
	/**
	 * Consumes the null token so the reader moves past it; the delegate is never called for a
	 * null.
	 */
	@Override
	public final Object read(JsonReader in) {
		// peek() reports a null token as 9
		if (in.peek() == 9) {
			in.nextNull();
			return null;
		}
		return delegate.read(in);
	}
	
	@Override
	public final void write(JsonWriter out, Object value) throws IOException {
		// The delegate never receives null, so it needs no null check of its own.
		if (value == null) {
			out.nullValue();
		} else {
			delegate.write(out, value);
		}
	}
	
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NullSafeTypeAdapter[").append(delegate).append("]");
		return sb.toString();
	}
}
