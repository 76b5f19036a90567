// Stand-in for the Compose Material themed surface (renamed library class; Compose Material is not
// served), touched by app.main.FabMenuContent. It draws the content without a themed surface.
package material;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ThemeSurface {
    private ThemeSurface() {
    }

    public static void render(Object modifier, Object shape, Object colors, Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
