// Plain stand-in for the Jetpack DataStore preferences key that the DataStore branch (state 0) of
// app.background.BackgroundTask touches (library internal, R8-renamed; DataStore is not on the
// class path).
package h4;

public class e_2 {
    public final String name;

    public e_2(String name) {
        this.name = name;
    }
}
