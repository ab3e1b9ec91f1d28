/*
 * Shows the upcoming orders in a RecyclerView and switches to a "no data" layout when there are
 * none. The rows come from the LiveData that UpcomingViewModel hands out, which it takes from
 * HomeScreenActivity. Each emission is copied into the one list that backs OrderItemMasterAdapter,
 * and then the adapter is notified. The fragment also registers itself with the adapter as the
 * dot-menu callback, but its getReasonList does nothing.
 */
package garmebex.food.partners.activities.uifragments.upcoming;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.ReasonsEntity;
import garmebex.food.partners.retrofitentities.UpcomingEntity;

public class UpcomingFragment extends Fragment implements DotMenuClickListner {

    /**
     * Passed to the adapter once at construction and afterwards only changed in place with clear
     * and addAll, never reassigned.
     */
    private List<UpcomingEntity> upcomingList = new ArrayList<>();

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    private Toolbar mToolbar;
    private DotMenuClickListner dotMenuClickListner;
    private LinearLayout nodataFound;

    UpcomingViewModel upcomingViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_upcoming, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar_upcoming);
        mToolbar.setTitle("Upcoming Order(s)");

        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The fragment acts as its own dot-menu callback, so menu events from the adapter rows
        // come back to getReasonList below.
        dotMenuClickListner = this;

        nodataFound = view.findViewById(R.id.nodata_upcoming);

        recyclerView = view.findViewById(R.id.upcoming_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built before any data arrives, so the list starts empty and fills on the first LiveData
        // emission.
        adapter = new OrderItemMasterAdapter(upcomingList, getContext(), dotMenuClickListner, getFragmentManager());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        upcomingViewModel = ViewModelProviders.of(this).get(UpcomingViewModel.class);
        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view registers one fresh observer instead of piling them up.
        upcomingViewModel.getUpcomingLiveData().observe(getViewLifecycleOwner(), new Observer<List<UpcomingEntity>>() {
            @Override
            public void onChanged(List<UpcomingEntity> upcomingEntities) {
                Log.e("onViewCreat-Upcoming->", "" + upcomingEntities);
                // A non-empty emission replaces the rows entirely. For example, 3 entities leave
                // exactly 3 rows and hide the placeholder. An empty one shows the placeholder
                // instead.
                if (upcomingEntities.size()>0){
                    upcomingList.clear();
                    upcomingList.addAll(upcomingEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                } else {
                    // This branch clears the backing list and notifies the adapter.
                    upcomingList.clear();
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.VISIBLE);
                }



            }
        });

    }

    /**
     * Required by DotMenuClickListner and left empty, so reason lists sent from the adapter are
     * ignored here.
     */
    @Override
    public void getReasonList(List<ReasonsEntity> reasonsEntityList) {

    }
}
