// Stands in for ViewBinder of ButterKnife 8 (butterknife.internal), the interface of the older generated
// X$$ViewBinder classes in the tree; ButterKnife 10 (served) has no such type. It binds a target's views
// from a source (activity, view or dialog) through a Finder.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
