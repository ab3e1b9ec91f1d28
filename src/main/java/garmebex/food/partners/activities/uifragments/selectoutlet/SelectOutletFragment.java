/*
 * Lets the user pick a restaurant outlet from a server-fetched list and commit that choice.
 * onViewCreated sets up the toolbar and list, asks SelectOutletViewModel for the outlet list and
 * wires the submit button. The adapter reports a tap through outletSelection, which only records
 * the id and name in fields. Submit validates the recorded id, saves id and name through
 * SharedPreferenceManager, sets AppConfig.dateSelectionFlag and clears master data through
 * OrderRepository. It then starts HomeScreenActivity and finishes the current activity.
 */
package garmebex.food.partners.activities.uifragments.selectoutlet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.AssosiativeVendorAdapter;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.RestListEntity;

public class SelectOutletFragment extends Fragment implements AssosiativeVendorAdapter.OutletSelectListner {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Toolbar mToolbar;
    private Button button_submit;
    private SelectOutletViewModel selectOutletViewModel;
    /**
     * Both stay null until the adapter first calls outletSelection; a later tap overwrites them,
     * so the last selection wins.
     */
    private String selectedIds, selectedRestName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_outlet, container, false);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbar = view.findViewById(R.id.toolbar_outlet);
        setHasOptionsMenu(true);
        mToolbar.setTitle("Outlets");
        mToolbar.setNavigationIcon(R.drawable.icon_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        recyclerView = view.findViewById(R.id.select_outlet_recycle);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        button_submit = view.findViewById(R.id.btn_sumbit_outlet);
        // The fetch is started before the button is wired; the button only reads the selection
        // fields when clicked, so the order of these two steps does not matter.
        getoutletDetailsFromServer();
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Three values are rejected: null (nothing tapped yet), the empty string and
                    // the text "[]". Any of them shows the toast instead of saving.
                    if (selectedIds != null && (!selectedIds.isEmpty()) && (!selectedIds.equals("[]"))) {
                        Log.e("restid-->>>>>>", selectedIds);
                        // The id and name are saved and master data cleared before
                        // HomeScreenActivity is started, so they are already in place when it
                        // starts.
                        SharedPreferenceManager.setRestaurentId(getContext(), selectedIds);
                        SharedPreferenceManager.setRestaurentName(getContext(), selectedRestName);
                        AppConfig.dateSelectionFlag = true;
                        OrderRepository.deleteMasterDataFromDb(getContext());
                        Intent intent = new Intent(getActivity(), HomeScreenActivity.class);
                        getActivity().startActivity(intent);
                        // Finishing the current activity removes it from the back stack, so
                        // pressing back in the new HomeScreenActivity does not return to the
                        // outlet picker.
                        getActivity().finish();
                    } else {
                        Toast.makeText(getContext(), "Please select or change restaurant selection  ", Toast.LENGTH_SHORT).show();
                    }
                } catch (NullPointerException e) {
                    Log.e("NullPointerExion-->>", "" + e);
                }
            }
        });
    }

    private void getoutletDetailsFromServer() {

        // The phone number and login token are read from AppConfig at the moment this runs.
        selectOutletViewModel = ViewModelProviders.of(this).get(SelectOutletViewModel.class);
        // The credentials come from static AppConfig fields. The fragment's view is the lifecycle
        // owner.
        selectOutletViewModel.getOutletListLiveData(AppConfig.phoneNumber, AppConfig.loginToken, getContext()).observe(getViewLifecycleOwner(), new Observer<List<RestListEntity>>() {
            @Override
            public void onChanged(List<RestListEntity> restListEntities) {
                Log.e("restListEntities-->>", "" + restListEntities);
                // A null emission leaves the current list on screen; each non-null one builds a
                // new adapter and replaces the old one, while selectedIds keeps the last value
                // picked.
                if (restListEntities != null) {
                    adapter = new AssosiativeVendorAdapter(restListEntities, getContext(), SelectOutletFragment.this);
                    recyclerView.setAdapter(adapter);

                }

            }
        });
    }

    @Override
    public void outletSelection(String restid, String restName) {
        // Only records the pick; nothing is saved until submit is pressed.
        Log.e("restid-->>", restid + "--> " + restName);
        selectedIds = restid;
        selectedRestName = restName;
    }
}
