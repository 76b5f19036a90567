// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package com.google.android.gms.internal.ads;

import java.net.URL;

public class c7_2 {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public c7_2(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
