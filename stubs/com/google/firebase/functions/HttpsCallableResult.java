// Stand-in for Firebase Cloud Functions' HttpsCallableResult (firebase-functions, not served).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
