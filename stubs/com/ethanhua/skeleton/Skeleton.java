// Stands in for the Skeleton entry point of the Skeleton library (com.ethanhua.skeleton): bind a RecyclerView
// or a ListView (placeholder rows in place of its adapter) or any other view (a placeholder layout in its place).
// a(...) is bind(...) under the short name some callers use.
package com.ethanhua.skeleton;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }

    public static ListViewSkeletonScreen.Builder bind(ListView listView) {
        return new ListViewSkeletonScreen.Builder(listView);
    }

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }

    public static RecyclerViewSkeletonScreen.Builder a(RecyclerView recyclerView) {
        return bind(recyclerView);
    }

    public static ViewSkeletonScreen.Builder a(View view) {
        return bind(view);
    }
}
