/*
 * Exposes the cancelled-orders LiveData returned by HomeScreenActivity's static accessor, so the
 * data belongs to that accessor rather than to this ViewModel's own field.
 */
package garmebex.food.partners.activities.uifragments.cancelled;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.CancelledEntity;

public class CancelledViewModel extends ViewModel {

    private MutableLiveData<List<CancelledEntity>> cancelledLiveData;

    public MutableLiveData<List<CancelledEntity>> getCancelledLiveData() {
            return HomeScreenActivity.getCancelledLivedata();
    }
}
