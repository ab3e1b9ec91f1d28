/*
 * Supplies the home screen's master data and revenue figures by delegating to the OrderRepository
 * singleton. Only the master-data LiveData is kept in a field, and each call to getMasterLiveData
 * replaces it.
 */
package garmebex.food.partners.activities;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.RevenueCollectedEntity;

public class HomeScreenViewModel extends ViewModel
{

    private LiveData<MasterDataEntity> masterLiveData;

    public LiveData<MasterDataEntity> getMasterLiveData(Context context)
    {
        masterLiveData =  OrderRepository.getInstance().getAllMasterData(context);
        // getValue is read right after the repository returns, so this logs null if no value has
        // been set yet.
        Log.e("getMasterLiveData<<>>",""+masterLiveData.getValue());
        return masterLiveData;
    }

    public MutableLiveData<RevenueCollectedEntity> getRevenueCollected(String phone_number, String login_token, Context context)
    {

        return OrderRepository.getInstance().getRevenueDetails(phone_number,login_token,context);
    }


}
