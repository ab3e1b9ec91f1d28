/*
 * Shows cancel reasons as a single-choice list. Each row shows a reason's description with a
 * checkbox. Tapping a row checks only that row and hands the reason's value to the caller's
 * OnItemClicked callback. The only selection state is selectedPos, which every bind compares
 * against to set its checkbox.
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

import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.retrofitentities.ReasonsEntity;

public class CancelReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReasonsEntity> cancelReasonList;
    private Context context;
    private OnItemClicked onItemClicked;
    /**
     * Starts as NO_POSITION (-1), which no row index matches, so no box is checked until the first
     * tap.
     */
    private int selectedPos = RecyclerView.NO_POSITION;

    public interface OnItemClicked {
        /**
         * Receives the tapped reason's value field, not the description text shown in the row.
         */
        void itemClick(String item);
    }

    public CancelReasonAdapter(List<ReasonsEntity> cancelReasonList, Context _context, OnItemClicked onItemClicked) {
        this.context = _context;
        this.cancelReasonList = cancelReasonList;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancel_reason_item, parent, false);
        return new CancelReasonHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int pos) {
        CancelReasonHolder holder = (CancelReasonHolder) _holder;
        holder.tvReason.setText(cancelReasonList.get(pos).getDescription());

        // Both branches set the box explicitly because holders are reused; a recycled row would
        // otherwise keep the check state of the row it showed before.
        if (pos == selectedPos) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.llReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos = pos;
                // Rebinding every row clears the old checked box and checks the new one; for
                // example, a tap on row 2 after row 0 leaves only row 2 checked.
                notifyDataSetChanged();
                Log.e("Checked_Pos_value-->>", cancelReasonList.get(pos).getValue());
                onItemClicked.itemClick(cancelReasonList.get(pos).getValue());
            }
        });

    }

    @Override
    public int getItemCount() {
        return cancelReasonList.size();
    }

    class CancelReasonHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tvReason;
        LinearLayout llReason;

        public CancelReasonHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.cb_reason);
            tvReason = itemView.findViewById(R.id.tv_reason);
            llReason = itemView.findViewById(R.id.ll_reason);

        }
    }
}
