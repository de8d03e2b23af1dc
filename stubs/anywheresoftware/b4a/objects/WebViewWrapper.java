// Stand-in for the B4A runtime's WebViewWrapper (WebView): written for this app from its callers; not the original library.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			WebView w = new WebView(ba.context);
			w.getSettings().setJavaScriptEnabled(true);
			w.getSettings().setBuiltInZoomControls(true);
			// This stub sets a plain WebViewClient, so no PageFinished event is raised, unlike
			// B4A's WebView, which raises it.
			w.setWebViewClient(new WebViewClient());
			setObject(w);
		}
		super.innerInitialize(ba, eventName, true);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
		getObject().getSettings().setSupportZoom(enabled);
	}

	@Override
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
