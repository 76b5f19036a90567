/*
 * Component factory that forwards to one of two Firebase registrars, passing along both stored
 * values and the container it receives.
 */
package app.registry;

import com.google.firebase.appcheck.playintegrity.FirebaseAppCheckPlayIntegrityRegistrar;
import com.google.firebase.functions.FunctionsRegistrar;

import jc.d_2;
import jc.r_2;

import n8.o_2;

public final class RegistrarComponentFactory implements d_2 {
    // 0 builds the App Check Play Integrity component, any other value the Functions component.
    public final int kind;
    public final r_2 first;
    public final r_2 second;

    public RegistrarComponentFactory(r_2 first, r_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object d(o_2 container) {
        switch (kind) {
            case 0:
                return FirebaseAppCheckPlayIntegrityRegistrar.a(this.first, this.second, container);
            default:
                return FunctionsRegistrar.a(this.first, this.second, container);
        }
    }
}
