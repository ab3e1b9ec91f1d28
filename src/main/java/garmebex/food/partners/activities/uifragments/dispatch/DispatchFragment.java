/*
 * Shows dispatched orders as a vertical list, with a placeholder panel when there are none. The
 * fragment creates one list, hands it to OrderItemMasterAdapter once, and keeps that same list for
 * its whole life. Each update from the view model's LiveData refills the list in place and tells
 * the adapter to redraw. The observer is bound to the view lifecycle, so a new view gets a fresh
 * observer and the old one is dropped.
 */
package garmebex.food.partners.activities.uifragments.dispatch;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.uifragments.users.UsersViewModel;
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.DispatchEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

/**
 * Use the {@link DispatchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DispatchFragment extends Fragment implements DotMenuClickListner {

    DispatchViewModel dispatchViewModel;
    private LinearLayout nodataFound;
    private UsersViewModel usersViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private DotMenuClickListner dotMenuClickListner;
    /**
     * Backing list given to the adapter; the observer clears and refills this same instance rather
     * than assigning a new one, since it is the object the adapter was built with.
     */
    private List<DispatchEntity> dispatchedList = new ArrayList<>();

    /**
     * No arguments bundle is set, so the fragment needs no state from its creator.
     */
    public static DispatchFragment newInstance() {
        return new DispatchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dispatch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("ContentValues", "onViewCreated: Dispatch");
        nodataFound = view.findViewById(R.id.nodata_disptch);
        // The fragment is passed to the adapter as its own DotMenuClickListner.
        dotMenuClickListner = this;
        recyclerView = view.findViewById(R.id.dispatch_items_recycle);
        // use a linear layout manager since the cards are vertically scrollable
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new OrderItemMasterAdapter(dispatchedList, getContext(), dotMenuClickListner,
                getFragmentManager());
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The cast just above assumes the RecyclerView keeps its default animator; with change
        // animations off, the full refreshes in the observer redraw rows without a cross-fade.
        recyclerView.setAdapter(adapter);
        // The view model is scoped to this fragment, but the LiveData it returns is held
        // statically by HomeScreenActivity, so every instance sees the same data.
        dispatchViewModel = ViewModelProviders.of(this).get(DispatchViewModel.class);
        // If the LiveData already holds a value, it is delivered as soon as the view lifecycle is
        // started, so a recreated view fills its list without waiting for a new update.
        dispatchViewModel.getDispatchLiveData().observe(getViewLifecycleOwner(), new Observer<List<DispatchEntity>>() {
            @Override
            public void onChanged(List<DispatchEntity> dispatchEntities) {

                Log.e("onViewCreated-Dispach->", "" + dispatchEntities);
                // Null and empty take the same path. For example, 3 entities leave the list
                // holding 3 and hide the placeholder; a later null or empty update empties the
                // list and shows the placeholder again.
                if (dispatchEntities != null && dispatchEntities.size() > 0) {
                    dispatchedList.clear();
                    dispatchedList.addAll(dispatchEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                } else {
                    dispatchedList.clear();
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
