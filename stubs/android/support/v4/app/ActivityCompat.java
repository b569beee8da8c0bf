// Stands in for the support library's android.support.v4.app.ActivityCompat, which the served
// arouter-api 1.5.2 still calls (its startActivity/startActivityForResult): the AndroidX class does the work.
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
