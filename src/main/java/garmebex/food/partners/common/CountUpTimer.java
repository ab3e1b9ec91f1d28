/*
 * Turns a CountDownTimer's remaining-time ticks into elapsed whole seconds. It delivers them to
 * the subclass's onTick(int) about once a second, and once more with the full duration at finish.
 */
package garmebex.food.partners.common;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer {
  private static final long INTERVAL_MS = 1000;
  private final long duration;

  protected CountUpTimer(long durationMs) {
    super(durationMs, INTERVAL_MS);
    this.duration = durationMs;
  }

  public abstract void onTick(int second);

  @Override
  public void onTick(long msUntilFinished) {
    // Example: duration 10000 ms with 7400 ms left gives (10000-7400)/1000 = 2 elapsed seconds.
    int second = (int) ((duration - msUntilFinished) / 1000);
    onTick(second);
  }

  @Override
  public void onFinish() {
    // Finish reports the whole duration, e.g. 10000 ms gives 10.
    onTick((int) (duration / 1000));
  }
}
