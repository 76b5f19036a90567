// Stand-in for Firebase Cloud Functions' FirebaseFunctionsException (firebase-functions, not served).
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    /**
     * The library's Code has many more values.
     */
    public enum Code { NOT_FOUND, INVALID_ARGUMENT, INTERNAL }

    private final Code code;

    public FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
