// Stand-in for a Gson internal (renamed in the release build), touched only by the uncalled Gson
// copies in json/ and sql/types/: a plain type with the touched members.
package jsonstream;

public abstract class JsonReader {
    /** The next token's kind; 9 is a JSON null. */
    public abstract int peek();

    public abstract void nextNull();

    public abstract String nextString();

    public abstract String getPath(boolean previous);
}
