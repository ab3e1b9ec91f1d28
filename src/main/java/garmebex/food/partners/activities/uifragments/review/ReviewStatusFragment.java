/*
 * Lists the orders under review, mirroring HomeScreenActivity's review LiveData into reviewList
 * behind an OrderItemMasterAdapter. onViewCreated sets a fixed title and a back arrow that calls
 * the activity's onBackPressed. It then builds the adapter with this fragment as its dot-menu
 * listener and starts observing. Each emission replaces the list contents in place and shows the
 * placeholder layout when the list is null or empty.
 */
package garmebex.food.partners.activities.uifragments.review;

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
import garmebex.food.partners.retrofitentities.ReasonsEntity;
import garmebex.food.partners.retrofitentities.ReviewEntity;

public class ReviewStatusFragment extends Fragment implements DotMenuClickListner {
    ReviewViewModel reviewViewModel;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private Toolbar mToolbar;
    /**
     * Shared with the adapter by reference; the observer only clears and refills it, so the
     * adapter always sees current rows.
     */
    private List<ReviewEntity> reviewList = new ArrayList<>();
    private DotMenuClickListner dotMenuClickListner;
    private LinearLayout nodataFound;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar_review);
        mToolbar.setTitle("Review Order(s)");
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // Assigned before the adapter is built so the adapter gets this fragment as its dot-menu
        // listener.
        dotMenuClickListner = this;
        nodataFound = view.findViewById(R.id.nodata_review);
        recyclerView = view.findViewById(R.id.review_items_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Uses the four-argument constructor, so unlike the pending screen no order-button
        // listener is passed to the adapter.
        adapter = new OrderItemMasterAdapter(reviewList, getContext(), dotMenuClickListner,getFragmentManager());
        // A fresh DefaultItemAnimator is installed with change animations left at their default.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Scoped to this fragment, though the returned LiveData belongs to HomeScreenActivity and
        // is shared.
        reviewViewModel = ViewModelProviders.of(this).get(ReviewViewModel.class);
        // The fragment's view is the lifecycle owner here, so this observer is dropped with the
        // view and each onViewCreated adds exactly one.
        reviewViewModel.getReviewLiveData().observe(getViewLifecycleOwner(), new Observer<List<ReviewEntity>>() {
            @Override
            public void onChanged(List<ReviewEntity> reviewEntities) {
                Log.e("onViewCreated-Review->", "" + reviewEntities);
                // A null emission and an empty list take the same branch, so both end with an
                // empty list and the placeholder shown.
                if (reviewEntities != null && reviewEntities.size() > 0) {
                    // Clear-then-addAll keeps the list instance the adapter holds;
                    // notifyDataSetChanged then rebinds every row.
                    reviewList.clear();
                    reviewList.addAll(reviewEntities);
                    adapter.notifyDataSetChanged();
                    nodataFound.setVisibility(View.GONE);
                } else {
                    // The adapter is notified of the cleared list.
                    reviewList.clear();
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
