/*
 * Lets the user choose a reason for cancelling or rejecting the current order and submit it. The
 * button label and image follow AppConfig.cancelledType. The reason list arrives through a
 * LiveData that the ViewModel takes from ThreeDotMenuAdapter, and each non-empty emission installs
 * a new CancelReasonAdapter with this fragment as its click callback. A tapped reason is stored by
 * itemClick. Submit then combines it with the login token, phone number, order id and cancel type
 * from AppConfig into an OrderCancellationEntity and hands that to OrderRepository. Close starts
 * HomeScreenActivity and finishes the current activity.
 */
package garmebex.food.partners.activities.uifragments.cancelorderreason;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.HomeScreenActivity;
import garmebex.food.partners.adapters.CancelReasonAdapter;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.retrofit.OrderRepository;
import garmebex.food.partners.retrofitentities.OrderCancellationEntity;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class CancelOrderReasonFragment extends Fragment implements CancelReasonAdapter.OnItemClicked {

    private List<ReasonsEntity> cancelReasonList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    CancelOrderReasonViewModel cancelOrderReasonViewModel;
    private Button button_submit;
    private ImageButton close;
    /**
     * Stays null until a reason is tapped; submit sends nothing while it is null and shows a toast
     * instead.
     */
    private String reasonVal;
    private ImageView imageView;

    public CancelOrderReasonFragment() {
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cancel_reason, container, false);
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //XML bindings
        recyclerView = view.findViewById(R.id.cancel_reason_recycle);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        button_submit = view.findViewById(R.id.btn_sumbit_cancel_reason);
        close= view.findViewById(R.id.btn_close_cancel_reason);
        imageView = view.findViewById(R.id.img_cancel_reject);

        // cancelledType must be non-null here because equals is called on it. Any value other than
        // "Failed" or "Cancelled" leaves the button text and image as the layout defines them.
        if(AppConfig.cancelledType.equals("Failed")){
            button_submit.setText("CANCEL ORDER");
            imageView.setBackground(getResources().getDrawable(R.drawable.failed_order_image));
        }else if(AppConfig.cancelledType.equals("Cancelled")){
            button_submit.setText("REJECT ORDER");
            imageView.setBackground(getResources().getDrawable(R.drawable.reject_order_image));
        }
        cancelOrderReasonViewModel = ViewModelProviders.of(this).get(CancelOrderReasonViewModel.class);
        cancelOrderReasonViewModel.getReasonMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<ReasonsEntity>>() {
            @Override
            public void onChanged(List<ReasonsEntity> reasonList) {
                Log.e("onView-ReasonsLive->",""+reasonList);
                // An empty list keeps whatever adapter is already set, and size() is called
                // without a null check, so emissions are expected to be non-null.
                if(reasonList.size()> 0){
                    // Each non-empty emission replaces the adapter, but reasonVal is not reset, so
                    // a reason chosen earlier still counts for submit.
                    adapter = new CancelReasonAdapter(reasonList,getContext(),CancelOrderReasonFragment.this);
                    recyclerView.setAdapter(adapter);
                }
            }
        });

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only itemClick assigns reasonVal, so submit works only after at least one reason
                // tap.
                if(reasonVal != null){
                    OrderCancellationEntity orderCancelEntity = new OrderCancellationEntity();
                    orderCancelEntity.setCancelReasonId(reasonVal);
                    orderCancelEntity.setLoginToken(AppConfig.loginToken);
                    orderCancelEntity.setPhoneNumber(AppConfig.phoneNumber);
                    orderCancelEntity.setOrderId(AppConfig.ordrId);
                    orderCancelEntity.setCancelType(AppConfig.cancelledType);
                    // The request is sent with the fragment's context; the screen stays open
                    // afterward, since nothing here navigates away after submit.
                    OrderRepository.sendCancelledReasonTask(orderCancelEntity,getContext());
                    Log.e("orderCancelEntity-->>",""+orderCancelEntity);
                }else{
                    Toast.makeText(getContext(), "Please select a reason to continue", Toast.LENGTH_SHORT).show();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting HomeScreenActivity and then finishing the host activity leaves the user
                // on the home screen with this screen removed from the back stack.
                Intent intent = new Intent(getActivity(),HomeScreenActivity.class);
                startActivity(intent);
                getActivity().finish();

            }
        });

    }

    @Override
    public void itemClick(String reasonValue) {
        Log.e("PASS_reasonValue-->>",reasonValue);
        reasonVal = reasonValue;
    }

    @Override
    public void onDestroy() {
        // Stops the progress indicator held by CustomProgressBar before destruction so it does not
        // stay on screen after this fragment is gone.
        CustomProgressBar.progressBarStop();
        super.onDestroy();
    }
}
