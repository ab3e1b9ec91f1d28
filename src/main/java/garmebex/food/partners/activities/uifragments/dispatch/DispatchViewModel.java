/*
 * Gives the dispatch screen the dispatch LiveData held statically by HomeScreenActivity; it stores
 * nothing itself, so every instance returns that same object.
 */
package garmebex.food.partners.activities.uifragments.dispatch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.DispatchEntity;

public class DispatchViewModel extends ViewModel {

    public DispatchViewModel() {
    }

    public MutableLiveData<List<DispatchEntity>> getDispatchLiveData() {
        return HomeScreenActivity.getDispatchLivedata();
    }
}
