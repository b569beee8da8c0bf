// Stands in for the support library's android.support.v4.app.ActivityOptionsCompat, named by the served
// arouter-api 1.5.2 (Postcard.withOptionsCompat): the AndroidX class does the work.
package android.support.v4.app;

public class ActivityOptionsCompat extends androidx.core.app.ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }
}
