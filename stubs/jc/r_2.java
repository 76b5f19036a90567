// Stand-in for a Firebase components internal (renamed in the release build), touched only by the
// uncalled app/registry/RegistrarComponentFactory: a plain type with the touched members.
package jc;

public class r_2 {
}
