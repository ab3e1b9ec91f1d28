/*
 * Shows HomeScreenActivity's accepted-order LiveData in a RecyclerView through
 * OrderItemMasterAdapter. The adapter is given acceptedList itself, so every update rewrites that
 * list and then tells the adapter what changed; a null or empty update shows the no-data layout
 * instead. The fragment registers itself as the adapter's DotMenuClickListner.
 */
package garmebex.food.partners.activities.uifragments.accepted;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.diffutils.AcceptedDiffCallback;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.AcceptedEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

/**
 * Lists the accepted orders held in HomeScreenActivity's LiveData.
 */
public class AcceptedFragment extends Fragment implements DotMenuClickListner {

    private LinearLayout nodataFound;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * Holds this fragment; it is set in onViewCreated and handed to each new adapter.
     */
    private DotMenuClickListner dotMenuClickListner;
    /**
     * The adapter keeps this list, so updates refill it in place.
     */
    private List<AcceptedEntity> acceptedList = new ArrayList<>();

    public static AcceptedFragment newInstance() {
        return new AcceptedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accepted, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nodataFound = view.findViewById(R.id.nodata_accepted);
        dotMenuClickListner = this;
        recyclerView = view.findViewById(R.id.accepted_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives acceptedList itself, not a copy. Change animations are turned off
        // after this, so rows changed in place redraw without the cross-fade change animation.
        adapter = new OrderItemMasterAdapter(acceptedList, getContext(), dotMenuClickListner,
                getFragmentManager());
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // Observing with the view's lifecycle owner drops the observer when the view is destroyed
        // and adds a fresh one when the view is rebuilt. acceptedList is a field, so it keeps its
        // rows across that.
        HomeScreenActivity.getAcceptLivedata().observe(getViewLifecycleOwner(), new Observer<List<AcceptedEntity>>() {
            @Override
            public void onChanged(List<AcceptedEntity> acceptedEntities) {

                Log.e("onViewCreated-Accept->", "" + acceptedEntities);
                // A non-empty list is diffed against the shown one, so only changed rows update.
                if (acceptedEntities != null && acceptedEntities.size() > 0) {
                    // The diff is computed while acceptedList still holds the old rows, so it must
                    // come before the clear and addAll below. The result then tells the adapter
                    // how the old rows turn into the new ones, and only those rows are redrawn.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new AcceptedDiffCallback(acceptedList, acceptedEntities));
                    acceptedList.clear();
                    acceptedList.addAll(acceptedEntities);
                    diffResult.dispatchUpdatesTo(adapter);
                    nodataFound.setVisibility(View.GONE);
                } else {
                    // Null and empty lists both land here. The rows are cleared and the whole list
                    // is redrawn, since no diff is taken.
                    acceptedList.clear();
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Required by DotMenuClickListner; reasons are ignored on this screen.
     */
    @Override
    public void getReasonList(List<ReasonsEntity> reasonsEntityList) {
    }
}
