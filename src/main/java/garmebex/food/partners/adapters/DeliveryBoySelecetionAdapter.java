/*
 * Adapts delivery-person records to a spinner, showing each person's name in both the closed view
 * and the dropdown. Both views come from one builder that inflates a fresh row each time and
 * ignores convertView. The builder also sets a tap handler on the name that passes the person's
 * user id to the listener given at construction and then forwards the tap to the parent view.
 */
package garmebex.food.partners.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.retrofitentities.UserInfoEntity;

public class DeliveryBoySelecetionAdapter extends ArrayAdapter<String> {

    private int selectedPos = -1;
    private final int mResource;
    private LayoutInflater mInflater;
    private Context context;
    private String selecteduserId;
    private List<UserInfoEntity> deliveryBoyList;
    private DeliveryBoyChooseListner deliveryBoyChooseListner;

    /**
     * Rows are read back from objects as UserInfoEntity, so a list holding any other element type
     * fails with a ClassCastException when a row is shown.
     */
    public DeliveryBoySelecetionAdapter(Context context, int resource, List objects, DeliveryBoyChooseListner deliveryBoyListner) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.deliveryBoyList = objects;
        this.deliveryBoyChooseListner = deliveryBoyListner;

    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    private View createItemView(final int position, View convertView,
                                final ViewGroup parent) {
        final View view;
        final TextView text;

        // A new view is inflated on every call, so each row gets its own listener capturing its
        // own position and entity.
        view = mInflater.inflate(mResource, parent, false);
        text = view.findViewById(R.id.usertype_titile_id);
        final UserInfoEntity userInfoEntity = deliveryBoyList.get(position);
        text.setText(userInfoEntity.getName());

        // A tap on the name reports only the user id, not the position or the name. The tap is
        // then handed on, so the closed spinner opens and a dropdown row is chosen.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selecteduserId = userInfoEntity.getUserId();
                deliveryBoyChooseListner.deleveryBoySelection(selecteduserId);
                // Spinner is tested first because a Spinner is itself an AdapterView; any other
                // AdapterView, such as the dropdown list, gets performItemClick with this row's
                // position and id instead.
                if (parent instanceof Spinner || !(parent instanceof AdapterView)) {
                    parent.performClick();
                } else {
                    ((AdapterView) parent).performItemClick(view, position, getItemId(position));
                }
            }
        });

        return view;
    }

    public interface DeliveryBoyChooseListner {
        public void deleveryBoySelection(String selecteduserId);
    }
}
