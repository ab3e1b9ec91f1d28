package garmebex.food.partners.adapters;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import garmebex.food.partners.R;
import garmebex.food.partners.interfaces.DotMenuClickListner;
import garmebex.food.partners.retrofitentities.AcceptedEntity;
import garmebex.food.partners.retrofitentities.CancelledEntity;
import garmebex.food.partners.retrofitentities.DeliveredEntity;
import garmebex.food.partners.retrofitentities.DispatchEntity;
import garmebex.food.partners.retrofitentities.FailedEntity;
import garmebex.food.partners.retrofitentities.PendingEntity;
import garmebex.food.partners.retrofitentities.ReviewEntity;
import garmebex.food.partners.retrofitentities.ThreeDotMenuEntity;
import garmebex.food.partners.retrofitentities.UpcomingEntity;

public class OrderItemMasterAdapter extends RecyclerView.Adapter<OrderItemMasterAdapter.ViewHolder> {
    public static final String ANDROID_CHANNEL_ID = "garmebex.food.partners";
    public static final String ANDROID_CHANNEL_NAME = "GARMEBEX CHANNEL";
    private Context context;
    private List<?> objectList = new ArrayList<>();
    private List<PendingEntity> pendingList = new ArrayList<>();
    private List<AcceptedEntity> acceptedList = new ArrayList<>();
    private List<DispatchEntity> dispatchList = new ArrayList<>();
    private List<DeliveredEntity> delivereList = new ArrayList<>();
    private List<ReviewEntity> reviewList = new ArrayList<>();
    private List<UpcomingEntity> upcomingList = new ArrayList<>();
    private List<CancelledEntity> cancelledList = new ArrayList<>();
    private List<FailedEntity> failedList = new ArrayList<>();
    private TextView buttonText;
    private DotMenuClickListner dotMenuClickListner;
    /**
     * Handler() binds to the looper of the thread that builds the adapter, so construct it on a
     * thread that has one, such as the main thread.
     */
    private Handler customHandler = new Handler();
    private Runnable timeUpdater;
    private List<Object> testObj = new ArrayList<>();
    private int pending_bufferTime = 15;
    private int accept_bufferTime = -20;
    private int dispatch_bufferTime = 30;
    /**
     * Evaluates to 0 milliseconds.
     */
    private int thread_bufferTime = ((0 * 60 * 1000));
    private List<ThreeDotMenuEntity> dotMenuList_custom;
    private FragmentManager fragmentManager;
    private String hms;
    private String delayedTime;
    private boolean timerFlag = false;

    private Gson gson = new Gson();
    /**
     * -1 means no row is selected.
     */
    private int mSelectedPosition = -1;
    OrdrBttnClickListner ordrBttnClickListner;
    private boolean countDownTimerFlag;
    private boolean countUpTimerFlag;

    private Executor mainExecutor;
    private ScheduledExecutorService backgroundExecutor;

    /**
     * Leaves context null and objectList empty.
     */
    public OrderItemMasterAdapter() {
    }

    /**
     * This constructor leaves mainExecutor, backgroundExecutor and ordrBttnClickListner null.
     */
    public OrderItemMasterAdapter(List<?> objectList, Context context, DotMenuClickListner dotMenuClickListner, FragmentManager fragmentManager) {
        this.context = context;
        this.objectList = objectList;
        this.dotMenuClickListner = dotMenuClickListner;
        this.fragmentManager = fragmentManager;
        // objectList must be non-null here, or toString() throws.
        Log.e("acceptedList_Const-->>", objectList.toString() + "");

    }

    public OrderItemMasterAdapter(List<?> objectList, Context context, DotMenuClickListner dotMenuClickListner, FragmentManager fragmentManager,OrdrBttnClickListner ordrBttnClickListner) {
        this.context = context;
        this.objectList = objectList;
        this.dotMenuClickListner = dotMenuClickListner;
        this.fragmentManager = fragmentManager;

        this.ordrBttnClickListner = ordrBttnClickListner;

        // context must be non-null; tasks sent to this executor run on the main thread.
        mainExecutor = ContextCompat.getMainExecutor(context);
        // Each adapter built by this constructor gets its own single background thread, so
        // scheduled tasks run one at a time in submission order.
        backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
        countDownTimerFlag = false;
        countUpTimerFlag = false;
    }

    public interface OrdrBttnClickListner
    {
        void getBttnClick();
    }

    @Override
    public OrderItemMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still applies its layout params to the inflated root.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_orderlist_layout_home, parent, false);

        return new OrderItemMasterAdapter.ViewHolder(view);
    }
}
