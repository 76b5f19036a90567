/*
 * Supplies a TimestampAdapter only for the exact raw type java.sql.Timestamp and returns null
 * otherwise. It wraps the mapper's own adapter for java.util.Date, so Timestamps use whatever Date
 * format the mapper is configured with.
 */
package sql.types;

import java.sql.Timestamp;
import java.util.Date;

import json.AdapterFactory;
import json.JsonMapper;
import json.TypeAdapter;
import jsonreflect.TypeInfo;

public class TimestampFactory implements AdapterFactory {
    @Override
    public final TypeAdapter create ( JsonMapper jsonMapper , TypeInfo TypeToken ) {
        if (TypeToken.getRawType() != Timestamp.class) {
            return null;
        }

        TypeAdapter dateTypeAdapter = jsonMapper.getAdapter ( TypeInfo.get ( Date.class ) );
        return new TimestampAdapter ( dateTypeAdapter );
    }
}
