/*
 * Invokes a suspending receiver lambda on receiver and returns its result.
 */
package app.coroutine2

suspend fun <R, T> suspendLambdaRunner(
    receiver: R,
    block: suspend R.() -> T
): T {
    return block(receiver)
}
