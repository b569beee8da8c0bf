// Stand-in for the desugar runtime com.google.devtools.build.android.desugar.runtime.ThrowableExtension
// (what the Android desugarer puts in place of Throwable calls): prints the stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
