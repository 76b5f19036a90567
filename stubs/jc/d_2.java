// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/registry/RegistrarComponentFactory: a plain type with the touched members.
package jc;

public interface d_2 {
    Object d(n8.o_2 container);
}
