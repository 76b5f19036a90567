// Stand-in for a renamed Compose/coroutines library internal, touched only by the library branches
// of app.ui.layout.ActionHandler (cases 0, 2 to 4, 16 to 24) and OffsetPaddingModifier.
package measure;

import java.util.Map;

public class ActionProvider {
    public int roundToPx(float value) {
        return Math.round(value);
    }

    public MeasureResult layout(int width, int height, Map alignmentLines, kotlin.jvm.functions.Function1 placementBlock) {
        return new MeasureResult();
    }
}
