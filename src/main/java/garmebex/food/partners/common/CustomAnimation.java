/*
 * Slides a view down into place from above or up out of sight, with a duration scaled to the
 * view's height in dp. expand makes the view visible before animating it. collapse hides it (GONE)
 * only once its animation ends.
 */
package garmebex.food.partners.common;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class CustomAnimation {
  public static void expand(final View v) {

    int measuredHeight = v.getMeasuredHeight();

    // Starting at minus the view's height makes it appear to drop in; a view not yet laid out has
    // height 0 and does not move.
    TranslateAnimation animation = new TranslateAnimation(0,0,-v.getHeight(),0);
    v.setVisibility(View.VISIBLE);

    // Duration is the height in dp times 2 ms: 300 px at density 2.0 gives 150 dp, cast to 150,
    // times 2 gives 300 ms.
    animation.setDuration( (int) (measuredHeight / v.getContext().getResources().getDisplayMetrics().density)*2);
    animation.setInterpolator(new AccelerateInterpolator(0.5f));
    v.startAnimation(animation);

  }

  public static void collapse(final View v) {

    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -v.getHeight());
    final int measuredHeight = v.getMeasuredHeight();

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // GONE is set only after the slide finishes, so the motion is seen before layout removes
        // the view's space.
        v.setVisibility(View.GONE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    animation.setDuration((int) (measuredHeight / v.getContext().getResources().getDisplayMetrics().density)*2);
    animation.setInterpolator(new AccelerateInterpolator(0.5f));
    v.startAnimation(animation);

  }
}
