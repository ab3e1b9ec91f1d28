/*
 * Converts the remaining time reported by CountDownTimer into elapsed whole seconds and passes
 * them to onCount.
 */
package garmebex.food.partners.common

import android.os.CountDownTimer

abstract class CountUpTimerKot(
    private val secondsInFuture: Long,
    countUpIntervalSeconds: Int
) : CountDownTimer(secondsInFuture * 1000, countUpIntervalSeconds * 1000.toLong()) {

    override fun onTick(msUntilFinished: Long) {
        // For 10 seconds with 7000 ms left, (10000 - 7000) / 1000 = 3; integer division truncates.
        onCount(((secondsInFuture * 1000 - msUntilFinished) / 1000).toInt())
    }

    abstract fun onCount(count: Int)
}
