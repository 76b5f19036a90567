/*
 * Shared settings and markers for the semaphore code. The spin-cycle limit and the segment size
 * are read as integer properties with defaults of 100 and 16. Four named markers tag the states of
 * slots.
 */
package sync;

import internals.PropertyReader;
import markers.NamedMarker;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = PropertyReader.intProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
    public static final NamedMarker PERMIT = new NamedMarker("PERMIT", 1);
    public static final NamedMarker TAKEN = new NamedMarker("TAKEN", 1);
    public static final NamedMarker BROKEN = new NamedMarker("BROKEN", 1);
    public static final NamedMarker CANCELLED = new NamedMarker("CANCELLED", 1);
    public static final int SEGMENT_SIZE = PropertyReader.intProp("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
}
