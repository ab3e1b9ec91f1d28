/*
 * Shows notifications under a toolbar whose back arrow returns through the activity, with an image
 * placeholder when there are none. Unlike the order screens, it keeps no list of its own. Each
 * non-empty LiveData update builds a new NotificationListAdapter around the delivered list and
 * installs it. The LiveData comes from the view model, which asks OrderRepository each time the
 * view is created, passing the fragment's context.
 */
package garmebex.food.partners.activities.uifragments.notification;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.adapters.NotificationListAdapter;
import garmebex.food.partners.entities.NotificationEntity;

/**
 * Use the {@link NotificationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationFragment extends Fragment {

    NotificationViewModel notificationViewModel;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private ImageView nodataFound;
    private Toolbar mToolbar;

    public NotificationFragment() {
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_notification, container, false);
        // The root gets a solid white background set in code, in addition to whatever the layout
        // declares.
        view.setBackgroundColor(Color.WHITE);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar_notifictn);
        mToolbar.setTitle("Notification Center");
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is left to the host activity's onBackPressed.
                getActivity().onBackPressed();
            }
        });
        nodataFound = view.findViewById(R.id.nodata_notification);
        recyclerView = view.findViewById(R.id.notification_recycle);
        // use a linear layout manager since the cards are vertically scrollable
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        // The observer is bound to the view lifecycle, so it is removed once this view is
        // destroyed. The repository call is repeated whenever the view is rebuilt.
        notificationViewModel.getNotifyLiveData(getContext()).observe(getViewLifecycleOwner(), new Observer<List<NotificationEntity>>() {
            @Override
            public void onChanged(List<NotificationEntity> notiList) {
                Log.e("onViewCr-notiList->", "" + notiList);
                // Null and empty both show the placeholder. For example, 4 notifications give a
                // new adapter with 4 rows and hide the image.
                if (notiList != null && notiList.size() > 0) {
                    // Replacing the adapter on every update rebinds all rows from the new list
                    // instead of diffing against the old one.
                    adapter = new NotificationListAdapter(notiList, getContext());
                    recyclerView.setAdapter(adapter);
                    nodataFound.setVisibility(View.GONE);

                } else {
                    // On null or empty, the current child views are detached and the image
                    // placeholder is shown.
                    recyclerView.removeAllViews();
                    nodataFound.setVisibility(View.VISIBLE);


                }
            }
        });
    }
}
