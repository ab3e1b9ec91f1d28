/*
 * Shows a temporary coloured banner with bold white text at the top of an activity's content area.
 * make builds a LinearLayout holding a TextView, adds it to the content container, and slides it
 * in with showView. After LENGTH_LONG (5 seconds) it runs hideView, which slides the banner out
 * and sets it GONE. The style argument is a colour resource id such as INFO or ALERT.
 */
package garmebex.food.partners.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;

public class CustomCrouton {

  public static final int LENGTH_SHORT = 2000;
  public static final int LENGTH_LONG = 5000;

  /**
   * These are colour resource ids, not colour values; make resolves them with getColor.
   */
  public static final int INFO = R.color.dark_sky_blue; //INFO is a Blue colour
  public static final int ALERT = R.color.angry_red; // ALERT is a Red colour
  /**
   * Added to the banner's top margin; nothing in this file assigns it, so it is 0 unless other
   * code in the package does.
   */
  static int titleBarHeight;

  public static void showView(Activity activityContext, final View vw) {
    Animation slideDownAnim = AnimationUtils.loadAnimation(activityContext, R.anim.slide_out_down);
    slideDownAnim.setAnimationListener(new Animation.AnimationListener() {

      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }
    });
    // Only animates; the banner is already visible because a new view starts VISIBLE.
    vw.startAnimation(slideDownAnim);
  }

  public static void hideView(Activity activityContext, final View vw) {
    Animation slideUpAnim = AnimationUtils.loadAnimation(activityContext, R.anim.slide_out_up);
    slideUpAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // GONE is set after the slide-out so the banner does not snap back into place when the
        // animation ends.
        vw.setVisibility(View.GONE);
      }
    });
    vw.startAnimation(slideUpAnim);
  }

  public static void make(final Activity activityContext, String text, int style) {

    final LinearLayout linlyt = new LinearLayout(activityContext);

    Rect rectangle = new Rect();
    // The visible display frame's top edge is the height taken by the status bar.
    activityContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
    int statusBarHeight = 0;

    // Only HomeScreenActivity gets the status-bar offset; in other activities the banner's top
    // margin is just titleBarHeight.
    if (activityContext instanceof HomeScreenActivity)
    {
      statusBarHeight = rectangle.top;
    }

    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    layoutParams.topMargin = statusBarHeight+titleBarHeight;
    layoutParams.bottomMargin = 0;
    layoutParams.leftMargin = 0;
    layoutParams.rightMargin = 0;

    linlyt.setLayoutParams(layoutParams);
    // style must be a colour resource id; any other id makes getColor throw
    // Resources.NotFoundException.
    linlyt.setBackgroundColor(activityContext.getResources().getColor(style));
    linlyt.setOrientation(LinearLayout.HORIZONTAL);
    linlyt.setGravity(Gravity.CENTER);

    TextView txtContent = new TextView(activityContext);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    txtContent.setLayoutParams(params);
    txtContent.setTextColor(Color.WHITE);
    txtContent.setText(text);
    txtContent.setTextSize(14);
    txtContent.setTypeface(Typeface.DEFAULT_BOLD);
    txtContent.setGravity(Gravity.CENTER);
    txtContent.setPadding(5, 5, 5, 5);

    linlyt.addView(txtContent);

    // Added as the last child of the content container, so it draws over the activity's own
    // layout.
    ViewGroup viewgroup = activityContext.getWindow().getDecorView().findViewById(android.R.id.content);
    viewgroup.addView(linlyt);

    showView(activityContext, linlyt);

    // A Handler built with no looper binds to the calling thread's looper, so make must run on a
    // thread with one, normally the UI thread.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        hideView(activityContext, linlyt);
      }
    }, LENGTH_LONG);

  }
}
