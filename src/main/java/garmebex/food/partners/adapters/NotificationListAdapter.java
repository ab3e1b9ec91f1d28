/*
 * Binds notification entries into a RecyclerView, each row showing a transaction type, the
 * notification text and a date read from the entity at that position.
 */
package garmebex.food.partners.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.entities.NotificationEntity;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private Context context;
    private List<NotificationEntity> notifyList;

    public NotificationListAdapter(List<NotificationEntity> notifyList, Context contex) {
        this.context = contex;
        this.notifyList = notifyList;
    }

    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Logs the entire list, once for each row bound.
        Log.e("NotifyList-||->>", "" + notifyList);

        // The three fields are copied as given into the text views, with no formatting of the
        // date.
        holder.transTitle.setText(notifyList.get(position).getTransactionType());
        holder.transContent.setText(notifyList.get(position).getNotificationText());
        holder.transDate.setText(notifyList.get(position).getTransDate());
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list passed in, so an empty list shows no rows and a
        // null list fails here.
        return notifyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once per holder in the constructor and reused across
         * binds.
         */
        private TextView transTitle, transContent, transDate;


        public ViewHolder(View itemView) {
            super(itemView);

            transTitle = itemView.findViewById(R.id.transtype_title_noti);
            transContent = itemView.findViewById(R.id.trans_content_noti);
            transDate = itemView.findViewById(R.id.trans_date_noti);

        }

    }
}
