/*
 * Reuses a java.util.Date adapter for java.sql.Timestamp. read converts the delegate's Date into a
 * Timestamp with the same millisecond value. write hands the Timestamp, itself a Date, straight to
 * the delegate, so both directions share one text format.
 */
package sql.types;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import json.TypeAdapter;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

final
public class TimestampAdapter extends TypeAdapter {
    public static final TimestampFactory FACTORY = new TimestampFactory ();

    public final TypeAdapter delegate;

    public TimestampAdapter ( TypeAdapter delegate ) {
        this.delegate = delegate;
    }

    @Override
    public final Object read ( JsonReader in ) {
        Date date = (Date) delegate.read ( in );

        if (date != null) {
            return new Timestamp ( date.getTime () );
        }

        // A null from the delegate stays null.
        return null;
    }

    @Override
    public final void write ( JsonWriter out , Object value ) throws IOException {
        Timestamp timestamp = (Timestamp) value;
        delegate.write ( out , timestamp );
    }
}
