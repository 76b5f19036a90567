// Stand-in for Firebase Functions' component registrar (not served), touched only by the uncalled
// app/registry/RegistrarComponentFactory: its component factory, giving the Functions stand-in.
package com.google.firebase.functions;

public class FunctionsRegistrar {
    public static Object a(jc.r_2 executor, jc.r_2 uiExecutor, n8.o_2 container) {
        return FirebaseFunctions.getInstance();
    }
}
