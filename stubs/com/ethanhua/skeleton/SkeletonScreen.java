// Stands in for SkeletonScreen of the Skeleton library (com.ethanhua.skeleton): a placeholder shown while
// data loads. a() is show() and b() is hide(), under the short names some callers use.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();

    /** Same as show(). */
    void a();

    /** Same as hide(). */
    void b();
}
