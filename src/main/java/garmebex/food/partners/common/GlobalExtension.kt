/*
 * These extensions are declared inside a class, so they can be called only within a
 * GlobalExtension scope. addMarquee waits for layout, then sets up an endlessly scrolling
 * single-line marquee.
 */
package garmebex.food.partners.common

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

class GlobalExtension {
    public  fun View.setVisible(visible: Boolean) {
    }
    fun TextView.addMarquee(){
        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val params: ViewGroup.LayoutParams = layoutParams
                params.width = measuredWidth - 1
                layoutParams = params
                // A TextView marquee scrolls only while the view is selected or focused.
                isSelected=true
                ellipsize=TextUtils.TruncateAt.MARQUEE
                isSingleLine=true
                marqueeRepeatLimit=-1

                // Removing the listener makes the setup run once, after the first layout pass.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

}
