/*
 * Hands the reason-selection fragment the reason-list LiveData from ThreeDotMenuAdapter's static
 * accessor; the ViewModel returns that shared instance instead of either field declared here.
 */
package garmebex.food.partners.activities.uifragments.cancelorderreason;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.adapters.ThreeDotMenuAdapter;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class CancelOrderReasonViewModel extends ViewModel {

    MutableLiveData<List<ReasonsEntity>> reasonLiveData;
    MutableLiveData<OrderCancellationEntity> cancelReasonLiveData;

    public MutableLiveData<List<ReasonsEntity>> getReasonMutableLiveData() {
        return ThreeDotMenuAdapter.getReasonEntLivedata();
    }


}
