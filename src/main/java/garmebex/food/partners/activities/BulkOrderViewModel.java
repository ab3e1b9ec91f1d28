/*
 * Gives the bulk-order screen its data without holding any state. Each method passes its arguments
 * to the OrderRepository singleton and returns the LiveData it produces: one for a date's order
 * details, one for the result of sending a bill image.
 */
package garmebex.food.partners.activities;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.BulkOrdDetailsEntity;
import garmebex.food.partners.retrofitentities.BulkOrderBillUploadEntity;

public class BulkOrderViewModel extends ViewModel {

    public BulkOrderViewModel() {
    }

    public MutableLiveData<BulkOrdDetailsEntity> getBulkOrderLiveData(String phoneNumber,String user_token, String order_date, Context context){


        return OrderRepository.getInstance().getBulkOrderDataTask(phoneNumber,user_token,order_date,context);
    }


    public MutableLiveData<BulkOrderBillUploadEntity> getBulkOrderBillUploadStatus(BulkOrderBillUploadEntity bulkOrderBillUploadEntity, Context context){

        return OrderRepository.getInstance().sendBulkOerderBillImage(bulkOrderBillUploadEntity,context);
    }
}
