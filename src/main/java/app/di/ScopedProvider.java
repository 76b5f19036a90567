/*
 * Marker type that adds no members to a_2.
 */
package app.di;

import ig.a_2;

public interface ScopedProvider extends a_2 {
}
