// Stand-in for play-services-maps' GoogleMap (see SupportMapFragment): keeps the markers and the
// camera, and writes them as text into the fragment's view.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the markers and the last camera update and writes them as plain text into a TextView,
 * unlike the library's GoogleMap, which draws a map and animates its camera.
 */
public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraUpdate camera;
    private TextView view;

    GoogleMap() {
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        draw();
        return marker;
    }

    public final void animateCamera(CameraUpdate update) {
        camera = update;
        draw();
    }

    void show(TextView view) {
        this.view = view;
        draw();
    }

    private void draw() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker m : markers) {
            text.append(m.getTitle() == null ? "Marker" : m.getTitle()).append(' ').append(place(m.getPosition())).append('\n');
        }
        if (camera != null) {
            text.append("Centre ").append(place(camera.target)).append(", zoom ").append((int) camera.zoom);
        }
        view.setText(text.toString().trim());
    }

    private static String place(LatLng p) {
        return String.format(Locale.US, "%.5f, %.5f", p.latitude, p.longitude);
    }
}
