// Stand-in for an R8-renamed library internal touched only by a library branch of app.input.InputCallbacks (rule 4): only the members that branch uses.
// Library role: float clamping (kind 11).
package y9;

public final class m7_2 {
    public static float d(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
