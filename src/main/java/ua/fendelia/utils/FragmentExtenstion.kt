/*
 * Opens a URL from a fragment in a Custom Tab with the app's primary toolbar color, a page title,
 * a share item and a custom close icon. If no Custom Tabs provider can handle it, the link opens
 * in a WebView.
 */
package ua.fendelia.utils

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import ua.fendelia.R
import ua.fendelia.fragment.BaseFragment
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

fun BaseFragment.openLink(link: String) {
    val bitmap = BitmapFactory.decodeResource(context?.resources, R.drawable.ic_back_button)
    val intent = CustomTabsIntent.Builder()
            .addDefaultShareMenuItem()
            .setToolbarColor(resources.getColor(R.color.colorPrimary))
            .setShowTitle(true)
            .setCloseButtonIcon(bitmap)
            .build()
    // The keep-alive extra is added to the built intent before it is launched.
    CustomTabsHelper.addKeepAliveExtra(context, intent.intent)
    // open in a custom tab, with a WebView as fallback
    CustomTabsHelper.openCustomTab(context, intent, Uri.parse(link), WebViewFallback())
}
