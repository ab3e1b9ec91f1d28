/*
 * Supplies the order-status pages to a ViewPager2, with tBCount deciding both how many pages there
 * are and which fragment sits at each index. With two pages they are Dispatch then Delivered. With
 * any other count they are Accepted, Dispatch, Delivered. FragmentStateAdapter calls
 * createFragment as each page is first needed.
 */
package garmebex.food.partners.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import garmebex.food.partners.activities.uifragments.accepted.AcceptedFragment;
import garmebex.food.partners.activities.uifragments.delivered.DeliveredFragment;
import garmebex.food.partners.activities.uifragments.dispatch.DispatchFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private int tBCount;

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,int tBCount) {
        super(fragmentManager, lifecycle);
        this.tBCount=tBCount;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: with tBCount 3, position 1 falls to the else branch and yields
        // DispatchFragment. With tBCount 2, the same position yields DeliveredFragment.
        switch (position){
            case 0:
               if(tBCount==2){
                   return DispatchFragment.newInstance();
               }else{
                   return AcceptedFragment.newInstance();
               }

            case 1:
                if(tBCount==2) {
                    return DeliveredFragment.newInstance();
                }
                else {
                    return DispatchFragment.newInstance();
                }

            case 2:
                Log.e("DeliveredFragment-->>", "inside accept!!!");
                return DeliveredFragment.newInstance();

            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // The page count is fixed at construction, so positions range over 0 to tBCount-1.
        return tBCount;
    }
}
