// Stands in for IUltraIndicatorBuilder of the UltraViewPager library (com.tmall.ultraviewpager): settings of the
// dot indicator, then build(). Besides the real names it has the short names the callers use:
// a(Orientation) = setOrientation, a(l, t, r, b) = setMargin, a() = build, a(int)/i(int) = setFocusColor,
// b(int)/g(int) = setNormalColor, c(int)/h(int) = setRadius, d(int) = setGravity, e(int) = setFocusResId,
// f(int) = setNormalResId.
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {
    IUltraIndicatorBuilder setFocusColor(int focusColor);

    IUltraIndicatorBuilder setNormalColor(int normalColor);

    IUltraIndicatorBuilder setFocusResId(int focusResId);

    IUltraIndicatorBuilder setNormalResId(int normalResId);

    IUltraIndicatorBuilder setRadius(int radius);

    IUltraIndicatorBuilder setGravity(int gravity);

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    void build();

    IUltraIndicatorBuilder a(UltraViewPager.Orientation orientation);

    IUltraIndicatorBuilder a(int left, int top, int right, int bottom);

    void a();

    IUltraIndicatorBuilder a(int focusColor);

    IUltraIndicatorBuilder i(int focusColor);

    IUltraIndicatorBuilder b(int normalColor);

    IUltraIndicatorBuilder g(int normalColor);

    IUltraIndicatorBuilder c(int radius);

    IUltraIndicatorBuilder h(int radius);

    IUltraIndicatorBuilder d(int gravity);

    IUltraIndicatorBuilder e(int focusResId);

    IUltraIndicatorBuilder f(int normalResId);
}
