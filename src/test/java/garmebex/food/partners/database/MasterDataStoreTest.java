/*
 * Turns a sample sync answer into a MasterDataEntity with Gson and stores it through the Room DAO
 * on a worker thread. It reads the entity back through LiveData and checks that nested orders,
 * menu items and cancel reasons survive the round trip. It counts the table's rows and finally
 * writes the entity with Java serialization.
 */
package garmebex.food.partners.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Executors;

import garmebex.food.partners.retrofitentities.MasterDataEntity;
import garmebex.food.partners.retrofitentities.OrderDetailsEntity;

/** The Room layer that every order screen rests on: a sync answer stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataStoreTest {

    /**
     * Holds one pending order with one menu item, two accepted orders, no delivered ones and one
     * cancel reason; the assertions below rely on exactly these counts.
     */
    private static final String SYNC_ANSWER = "{\"Status\":\"Success\",\"Message\":\"ok\",\"vendor_mngr_no\":\"9000000001\","
            + "\"order_details\":{\"pending\":[{\"id\":\"501\",\"train_name\":\"Rajdhani\",\"menu\":[{\"item_name\":\"Thali\",\"item_qty\":\"2\"}]}],"
            + "\"accepted\":[{\"id\":\"502\"},{\"id\":\"503\"}],\"delivered\":[]},"
            + "\"Three_dot_menu\":{\"Cancelled_Reasons\":{\"title\":\"Cancel Order\",\"reasons\":[{\"value\":\"1\",\"description\":\"Item not available\"}]},"
            + "\"Undelivered_Reasons\":{\"title\":\"Undelivered\",\"reasons\":[]},\"CallBack\":{\"title\":\"Call back\"},"
            + "\"CallManager\":{\"title\":\"Call\"},\"VendorCareNumber\":{\"title\":\"Care\"}}}";

    @Test
    public void syncAnswerIsStoredAndReadBackThroughLiveData() throws Exception {
        MasterDataEntity answer = new Gson().fromJson(SYNC_ANSWER, MasterDataEntity.class);
        MasterDataDao dao = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase().masterDataDao();
        // Room rejects queries on the main thread by default, so the writes run on a worker and
        // get() waits for them and rethrows any failure. A blank row is inserted and then the
        // table is wiped, so the single row counted later also proves nukeTable removed the blank
        // one.
        Executors.newSingleThreadExecutor().submit(() -> {
            dao.insertMasterDataDetails(new MasterDataEntity());
            dao.nukeTable();
            return dao.insertMasterDataDetails(answer);
        }).get();

        LiveData<MasterDataEntity> stored = dao.getAllMasterData();
        // Room's LiveData only runs its query while observed, so an empty observer is attached.
        stored.observeForever(value -> { });
        // Waits at most 200 rounds of 10 ms, about two seconds, idling the main looper each round
        // so the value posted from the query thread is delivered.
        for (int i = 0; i < 200 && stored.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        MasterDataEntity read = stored.getValue();
        assertNotNull(read);
        assertEquals("9000000001", read.getVendorMgrNo());
        OrderDetailsEntity orders = read.getOrderDetailsEntity();
        assertEquals("Rajdhani", orders.getPendingList().get(0).getTrain_name());
        assertEquals("Thali", orders.getPendingList().get(0).getMenuList().get(0).getItemName());
        assertEquals(2, orders.getAcceptedList().size());
        assertEquals(0, orders.getDeliveredList().size());
        assertEquals("Item not available", read.getThreeDotMenuEntity().getCancelledReasonsEntity()
                .getReasonsList().get(0).getDescription());
        // The row count is also read off the main thread; 1 means only the sync answer is stored.
        assertEquals(1, Executors.newSingleThreadExecutor().submit(dao::getNumberOfRows).get().intValue());

        // Serializable through and through, its menu sections included.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(read);
    }
}
