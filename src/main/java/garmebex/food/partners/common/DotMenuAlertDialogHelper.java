/*
 * Builds and shows a dismissible dialog listing three-dot menu actions for one order.
 * dotMenuDialog flattens each incoming ThreeDotMenuEntity into zero or more CustomDottedMenuEntity
 * rows in a static list. It then hands that list, the click listener, the fragment manager and the
 * order id to a ThreeDotMenuAdapter inside the dialog's RecyclerView. The dialog is kept in a
 * static field so closeDialog can dismiss it from code that holds no reference to it. Each call
 * replaces or clears both static fields.
 */
package garmebex.food.partners.common;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.adapters.ThreeDotMenuAdapter;
import garmebex.food.partners.entities.CustomDottedMenuEntity;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.CallBackEntity;
import garmebex.food.partners.retrofitentities.CallManagerEntity;
import garmebex.food.partners.retrofitentities.CancelledReasonsEntity;
import garmebex.food.partners.retrofitentities.ThreeDotMenuEntity;
import garmebex.food.partners.retrofitentities.UndeliveredReasonsEntity;
import garmebex.food.partners.retrofitentities.VendorCareNumberEntity;

public class DotMenuAlertDialogHelper {
    /**
     * Holds only the dialog from the latest dotMenuDialog call; once it is replaced, an earlier
     * dialog still on screen can no longer be dismissed through closeDialog.
     */
    private static Dialog dialogBuilder;

    /**
     * Shared across calls and cleared at the start of each build, so rows never carry over from a
     * previous menu; the adapter receives this same list object.
     */
    private static List<CustomDottedMenuEntity>customDotMenuList=new ArrayList<>();

    public static  void dotMenuDialog(List<ThreeDotMenuEntity> dotMenuList_custom,
                                      Context context,DotMenuClickListner dotMenuClickListner,
                                      FragmentManager fragmentManager,final String OrderID){

         dialogBuilder=new Dialog(context);
        // Being cancelable lets a back press or an outside tap dismiss the dialog, in addition to
        // the close button.
        dialogBuilder.setCancelable(true);
        dialogBuilder.setContentView(R.layout.dotmenu_dialog);
        Log.e("dotMenuList_custom--->>",""+ dotMenuList_custom);
        customDotMenuList.clear();
        // Each entity can add up to five rows, always in this order: call manager, call back,
        // undelivered reasons, cancelled reasons, vendor care number. Example: an entity with a
        // call back, a vendor care number and flag "0" yields two rows, call back then vendor
        // care.
        for (ThreeDotMenuEntity menuEntity:dotMenuList_custom) {
            if(menuEntity.getCallManagerEntity()!=null) {
                CustomDottedMenuEntity customDottedMenuEntity = new CustomDottedMenuEntity();
                CallManagerEntity callManagerEntity = menuEntity.getCallManagerEntity();
                customDottedMenuEntity.setMenuTitle(callManagerEntity.getMenuTitle());
                Log.e("callManager-Menu--->>", callManagerEntity.getMenuTitle());
                customDotMenuList.add(customDottedMenuEntity);
            }
            if (menuEntity.getCallBackEntity() != null) {
                CustomDottedMenuEntity customDottedMenuEntity = new CustomDottedMenuEntity();
                CallBackEntity callBackEntity = menuEntity.getCallBackEntity();
                customDottedMenuEntity.setMenuTitle(callBackEntity.getMenuTitle());
                Log.e("callBackEntity--->>", callBackEntity.getMenuTitle());
                customDotMenuList.add(customDottedMenuEntity);
            }
            // Reason rows are added only when the reasons entity exists and the undelivered-reason
            // flag equals "1"; the row also carries the reasons list for the adapter to use.
            if(menuEntity.getUndeliveredReasonsEntity() != null &&
                    menuEntity.getUndeliveredReasonFlag().equals("1")){
                CustomDottedMenuEntity customDottedMenuEntity=new CustomDottedMenuEntity();
                UndeliveredReasonsEntity undeliveredReasonsEntity=menuEntity.getUndeliveredReasonsEntity();
                customDottedMenuEntity.setMenuTitle(undeliveredReasonsEntity.getMenuTitle());
                Log.e("UndeliveredReasnu--->>",undeliveredReasonsEntity.getMenuTitle());
                customDottedMenuEntity.setReasonsList(undeliveredReasonsEntity.getReasonsList());
                customDotMenuList.add(customDottedMenuEntity);
            }
            // Uses the same undelivered-reason flag check as the block above.
            if(menuEntity.getCancelledReasonsEntity() != null &&
                    menuEntity.getUndeliveredReasonFlag().equals("1")){
                CustomDottedMenuEntity customDottedMenuEntity=new CustomDottedMenuEntity();
                CancelledReasonsEntity cancelledReasonsEntity=menuEntity.getCancelledReasonsEntity();
                customDottedMenuEntity.setMenuTitle(cancelledReasonsEntity.getMenuTitle());
                Log.e("canclReasonsMenu--->>",cancelledReasonsEntity.getMenuTitle());
                customDottedMenuEntity.setReasonsList(cancelledReasonsEntity.getReasonsList());
                customDotMenuList.add(customDottedMenuEntity);
            }
            if(menuEntity.getVendorCareNumberEntity()!=null){
                CustomDottedMenuEntity customDottedMenuEntity=new CustomDottedMenuEntity();
                VendorCareNumberEntity vendorCareNumberEntity=menuEntity.getVendorCareNumberEntity();
                customDottedMenuEntity.setMenuTitle(vendorCareNumberEntity.getMenuTitle());
                // Only this row type is given a phone number; the others carry a title and, for
                // the reason rows, a reasons list.
                customDottedMenuEntity.setPhoneNumber(vendorCareNumberEntity.getVendorCareNumber());
                Log.e("vendorCall-Menu--->>",vendorCareNumberEntity.getMenuTitle());
                customDotMenuList.add(customDottedMenuEntity);
            }
        }
        Log.e("customDotMenuList-->>",""+customDotMenuList);

        // These lookups depend on setContentView having run first; without the layout set, they
        // find no views.
        RecyclerView recyclerView=dialogBuilder.findViewById(R.id.dotmenu_items_recycle);
        ImageButton imageButton=dialogBuilder.findViewById(R.id.dotmenu_close);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // An empty input list leaves the RecyclerView with no adapter, so the dialog opens with no
        // rows; a non-empty input whose entities have no sub-entities gives the adapter an empty
        // list.
        if(dotMenuList_custom.size()>0 && dotMenuList_custom!=null){
            ThreeDotMenuAdapter menuAdapter=new ThreeDotMenuAdapter(customDotMenuList,context,dotMenuClickListner,
                    fragmentManager,OrderID);
            recyclerView.setAdapter(menuAdapter);
        }

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.show();
    }

    public  static void closeDialog(){
        // Throws NullPointerException if no dotMenuDialog call has run yet, since the field starts
        // null.
        dialogBuilder.dismiss();
    }
}
