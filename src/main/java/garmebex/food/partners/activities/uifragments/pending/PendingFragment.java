/*
 * Shows the new orders that HomeScreenActivity publishes through its pending-order LiveData, one
 * RecyclerView row per order. onViewCreated wires the toolbar's close menu, builds an
 * OrderItemMasterAdapter over pendingList and then observes the LiveData. Each emission refills
 * pendingList in place, updates the toolbar count and switches the placeholder image. The fragment
 * passes itself to the adapter as its dot-menu, order-button and cancel-reason listener. The
 * order-button and close actions go back through the activity, while a chosen reason pops this
 * fragment and starts HomeScreenActivity. onDestroy tells the adapter to stop its timer.
 */
package garmebex.food.partners.activities.uifragments.pending;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.CancelReasonAdapter;
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.foregroundservice.OrderDetailsService;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.PendingEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class PendingFragment extends Fragment implements DotMenuClickListner, OrderItemMasterAdapter.OrdrBttnClickListner, CancelReasonAdapter.OnItemClicked {

    PendingViewModel pendingViewModel;
    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The adapter is built on this exact list instance, so the observer clears and refills it
     * rather than assigning a new list; a new list would leave the adapter showing stale rows.
     */
    private List<PendingEntity> pendingList = new ArrayList<>();
    private DotMenuClickListner dotMenuClickListner;
    OrderItemMasterAdapter.OrdrBttnClickListner ordrBttnClickListner;
    private ImageView nodataFound;
    private MenuItem menuItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending, container, false);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar_pending);
        mToolbar.inflateMenu(R.menu.close_option);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the close item reacts; the handler returns false in every case, so the
                // click is not reported as consumed.
                if (item.getItemId() == R.id.close_frag) {
                    getActivity().onBackPressed();
                }
                return false;
            }
        });
        // Both listener fields are pointed at this fragment before the adapter is created below,
        // so the adapter receives non-null callbacks.
        ordrBttnClickListner = this;
        dotMenuClickListner = this;
        nodataFound = view.findViewById(R.id.nodata_pending);
        recyclerView = view.findViewById(R.id.pending_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrderItemMasterAdapter(pendingList, requireContext(), dotMenuClickListner, getFragmentManager(), ordrBttnClickListner);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        // The ViewModel is scoped to this fragment, but the LiveData it returns comes from
        // HomeScreenActivity, so every PendingFragment observes the same stream.
        pendingViewModel = ViewModelProviders.of(this).get(PendingViewModel.class);
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed and
        // a recreated view adds a fresh one.
        pendingViewModel.getPendingLiveData().observe(getViewLifecycleOwner(), new Observer<List<PendingEntity>>() {
            @Override
            public void onChanged(List<PendingEntity> pendingEntities) {
                Log.e("onViewCreated-Pending->", "" + pendingEntities);
                if (pendingEntities.size() > 0) {
                    // The title is singular or plural by count: one order gives "You have 1 new
                    // order", three give "You have 3 new orders".
                    if (pendingEntities.size() > 1) {
                        mToolbar.setTitle("You have " + pendingEntities.size() + " new orders");
                    } else {
                        mToolbar.setTitle("You have " + pendingEntities.size() + " new order");
                    }
                    // Clear-then-addAll keeps the adapter's list reference, and
                    // notifyDataSetChanged makes it rebind every row.
                    pendingList.clear();
                    pendingList.addAll(pendingEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                } else {
                    // On an empty list the rows are dropped through the adapter, the placeholder
                    // image is shown and the new-order title is cleared.
                    pendingList.clear();
                    adapter.notifyDataSetChanged();
                    mToolbar.setTitle(null);
                    nodataFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getBttnClick() {
        // Adapter callback for the order button; it leaves this screen the same way as the toolbar
        // close item.
        getActivity().onBackPressed();
    }

    @Override
    public void getReasonList(List<ReasonsEntity> reasonsEntityList) {
    }

    /**
     * Starts OrderDetailsService through Context.startForegroundService, which on Android requires
     * the service to promote itself to the foreground soon after starting.
     */
    private void startForegroundServ() {
        Intent serviceIntent = new Intent(getContext(), OrderDetailsService.class);
        getContext().startForegroundService(serviceIntent);
    }

    @Override
    public void itemClick(String reasonValue) {
        Log.e("itemClick-->>", "Triggredd");
        // The manager that holds this fragment is popped first, then HomeScreenActivity is started
        // on top.
        getParentFragmentManager().popBackStack();
        startActivity(new Intent(getContext(), HomeScreenActivity.class));
    }

    @Override
    public void onDestroy() {
        // The cast holds because onViewCreated only ever assigns an OrderItemMasterAdapter to
        // adapter; the timer is stopped before the superclass tears the fragment down.
        Log.e("onDestroy-->>", "onDestroy");
        ((OrderItemMasterAdapter) adapter).onDestroyTimer();
        super.onDestroy();
    }
}
