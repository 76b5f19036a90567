// Stand-in for a Compose animation/layout internal (renamed in the release build), touched only by
// the uncalled Compose copies in app/ui/animation/: a plain type with the touched members.
package a2;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface q0_2 {
    boolean h0();

    p0_2 i0(int width, int height, Map alignmentLines, Function1 placement);
}
