/*
 * Stores no data itself; each getter returns LiveData held by an activity, HomeScreenActivity for
 * normal orders and BulkOrderActivity for bulk ones, so all instances share those streams.
 */
package garmebex.food.partners.activities.uifragments.pending;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.BulkOrderActivity;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.PendingEntity;

public class PendingViewModel extends ViewModel {

    public MutableLiveData<List<PendingEntity>> getPendingLiveData() {
        return HomeScreenActivity.getPendingLivedata();
    }

    public MutableLiveData<List<PendingEntity>> getPendingLiveDataBulk() {
        return BulkOrderActivity.getPendingLivedata();
    }
}
