/*
 * Drives the n8.o_2 held in collector from the g and h overrides, each running after its super
 * call: g calls h(null) on any pending G, clears G and fills f from ih.b0_2.u when f is null,
 * while h stores a new G from ih.b0_2.u. h throws IllegalStateException when G is already set, so
 * two h calls need a g between them.
 */
package androidx.lifecycle

import ih.j1_2
import ih.q1_2

/**
 * A [i0_2] subclass that starts its [n8.o_2] while active and cancels it when inactive.
 */
class f_2 : i0_2<Any?>() {
    @JvmField
    var collector: n8.o_2? = null

    override fun g() {
        super.g()

        val runner = collector
        if (runner != null) {
            val cancellationJob: j1_2? = runner.G as q1_2?
            cancellationJob?.h(null)
            runner.G = null
            if ((runner.f as q1_2?) == null) {
                runner.f = ih.b0_2.u(runner.d as nh.c_2, null, ad.c_2(runner, null, 2), 3)
            }
        }
    }

    override fun h() {
        super.h()

        val runner = collector
        if (runner != null) {
            if ((runner.G as q1_2?) != null) {
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
            val scope = runner.d as nh.c_2
            runner.G = ih.b0_2.u(scope, nh.n_2.a.f, ad.d_2(runner, null, 1), 2)
        }
    }

    suspend fun awaitCollection() {
    }
}
