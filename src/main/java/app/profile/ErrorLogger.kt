/*
 * Rx error action that prints the stack trace of each throwable it receives.
 */
package app.profile

import rx.functions.Action1

object ErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) {
        t.printStackTrace()
    }
}
