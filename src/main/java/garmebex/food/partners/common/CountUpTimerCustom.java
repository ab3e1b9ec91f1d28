/*
 * Base for a CountDownTimer ticking once a second over the given duration, with tick and finish
 * handling left to subclasses; it logs the duration when built.
 */
package garmebex.food.partners.common;

import android.os.CountDownTimer;
import android.util.Log;

public abstract class CountUpTimerCustom extends CountDownTimer {
  private static final long INTERVAL_MS = 1000;
  private final long duration;

  protected CountUpTimerCustom(long durationMs) {
    super(durationMs, INTERVAL_MS);
    this.duration = durationMs;
    Log.e("second--->>>",""+durationMs);
  }
}
