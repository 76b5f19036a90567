// Stand-in for a library internal (renamed in the release build) that only library branches of
// app.main.TaskHandler touch (datatransport, Firebase Functions/components, AndroidX content
// info, Compose snapshots): a plain type with the touched members.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentInfoBuilder;

public class PlatformContentInfoBuilder implements ContentInfoBuilder {
    public PlatformContentInfoBuilder(ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return null;
    }
}
