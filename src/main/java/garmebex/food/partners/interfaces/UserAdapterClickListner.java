/*
 * Callback for edit and delete taps on a user, passing that user's entity.
 */
package garmebex.food.partners.interfaces;

import garmebex.food.partners.retrofitentities.NewUserDetailEntity;

public interface UserAdapterClickListner {
    void getClickResponseEdit(NewUserDetailEntity user);

    void getClickResponseDelete(NewUserDetailEntity user);
}
