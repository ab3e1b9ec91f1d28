/*
 * Lets the vendor choose a bill image for one bulk order and send it through BulkOrderViewModel.
 * The picker result is read into bytes, previewed, and kept as Base64 text in billBase64; the
 * upload button sends it only once that is set. The order number comes from the arguments written
 * by newInstance, and the login values come from AppConfig.
 */
package garmebex.food.partners.fragments;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import garmebex.food.partners.R;
import garmebex.food.partners.activities.BulkOrderViewModel;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.retrofitentities.BulkOrderBillUploadEntity;
import garmebex.food.partners.retrofitentities.BulkOrderEntity;

/**
 * Bottom sheet where the vendor picks the bill's image for one bulk order and uploads it as Base64
 * text. The server's answer message is shown under the buttons.
 */
public class BillUploadBottomFragment extends BottomSheetDialogFragment {

    /**
     * Key of the order number in the fragment's arguments.
     */
    private static final String ARG_ORDER_ID = "order_id";

    private ImageView billImage;
    private TextView uploadMessage;
    /**
     * The chosen image as Base64 text, null until one is chosen.
     */
    private String billBase64;

    /**
     * Opens the system picker for images; the chosen image is previewed and kept for the upload.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
        @Override
        public void onActivityResult(Uri uri) {
            // null when the picker is closed without a choice
            if (uri != null) {
                try {
                    // The whole file is read into memory at once, and the same bytes both drive
                    // the preview and become the upload text.
                    byte[] bytes = readBytes(uri);
                    // decodeByteArray returns null for bytes that are not an image, which leaves
                    // the preview empty while billBase64 is still set.
                    billImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                    // NO_WRAP keeps the text on one line. Base64 turns every 3 bytes into 4
                    // characters, so a 300000-byte image becomes 400000 characters.
                    billBase64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
                } catch (IOException ex) {
                    // On a read failure, billBase64 keeps its earlier value, if any.
                    Log.e("BillUpload-IOExcep", "" + ex);
                    uploadMessage.setText("The image could not be read");
                }
            }
        }
    });

    /**
     * The order number is kept in the arguments Bundle, which the system restores with the
     * fragment, so it is still there after recreation.
     */
    public static BillUploadBottomFragment newInstance(BulkOrderEntity bulkOrderEntity) {
        BillUploadBottomFragment fragment = new BillUploadBottomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, bulkOrderEntity.getOrderNumber());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_upload, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        billImage = view.findViewById(R.id.bill_image_preview);
        uploadMessage = view.findViewById(R.id.tv_bill_upload_msg);
        Button chooseButton = view.findViewById(R.id.bttn_choose_bill);
        Button uploadButton = view.findViewById(R.id.bttn_send_bill);

        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a MIME filter so the picker offers only images.
                pickImage.launch("image/*");
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holds the upload back until an image has been read; if the first choice fails to
                // read, the field is still null.
                if (billBase64 == null) {
                    uploadMessage.setText("Please choose the bill's image");
                    return;
                }
                uploadBill();
            }
        });
    }

    /**
     * Sends the chosen image with the session values held in AppConfig and shows the answer's
     * message.
     */
    private void uploadBill() {
        BulkOrderBillUploadEntity billUploadEntity = new BulkOrderBillUploadEntity();
        billUploadEntity.setPhoneNumber(AppConfig.phoneNumber);
        billUploadEntity.setLoginToken(AppConfig.loginToken);
        // The arguments are set only by newInstance, so the fragment must be created through it.
        billUploadEntity.setOrderId(getArguments().getString(ARG_ORDER_ID));
        billUploadEntity.setBillImage(billBase64);

        // The repository casts the context to an Activity, so the hosting activity is passed.
        ViewModelProviders.of(this).get(BulkOrderViewModel.class).getBulkOrderBillUploadStatus(billUploadEntity, getActivity())
                .observe(getViewLifecycleOwner(), new Observer<BulkOrderBillUploadEntity>() {
                    @Override
                    public void onChanged(BulkOrderBillUploadEntity uploadStatus) {
                        // The answer's message replaces any earlier text, such as the choose-image
                        // prompt.
                        uploadMessage.setText(uploadStatus.getMessage());
                    }
                });
    }

    private byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = requireContext().getContentResolver().openInputStream(uri);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // read returns the number of bytes it filled, up to 8192, or -1 at the end; only that many
        // are copied, so a short last chunk adds no stale bytes.
        while ((read = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        inputStream.close();
        return bytes.toByteArray();
    }
}
