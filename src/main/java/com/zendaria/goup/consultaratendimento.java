/*
 * Shows one atendimento, chosen by main's _vcodigoatendimento, as a read-only screen with three
 * tabs: general fields filled from a local SQL query, a history table, and a quote list that is
 * rebuilt each time its tab is opened. onCreate sets up the shared process BA and the layout,
 * WaitForLayout polls until the layout has a size, and afterFirstLayout then creates the activity
 * BA, raises "globals" (which runs _globals) and "activity_create" (which runs _activity_create).
 * _activity_create builds the action bar, tabs and fields, then calls _carregahistorico. Opening
 * tab 2 runs _carregarorcamentos, which calls _cria_painel once per quote and moves the shared
 * _vpospanel offset down. Taps start other activities and hand the selection over in public static
 * fields.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that passes Android lifecycle, menu, key and permission callbacks to BA events and
 * hooks. It also holds the static screen code that builds and fills the views, all of which
 * reaches instance state through mostCurrent.
 */
public class consultaratendimento extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers below reach their
	 * views through it, so they may only run while an instance is current; during a pause it is
	 * null.
	 */
	public static consultaratendimento mostCurrent;
	/**
	 * Makes sure WaitForLayout calls afterFirstLayout only once per onCreate. onCreate resets it
	 * to false, and WaitForLayout sets it to true just before making the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its firsttime argument. In shell mode it also decides whether the SHELL event
	 * is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so hooks,
	 * sub lookups and events from all instances go to the same BA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one copy of this screen stays alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists. Null means the check has not run yet;
     * onKeyDown fills it on the first key press and reuses it afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
@Override
 public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	mostCurrent = this;
    // Only the first instance in the process builds processBA, loads the sub handles for this
    // class and passes the display density to BALayout, for example 2.0 on a 320 dpi screen.
    if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.consultaratendimento");
		 processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
           BA.LogInfo("Killing previous instance (consultaratendimento).");
			p.finish();
		}
    }
    // Events count as paused until afterFirstLayout has created the activity BA and raised create
    // and resume.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // includeTitle is a constant false, so this always runs. requestFeature has to come before
    // setContentView, because Android rejects it once content has been added.
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
	// Clears the shared activity BA reference so nothing reaches the previous instance's BA
	// between here and afterFirstLayout, which stores the new one.
	processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
	afterFirstLayout = false;
    // wl is always passed to the starter helper, but it is posted here after 5 ms only when
    // startFromActivity returns true.
    WaitForLayout wl = new WaitForLayout();
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		 BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured size and calls afterFirstLayout on the current instance. It stops quietly once
	 * the flag is set or no instance is current, so leftover posts end without doing anything.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size, for example 1080 by 1794, so
			// later percentage-based placement always uses that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early when a newer instance has become current while this one was waiting for its
	 * layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.consultaratendimento");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before the views of this screen are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL (only the first time) and CREATE with the BAs, the
        // activity wrapper and the density, then reinitializes the wrapper for shell mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.consultaratendimento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Main's process globals and then the "globals" event (_globals) must
        // run before activity_create, because _activity_create calls Initialize on wrappers that
        // _globals creates and would otherwise find null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultaratendimento) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// After the first create, the firsttime argument is false for every later instance in this
		// process.
		isFirst = false;
		// Checked again because the activity_create handler runs screen code that can change which
		// instance is current. In that case this instance does not resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultaratendimento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection on API 11 and later. A failure is only
        // printed, and resume still counts as done.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Creates the list on the first call. Items keep their call order, and onCreateOptionsMenu
	 * adds them to the menu in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * If an activity_actionbarhomeclick sub exists, enables the action bar home button by
	 * reflection. A true result from the oncreateoptionsmenu hook skips the item list. Returning
	 * false when no items were added tells Android to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }            
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			// Each stored item becomes a menu entry with its title, its icon if there is one, and
			// on API 11 and later the show-if-room flag when addToBar is set.
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The item's event name is lower-cased with BA.cul, so the handler called is
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * Only the home button is handled here; it raises activity_actionbarhomeclick and consumes the
  * selection. Every other id goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 /**
  * The hook's result is ignored, and true is returned every time, so the menu is always allowed to
  * show.
  */
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 } 
 /**
  * Forwards onStart to the matching hook after the framework call.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);

}
 /**
  * Forwards onStop to the matching hook after the framework call.
  */
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The focus change is raised only when an activity_windowfocuschanged sub exists, and its value is
 * passed on.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises "<event>_click" from the UI thread with the item's title as the sender. Returning
	 * true marks the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class. StartActivity calls from other screens and the history table's event
     * target use it.
     */
    public static Class<?> getObject() {
		return consultaratendimento.class;
	}
	/**
	 * A true result from the onkeydown hook consumes the key. Otherwise, when activity_keypress
	 * exists, Back on API 18 and later is posted to HandleKeyDelayed and consumed at once, and
	 * other keys run the handler directly. Here _activity_keypress returns False, so Back ends in
	 * finish() inside runDirectly.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Falls back to the framework only when runDirectly reports that the handler did
				// not consume the key and the key was not Back.
				if (!new HandleKeyDelayed().runDirectly(keyCode))
					return super.onKeyDown(keyCode, event);
			}
		}
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}
	/**
	 * Runs the activity_keypress handler either later from the handler queue (using kc) or at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result for Back finishes the activity
		 * and also counts as consumed. A false result for any other key returns false, so the
		 * caller passes that key to the framework.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Works like onKeyDown for activity_keyup but with no delayed path. The key goes to the
     * framework only if the hook does not take it and the sub is missing or returns false.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls see the new intent before the onnewintent hook runs.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips the pause work when create never finished (_activity is null) or a newer instance is
     * current. Otherwise it dismisses any open message box, raises activity_pause with the
     * finishing flag, marks events as paused, clears mostCurrent and, if the activity is not
     * finishing, records it in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (consultaratendimento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a destroyed instance is never finished again by the next onCreate.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. The resume event is sent in a posted ResumeMessage so
     * that it runs after this callback returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It raises activity_resume only if that activity is still the
     * current instance when the message runs, so a resume queued just before a pause is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (consultaratendimento) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to processBA first, then to the hook; the hook receives only the two
	 * codes, not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which gives mostCurrent fresh view wrappers and resets the
	 * static layout state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and empty arrays raise none.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the ".main" class in this app's package by
     * reflection. Any failure is rethrown as a RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Public static copies of the client's phone and name, taken from the query in _activity_create
 * before the "null" text is cleaned up.
 */
public static String _vtelefonecliente = "";
public static String _vnomecliente = "";
/**
 * Set from the tapped quote panel's tag just before consultarorcamento starts. Being static, it
 * outlives this instance.
 */
public static int _vcodigoorcamento = 0;
/**
 * Date and raw observation text of the tapped history row, stored just before consultarhistorico
 * starts.
 */
public static String _vdatahistoricoselecionado = "";
public static String _vdescricaohistoricoselecionado = "";
public anywheresoftware.b4a.http.HttpClientWrapper _httpcli = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httpreq = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vnome = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vtelefone = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vcelular = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vendereco = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vveiculos = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vvendedor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vtags = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vaberto = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vstatus = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vorigem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vdataabertura = null;
public static int _android = 0;
public anywheresoftware.b4a.objects.TabHostWrapper _tabs = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanelhistorico = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vpanelorcamento = null;
public com.zendaria.goup.table _vtablehistorico = null;
/**
 * Running top offset in pixels inside the quote scroll panel. _carregarorcamentos resets it to 0,
 * each _cria_painel call moves it down, and it ends as the inner panel's height.
 */
public static int _vpospanel = 0;
/**
 * Status id of this atendimento, read in _activity_create. _carregarorcamentos offers the
 * add-quote button only when it is 1 or 2.
 */
public static int _idstatus = 0;
public uk.co.martinpearman.b4a.tabhostextras.TabHostExtras _tabmanager = null;
/**
 * References to the app's other screens and modules. This file only uses them through mostCurrent,
 * to get their classes for StartActivity and CallSubDelayed, or to read main's SQL handle, fonts,
 * colors and action ids and utils' config.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.zendaria.goup.main _main = null;
public com.zendaria.goup.comunicacao _comunicacao = null;
public com.zendaria.goup.listarcontatos _listarcontatos = null;
public com.zendaria.goup.utils _utils = null;
public com.zendaria.goup.cadastraratendimento _cadastraratendimento = null;
public com.zendaria.goup.sendservice _sendservice = null;
public com.zendaria.goup.consultarorcamento _consultarorcamento = null;
public com.zendaria.goup.listaratendimentos _listaratendimentos = null;
public com.zendaria.goup.adicionarveiculos _adicionarveiculos = null;
public com.zendaria.goup.viewimage _viewimage = null;
public com.zendaria.goup.listarveiculos _listarveiculos = null;
public com.zendaria.goup.cadastrarorcamento _cadastrarorcamento = null;
public com.zendaria.goup.cadastrarcontato _cadastrarcontato = null;
public com.zendaria.goup.cadastrarhistorico _cadastrarhistorico = null;
public com.zendaria.goup.listacampanha _listacampanha = null;
public com.zendaria.goup.cadastraragendamento _cadastraragendamento = null;
public com.zendaria.goup.utilsconfiguracao _utilsconfiguracao = null;
public com.zendaria.goup.listaragendamento _listaragendamento = null;
public com.zendaria.goup.listarclientes _listarclientes = null;
public com.zendaria.goup.adicionartags _adicionartags = null;
public com.zendaria.goup.consultarhistorico _consultarhistorico = null;
public com.zendaria.goup.notificationservice _notificationservice = null;
public com.zendaria.goup.consultaragendamento _consultaragendamento = null;
public com.zendaria.goup.consultarveiculo _consultarveiculo = null;
public com.zendaria.goup.dbutils _dbutils = null;
public com.zendaria.goup.consultarcontato _consultarcontato = null;
public com.zendaria.goup.utilsatualizaversao _utilsatualizaversao = null;
public com.zendaria.goup.gerenciamento _gerenciamento = null;
public com.zendaria.goup.viewimageorcamento _viewimageorcamento = null;
/**
 * switchObjectToInt returns the position of the id among the listed values. The config action id
 * gives 0 and opens cadastraragendamento, the salva id gives 1 and opens cadastrarhistorico, and
 * any other id does nothing. Both buttons exist only when _carregaactionbar added them.
 */
public static String  _acb_itemclicked(int _actionid) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
switch (BA.switchObjectToInt(_actionid,mostCurrent._main._id_action_config,mostCurrent._main._id_action_salva)) {
case 0:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cadastraragendamento.getObject()));
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cadastrarhistorico.getObject()));
 break;
default:
 break;
}
return "";
}
/**
 * Builds the whole screen from one atendimento row. It creates the action bar and three tabs,
 * stacks label and field pairs in the General scroll panel with _fim as the running top, fills
 * them from the query, and makes them read-only. It ends by loading the history table.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _vscroll = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _fim = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _vcont = 0;
String _veiculosstring = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _c3 = null;
int _vcont2 = 0;
String _tagsstring = "";
// The General scroll view starts at height 0; its height and its inner panel's height are set once
// every row is placed.
_vscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_vscroll.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._vpanelorcamento.Initialize(mostCurrent.activityBA,(int) (0));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_fim = 0;
// _fim is the running top offset in pixels, starting at 10 dip; on a device scale of 2 that is 20
// px.
_fim = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// A cancelable progress dialog is shown here; it is hidden near the end of this method and again
// by _carregahistorico.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."),anywheresoftware.b4a.keywords.Common.True);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The client's name is used when a linked client exists, otherwise the name on the atendimento.
// Missing client address, city and number come back as empty strings. The row id comes from
// main._vcodigoatendimento.
_c.setObject(mostCurrent._main._vsql.ExecQuery("SELECT a.veiculos,(case when c.nome is null then a.nome else c.nome end) nome,a.idAtendente,a.telefone,a.celular,a.origem,s.status,a.idStatus,a.email,a.dataAbertura,a.tags,a.idVendedor,case when c.endereco is null then '' else c.endereco end endereco,case when c.cidade is null then '' else c.cidade end cidade,case when c.numero is null then '' else c.numero end numero,a.android FROM atendimento a LEFT JOIN status_atendimento s on a.idStatus = s.id LEFT JOIN cliente c on a.idCliente = c.id where a.id = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento)));
// Moves to the first row, so main's code must match an existing atendimento before this screen
// opens.
_c.setPosition((int) (0));
_android = _c.GetInt("android");
_idstatus = _c.GetInt("idStatus");
// The action bar is created first because the tab host's position and height below are worked out
// from _acb.getHeight.
_carregaactionbar();
mostCurrent._tabs.Initialize(mostCurrent.activityBA,"tabs");
mostCurrent._tabs.AddTab2("Geral",(Object)(_vscroll.getObject()));
mostCurrent._vpanelhistorico.Initialize(mostCurrent.activityBA,"vPanelHistorico");
// Tab order is General (0), History (1), Quotes (2); _tabs_tabchanged relies on index 2 being the
// quote tab.
mostCurrent._tabs.AddTab2("Histórico",(Object)(mostCurrent._vpanelhistorico.getObject()));
mostCurrent._tabs.AddTab2("Orçamento",(Object)(mostCurrent._vpanelorcamento.getObject()));
mostCurrent._tabmanager.setTabHeight((android.widget.TabHost)(mostCurrent._tabs.getObject()),(int) (80));
// The tabs sit 2 dip below the action bar and fill the full width and the screen height minus the
// bar height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tabs.getObject()),(int) (0),(int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
// Each Initialize on the shared _vlabel wrapper creates a new label, so every label added earlier
// stays in the panel while the wrapper moves on.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Atendimento #"+BA.NumberToString(mostCurrent._main._vcodigoatendimento)));
_vlabel.setTypeface(mostCurrent._main._extraboldfont.getObject());
_vlabel.setTextSize((float) (19));
// Every row starts 6 dip from the left and is 99% of the width minus 6 dip wide. On a 1080 px
// screen with scale 2 that is 1069 − 12 = 1057 px.
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Spacing pattern: a section title is 30 dip high and then moves _fim 45 dip, a header is 20 high
// and moves 35, a label is 20 high and moves 20, and a field is 40 high and moves 45.
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Informações do atendimento"));
_vlabel.setTypeface(mostCurrent._main._extraboldfont.getObject());
_vlabel.setTextSize((float) (15));
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Status"));
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vstatus.Initialize(mostCurrent.activityBA,"vStatus");
mostCurrent._vstatus.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vstatus.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Vendedor"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vvendedor.Initialize(mostCurrent.activityBA,"vVendedor");
mostCurrent._vvendedor.setTypeface(mostCurrent._main._regularfont.getObject());
// Numeric input type on the Vendedor field; the field is disabled further down like the others.
mostCurrent._vvendedor.setInputType(mostCurrent._vvendedor.INPUT_TYPE_NUMBERS);
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vvendedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Aberto por"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vaberto.Initialize(mostCurrent.activityBA,"vAberto");
mostCurrent._vaberto.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vaberto.setInputType(mostCurrent._vaberto.INPUT_TYPE_NUMBERS);
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vaberto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Origem Contato"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vorigem.Initialize(mostCurrent.activityBA,"vOrigem");
mostCurrent._vorigem.setTypeface(mostCurrent._main._regularfont.getObject());
// The Origem field is only 60% of the width minus 6 dip, unlike the 99% rows.
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vorigem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Data Abertura"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vdataabertura.Initialize(mostCurrent.activityBA,"vDataAbertura");
mostCurrent._vdataabertura.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdataabertura.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Interesse"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vveiculos.Initialize(mostCurrent.activityBA,"vVeiculos");
mostCurrent._vveiculos.setTypeface(mostCurrent._main._regularfont.getObject());
// Interesse and Tags are 80 dip multi-line wrapping fields, so _fim moves 95 dip after each.
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vveiculos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._vveiculos.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vveiculos.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Tags"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vtags.Initialize(mostCurrent.activityBA,"vTags");
mostCurrent._vtags.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vtags.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._vtags.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vtags.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (95)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Informações do cliente"));
_vlabel.setTypeface(mostCurrent._main._extraboldfont.getObject());
_vlabel.setTextSize((float) (15));
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Nome"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vnome.Initialize(mostCurrent.activityBA,"vNome");
mostCurrent._vnome.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vnome.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vnome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Endereço"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vendereco.Initialize(mostCurrent.activityBA,"vEndereco");
mostCurrent._vendereco.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vendereco.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vendereco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("E-mail"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vemail.Initialize(mostCurrent.activityBA,"vEmail");
mostCurrent._vemail.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vemail.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Telefone"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vtelefone.Initialize(mostCurrent.activityBA,"vTelefone");
mostCurrent._vtelefone.setTypeface(mostCurrent._main._regularfont.getObject());
// Telefone and Celular use half the width minus 6 dip.
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vtelefone.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Celular"));
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vcelular.Initialize(mostCurrent.activityBA,"vCelular");
mostCurrent._vcelular.setTypeface(mostCurrent._main._regularfont.getObject());
_vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcelular.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_fim,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_fim = (int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The visible scroll height is the screen height minus the bar and 90 dip. The inner panel gets
// _fim plus 2 dip, so every stacked row can be scrolled into view.
_vscroll.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))));
_vscroll.getPanel().setHeight((int) (_fim+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Every field is disabled, which makes the General tab display-only.
mostCurrent._vstatus.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vvendedor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vaberto.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vorigem.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdataabertura.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vveiculos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtags.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vnome.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vemail.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtelefone.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vcelular.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcont = 0;
_vcont = (int) (0);
_veiculosstring = "";
_veiculosstring = "";
// The atendimento's veiculos column is placed as-is inside IN (...), so it has to hold a
// comma-separated id list.
_c2.setObject(mostCurrent._main._vsql.ExecQuery("SELECT v.nome FROM veiculo v where id in ("+_c.GetString("veiculos")+")"));
{
final int step48 = 1;
final int limit48 = (int) (_c2.getRowCount()-1);
// The row count minus 1 is the last index; with no rows the limit is -1 and the loop body never
// runs.
for (_vcont = (int) (0) ; (step48 > 0 && _vcont <= limit48) || (step48 < 0 && _vcont >= limit48); _vcont = ((int)(0 + _vcont + step48)) ) {
_c2.setPosition(_vcont);
_veiculosstring = _veiculosstring+","+_c2.GetString("nome");
 }
};
_c2.Close();
if (_veiculosstring.length()>0) { 
mostCurrent._vveiculos.setText(BA.ObjectToCharSequence(_veiculosstring.substring((int) (1))));};
// Tags are looked up only when the column's text is neither the word "null" nor empty; otherwise
// the Tags field stays blank.
if (!(_c.GetString("tags")).equals("null") && _c.GetString("tags").length()>0) { 
_c3 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcont2 = 0;
_vcont2 = (int) (0);
_tagsstring = "";
_tagsstring = "";
_c3.setObject(mostCurrent._main._vsql.ExecQuery("SELECT v.nome FROM tags v where id in ("+_c.GetString("tags")+")"));
{
final int step64 = 1;
final int limit64 = (int) (_c3.getRowCount()-1);
for (_vcont2 = (int) (0) ; (step64 > 0 && _vcont2 <= limit64) || (step64 < 0 && _vcont2 >= limit64); _vcont2 = ((int)(0 + _vcont2 + step64)) ) {
_c3.setPosition(_vcont2);
_tagsstring = _tagsstring+","+_c3.GetString("nome");
 }
};
_c3.Close();
if (_tagsstring.length()>0) { 
// Same leading-comma trim as for vehicles: ",X,Y" becomes "X,Y".
mostCurrent._vtags.setText(BA.ObjectToCharSequence(_tagsstring.substring((int) (1))));};
 };
mostCurrent._vnome.setText(BA.ObjectToCharSequence(_c.GetString("nome")));
mostCurrent._vtelefone.setText(BA.ObjectToCharSequence(_c.GetString("telefone")));
// These static copies take the raw column values before the "null" replacement on the phone field
// below.
_vtelefonecliente = _c.GetString("telefone");
_vnomecliente = _c.GetString("nome");
// A missing phone or mobile number shows as the text "null" and is replaced with an empty string.
if ((mostCurrent._vtelefone.getText()).equals("null")) { 
mostCurrent._vtelefone.setText(BA.ObjectToCharSequence(""));};
mostCurrent._vcelular.setText(BA.ObjectToCharSequence(_c.GetString("celular")));
if ((mostCurrent._vcelular.getText()).equals("null")) { 
mostCurrent._vcelular.setText(BA.ObjectToCharSequence(""));};
mostCurrent._vorigem.setText(BA.ObjectToCharSequence(_c.GetString("origem")));
mostCurrent._vemail.setText(BA.ObjectToCharSequence(_c.GetString("email")));
mostCurrent._vstatus.setText(BA.ObjectToCharSequence(_c.GetString("status")));
mostCurrent._vvendedor.setText(BA.ObjectToCharSequence(_c.GetString("idVendedor")));
// dataAbertura has to be at least 10 characters long. It is reordered from "yyyy-MM-dd rest" to
// "dd/MM/yyyy rest", with characters 8–9 first, then 5–6, then 0–3, then everything from index 10
// (the time part) unchanged.
mostCurrent._vdataabertura.setText(BA.ObjectToCharSequence(_c.GetString("dataAbertura").substring((int) (8),(int) (10))+"/"+_c.GetString("dataAbertura").substring((int) (5),(int) (7))+"/"+_c.GetString("dataAbertura").substring((int) (0),(int) (4))+_c.GetString("dataAbertura").substring((int) (10))));
mostCurrent._vaberto.setText(BA.ObjectToCharSequence(_c.GetString("idAtendente")));
// The address is built from street, then ", " if the text so far is not empty, then the number,
// then " - " if the text so far is not empty, then the city. "Rua X", "10" and "Y" give "Rua X, 10
// - Y", and an empty street with "10" and "Y" gives "10 - Y".
mostCurrent._vendereco.setText(BA.ObjectToCharSequence(_c.GetString("endereco")));
if (mostCurrent._vendereco.getText().length()>0) { 
mostCurrent._vendereco.setText(BA.ObjectToCharSequence(mostCurrent._vendereco.getText()+", "));};
mostCurrent._vendereco.setText(BA.ObjectToCharSequence(mostCurrent._vendereco.getText()+_c.GetString("numero")));
if (mostCurrent._vendereco.getText().length()>0) { 
mostCurrent._vendereco.setText(BA.ObjectToCharSequence(mostCurrent._vendereco.getText()+" - "));};
mostCurrent._vendereco.setText(BA.ObjectToCharSequence(mostCurrent._vendereco.getText()+_c.GetString("cidade")));
// The main cursor is closed only after its last read, which is the city.
_c.Close();
// When street, number and city are all empty the field is still empty, and the placeholder text is
// shown instead.
if (mostCurrent._vendereco.getText().length()==0) { 
mostCurrent._vendereco.setText(BA.ObjectToCharSequence("Cliente/Endereço não especificado"));};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// History is loaded last, after every field is filled and the General dialog is hidden.
_carregahistorico();
return "";
}
/**
 * Back schedules CarregaAtendimentos on listaratendimentos through CallSubDelayed. False is
 * returned for every key, so HandleKeyDelayed.runDirectly then finishes this activity on Back and
 * lets other keys go to the framework.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0:
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._listaratendimentos.getObject()),"CarregaAtendimentos");
 break;
}
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Empty pause handler, raised from onPause with the finishing flag.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty resume handler, raised from afterFirstLayout and ResumeMessage.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Sets up the action bar with action width and height both at 7% of the screen height and with the
 * background from utils. The two action buttons are added only when the TIPO_USUARIO config equals
 * "2", ignoring case. They use main's config and salva ids, which _acb_itemclicked switches on.
 */
public static String  _carregaactionbar() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btn1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _btn2 = null;
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
if (mostCurrent._utils._getconfig(mostCurrent.activityBA,"TIPO_USUARIO").equalsIgnoreCase("2")) { 
_btn1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btn1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png").getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_config,(android.graphics.drawable.Drawable)(_btn1.getObject()));
_btn2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_btn2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"altera_48.png").getObject()));
mostCurrent._acb.AddAction(mostCurrent._main._id_action_salva,(android.graphics.drawable.Drawable)(_btn2.getObject()));
 };
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Consultar Atendimento"));
// The bar is added at the top-left at full width; _activity_create and the quote code place their
// views below _acb.getHeight.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
return "";
}
/**
 * Fills the history table with this atendimento's entries, newest dataHora first and then highest
 * id first. Column 0 is the reformatted date, column 1 the readable text, column 2 the raw idAcao,
 * and column 3 the raw obs.
 */
public static String  _carregahistorico() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _vcont = 0;
String[] _nomes = null;
String[] _tipos = null;
String[] _linha = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM historico_atendimento where idAtendimento = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento)+" order by dataHora DESC,id desc"));
// The table is created and added to the history panel only the first time; later calls clear all
// rows and reuse it.
if (mostCurrent._vtablehistorico.IsInitialized()) { 
mostCurrent._vtablehistorico._clearall();
 }else {
// The table is given this class and the name "vTableHistorico", so its cell clicks reach
// _vtablehistorico_cellclick. It has 4 columns, matching the header and row arrays.
mostCurrent._vtablehistorico._initialize(mostCurrent.activityBA,getObject(),"vTableHistorico",(int) (4));
// The history panel is wrapped as an ActivityWrapper so the table can add itself to it. The table
// is the full width and the screen height minus the bar and 150 dip.
mostCurrent._vtablehistorico._addtoactivity((anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(mostCurrent._vpanelhistorico.getObject()))),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))));
 };
// The table stays hidden while rows are added and is shown again once the column widths are set.
mostCurrent._vtablehistorico._visible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtablehistorico._mostrastatus = anywheresoftware.b4a.keywords.Common.False;
_nomes = new String[(int) (4)];
java.util.Arrays.fill(_nomes,"");
_tipos = new String[(int) (4)];
java.util.Arrays.fill(_tipos,"");
_nomes[(int) (0)] = "Data";
_nomes[(int) (1)] = "Observação";
_nomes[(int) (2)] = "Observação";
_nomes[(int) (3)] = "Observação";
_tipos[(int) (0)] = "C";
_tipos[(int) (1)] = "E";
_tipos[(int) (2)] = "E";
_tipos[(int) (3)] = "E";
mostCurrent._vtablehistorico._setheader(_nomes,_tipos);
{
final int step50 = 1;
final int limit50 = (int) (_c.getRowCount()-1);
for (_vcont = (int) (0) ; (step50 > 0 && _vcont <= limit50) || (step50 < 0 && _vcont >= limit50); _vcont = ((int)(0 + _vcont + step50)) ) {
_c.setPosition(_vcont);
_linha = new String[(int) (4)];
java.util.Arrays.fill(_linha,"");
// Same date reordering as in _activity_create: "yyyy-MM-dd rest" becomes "dd/MM/yyyy rest", so
// dataHora must be at least 10 characters long.
_linha[(int) (0)] = _c.GetString("dataHora").substring((int) (8),(int) (10))+"/"+_c.GetString("dataHora").substring((int) (5),(int) (7))+"/"+_c.GetString("dataHora").substring((int) (0),(int) (4))+_c.GetString("dataHora").substring((int) (10));
// The hidden column 2 keeps idAcao as text; _vtablehistorico_cellclick compares it with "46" and
// "56".
_linha[(int) (2)] = _c.GetString("idAcao");
_linha[(int) (3)] = _c.GetString("obs");
// each case index is the position of the idAcao code in the list below
switch (BA.switchObjectToInt(_c.GetInt("idAcao"),0,1,2,3,4,5,7,8,9,10,11,12,13,14,15,18,19,20,21,40,41,42,43,44,45,46,47,48,49,50,51,52,53,55,56,57,58,59,60,61,62,63,64,65,66,67,68,69,70,71,73,74,75,76,77,78,79,80,81,82,83,84)) {
case 0:
_linha[(int) (1)] = "Atendimento encerrado.";
 break;
case 1:
_linha[(int) (1)] = "Atendimento aberto.";
 break;
case 2:
_linha[(int) (1)] = "Realizado orçamento ao cliente.";
 break;
case 3:
_linha[(int) (1)] = "Orçamento aceito.";
 break;
case 4:
_linha[(int) (1)] = "Efetuado o cadastro do Cliente.";
 break;
case 5:
_linha[(int) (1)] = "Cliente vinculado ao atendimento.";
 break;
// Example: idAcao 7 sits at position 6 in the list, so this case runs and the bank name from the
// detalhe column is added to the text.
case 6:
_linha[(int) (1)] = "Agendamento realizado para o banco "+_c.GetString("detalhe")+".";
 break;
case 7:
_linha[(int) (1)] = "Cadastro aprovado pelo banco "+_c.GetString("detalhe")+".";
 break;
case 8:
_linha[(int) (1)] = "Cadastro negado pelo banco "+_c.GetString("detalhe")+".";
 break;
case 9:
_linha[(int) (1)] = "Efetuado pedido.";
 break;
case 10:
_linha[(int) (1)] = "Enviado para checagem.";
 break;
case 11:
_linha[(int) (1)] = "Checagem negada - Verificar o motivo.";
 break;
case 12:
_linha[(int) (1)] = "Checagem aprovada e enviado ao Faturamento.";
 break;
case 13:
_linha[(int) (1)] = "Pedido faturado.";
 break;
case 14:
_linha[(int) (1)] = "Atendimento Concluído.";
 break;
case 15:
_linha[(int) (1)] = "Cadastrado Consórcio.";
 break;
case 16:
_linha[(int) (1)] = "Consórcio aceito.";
 break;
case 17:
_linha[(int) (1)] = "Consórcio recusado.";
 break;
case 18:
_linha[(int) (1)] = "Atendimento resetado.";
 break;
case 19:
_linha[(int) (1)] = "Solicitado acesso aos dados do cliente ";
 break;
case 20:
_linha[(int) (1)] = "Acesso aos dados do cliente liberado.";
 break;
case 21:
_linha[(int) (1)] = "Acesso aos dados do cliente negado.";
 break;
case 22:
_linha[(int) (1)] = "Atendimento migrado";
 break;
case 23:
_linha[(int) (1)] = "Atendimento classificado para campanha";
 break;
case 24:
_linha[(int) (1)] = "Atendimento reaberto.";
 break;
// Position 25 is idAcao 46. The obs text has each literal backslash-n pair replaced by two spaces.
// If the result is longer than 35 characters, the first 35 are shown followed by "..." and a real
// newline with the read-more hint; a 50-character obs shows 35 plus the hint.
case 25:
if (_c.GetString("obs").replace("\\n","  ").length()>35) { 
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ").substring((int) (0),(int) (35))+"...\n Clique para ler mais";
 }else {
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ");
 };
 break;
case 26:
_linha[(int) (1)] = "Atendimento aberto.";
 break;
case 27:
_linha[(int) (1)] = "Atendimento cancelado.";
 break;
case 28:
_linha[(int) (1)] = "Realizado pesquisa de satisfação.";
 break;
case 29:
_linha[(int) (1)] = "Realizado agendamento de retorno";
 break;
case 30:
_linha[(int) (1)] = "Realizado reagendamento de retorno";
 break;
case 31:
_linha[(int) (1)] = "Realizado agendamento de retorno pela supervisão";
 break;
case 32:
_linha[(int) (1)] = "Realizado agendamento de retorno pela supervisão";
 break;
case 33:
_linha[(int) (1)] = "Realizado regendamento para verificação de Financiamento";
 break;
// Position 34 is idAcao 56, with the same 35-character cut as idAcao 46; these two codes are the
// ones the cell-click handler opens.
case 34:
if (_c.GetString("obs").replace("\\n","  ").length()>35) { 
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ").substring((int) (0),(int) (35))+"...\n Clique para ler mais";
 }else {
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ");
 };
 break;
case 35:
_linha[(int) (1)] = "Atendimento re-enviado de volta para checagem.";
 break;
case 36:
_linha[(int) (1)] = "Solicitação de transferência de atendimento para outro vendedor";
 break;
case 37:
_linha[(int) (1)] = "Solicitação de transferência aprovada.";
 break;
case 38:
_linha[(int) (1)] = "Solicitação de transferência negada.";
 break;
case 39:
_linha[(int) (1)] = "Atendimento transferido";
 break;
case 40:
_linha[(int) (1)] = "Solicitação de transferência cancelada.";
 break;
case 41:
_linha[(int) (1)] = "Enviado ao faturamento.";
 break;
case 42:
_linha[(int) (1)] = "Faturamento negado";
 break;
case 43:
_linha[(int) (1)] = "Agendamento automático realizado pelo sistema.";
 break;
case 44:
_linha[(int) (1)] = "Orçamento negado.";
 break;
case 45:
_linha[(int) (1)] = "Realizado pesquisa de satisfação pós-venda.";
 break;
case 46:
_linha[(int) (1)] = "Veículo reservado.";
 break;
case 47:
_linha[(int) (1)] = "Tempo de reserva do veículo expirado.";
 break;
case 48:
_linha[(int) (1)] = "Reserva do veículo foi excluída.";
 break;
case 49:
_linha[(int) (1)] = "Atendimento cancelado.";
 break;
case 50:
_linha[(int) (1)] = "Tempo de reserva do veículo expirado.";
 break;
case 51:
_linha[(int) (1)] = "Veículo reservado.";
 break;
case 52:
_linha[(int) (1)] = "Reserva do veículo foi excluída.";
 break;
case 53:
_linha[(int) (1)] = "A reserva do veículo foi cancelada.";
 break;
case 54:
_linha[(int) (1)] = "A reserva do veículo foi cancelada.";
 break;
case 55:
_linha[(int) (1)] = "Realizado pesquisa de mídia.";
 break;
case 56:
_linha[(int) (1)] = "Financiamento de banco pendente.";
 break;
case 57:
_linha[(int) (1)] = "Entrega realizada.";
 break;
case 58:
_linha[(int) (1)] = "Atendimento reativado.";
 break;
case 59:
_linha[(int) (1)] = "Etapa de negociação alterada.";
 break;
// Position 60 is idAcao 83, which uses the same 35-character cut.
case 60:
if (_c.GetString("obs").replace("\\n","  ").length()>35) { 
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ").substring((int) (0),(int) (35))+"...\n Clique para ler mais";
 }else {
_linha[(int) (1)] = _c.GetString("obs").replace("\\n","  ");
 };
 break;
case 61:
_linha[(int) (1)] = "Consórcio contemplado.";
 break;
// Codes missing from the list, such as 6, 16 or 72, leave column 1 as the empty string from
// Arrays.fill.
default:
 break;
}
;
mostCurrent._vtablehistorico._addrow(_linha);
 }
};
_c.Close();
// The date column is 90 dip wide and the text column is the full screen width. Columns 2 and 3 are
// 0 wide, so they stay hidden but can still be read by _getvalue.
mostCurrent._vtablehistorico._setcolumnswidths(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))});
mostCurrent._vtablehistorico._visible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Rebuilds the quote tab from scratch on each call. It removes the old views, resets _vpospanel to
 * 0, adds one panel per quote (highest id first), and may add the add-quote button. It then sizes
 * the inner panel to the final _vpospanel so all panels can be scrolled.
 */
public static String  _carregarorcamentos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _vcont = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btnadd = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."));
mostCurrent._vpanelorcamento.getPanel().RemoveAllViews();
// A temporary height of the screen height minus 90 dip minus the bar is set on the outer view and
// the inner panel before any panels are added.
mostCurrent._vpanelorcamento.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))-mostCurrent._acb.getHeight()));
mostCurrent._vpanelorcamento.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))-mostCurrent._acb.getHeight()));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcont = 0;
_vpospanel = (int) (0);
_c.setObject(mostCurrent._main._vsql.ExecQuery("SELECT o.*,v.nome veiculo FROM orcamento o LEFT JOIN veiculo v on v.id = o.item where idAtendimento = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento)+" ORDER BY id DESC"));
{
final int step5 = 1;
final int limit5 = (int) (_c.getRowCount()-1);
for (_vcont = (int) (0) ; (step5 > 0 && _vcont <= limit5) || (step5 < 0 && _vcont >= limit5); _vcont = ((int)(0 + _vcont + step5)) ) {
_c.setPosition(_vcont);
// Each row passes the vehicle name, the payment id, the value with "R$ " (two fixed decimals with
// grouping, so 1234.5 shows as 1234.50 with the locale's grouping mark), the quote id as the tag,
// the status as the color code, and tipoimg 1. id, status and valor are parsed with
// Double.parseDouble, so a null column throws.
_cria_painel(_c.GetString("veiculo"),_c.GetString("idFormaPagamento"),"R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_c.GetString("valor")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True),"","","",(int)(Double.parseDouble(_c.GetString("id"))),(int)(Double.parseDouble(_c.GetString("status"))),(int) (1));
// DoEvents between panels lets the UI and the progress dialog update while many quotes are added.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_c.Close();
// The add-quote button is offered only when the atendimento's status is 1 or 2 and TIPO_USUARIO
// equals "2".
if (_idstatus==1 || _idstatus==2) { 
if (mostCurrent._utils._getconfig(mostCurrent.activityBA,"TIPO_USUARIO").equalsIgnoreCase("2")) { 
_btnadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnadd.Initialize(mostCurrent.activityBA,"vBotaoCadastrarOrcamento");
_btnadd.setText(BA.ObjectToCharSequence("Cadastrar Orçamento"));
_btnadd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnadd.setTypeface(mostCurrent._main._extraboldfont.getObject());
_btnadd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The text size is divided by the device scale, so on scale 2 it is 15.
_btnadd.setTextSize((float) (30.0/anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
_btnadd.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177)));
// If the panels plus a button 10% of the screen high would pass the visible bottom (screen height
// minus bar minus 90 dip), the button goes right after the last panel. Otherwise it is pinned near
// the bottom. Example: 1920 px screen, 134 px bar, scale 2 gives a bound of 1606; two panels make
// _vpospanel 332, 332 + 192 = 524 is below 1606, so the button is pinned.
if (_vpospanel+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))) {
mostCurrent._vpanelorcamento.getPanel().AddView((android.view.View)(_btnadd.getObject()),(int) (0),_vpospanel,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_vpospanel = (int) (_vpospanel+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
 }else {
// A pinned button's top is 90% of the screen height minus the tab height, the bar and 10 dip.
// _vpospanel becomes the screen height minus the bar so that the inner panel is tall enough to
// hold the button.
mostCurrent._vpanelorcamento.getPanel().AddView((android.view.View)(_btnadd.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-(mostCurrent._tabmanager.getTabHeight((android.widget.TabHost)(mostCurrent._tabs.getObject()))+mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_vpospanel = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight());
 };
// Gives the button an 8-wide white border through utils.
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnadd.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (8));
 };
 };
// The outer view becomes the screen height minus the bar, and the inner panel becomes _vpospanel.
mostCurrent._vpanelorcamento.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
mostCurrent._vpanelorcamento.getPanel().setHeight(_vpospanel);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._vpanelorcamento.getPanel().Invalidate();
mostCurrent._vpanelorcamento.Invalidate();
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
/**
 * Adds one quote row at the current _vpospanel and moves _vpospanel down by the row height plus 5
 * dip. Arguments: a bold top line (_vtitulo + _sufixo1), a middle line (_vtitulo3 + _sufixo3), a
 * gray bottom line (_vtitulo2 + _sufixo2), a tag for clicks, and a color code with its mode.
 */
public static String  _cria_painel(String _vtitulo,String _vtitulo2,String _vtitulo3,String _sufixo1,String _sufixo2,String _sufixo3,int _vtag,int _img,int _tipoimg) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _vpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _vleft = 0;
int _veltop = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _vcanvas = null;
_vpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_vleft = 0;
_veltop = 0;
_veltop = _vpospanel;
_vpanel.Initialize(mostCurrent.activityBA,"painelOrcamento");
_vleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_vlabel.Initialize(mostCurrent.activityBA,"");
// The icon is one glyph in main's symbol font at size 70, colored by _img below.
_vlabel.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (108))));
_vlabel.setTextSize((float) (70));
_vlabel.setTypeface(mostCurrent._main._symbolfont.getObject());
_vlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// _img 0 or 20 gives red, 14 gives green, and any other value gives yellow. With _tipoimg 3, green
// is used for _img 1 and red for everything else. _carregarorcamentos passes 1, so there only the
// first rule applies.
if (_img==0 || _img==20) { 
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (9),(int) (9)));
 }else if(_img==14) { 
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (181),(int) (15)));
 }else {
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (235),(int) (204),(int) (5)));
 };
if (_tipoimg==3) { 
if (_img==1) { 
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (9),(int) (181),(int) (15)));
 }else {
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (181),(int) (9),(int) (9)));
 };
 };
// The tag holds the quote id; _painelorcamento_click reads it back after a tap.
_vpanel.setTag((Object)(_vtag));
_vpanel.setColor((int) (0));
// The row is 78 dip high (80 − 2) and the full width, starting 2 dip below the offset and 1 dip
// from the left.
mostCurrent._vpanelorcamento.getPanel().AddView((android.view.View)(_vpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_veltop+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_vpanel.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_vleft,_vleft);
// 30 is subtracted in raw pixels, not dip, so the text starts at 70 dip − 30 px + 5 dip; on scale
// 2 that is 140 − 30 + 10 = 120 px.
_vleft = (int) (_vleft-30);
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(_vtitulo+_sufixo1));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTypeface(mostCurrent._main._extraboldfont.getObject());
_vlabel.setTextSize((float) (16));
// The panel's getWidth and getHeight give the size passed to AddView above, so the row panel has
// to be added before these labels are placed. The top line is half the row high.
_vpanel.AddView((android.view.View)(_vlabel.getObject()),_vleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (_vpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_vpanel.getHeight()/(double)2));
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(_vtitulo3+_sufixo3));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vlabel.setTextSize((float) (14));
// The middle line starts one third of the way down (plus 2 dip), and the bottom line starts at two
// thirds.
_vpanel.AddView((android.view.View)(_vlabel.getObject()),_vleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_vpanel.getHeight()/(double)3)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_vpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_vpanel.getHeight()/(double)3));
_vlabel.Initialize(mostCurrent.activityBA,"");
_vlabel.setText(BA.ObjectToCharSequence(_vtitulo2+_sufixo2));
_vlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
_vlabel.setTextSize((float) (12));
_vpanel.AddView((android.view.View)(_vlabel.getObject()),_vleft+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) ((_vpanel.getHeight()/(double)3*2)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_vpanel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_vpanel.getHeight()/(double)3*2));
_vcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_vcanvas.Initialize((android.view.View)(_vpanel.getObject()));
_vcanvas.DrawLine((float) (0),(float) (_vpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_vpanel.getWidth()),(float) (_vpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,(float) (1));
// Moves the offset by the row height plus 5 dip; on scale 2 that is 156 + 10 = 166 px per quote.
_vpospanel = (int) (_vpospanel+_vpanel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Runs on the "globals" event before activity_create. It gives mostCurrent new wrappers for every
 * field, the tabs, both panels and the history table, and resets the static _android, _vpospanel
 * and _idstatus to 0.
 */
public static String  _globals() throws Exception{
mostCurrent._httpcli = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._httpreq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._vnome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vtelefone = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcelular = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vendereco = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vveiculos = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._vvendedor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vtags = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vaberto = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vstatus = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vorigem = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdataabertura = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._tabs = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._vpanelhistorico = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vpanelorcamento = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vtablehistorico = new com.zendaria.goup.table();
_android = 0;
_vpospanel = 0;
_vpospanel = (int) (0);
_idstatus = 0;
_idstatus = (int) (0);
mostCurrent._tabmanager = new uk.co.martinpearman.b4a.tabhostextras.TabHostExtras();
return "";
}
/**
 * Sender is the tapped row panel. Its tag, set from the quote id in _cria_painel, is converted to
 * a number and stored before consultarorcamento starts.
 */
public static String  _painelorcamento_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_vcodigoorcamento = (int)(BA.ObjectToNumber(_p.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultarorcamento.getObject()));
return "";
}
/**
 * Resets the five static selection fields to empty strings and 0.
 */
public static String  _process_globals() throws Exception{
_vtelefonecliente = "";
_vnomecliente = "";
_vcodigoorcamento = 0;
_vdatahistoricoselecionado = "";
_vdescricaohistoricoselecionado = "";
return "";
}
/**
 * Only the third tab (index 2, Quotes) does any work, and it rebuilds the list each time that tab
 * is selected, so the list picks up quotes added since the last visit.
 */
public static String  _tabs_tabchanged() throws Exception{
if (mostCurrent._tabs.getCurrentTab()==2) { 
_carregarorcamentos();
 };
return "";
}
/**
 * The button was created with the event name "vBotaoCadastrarOrcamento", so its clicks reach this
 * lower-cased handler, which opens cadastrarorcamento.
 */
public static String  _vbotaocadastrarorcamento_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._cadastrarorcamento.getObject()));
return "";
}
/**
 * The clicked column is ignored. Only rows whose hidden column 2 holds "46" or "56" do anything:
 * they copy the date from column 0 and the raw obs from column 3 into the static fields, then
 * start consultarhistorico. Rows with any other code do nothing.
 */
public static String  _vtablehistorico_cellclick(int _column,int _row) throws Exception{
if ((mostCurrent._vtablehistorico._getvalue((int) (2),_row)).equals(BA.NumberToString(46)) || (mostCurrent._vtablehistorico._getvalue((int) (2),_row)).equals(BA.NumberToString(56))) { 
_vdatahistoricoselecionado = mostCurrent._vtablehistorico._getvalue((int) (0),_row);
_vdescricaohistoricoselecionado = mostCurrent._vtablehistorico._getvalue((int) (3),_row);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultarhistorico.getObject()));
 };
return "";
}
}
