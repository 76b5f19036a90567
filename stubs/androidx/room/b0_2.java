// Stand-in for a Kotlin / Guava / Room internal (renamed in the release build), touched only by
// the uncalled app/internal/CheckUtil: a plain type with the touched members.
package androidx.room;

import android.content.Context;

public class b0_2 {
    public final Context context;
    public final Class klass;
    public final String name;

    public b0_2(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }
}
