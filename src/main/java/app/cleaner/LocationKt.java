/*
 * Static helpers that read latitude and longitude from an Android Location; passing a null
 * location throws a NullPointerException.
 */
package app.cleaner;

import android.location.Location;

public final class LocationKt {
    public static final double latitudeOf(Location location) {
        return location.getLatitude();
    }

    public static final double longitudeOf(Location location) {
        return location.getLongitude();
    }
}
