/*
 * Holds one string LiveData, seeded with fixed text when the view model is constructed, and
 * exposes it only as read-only LiveData so observers cannot set it.
 */
package garmebex.food.partners.activities.uifragments.livetrainstatus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LiveTrainViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public LiveTrainViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is share fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
