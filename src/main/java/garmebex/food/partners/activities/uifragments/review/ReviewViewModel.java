/*
 * Returns HomeScreenActivity's review-order LiveData on each call, so any fragment using this
 * ViewModel observes the same shared stream.
 */
package garmebex.food.partners.activities.uifragments.review;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.retrofitentities.ReviewEntity;

public class ReviewViewModel extends ViewModel {

    private MutableLiveData<List<ReviewEntity>> reviewLiveData;

    public MutableLiveData<List<ReviewEntity>> getReviewLiveData() {
        return HomeScreenActivity.getReviewLivedata();
    }
}
