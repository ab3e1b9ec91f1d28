/*
 * Shows failed orders under a toolbar whose back arrow returns through the activity, with a
 * placeholder panel when the list is empty. One list is created with the fragment and handed to
 * OrderItemMasterAdapter. Each LiveData update from the view model replaces that list's contents
 * in place and triggers a full adapter refresh. The fragment also acts as the adapter's
 * DotMenuClickListner. The observer follows the view lifecycle, so it stops receiving updates once
 * the view is destroyed.
 */
package garmebex.food.partners.activities.uifragments.failed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import garmebex.food.partners.retrofitentities.FailedEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class FailedFragment extends Fragment implements DotMenuClickListner {

    private FailedViewModel failedViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * The same list object is shared with the adapter, so updates must change its contents and not
     * replace the reference.
     */
    private List<FailedEntity> failedList = new ArrayList<>();
    private DotMenuClickListner dotMenuClickListner;
    private LinearLayout nodataFound;
    private Toolbar mToolbar;

    public FailedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_failed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbar = view.findViewById(R.id.toolbar_failed);
        mToolbar.setTitle("Failed Order(s)");
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation goes to the host activity's onBackPressed, so the back stack
                // decides which screen appears.
                getActivity().onBackPressed();
            }
        });

        // The fragment is passed to the adapter as its own DotMenuClickListner.
        dotMenuClickListner = this;
        nodataFound = view.findViewById(R.id.nodata_failed);


        recyclerView = view.findViewById(R.id.failed_items_recycle);
        // use a linear layout manager since the cards are vertically scrollable
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderItemMasterAdapter(failedList, getContext(), dotMenuClickListner, getFragmentManager());
        // A fresh DefaultItemAnimator keeps change animations on, so rows may cross-fade on each
        // full refresh.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The view model is fragment-scoped, yet its LiveData lives statically in
        // HomeScreenActivity, so it is shared beyond this fragment.
        failedViewModel = ViewModelProviders.of(this).get(FailedViewModel.class);
        failedViewModel.getFailedLiveData().observe(getViewLifecycleOwner(), new Observer<List<FailedEntity>>() {
            @Override
            public void onChanged(List<FailedEntity> failedEntities) {
                Log.e("onViewCreated-failed->", "" + failedEntities);

                // A non-empty update, such as 2 entities, leaves failedList holding exactly those
                // 2 and hides the placeholder. An empty one clears the list and shows the
                // placeholder.
                if (failedEntities.size() > 0) {
                    failedList.clear();
                    failedList.addAll(failedEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                } else {
                    failedList.clear();
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.VISIBLE);

                }
            }
        });

    }

    @Override
    public void getReasonList(List<ReasonsEntity> reasonsEntityList) {

    }
}
