/*
 * An immutable description of a transition. It holds an optional fade, an optional n_2 size
 * change, a hold flag and a map of extra effects, with equality and hashing over all four. The
 * mask constructor fills in defaults for chosen arguments and then delegates to the full
 * constructor.
 */
package app.ui.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionData {
    public final Fade fade;
    public final n_2 changeSize;

    public final boolean hold;

    /**
     * Compared through Map.equals, so two maps with the same entries are equal whatever their map
     * type.
     */
    public final Map effectsMap;

    // set bits in mask select the default for the matching argument
    public TransitionData(Fade fadeSpec, n_2 changeSize2, LinkedHashMap map, int mask) {
        // Bit 1 nulls the fade, bit 4 nulls the size change and bit 0x40 replaces the map with an
        // empty one. Hold is true exactly when bit 0x20 is clear, since no hold value is passed
        // in. For example, mask 0x45 leaves only hold, set to true, with an empty map.
        this((mask & 1) != 0 ? null : fadeSpec, (mask & 4) != 0 ? null : changeSize2, (mask & 0x20) == 0, (mask & 0x40) != 0 ? MapsKt.emptyMap() : map);
    }

    public TransitionData(Fade fadeSpec, n_2 changeSize2, boolean z, Map map) {
        this.fade = fadeSpec;
        this.changeSize = changeSize2;
        this.hold = z;
        this.effectsMap = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        if (Intrinsics.areEqual((Object) this.fade, (Object) transitionData.fade) && Intrinsics.areEqual((Object) this.changeSize, (Object) transitionData.changeSize) && this.hold == transitionData.hold && Intrinsics.areEqual(this.effectsMap, transitionData.effectsMap)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Fade fadeSpec = this.fade;
        int i2 = 0;
        // slide, scale and veil are always null and only add their multipliers
        int hashCode = (fadeSpec == null ? 0 : fadeSpec.hashCode()) * 961;

        n_2 changeSize2 = this.changeSize;
        if (changeSize2 != null) {
            i2 = changeSize2.hashCode();
        }
        // effectsMap must not be null, because its hashCode is called directly. fade and
        // changeSize instead hash to 0 when null.
        return this.effectsMap.hashCode() + sb.a_2.c((hashCode + i2) * 29791, 31, this.hold);
    }

    public final String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=null, changeSize=" + this.changeSize + ", scale=null, veil=null, hold=" + this.hold + ", effectsMap=" + this.effectsMap + ")";
    }
}
