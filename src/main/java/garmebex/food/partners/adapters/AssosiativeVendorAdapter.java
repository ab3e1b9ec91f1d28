/*
 * Shows each outlet from a list of RestListEntity as a row with its name, station and a checkbox,
 * and keeps the checked outlets' vendor ids and names in two lists owned by the adapter. On bind,
 * a row is pre-checked when its vendor id is the saved home outlet id or appears in the saved JSON
 * list of restaurant ids, and that outlet joins the two lists once. Each checkbox click adds or
 * removes that outlet. Then Gson turns both lists into JSON arrays, which go to the
 * OutletSelectListner given to the constructor.
 */
package garmebex.food.partners.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.retrofitentities.RestListEntity;

public class AssosiativeVendorAdapter extends RecyclerView.Adapter<AssosiativeVendorAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount and every bind read it as it stands, so the
     * caller's changes show only after the adapter is notified.
     */
    private List<RestListEntity> restListEntities;
    private int selectedPos = -1;
    private String selectedRestId;
    /**
     * A pre-selected row adds its id (and name below) on its first bind only, so rebinding the same
     * row keeps one copy.
     */
    private List<String> resIds = new ArrayList<>();

    /**
     * Callback for selection changes; despite the parameter names, both arguments carry JSON
     * arrays rather than a single id and name.
     */
    public interface OutletSelectListner {
        void outletSelection(String restId, String restName);
    }

    private OutletSelectListner outletSelectListner;
    /**
     * Overwritten with the parsed saved id list on each bind of an outlet that is not the home
     * outlet.
     */
    private List<String> IdList = new ArrayList<>();
    /**
     * Grows in step with resIds, one name per added id; a click removal drops the first entry
     * equal to the row's name.
     */
    private List<String> restNameList = new ArrayList<>();
    private Gson gson = new Gson();


    public AssosiativeVendorAdapter(List<RestListEntity> restListEntities, Context context, OutletSelectListner outletSelectListner) {
        this.context = context;

        this.restListEntities = restListEntities;
        this.outletSelectListner = outletSelectListner;
        Log.e("RestNamList-|>|->>", "" + restListEntities);
        resIds.clear();
        restNameList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching (false) because RecyclerView adds the row view to the parent
        // itself.
        View contactView = inflater.inflate(R.layout.rest_name_row_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Log.e("RestNameInfoList-|>|->>", "" + restListEntities);
        holder.restName.setText(restListEntities.get(position).getName());
        if (restListEntities.get(position).getStationName() != null) {
            holder.stationName.setText(restListEntities.get(position).getStationName());
        } else {
            holder.stationName.setText("");
        }

        Log.e("getHomeRestId-|>|->>", SharedPreferenceManager.getHomeRestId(context) + "===" + restListEntities.get(position).getVendorId());
        // A recycled row shows this outlet's own state; then pre-select the home outlet, or any
        // outlet stored in the saved id list
        holder.checkBox.setChecked(resIds.contains(restListEntities.get(position).getVendorId()));
        try {
            // The home id is checked first; a null home id throws a NullPointerException here,
            // which the catch below logs, leaving the checkbox as set from resIds.
            if (SharedPreferenceManager.getHomeRestId(context).equals(restListEntities.get(position).getVendorId())) {
                if (!resIds.contains(restListEntities.get(position).getVendorId())) {
                    resIds.add(restListEntities.get(position).getVendorId());
                    restNameList.add(restListEntities.get(position).getName());
                }
                holder.checkBox.setChecked(true);
            } else {
                String restaurentId = SharedPreferenceManager.getRestaurentId(context);
                if (restaurentId != null) {
                    // The saved value is read as a JSON array of strings, for example ["12","15"];
                    // binding a row whose vendor id is "15" adds it once and checks it.
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    IdList = gson.fromJson(restaurentId, listType);
                    for (String rest_id : IdList) {
                        if (rest_id.equals(restListEntities.get(position).getVendorId())) {
                            if (!resIds.contains(restListEntities.get(position).getVendorId())) {
                                resIds.add(restListEntities.get(position).getVendorId());
                                restNameList.add(restListEntities.get(position).getName());
                            }
                            holder.checkBox.setChecked(true);
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            Log.e("NullPointer->Assvendr", "" + e);
        } catch (IllegalStateException ex) {
            Log.e("IllegalStateException->", "" + ex);
        }



        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before its click listener runs, so isChecked is the
                // state the user just chose.
                boolean isChecked = holder.checkBox.isChecked();
                if (isChecked) {
                    Log.e("isChecked-|>|->>", "" + isChecked);
                    // Ids join in click order, so checking outlet "12" then "15" sends ["12","15"]
                    // with the names in the same order.
                    resIds.add(restListEntities.get(position).getVendorId());
                    restNameList.add(restListEntities.get(position).getName());
                    holder.checkBox.setChecked(true);
                } else {
                    // List.remove(Object) drops only the first equal entry and does nothing if the
                    // id is absent.
                    resIds.remove(restListEntities.get(position).getVendorId());
                    restNameList.remove(restListEntities.get(position).getName());
                    holder.checkBox.setChecked(false);
                }
                String resIdJson = gson.toJson(resIds);
                String RestNameJson = gson.toJson(restNameList);
                Log.e("resId-|>|->>", resIdJson + "---" + RestNameJson);
                outletSelectListner.outletSelection(resIdJson, RestNameJson);
            }
        });
    }

    @Override
    public int getItemCount() {
        return restListEntities.size();
    }

    /**
     * Caches the row's views once per holder so each bind only sets text and check state.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView restName, stationName;
        private CheckBox checkBox;
        private LinearLayout llrestNamSel;

        public ViewHolder(View itemView) {
            super(itemView);
            restName = itemView.findViewById(R.id.rest_name_txt);
            stationName = itemView.findViewById(R.id.rest_station_txt);
            checkBox = itemView.findViewById(R.id.restname_chkbox);
            llrestNamSel = itemView.findViewById(R.id.ll_restname);
        }

    }
}
