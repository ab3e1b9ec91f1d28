/*
 * Builds the order tabs for the signed-in user type and keeps their titles in step with the counts
 * list published by HomeScreenActivity. Titles are set once when the mediator attaches and again
 * on each count update. getTabTitle maps a tab position to its count index, so the three-tab and
 * two-tab layouts both read the same list.
 */
package garmebex.food.partners.activities.uifragments.allorders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.ViewPagerAdapter;
import garmebex.food.partners.common.SharedPreferenceManager;

/**
 * The home page: order tabs in a ViewPager2, each title carrying its count from
 * HomeScreenActivity.getOrderCountForTabs (index 0 accepted, 1 dispatched, 2 delivered).
 */
public class AllOrdersFragment extends Fragment {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private String[] tabTitles;
    /**
     * Empty until the first count update, so the first titles carry no numbers.
     */
    private List<Integer> orderCounts = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_orders, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabs_allorders);
        viewPager = view.findViewById(R.id.viewpager_allorders);

        // Accepted orders count only for user type "1", so only it gets the Accepted tab.
        if (SharedPreferenceManager.getUsertype(getContext()).equals("1")) {
            tabTitles = new String[]{"Accepted", "Dispatched", "Delivered"};
        } else {
            tabTitles = new String[]{"Dispatched", "Delivered"};
        }
        // The pager gets one page per title, so tab positions and tabTitles indexes line up.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), tabTitles.length));
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(getTabTitle(position));
            }
        }).attach();

        HomeScreenActivity.getOrderCountForTabs().observe(getViewLifecycleOwner(), new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> counts) {
                orderCounts = counts;
                for (int i = 0; i < tabTitles.length; i++) {
                    // getTabAt finds each tab here because attach has already created one tab per
                    // page.
                    tabLayout.getTabAt(i).setText(getTabTitle(i));
                }
            }
        });
    }

    /**
     * The title of the tab at position with its count, once counts have come. The two-tab page
     * starts at the dispatched count.
     */
    private String getTabTitle(int position) {
        // Shifts positions by the number of missing tabs. With three tabs, position 1 reads index
        // 1; with two tabs, position 0 reads index 1 (dispatched) and position 1 reads index 2.
        int index = position + 3 - tabTitles.length;
        // A count list too short for the index leaves the bare title; for example, a list of size
        // 2 gives the two-tab page's "Delivered" tab with no number.
        if (orderCounts.size() > index) {
            return tabTitles[position] + " (" + orderCounts.get(index) + ")";
        }
        return tabTitles[position];
    }
}
