// Stand-in for an unidentified library helper (renamed in the release build) that GroupViewHolder
// creates once per group row with the row's context; nothing is read from it.
package helpers;

import android.content.Context;

public class ContextHelper {
    public ContextHelper(Context context) {
    }
}
