/*
 * Keeps a single progress dialog in static fields shared by the whole app. startProgressBar builds
 * it on first use, or after it was released, from popup_progressbar with a DoubleBounce spinner,
 * then shows it. progressBarStop dismisses and releases it. Because the dialog is built with the
 * first caller's context, later starts reuse it until a stop or a BadTokenException clears it. So
 * start and stop are meant to come in pairs.
 */
package garmebex.food.partners.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.style.DoubleBounce;

import garmebex.food.partners.R;

public class CustomProgressBar {

    /**
     * Set only by the constructor; startProgressBar uses its own context parameter instead.
     */
    public static Context context;
    public static Dialog customDialogProgress;
    public static ProgressBar progressBar;

    public CustomProgressBar(Context context){
        CustomProgressBar.context=context;
    }

    public static void startProgressBar(Context context, boolean cancelable) {
        try {
            // cancelable takes effect only when the dialog is built; later calls with a different
            // value leave it unchanged.
            if (customDialogProgress == null) {
                customDialogProgress = new Dialog(context);
                customDialogProgress.setContentView(R.layout.popup_progressbar);
                customDialogProgress.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                customDialogProgress.setCancelable(cancelable);
            }
            WindowManager.LayoutParams layoutParams = customDialogProgress.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // Assignment replaces all window flags, leaving FLAG_DIM_BEHIND as the only one set.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            // The spinner is looked up again and given a fresh DoubleBounce drawable on every
            // start.
            progressBar=customDialogProgress.findViewById(R.id.spin_kit);
            DoubleBounce doubleBounce = new DoubleBounce();
            progressBar.setIndeterminateDrawable(doubleBounce);

            customDialogProgress.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Log.e("BadTokenException->", e + "");
            // A dialog that could not be shown is tied to a dead window; the next start builds anew.
            customDialogProgress = null;
        }catch (IllegalStateException ex){
            // An IllegalStateException is only logged and the dialog kept, so the next start
            // reuses it.
            Log.e("IllegalStateException->", ex +"");
        }
    }

    public static void progressBarStop() {
        // The dialog is dismissed while it is showing, and released either way, so the next start
        // builds one for its own screen.
        if (customDialogProgress != null && customDialogProgress.isShowing()) {
            customDialogProgress.dismiss();
        }
        customDialogProgress = null;
    }

}
