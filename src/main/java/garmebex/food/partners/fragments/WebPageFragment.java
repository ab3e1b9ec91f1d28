package garmebex.food.partners.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import garmebex.food.partners.R;
import garmebex.food.partners.common.AppConfig;
import garmebex.food.partners.common.SharedPreferenceManager;

/**
 * Shows a web page in the drawer's navigation: the stored agreement link on nav_agreement, the
 * live train status page on nav_livetrain.
 */
public class WebPageFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = AppConfig.liveTrainStatus_url;
        if (NavHostFragment.findNavController(this).getCurrentDestination().getId() == R.id.nav_agreement) {
            url = SharedPreferenceManager.getVendorAgreeUrl(getContext());
        }
        WebView webView = view.findViewById(R.id.webview_page);
        // Links open inside this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }
}
