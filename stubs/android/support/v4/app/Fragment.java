// Stands in for the support library's android.support.v4.app.Fragment, which the served arouter-api 1.5.2
// tests fragments against when it builds a routed fragment; here it is the AndroidX Fragment.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
