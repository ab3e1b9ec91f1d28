/*
 * Hands the failed-orders screen the LiveData held statically by HomeScreenActivity; each call
 * returns that shared object instead of one owned by this view model.
 */
package garmebex.food.partners.activities.uifragments.failed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.FailedEntity;

public class FailedViewModel extends ViewModel {
    private MutableLiveData<List<FailedEntity>> failedLiveData;

    public MutableLiveData<List<FailedEntity>> getFailedLiveData() {
        return HomeScreenActivity.getFailedLivedata();
    }
}
