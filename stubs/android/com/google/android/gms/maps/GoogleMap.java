/*
 * Stand-in for Google Play services' com.google.android.gms.maps.GoogleMap (Play services is not
 * served here): a map that keeps the markers added to it and its camera position; it draws no
 * tiles. Camera animations finish on the next turn of the main looper. getMarkers is the
 * stand-in's own, so that what the map shows can be read.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0D, 0.0D), 2.0F);
    private CancelableCallback pendingCallback;

    GoogleMap() {
    }

    public void clear() {
        markers.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        if (pendingCallback != null) {
            // A new animation cancels the one still running, as in Play services.
            final CancelableCallback cancelled = pendingCallback;
            pendingCallback = null;
            cancelled.onCancel();
        }
        cameraPosition = update.position;
        pendingCallback = callback;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pendingCallback == callback && callback != null) {
                    pendingCallback = null;
                    callback.onFinish();
                }
            }
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
