/*
 * Passes the users screen's requests through to the OrderRepository singleton: one LiveData
 * carries the stored user list and another carries the result of an add, edit or delete.
 */
package garmebex.food.partners.activities.uifragments.users;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.NewUserDetailEntity;
import garmebex.food.partners.retrofitentities.UserListEntity;

public class UsersViewModel extends ViewModel {

    private MutableLiveData<UserListEntity> userListLiveData;
    private MutableLiveData<NewUserDetailEntity> userModResult;

    public MutableLiveData<UserListEntity> getUserListLiveData(Context context) {
        // Fetches a new LiveData from the repository on every call and keeps it in the field,
        // replacing the one from the previous call.
        userListLiveData = OrderRepository.getInstance().getAllUsersData(context);
        return userListLiveData;
    }

    public MutableLiveData<NewUserDetailEntity> getUserModResult(NewUserDetailEntity newUserDetailEntity, String action, Context contect) {

        // Returns the repository's LiveData directly. The action string ("add", "edit" or
        // "delete") is passed through unchanged.
        return OrderRepository.getInstance().addOrModifyUserTask(newUserDetailEntity, action, contect);
    }
}
