// Plain stand-in for the library object that the library-only branch (id 1) of
// app.billing.BackgroundJob returns unchanged (R8-renamed library internal).
package ie;

public class g_2 {
}
