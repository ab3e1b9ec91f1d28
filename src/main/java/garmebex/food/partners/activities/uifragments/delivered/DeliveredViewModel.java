/*
 * Returns the delivered-orders LiveData from HomeScreenActivity's static accessor; this ViewModel
 * keeps no state, and the data's lifetime belongs to that accessor.
 */
package garmebex.food.partners.activities.uifragments.delivered;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.DeliveredEntity;

public class DeliveredViewModel extends ViewModel {

    public DeliveredViewModel() {
    }

    public MutableLiveData<List<DeliveredEntity>> getDeleveredLiveData() {
        return HomeScreenActivity.getDeliveryLivedata();
    }
}
