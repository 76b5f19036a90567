// Stand-in for Firebase App Check's interop token provider (not served): only the member the
// Functions client branch of app.main.TaskHandler calls. No App Check provider is registered in
// this build, so that branch finds none and never calls it.
package com.google.firebase.appcheck.interop;

import com.google.android.gms.tasks.Task;

public interface InteropAppCheckTokenProvider {
    Task<?> getToken(boolean forceRefresh);
}
