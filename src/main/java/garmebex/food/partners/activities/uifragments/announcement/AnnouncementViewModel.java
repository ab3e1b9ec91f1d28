/*
 * Empty ViewModel that holds no state and defines no behaviour.
 */
package garmebex.food.partners.activities.uifragments.announcement;

import androidx.lifecycle.ViewModel;

public class AnnouncementViewModel extends ViewModel {

    public AnnouncementViewModel() {
    }
}
