/*
 * Shows the settings screen: the outer fragment inflates a layout with a toolbar and asks the
 * activity's fragment manager to put a SettingsFrame in the view with id settings. SettingsFrame
 * loads preferences from XML, maps the volume choice onto the alarm stream volume and fills in the
 * version summary. The toolbar's back arrow hands control to the activity's back handling.
 */
package garmebex.food.partners.fragments;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import garmebex.food.partners.R;
import garmebex.food.partners.common.CommonUtility;

public class SettingsFragment extends Fragment {

    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Display the fragment as the main content.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings, new SettingsFrame())
                .commit();
        return inflater.inflate(R.layout.fragment_settings, container, false);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        toolbar = view.findViewById(R.id.toolbar_settings);
        toolbar.setTitle("Settings");
        toolbar.setNavigationIcon(R.drawable.icon_arrow_left);

        // The arrow does not pop this fragment itself; it routes through the activity's back
        // press.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

    }


    public static class SettingsFrame extends PreferenceFragmentCompat {

        private AudioManager audioManager;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            // The audio service is fetched first because both maxVol and the change listener
            // depend on it.
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            setPreferencesFromResource(R.xml.preferences_settings, rootKey);

            // Integer division follows: with a maximum of 7, Low sets 2, Medium sets 3 and High
            // sets 7.
            final int maxVol = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

            ListPreference listPreference = findPreference("key_pref_volume_comtrol");
            listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // Values other than Low, Medium or High change nothing; flag 0 sets the volume
                    // without showing the system volume panel.
                    if (newValue.equals("Low")) {
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVol / 3, 0);
                        Toast.makeText(getActivity(), "Volume set to Low", Toast.LENGTH_SHORT).show();
                    } else if (newValue.equals("Medium")) {
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVol / 2, 0);
                        Toast.makeText(getActivity(), "Volume set to Medium", Toast.LENGTH_SHORT).show();
                    } else if (newValue.equals("High")) {
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxVol, 0);
                        Toast.makeText(getActivity(), "Volume set to High", Toast.LENGTH_SHORT).show();
                    }

                    // Returning true lets the preference store the chosen value, even when no
                    // branch matched.
                    return true;
                }
            });
            findPreference("key_pref_version").setSummary(CommonUtility.VersionName(getContext()));
        }
    }
}
