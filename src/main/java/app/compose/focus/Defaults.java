/*
 * Holds one shared MutableState built around NullSupplier.instance, a supplier that yields null.
 */
package app.compose.focus;

import runtime.MutableState;

public abstract class Defaults{
public static final MutableState emptyState = new MutableState(NullSupplier.instance);}
