/*
 * Converts java.sql.Time to and from JSON strings in a 12-hour pattern of hours, minutes, seconds
 * and AM/PM marker, using the default locale, with JSON null mapped to Java null both ways. Its
 * factory makes a new adapter only when the raw type is exactly java.sql.Time.
 */
package sql.types;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import json.AdapterFactory;
import json.JsonMapper;
import json.JsonParseFailure;
import json.TypeAdapter;
import jsonreflect.TypeInfo;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

final
public class SqlTimeAdapter extends TypeAdapter {
    static final class SqlTimeFactory implements AdapterFactory {

        @Override
        public final TypeAdapter create ( JsonMapper jsonMapper , TypeInfo TypeToken ) {
            return TypeToken.getRawType() == Time.class ? new SqlTimeAdapter () : null;
        }
    }

    public static final SqlTimeFactory FACTORY = new SqlTimeFactory ();

    public final SimpleDateFormat format =
            new SimpleDateFormat ( "hh:mm:ss a" );

    private SqlTimeAdapter () {}

    @Override
    public final Object read ( JsonReader in ) {
        // token 9 is a JSON null
        if (in.peek () == 9) {
            in.nextNull ();

            return null;
        }

        String date = in.nextString ();

        synchronized (this) {
            TimeZone timeZone = format.getTimeZone ();

            try {
                // The pattern has no date fields, so the parsed value falls on the epoch day in
                // the format's zone, and only its time of day carries meaning.
                Date utilDate = format.parse ( date );
                return new Time ( utilDate.getTime () );
            } catch (ParseException e) {
                // The failure names the input and its JSON path; the zone is still restored by
                // finally.
                throw new JsonParseFailure ( "Failed parsing '" + date + "' as SQL Time; at path " + in.getPath(true), e );
            } finally {
                format.setTimeZone ( timeZone );
            }
        }
    }

    @Override
    public final void write ( JsonWriter out , Object value ) throws IOException {
        Time time = (Time) value;

        if (time == null) {
            out.nullValue();
            return;
        }

        String timeFormatAsString;

        // Formatting is locked like parsing because the format object is shared.
        synchronized (this) {
            timeFormatAsString = format.format ( time );
        }

        out.value ( timeFormatAsString );
    }
}
