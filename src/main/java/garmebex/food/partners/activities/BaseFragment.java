package garmebex.food.partners.activities;

import androidx.fragment.app.Fragment;

/**
 * A Fragment that handles the back press itself through onBackPressed.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void onBackPressed();
}
