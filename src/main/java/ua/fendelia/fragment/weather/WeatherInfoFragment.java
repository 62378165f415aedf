/*
 * Provides a weather info screen that only inflates its layout. It has no bound views, arguments
 * or data, and newInstance just constructs it.
 */
package ua.fendelia.fragment.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ua.fendelia.R;
import ua.fendelia.fragment.BaseFragment;

public class WeatherInfoFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds it.
        View v = inflater.inflate(R.layout.fragment_weather_info, container, false);

        return v;
    }

    public static WeatherInfoFragment newInstance() {
        return new WeatherInfoFragment();
    }
}
