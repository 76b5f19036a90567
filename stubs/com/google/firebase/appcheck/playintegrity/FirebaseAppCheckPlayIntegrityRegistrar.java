// Stand-in for Firebase App Check Play Integrity's component registrar (not served), touched only
// by the uncalled app/registry/RegistrarComponentFactory: its component factory, giving the
// provider factory stand-in.
package com.google.firebase.appcheck.playintegrity;

public class FirebaseAppCheckPlayIntegrityRegistrar {
    public static Object a(jc.r_2 executor, jc.r_2 backgroundExecutor, n8.o_2 container) {
        return PlayIntegrityAppCheckProviderFactory.getInstance();
    }
}
