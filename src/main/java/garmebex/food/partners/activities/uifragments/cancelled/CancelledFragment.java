/*
 * Shows the cancelled orders in a RecyclerView under a toolbar whose back arrow calls the host
 * activity's onBackPressed. The rows come from a LiveData that CancelledViewModel takes from
 * HomeScreenActivity. Each emission refills a list owned by this fragment, which the adapter was
 * built on. The adapter is then notified, and an empty-state layout is shown or hidden. The
 * fragment passes itself to the adapter as the dot-menu listener, but both listener methods here
 * do nothing.
 */
package garmebex.food.partners.activities.uifragments.cancelled;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.BaseFragment;
import garmebex.food.partners.adapters.OrderItemMasterAdapter;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.CancelledEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class CancelledFragment extends BaseFragment implements DotMenuClickListner {

    /**
     * The adapter is built on this same list instance, so updates must clear and refill it in
     * place; assigning a new list to the field would leave the adapter showing the old rows.
     */
    private List<CancelledEntity> cancelledList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private CancelledViewModel cancelledViewModel;
    private Toolbar mToolbar;
    private LinearLayout nodataFound;
    private DotMenuClickListner dotMenuClickListner;

    public CancelledFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cancelled, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar_cancelled);
        mToolbar.setTitle("Cancelled Order(s)");
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The fragment registers itself as the listener, so any dot-menu callback the adapter
        // makes lands in the empty overrides below.
        dotMenuClickListner = this;

        nodataFound = view.findViewById(R.id.nodata_cancelled);
        recyclerView = view.findViewById(R.id.cancelled_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The list is still empty at this point; rows appear only once the observer below receives
        // data.
        adapter = new OrderItemMasterAdapter(cancelledList, getContext(),dotMenuClickListner,getFragmentManager());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        cancelledViewModel = ViewModelProviders.of(this).get(CancelledViewModel.class);
        // The observer is bound to the view's lifecycle, so it is dropped with the view and a
        // re-created view registers exactly one.
        cancelledViewModel.getCancelledLiveData().observe(getViewLifecycleOwner(), new Observer<List<CancelledEntity>>() {
            @Override
            public void onChanged(List<CancelledEntity> cancelledEntities) {
                Log.e("onViewCreated-Cancel->", "" + cancelledEntities);

                // A null list and an empty list both take the else branch. For example, if three
                // orders are shown and an empty list arrives, all three rows are cleared and the
                // no-data layout becomes visible.
                if(cancelledEntities != null && cancelledEntities.size()>0){
                    cancelledList.clear();
                    cancelledList.addAll(cancelledEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                }else{
                    cancelledList.clear();
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reason lists passed back by the adapter are ignored on this screen.
     */
    @Override
    public void getReasonList(List<ReasonsEntity> reasonsEntityList) {

    }

    /**
     * Does nothing; the toolbar's back arrow goes to the activity instead of this method.
     */
    @Override
    public void onBackPressed() {

    }
}
