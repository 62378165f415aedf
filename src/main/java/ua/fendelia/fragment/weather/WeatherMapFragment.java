/*
 * Shows weather stations from the local repository as markers on a map. Tapping a marker's info
 * window opens that station's detail screen. onViewCreated sets the toolbar title, loads the
 * stations and requests the map asynchronously. The map callback stores the map, enables the
 * my-location layer when permission allows, and adds one marker per station, tagged with the
 * station. The two buttons share mLastLocation: one opens the station closest to it, the other
 * moves the camera there. MapView lifecycle calls are forwarded from the fragment's own lifecycle
 * methods.
 */
package ua.fendelia.fragment.weather;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import ua.fendelia.R;
import ua.fendelia.data.source.WeatherStationRepository;
import ua.fendelia.data.source.local.WeatherStationLocalDataSourceImp;
import ua.fendelia.fragment.BaseFragment;
import ua.fendelia.manager.NavigationManager;
import ua.fendelia.model.WeatherStation;
import ua.fendelia.utils.MapUtils;
import ua.fendelia.view.bottompanel.OnChangeToolbar;

public class WeatherMapFragment extends BaseFragment {

    /**
     * Filled in onViewCreated before the map callback runs, so the markers and the nearest-station
     * search read the same list.
     */
    List<WeatherStation> stations;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.btn_find_near)
    Button btnFindNearStation;
    NavigationManager navigationManager;
    /**
     * The last location either button obtained. It is kept across clicks and replaced only when a
     * newer reading is available.
     */
    Location mLastLocation;
    GoogleMap map;
    /**
     * Request code passed with the permission request in setMyLocationEnabled.
     */
    public static int REQUEST_LOCATION_CODE = 21843;
    /**
     * Created along with the fragment, before any view exists, and reading from the local source.
     */
    WeatherStationRepository weatherStationRepository = new WeatherStationRepository(new WeatherStationLocalDataSourceImp());
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_weather_map, container, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((OnChangeToolbar)getActivity()).change(getString(R.string.title_weather));
        // Uses the fragment manager to open station details from both the marker info windows and
        // the nearest-station button.
        navigationManager = new NavigationManager(getFragmentManager());
        // MapView needs the lifecycle's onCreate, with the saved state, before getMapAsync can
        // deliver a map.
        mapView.onCreate(savedInstanceState);
        stations = weatherStationRepository.getAll();
        // map stays null until this callback runs (never without Google Play services); the click
        // handlers check it.
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            // The map's own toolbar and location button are hidden; the layout's location button
            // does that job through goToYourLocation.
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            // Must come after map is assigned, because setMyLocationEnabled calls map directly
            // when permission is already granted.
            setMyLocationEnabled();
            for (WeatherStation s :
                    stations) {
                // Each marker's tag is its station, which the info window listener casts back to
                // open the detail screen.
                googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(s.getLatitude(), s.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
                        .title(getString(R.string.station_title, s.getName(), s.getRegion()))

                ).setTag(s);
            }

            // Starts at a fixed point at zoom 5; the location button later zooms in to 7.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(50.37840891,30.47920704), 5.0f));
            MapsInitializer.initialize(getContext());
            // Only a tap on the info window, not on the marker itself, opens the station details.
            googleMap.setOnInfoWindowClickListener(marker -> navigationManager.goToWeatherDetail((WeatherStation) marker.getTag()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
    @OnClick(R.id.btn_find_near)
    public void findNearStation() {
        // The button stays disabled while the search runs and is enabled again on both exits
        // below.
        btnFindNearStation.setEnabled(false);

        // Keeps the previous fix when no new one is available, so a stale location can still be
        // used. Without the map the device's last known fixes are read instead, when a location
        // permission is granted.
        if (map == null) {
            // Either fine or coarse permission is enough. With neither, mLastLocation keeps
            // whatever value it already had.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                // Only enabled providers are asked. The last non-null reading in provider order
                // wins, not necessarily the newest.
                for (String provider : locationManager.getProviders(true)) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) mLastLocation = location;
                }
            }
        } else if (map.isMyLocationEnabled() && map.getMyLocation() != null) {
            // Taken only when the my-location layer is on and already has a position; otherwise
            // the previous value stands.
            mLastLocation = map.getMyLocation();
        }


        // No location has ever been found, so a message is shown and the button is given back.
        if(mLastLocation == null) {
            Toast.makeText(getContext(), R.string.location_is_not_available, Toast.LENGTH_SHORT).show();
            btnFindNearStation.setEnabled(true);
            return;
        }

        // Linear search for the smallest distance. Because the test is >=, a later station at the
        // same distance replaces an earlier one. For example, distances 12, 5, 5 end with index 2.
        double min = Double.MAX_VALUE;
        int index = -1;
        for (int i = 0; i< stations.size(); i++) {
            double distance = MapUtils.getDistance(stations.get(i).getLatitude(), stations.get(i).getLongitude(), mLastLocation.getLatitude(), mLastLocation.getLongitude());
            if(min >= distance) {
                min = distance;
                index = i;
            }
        }
        // index stays -1 when the station list is empty, and then no detail screen opens.
        if (index != -1) navigationManager.goToWeatherDetail(stations.get(index));
        btnFindNearStation.setEnabled(true);
    }

    @OnClick(R.id.fab_location)
    public void goToYourLocation() {
        // Without a map there is no camera to move, so the click does nothing.
        if (map == null) return;
        if (map.isMyLocationEnabled() && map.getMyLocation() != null) {
            mLastLocation = map.getMyLocation();
        }
        // Falls back to the location kept from an earlier click when the layer has no current
        // position.
        if (mLastLocation != null) {
            // Zoom 7 is closer than the starting zoom of 5.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()), 7.0f);
            map.animateCamera(cameraUpdate);
        } else {
            Toast.makeText(getContext(), R.string.location_is_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    public void setMyLocationEnabled() {
        // When neither permission is granted, it asks for both and returns without enabling the
        // layer. In this class the method is called only from the map callback.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_CODE);
            return;
        } else {
            // Relies on map being non-null, which holds inside the map callback because map is
            // assigned before this call.
            map.setMyLocationEnabled(true);
        }
    }
}
