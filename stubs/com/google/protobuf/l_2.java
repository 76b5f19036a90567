// Stand-in for a renamed protobuf ByteString (protobuf is not on the class path) that only a
// library branch of app.task.MultiTaskHandler (Firestore's mutation queue) touches.
package com.google.protobuf;

public class l_2 {
}
