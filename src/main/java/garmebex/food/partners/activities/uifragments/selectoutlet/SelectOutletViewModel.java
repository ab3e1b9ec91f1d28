/*
 * Passes the phone number, login token and context to the OrderRepository singleton and returns
 * its LiveData unchanged; nothing is cached here, so each call goes to the repository again.
 */
package garmebex.food.partners.activities.uifragments.selectoutlet;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.RestListEntity;

public class SelectOutletViewModel extends ViewModel {

    public MutableLiveData<List<RestListEntity>> getOutletListLiveData(String phonenumber, String lgtoken, Context context) {
         return OrderRepository.getInstance().getReastNameTask(phonenumber, lgtoken, context);

    }
}
