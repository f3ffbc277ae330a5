// Stand-in for a Play services location helper: geofence status codes as Status codes.
package J6;

public final class e_2 {
    private e_2() {
    }

    /** Success and the geofence codes (1000 to 1006) stay; any other code is an internal error. */
    public static int b(int code) {
        return code == 0 || (code >= 1000 && code <= 1006) ? code : 13;
    }
}
