// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package jsonstream;

import java.io.IOException;

public abstract class JsonWriter {
    public abstract void nullValue() throws IOException;

    public abstract void value(String value) throws IOException;
}
