// Stands in for OnBannerListener of the banner library (com.youth.banner, 1.4 API): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
