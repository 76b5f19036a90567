// Stand-in for a Compose internal (renamed in the release build) that only library branches of
// app.compose.layout.TraversalJob / BringIntoViewNode touch: a plain type with the touched members.
package unnamed;

public class BringIntoViewCoroutine implements kotlin.jvm.functions.Function2 {
    public BringIntoViewCoroutine(Object node, Object child, Object rect, Object job, kotlin.coroutines.Continuation continuation, int kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
