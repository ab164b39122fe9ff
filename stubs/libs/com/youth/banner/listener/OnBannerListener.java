/* Stand-in for Banner 1.4's listener.OnBannerListener (com.youth.banner, not served by Maven Central). */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
