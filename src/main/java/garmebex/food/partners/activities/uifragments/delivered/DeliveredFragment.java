/*
 * Shows delivered orders in a RecyclerView backed by a list that this fragment owns and shares
 * with the adapter. The ViewModel returns a LiveData held by HomeScreenActivity. Each emission,
 * observed for the view's lifecycle, refills the list in place, notifies the adapter and toggles
 * the no-data layout. The fragment registers itself as the dot-menu listener, but its reason-list
 * callback is empty.
 */
package garmebex.food.partners.activities.uifragments.delivered;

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
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.DeliveredEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class DeliveredFragment extends Fragment implements DotMenuClickListner {

    /**
     * The adapter keeps a reference to this instance, so it must be cleared and refilled rather
     * than replaced.
     */
    private List<DeliveredEntity> deliveredList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    DeliveredViewModel deliveredViewModel;
    private LinearLayout nodataFound;
    private DotMenuClickListner dotMenuClickListner;

    public DeliveredFragment() {
    }

    /**
     * Takes no arguments and sets none, so it is equivalent to calling the constructor.
     */
    public static DeliveredFragment newInstance() {
        return new DeliveredFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_delivered, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dotMenuClickListner = this;

        nodataFound = view.findViewById(R.id.nodata_delvrd);
        recyclerView = view.findViewById(R.id.delevered_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderItemMasterAdapter(deliveredList, getContext(),dotMenuClickListner,getFragmentManager());
        // The cast relies on the RecyclerView still having its default DefaultItemAnimator; any
        // other animator type would throw a ClassCastException here. Turning off change animations
        // means rows updated in place are redrawn without the default cross-fade.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        deliveredViewModel = ViewModelProviders.of(this).get(DeliveredViewModel.class);
        // Bound to the view's lifecycle, so the observer is removed with the view, and a
        // re-created view registers a fresh one.
        deliveredViewModel.getDeleveredLiveData().observe(getViewLifecycleOwner(), new Observer<List<DeliveredEntity>>() {
            @Override
            public void onChanged(List<DeliveredEntity> deliveredEntities) {
                Log.e("onViewCreated-Delivry->", "" + deliveredEntities);

                // Null and empty lists are treated alike: the rows are cleared and the no-data
                // layout is shown.
                if(deliveredEntities != null && deliveredEntities.size()>0){
                    deliveredList.clear();
                    deliveredList.addAll(deliveredEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                }else {
                    deliveredList.clear();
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
