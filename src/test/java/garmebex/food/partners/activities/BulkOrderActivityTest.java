/*
 * Drives the bulk order screen end to end against the test backend. Setup logs in, opens the home
 * screen, picks the drawer entry and builds the activity from the intent the home screen started.
 * The tests pick days through the date dialog and check which order ids the list shows. They also
 * check a card reused for a second order and upload a bill through the bottom sheet. Each test
 * starts from a freshly seeded backend, where B501 is today's order, B502 is tomorrow's and the
 * day three ahead has none.
 */
package garmebex.food.partners.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import garmebex.food.partners.AppTestSupport;
import garmebex.food.partners.R;
import garmebex.food.partners.adapters.BulkOrderAdapter;
import garmebex.food.partners.common.CustomProgressBar;
import garmebex.food.partners.fragments.BillUploadBottomFragment;
import garmebex.food.partners.retrofitentities.BulkOrderEntity;
import vendorbackend.VendorBackend;

/** Bulk orders from the drawer: today's and a picked day's orders, and a bill uploaded for one. */
@RunWith(RobolectricTestRunner.class)
public class BulkOrderActivityTest {

    private BulkOrderActivity activity;
    private VendorBackend backend;
    private RecyclerView list;

    /**
     * Waits for at least one card, so each test starts with today's orders already bound; the call
     * to backend() also resets the app database.
     */
    @Before
    public void openBulkOrdersFromDrawer() throws Exception {
        backend = AppTestSupport.backend();
        HomeScreenActivity home = AppTestSupport.openHome();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bulkorders, 0);
        // Under Robolectric the drawer only records the start request, so the activity is built
        // from that intent to get the same extras.
        activity = Robolectric.buildActivity(BulkOrderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.bulk_order_recycle);
        AppTestSupport.await(() -> list.getChildCount() > 0);
    }

    /**
     * Sets the dialog to today plus the given number of days and confirms it; Calendar.add rolls
     * the month and year over, so 1 on the last day of a month gives the first of the next.
     */
    private void pickDay(int daysFromToday) throws Exception {
        activity.findViewById(R.id.datepick_bulk).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // Expects the click to have opened the date dialog at once, making it the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listsTodaysAndPickedDaysOrdersAndGoesBackHome() throws Exception {
        assertTrue(AppTestSupport.screenText(list).contains("B501"));
        pickDay(1);
        // Waits because the new day's orders come from a network call; B501 must then be gone,
        // which shows the list is replaced rather than appended to.
        assertTrue(AppTestSupport.await(() -> AppTestSupport.screenText(list).contains("B502")));
        assertFalse(AppTestSupport.screenText(list).contains("B501"));
        activity.findViewById(R.id.back_bttn_bulk).performClick();
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dayWithoutBulkOrdersShowsNoDataView() throws Exception {
        pickDay(3);
        View noData = activity.findViewById(R.id.nodata_bulk);
        assertTrue(AppTestSupport.await(() -> noData.getVisibility() == View.VISIBLE));
        assertEquals("", AppTestSupport.screenText(list));
    }

    @Test
    public void unreachableServerReleasesTheScreenAndDropsThePreviousDaysCards() throws Exception {
        // With the server stopped, the next request fails to connect, and that must still hide the
        // old cards, show the no-data view and clear the static progress dialog.
        backend.stop();
        pickDay(1);
        View noData = activity.findViewById(R.id.nodata_bulk);
        assertTrue(AppTestSupport.await(() -> noData.getVisibility() == View.VISIBLE && CustomProgressBar.customDialogProgress == null));
        assertEquals("", AppTestSupport.screenText(list));
    }

    @Test
    public void recycledCardShowsOnlyItsOwnOrder() throws Exception {
        // Gson reads the single-quoted JSON leniently, so the orders can be written inline.
        Gson gson = new Gson();
        BulkOrderAdapter adapter = new BulkOrderAdapter(activity, Arrays.asList(
                gson.fromJson("{'id':'B9','orderstatus':'','train_no':'12627','train_name':'Karnataka Exp','station_name':'Itarsi Jn',"
                        + "'menu':[{'item_name':'Veg Thali','item_qty':'2'}]}", BulkOrderEntity.class),
                gson.fromJson("{'orderstatus':'Confirmed','menu':[]}", BulkOrderEntity.class)));
        // Binding one holder to two orders in turn reproduces recycling. The second order has no
        // id, train or station, so nothing from the first may remain, and its status row must
        // appear.
        BulkOrderAdapter.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_orderstatus).getVisibility());
        assertEquals("Confirmed\n", AppTestSupport.screenText(holder.itemView.findViewById(R.id.ll_orderstatus)));
        assertFalse(AppTestSupport.screenText(holder.itemView).matches("(?s).*(B9|12627|Itarsi).*"));
        // Bound to the second order, the share button must start no activity.
        holder.itemView.findViewById(R.id.iv_share_whatsapp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void uploadButtonSendsPickedBillAndShowsAnswer() throws Exception {
        // Tapping upload on the first card opens the bill sheet; idling the looper commits the
        // fragment transaction before the sheet is looked up.
        list.getChildAt(0).findViewById(R.id.bttn_upload_bill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by the empty tag it was shown with.
        View sheet = ((BillUploadBottomFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        sheet.findViewById(R.id.bttn_choose_bill).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // A 4 by 4 PNG is registered under a made-up content URI, so the app can open and encode
        // it as if the gallery had returned it.
        Uri bill = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(bill, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(bill));
        sheet.findViewById(R.id.bttn_send_bill).performClick();
        TextView message = sheet.findViewById(R.id.tv_bill_upload_msg);
        assertTrue(AppTestSupport.await(() -> "Bill uploaded successfully".contentEquals(message.getText())));

        // A server error ends the upload's progress too.
        AppTestSupport.answerEveryCallWith(500);
        // The same sheet sends again while every call gets HTTP 500 with no body, and the progress
        // dialog must still be cleared.
        sheet.findViewById(R.id.bttn_send_bill).performClick();
        assertTrue(AppTestSupport.await(() -> CustomProgressBar.customDialogProgress == null));
    }
}
