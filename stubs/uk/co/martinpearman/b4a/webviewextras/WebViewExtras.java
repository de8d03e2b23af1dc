// Stand-in for the WebViewExtras B4A library (extra WebView clients): written for this app from its callers; not the original library.
package uk.co.martinpearman.b4a.webviewextras;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewExtras {
	/** Installs a WebChromeClient that logs the page's console messages. */
	public static void addWebChromeClient(BA ba, WebView webView, String eventName) {
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage m) {
				BA.Log("WebView: " + m.message() + " (" + m.sourceId() + ":" + m.lineNumber() + ")");
				return true;
			}
		});
	}
}
