// Stand-in for a Firestore internal (renamed in the release build), only a field type in the
// uncalled continuation frames of app/sync/: a plain type.
package id;

public class d0_2 {
}
