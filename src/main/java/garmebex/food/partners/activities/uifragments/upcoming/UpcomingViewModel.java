/*
 * Hands the upcoming-orders LiveData to UpcomingFragment.
 */
package garmebex.food.partners.activities.uifragments.upcoming;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.UpcomingEntity;

public class UpcomingViewModel extends ViewModel {


    private MutableLiveData<List<UpcomingEntity>> upcomingLiveData;

    /**
     * Reads HomeScreenActivity's static accessor on every call rather than building or caching
     * data in this ViewModel.
     */
    public MutableLiveData<List<UpcomingEntity>> getUpcomingLiveData() {
        return HomeScreenActivity.getUpcomingLivedata();
    }
}
