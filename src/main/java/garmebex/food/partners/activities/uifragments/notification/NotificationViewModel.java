/*
 * Fetches notification LiveData from the OrderRepository singleton, passing the caller's context
 * on every call. Whether repeated calls share one LiveData is decided by the repository.
 */
package garmebex.food.partners.activities.uifragments.notification;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.entities.NotificationEntity;
import garmebex.food.partners.retrofit.OrderRepository;

public class NotificationViewModel extends ViewModel {

    MutableLiveData<List<NotificationEntity>> notificationLiveData;

    public NotificationViewModel() {
    }

    public MutableLiveData<List<NotificationEntity>> getNotifyLiveData(Context context) {
        return OrderRepository.getInstance().getAllNotifyData(context);
    }

}
