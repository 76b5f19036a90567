// Plain stand-in for the Compose snapshot argument that the library-only branch (default mode) of
// app.sync.UnshareCallback passes on (R8-renamed library internal).
package y0;

public class j {
}
