// Stand-in for Play services' legacy GeoDataClient (used only as a field type).
package com.google.android.gms.location.places;

public class GeoDataClient {
}
