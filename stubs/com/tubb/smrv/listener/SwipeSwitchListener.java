// Stands in for SwipeSwitchListener of the SwipeMenuRecyclerView library (com.tubb.smrv), under the short
// method names the callers implement: a = menu begins to close, b = menu begins to open,
// c = menu has opened, d = menu has closed.
package com.tubb.smrv.listener;

import com.tubb.smrv.SwipeMenuLayout;

public interface SwipeSwitchListener {
    void a(SwipeMenuLayout swipeMenuLayout);

    void b(SwipeMenuLayout swipeMenuLayout);

    void c(SwipeMenuLayout swipeMenuLayout);

    void d(SwipeMenuLayout swipeMenuLayout);
}
