/*
 * Finds the device's position and reverse-geocodes it into an address, keeping both in static
 * fields that the getters expose. requestLocation first picks the most accurate last-known fix
 * among the enabled providers. If that fix exists and is not from the passive provider, it is
 * geocoded at once. Otherwise a listener is registered on the network provider. On its first fix,
 * the listener geocodes, unregisters itself, and, if the fix did not come from GPS, listens on GPS
 * for up to 30 seconds.
 */
package com.am.measure.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.am.measure.App;

import java.io.IOException;
import java.util.List;

public class LocationHelper {
    /**
     * Set to the best last-known fix, which may be null, and then overwritten by each fix the
     * listener receives.
     */
    private static Location lastLocation;
    private static Address lastAddress;

    public static Address getLastAddress() {
        return lastAddress;
    }

    public static Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Callers must already hold a location permission; the lint check for it is suppressed here.
     */
    @SuppressLint("MissingPermission")
    public static void requestLocation() {
        final Context context = App.getInstance();
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        //默认的位置提供器
        String locationProvider = LocationManager.GPS_PROVIDER;
        //遍历提供器，取各自最后已知的位置
        Location bestLocation = null;
        // A lower getAccuracy means a smaller error radius, so a 5 m fix beats a 30 m one. Null
        // fixes are skipped, and a tie keeps the earlier provider.
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            //选择精度最高(即数值最小)的位置
            if (null == bestLocation || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
                locationProvider = provider;
            }
        }
        lastLocation = bestLocation;
        // A best fix from the passive provider is treated like no fix, so fresh network updates
        // are requested.
        if (bestLocation == null || TextUtils.equals(locationProvider, LocationManager.PASSIVE_PROVIDER)) {
            //使用网络提供器定位
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    lastLocation = location;
                    //解析地址信息
                    //获取纬度
                    double latitude = location.getLatitude();
                    //获取经度
                    double longitude = location.getLongitude();
                    //解析地址信息
                    Geocoder geocoder = new Geocoder(App.getInstance());
                    List<Address> result = null;
                    try {
                        result = geocoder.getFromLocation(latitude, longitude, 1);
                    } catch (IOException ignored) {
                    }
                    if (result != null && !result.isEmpty()) {
                        lastAddress = result.get(0);
                    } else {
                        lastAddress = null;
                    }
                    //若不是GPS提供器，改用GPS定位
                    String lastProvider = location.getProvider();
                    // Unregistering first means the first fix ends network updates; the same
                    // listener object is then reused for GPS.
                    locationManager.removeUpdates(this);
                    // A GPS fix stops here after unregistering, so GPS listening also ends at its
                    // first fix or at the timeout below.
                    if (TextUtils.equals(lastProvider, LocationManager.GPS_PROVIDER)) {
                        return;
                    }
                    // Requests GPS updates at most every 60000 ms or after 100 m of movement. The
                    // delayed removal on the worker thread ends them after 30 s if no GPS fix
                    // arrives first.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 100, this);
                    //30s后停止GPS定位
                    final LocationListener listener = this;
                    ThreadUtils.postToWorkerDelayed(new Runnable() {
                        @Override
                        public void run() {
                            locationManager.removeUpdates(listener);
                        }
                    }, 30 * 1000);
                }

                @Override
                public void onStatusChanged(String s, int i, Bundle bundle) {
                }

                @Override
                public void onProviderEnabled(String s) {
                    // While no location is stored, enabling a provider asks again for network
                    // updates for this same listener.
                    if (lastLocation != null) {
                        return;
                    }
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, this);
                }

                @Override
                public void onProviderDisabled(String s) {
                }
            };
            // Network updates come at most every 60 seconds or after 100 meters; the listener
            // stays registered until its first fix.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, listener);
        } else {
            //解析地址信息
            //获取纬度
            double latitude = bestLocation.getLatitude();
            //获取经度
            double longitude = bestLocation.getLongitude();
            //解析地址信息
            Geocoder geocoder = new Geocoder(context);
            List<Address> result = null;
            try {
                // Only one address is requested. An IOException or an empty result clears
                // lastAddress instead of keeping a stale one.
                result = geocoder.getFromLocation(latitude, longitude, 1);
            } catch (IOException ignored) {
            }
            if (result != null && !result.isEmpty()) {
                lastAddress = result.get(0);
            } else {
                lastAddress = null;
            }
        }
    }
}
