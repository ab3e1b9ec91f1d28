/*
 * Binds each BulkOrderEntity into a card: outlet name, train, order and IRCTC numbers, station,
 * delivery time, item count, status and grand total, plus one inflated row per non-null menu item.
 * Binding also joins the items and their descriptions into two comma-separated strings, which the
 * WhatsApp share button sends along with the customer and seat details. A toggle rebuilds the item
 * rows with descriptions hidden when checked and shown when unchecked. The upload button opens
 * BillUploadBottomFragment for the order. The context passed in must be a BulkOrderActivity,
 * because the upload click casts it to reach its fragment manager.
 */
package garmebex.food.partners.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.BulkOrderActivity;
import garmebex.food.partners.common.SharedPreferenceManager;
import garmebex.food.partners.fragments.BillUploadBottomFragment;
import garmebex.food.partners.retrofitentities.BulkOrderEntity;
import garmebex.food.partners.retrofitentities.MenuEntity;

public class BulkOrderAdapter extends RecyclerView.Adapter<BulkOrderAdapter.ViewHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument, which is held by reference; the bind and every click
     * listener read it at the moment they run.
     */
    private List<BulkOrderEntity> bulkOrderList = new ArrayList<>();

    public BulkOrderAdapter(Context context, List<BulkOrderEntity> bulkOrderList) {
        this.context = context;
        this.bulkOrderList = bulkOrderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.bulkorder_list_layout, parent, false);
        BulkOrderAdapter.ViewHolder viewHolder = new BulkOrderAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Log.e("bulkOrderList-|||->>", bulkOrderList.toString());
        // Holders are recycled, so a field this order lacks must not keep the previous order's text.
        holder.tvRestName.setText("");
        holder.tvTainNumName.setText("");
        holder.tvOrderNum.setText("");
        holder.tvIrctcOrderID.setText("");
        holder.tvStationName.setText("");
        holder.tvDelivertTime.setText("");
        holder.tvOrderCount.setText("");
        holder.tvAmountTotal.setText("");
        // The outlet name row is hidden when the saved home outlet id equals the saved restaurant
        // id string, and shown with the order's outlet name otherwise; a null home id throws a
        // NullPointerException here, since equals is called on it.
        if (SharedPreferenceManager.getHomeRestId(context).equals(SharedPreferenceManager.getRestaurentId(context))) {
            holder.llRestName.setVisibility(View.GONE);
        } else {
            holder.llRestName.setVisibility(View.VISIBLE);
            if (bulkOrderList.get(position).getRestName() != null) {
                holder.tvRestName.setText("" + bulkOrderList.get(position).getRestName());
            }
        }

        Log.e("Menulist_bulk-->>", "" + bulkOrderList.get(position).getMenuList());
        // Shown only when both parts exist, as number, " - ", then name, so "101" and "Mail" give
        // "101 - Mail"; with either one null the field keeps the empty text from the reset above.
        if (bulkOrderList.get(position).getTrain_name() != null && bulkOrderList.get(position).getTrain_no() != null) {
            holder.tvTainNumName.setText(bulkOrderList.get(position).getTrain_no() + " - " + bulkOrderList.get(position).getTrain_name());
        }

        // Each optional field below is set only when non-null; otherwise it stays blank from the
        // reset at the top of this bind.
        if (bulkOrderList.get(position).getOrderNumber() != null) {
            holder.tvOrderNum.setText("" + bulkOrderList.get(position).getOrderNumber());
        }

        if (bulkOrderList.get(position).getIrctcOrderID() != null) {
            holder.tvIrctcOrderID.setText("" + bulkOrderList.get(position).getIrctcOrderID());
        }

        if (bulkOrderList.get(position).getStation_name() != null) {
            holder.tvStationName.setText("" + bulkOrderList.get(position).getStation_name());
        }


        if (bulkOrderList.get(position).getRealDayTime() != null) {
            holder.tvDelivertTime.setText(bulkOrderList.get(position).getRealDayTime());
        }


        // Counts every entry in the menu list, including null ones that the item loop below skips,
        // so the count can exceed the number of rows drawn.
        if (bulkOrderList.get(position).getMenuList() != null) {
            holder.tvOrderCount.setText("" + bulkOrderList.get(position).getMenuList().size());
        }

        // A missing status, or one of a single character, hides the whole status row;
        // tvOrderStatus is not cleared above, but its row is then hidden.
        if (bulkOrderList.get(position).getOrderStatus() != null && bulkOrderList.get(position).getOrderStatus().length() > 1) {
            holder.tvOrderStatus.setText("" + bulkOrderList.get(position).getOrderStatus());
            holder.llOrderStatus.setVisibility(View.VISIBLE);
        } else {
            holder.llOrderStatus.setVisibility(View.GONE);
        }

        if (bulkOrderList.get(position).getGrandtotal() != null) {
            // Prefixes the total with the str_Rs string resource, so a grand total of 250 shows as
            // that text followed by 250.
            holder.tvAmountTotal.setText(context.getResources().getString(R.string.str_Rs) + bulkOrderList.get(position).getGrandtotal());
        }

        // Filled by the item loop below and read later by the share message. Entries are joined
        // with a comma, so "2 x Thali" then "1 x Dal" become "2 x Thali, 1 x Dal".
        StringBuilder foodItemName = new StringBuilder();
        StringBuilder foodItemDesp = new StringBuilder();

        // Item rows are added to this container on every bind, so it must be emptied first or a
        // recycled holder would keep the previous order's rows as well.
        holder.llOrderListItemDetails.removeAllViews();
        // The share and expand listeners are attached only inside this branch, so an order with a
        // null or empty menu list gets neither of them in this bind; the previous order's are
        // dropped, and the toggle starts unchecked as the descriptions start shown.
        holder.whatsapp_share.setOnClickListener(null);
        holder.itemDespExpand.setOnCheckedChangeListener(null);
        holder.itemDespExpand.setChecked(false);
        if ((bulkOrderList.get(position).getMenuList() != null) && (bulkOrderList.get(position).getMenuList().size() > 0)) {

            // Walks the menu by index and skips null entries, so a list of Thali, null, Dal yields
            // two rows and two entries in each share string.
            for (int i = 0; i < bulkOrderList.get(position).getMenuList().size(); i++) {

                MenuEntity menuEntity = bulkOrderList.get(position).getMenuList().get(i);
                if (menuEntity != null) {

                    // Inflated against the container for its layout params but not attached
                    // (false), since addView below attaches it once.
                    View cartItemView = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                    TextView tvItemQty = cartItemView.findViewById(R.id.tv_item_name);
                    TextView tvItemDesp = cartItemView.findViewById(R.id.tv_item_desp);
                    LinearLayout llItemDesp = cartItemView.findViewById(R.id.linlay_item_desp);
                    // Descriptions start shown, matching the unchecked toggle set above.
                    llItemDesp.setVisibility(View.VISIBLE);

                    if (menuEntity.getItemName() != null) {
                        tvItemQty.setText(bulkOrderList.get(position).getMenuList().get(i).getItemQty() + " x " + bulkOrderList.get(position).getMenuList().get(i).getItemName());
                        // Appends the text just set on the row, so the share message lists items
                        // exactly as displayed.
                        foodItemName.append(foodItemName.length() > 0 ? ", " : "").append(tvItemQty.getText());
                    }

                    // A null description leaves the row's description text as inflated and adds
                    // nothing to foodItemDesp.
                    if (menuEntity.getItemDesp() != null) {

                        tvItemDesp.setText(bulkOrderList.get(position).getMenuList().get(i).getItemDesp());
                        foodItemDesp.append(foodItemDesp.length() > 0 ? ", " : "").append(tvItemDesp.getText());
                    }

                    holder.llOrderListItemDetails.addView(cartItemView);
                }
            }
            holder.whatsapp_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        // The message is built when tapped, reading this index of bulkOrderList at
                        // that moment, while the item and description strings were fixed at bind;
                        // any null field prints as "null" through string concatenation. Asterisks
                        // and underscores wrap parts as WhatsApp's bold and italic markers.
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                "*Bulk Order details* :" + "\n" + "OrderID- *" + bulkOrderList.get(position).getOrderNumber() + "*" + "  " + "\n" +
                                        "IRCTC order- " + bulkOrderList.get(position).getIrctcOrderID() + "\n" +
                                        "Tain No- " + bulkOrderList.get(position).getTrain_no() + "-" + bulkOrderList.get(position).getTrain_name() + "\n" +
                                        "Station- " + bulkOrderList.get(position).getStation_name() + "  " + "\n" +
                                        "ETA- " + bulkOrderList.get(position).getRealDayTime() + "\n" +
                                        "No of items- " + bulkOrderList.get(position).getMenuList().size() + "\n" +
                                        " " + "\n" +
                                        "CustName- " + bulkOrderList.get(position).getCustname() + " " + "\n" +
                                        "PhNo- " + bulkOrderList.get(position).getPhone_no() + "\n" +
                                        "CoachNo- " + bulkOrderList.get(position).getCoach_no() + "  " + "SeatNo-" + bulkOrderList.get(position).getSeat_no() + "\n" +
                                        "PNR- " + bulkOrderList.get(position).getPnr() + "\n" + " " + "\n" +
                                        "*Menu Items:*" + "\n" + "*" + foodItemName.toString() + "*" + " " + "\n" + "_" + foodItemDesp.toString() + "_" + " ");
                        // Restricting the intent to the WhatsApp package makes startActivity throw
                        // ActivityNotFoundException when that app is missing, which sends control
                        // to the catch below.
                        sendIntent.setPackage("com.whatsapp");
                        context.startActivity(sendIntent);
                    } catch (ActivityNotFoundException ex) {
                        Log.e("ActiNotFoundEx", "" + ex);
                        // WhatsApp is not installed: open its store page instead
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"));
                        context.startActivity(goToMarket);
                    }
                }
            });


            // Both branches rebuild every row from the current menu list rather than changing the
            // existing rows, and differ only in the visibility of the description block; the share
            // strings are not rebuilt.
            holder.itemDespExpand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {

                        // Emptied first so the rebuilt rows replace the current ones instead of
                        // being added after them.
                        holder.llOrderListItemDetails.removeAllViews();
                        for (int i = 0; i < bulkOrderList.get(position).getMenuList().size(); i++) {

                            MenuEntity menuEntity = bulkOrderList.get(position).getMenuList().get(i);
                            if (menuEntity != null) {

                                View cartItemView = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                TextView tvItemQty = cartItemView.findViewById(R.id.tv_item_name);
                                TextView tvItemDesp = cartItemView.findViewById(R.id.tv_item_desp);
                                LinearLayout llItemDesp = cartItemView.findViewById(R.id.linlay_item_desp);

                                // Checked means collapsed: each description block is hidden.
                                llItemDesp.setVisibility(View.GONE);

                                if (menuEntity.getItemName() != null) {
                                    tvItemQty.setText(bulkOrderList.get(position).getMenuList().get(i).getItemQty() + " x " + bulkOrderList.get(position).getMenuList().get(i).getItemName());
                                }

                                if (menuEntity.getItemDesp() != null) {

                                    tvItemDesp.setText(bulkOrderList.get(position).getMenuList().get(i).getItemDesp());
                                }
                                holder.llOrderListItemDetails.addView(cartItemView);
                            }
                        }

                    } else {


                        // Same rebuild as above, again clearing the container first.
                        holder.llOrderListItemDetails.removeAllViews();
                        for (int i = 0; i < bulkOrderList.get(position).getMenuList().size(); i++) {

                            MenuEntity menuEntity = bulkOrderList.get(position).getMenuList().get(i);

                            if (menuEntity != null) {

                                View cartItemView = LayoutInflater.from(context).inflate(R.layout.order_cart_item, holder.llOrderListItemDetails, false);
                                TextView tvItemQty = cartItemView.findViewById(R.id.tv_item_name);
                                TextView tvItemDesp = cartItemView.findViewById(R.id.tv_item_desp);
                                LinearLayout llItemDesp = cartItemView.findViewById(R.id.linlay_item_desp);

                                // Unchecked restores the bind-time look with descriptions shown.
                                llItemDesp.setVisibility(View.VISIBLE);

                                if (menuEntity.getItemName() != null) {
                                    tvItemQty.setText(bulkOrderList.get(position).getMenuList().get(i).getItemQty() + " x " + bulkOrderList.get(position).getMenuList().get(i).getItemName());
                                }

                                if (menuEntity.getItemDesp() != null) {

                                    tvItemDesp.setText(bulkOrderList.get(position).getMenuList().get(i).getItemDesp());
                                }
                                holder.llOrderListItemDetails.addView(cartItemView);

                            }
                        }

                    }
                }
            });
        }

        // Attached on every bind, whatever the menu list holds, replacing the recycled holder's
        // previous listener.
        holder.buttonUploadIco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the entity at this bind's position, read when tapped.
                BillUploadBottomFragment billUploadBottomFragment = BillUploadBottomFragment.newInstance(bulkOrderList.get(position)
                );
                // Casting the context to BulkOrderActivity throws ClassCastException if the
                // adapter was built with any other context; the sheet is shown with an empty tag.
                billUploadBottomFragment.show(((BulkOrderActivity) context).getSupportFragmentManager(), "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return bulkOrderList.size();
    }

    /**
     * Looks up the card's views once when the holder is created, so each bind reuses these
     * references instead of searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTainNumName, tvOrderNum, tvStationName, tvDelivertTime, tvOrderCount, tvOrderStatus, tvAmountTotal,
                tvName, tvNumber, tvPnr, tvAltNum, tvAlNumTag, tvpnrTag, tvCoachNum, tvSeatNum, tvRestName, tvIrctcOrderID;
        ImageButton buttonUploadIco;
        AppCompatImageView whatsapp_share;
        ToggleButton imgExpand, itemDespExpand;
        LinearLayout llOrderStatus, llAddOnComments, llOrderDetails, llOrderExtra, llOrderListItemDetails, llMainOrder, llCustomerDetails, llpnrTag, llpnrNum, llRestName, llBillUoload;
        FrameLayout btnPlaceOrder;
        ProgressBar progressBar;
        TextView confirmBttnText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTainNumName = itemView.findViewById(R.id.tv_train_name_num);

            tvOrderNum = itemView.findViewById(R.id.tv_order_num);

            tvStationName = itemView.findViewById(R.id.tv_station_name);

            tvDelivertTime = itemView.findViewById(R.id.tv_deliver_time);

            tvOrderCount = itemView.findViewById(R.id.tv_count);

            tvOrderStatus = itemView.findViewById(R.id.tv_orderstatus);

            tvAmountTotal = itemView.findViewById(R.id.tv_amount_total);

            tvName = itemView.findViewById(R.id.tv_name);

            tvNumber = itemView.findViewById(R.id.tv_phone_num);

            tvPnr = itemView.findViewById(R.id.tv_pnr);

            tvAltNum = itemView.findViewById(R.id.tv_alt_phone_num);

            tvAlNumTag = itemView.findViewById(R.id.tv_alt_num_tag);

            tvpnrTag = itemView.findViewById(R.id.tv_pnr_tag);

            tvCoachNum = itemView.findViewById(R.id.tv_coach_num);

            tvSeatNum = itemView.findViewById(R.id.tv_seat_num);

            tvRestName = itemView.findViewById(R.id.tv_rest_name);

            tvIrctcOrderID = itemView.findViewById(R.id.tv_irctc_id);

            whatsapp_share = itemView.findViewById(R.id.iv_share_whatsapp);

            itemDespExpand = itemView.findViewById(R.id.item_desp_toggle);

            btnPlaceOrder = itemView.findViewById(R.id.place_order_bttn);

            progressBar = itemView.findViewById(R.id.progress_bar);

            confirmBttnText = itemView.findViewById(R.id.text_view_button);

            llOrderStatus = itemView.findViewById(R.id.ll_orderstatus);

            llAddOnComments = itemView.findViewById(R.id.ll_comments_addon);

            llOrderDetails = itemView.findViewById(R.id.ll_cust_details);

            llOrderExtra = itemView.findViewById(R.id.ll_details_extra);

            llOrderListItemDetails = itemView.findViewById(R.id.ll_order_list_item_details);

            llMainOrder = itemView.findViewById(R.id.ll_item_details_main);

            llCustomerDetails = itemView.findViewById(R.id.ll_customer_details);

            llpnrTag = itemView.findViewById(R.id.ll_pnr_alternate_tag);

            llpnrNum = itemView.findViewById(R.id.ll_pnr_alternate);

            llRestName = itemView.findViewById(R.id.outlet_name_linlay);

            llBillUoload = itemView.findViewById(R.id.ll_uploadbill);

            buttonUploadIco = itemView.findViewById(R.id.bttn_upload_bill);


        }
    }
}
