package garmebex.food.partners.interfaces;

import androidx.fragment.app.Fragment;

/**
 * The interface for handling back button presses in fragments.
 */
public interface BackHandlerInterface {

    /**
     * @param fragment the fragment to be set as selected.
     */
    void setSelectedFragment(Fragment fragment);
}
