/*
 * Converts java.sql.Date to and from JSON strings in a default-locale pattern of month
 * abbreviation, day, comma and four-digit year, with JSON null mapped to Java null both ways. The
 * nested factory hands out a new adapter only for the exact raw type java.sql.Date and returns
 * null for any other type.
 */
package sql.types;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import json.AdapterFactory;
import json.JsonMapper;
import json.JsonParseFailure;
import json.TypeAdapter;
import jsonreflect.TypeInfo;
import jsonstream.JsonReader;
import jsonstream.JsonWriter;

final
public class SqlDateAdapter extends TypeAdapter {
    static final class SqlDateFactory implements AdapterFactory {

        @Override
        public final TypeAdapter create ( JsonMapper jsonMapper , TypeInfo TypeToken ) {
            return TypeToken.getRawType() == Date.class ? new SqlDateAdapter () : null;
        }
    }

    public static final SqlDateFactory FACTORY = new SqlDateFactory ();

    public final SimpleDateFormat format =
        new SimpleDateFormat ( "MMM d, yyyy" );

    private SqlDateAdapter () {}

    @Override
    public final Object read ( JsonReader in ) {
        // token 9 is a JSON null
        if (in.peek () == 9) {
            in.nextNull ();

            return null;
        }

        String date = in.nextString ();

        // SimpleDateFormat is not thread-safe, so parse and format on the shared instance are
        // serialized on this adapter.
        synchronized (this) {
            // The zone is saved before parsing and put back in finally, so whatever zone the
            // format holds after a parse, whether it succeeds or fails, the next call starts from
            // the same one.
            TimeZone timeZone = format.getTimeZone ();

            try {
                java.util.Date utilDate = format.parse ( date );
                return new Date ( utilDate.getTime () );
            } catch (ParseException e) {
                throw new JsonParseFailure ( "Failed parsing '" + date + "' as SQL Date; at path " + in.getPath(true), e );
            } finally {
                format.setTimeZone ( timeZone );
            }
        }
    }

    @Override
    public final void write ( JsonWriter out , Object value ) throws IOException {
        Date date = (Date) value;

        if (date == null) {
            out.nullValue();
            return;
        }

        String dateFormatAsString;

        synchronized (this) {
            dateFormatAsString = format.format ( date );
        }

        out.value ( dateFormatAsString );
    }
}
