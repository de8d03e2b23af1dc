/*
 * Runs the app's start activity: it ties Android lifecycle callbacks to B4A events, shows a logo
 * splash, and then shows a dashboard built from the local SQLite database. On first creation,
 * onCreate makes the process-wide processBA and WaitForLayout polls until the layout has a size.
 * afterFirstLayout then builds activityBA, runs every module's process globals once, and raises
 * activity_create and activity_resume into the underscore methods below. In the first process run,
 * _activity_create prepares the database, wake lock, preferences, services and a one-shot timer,
 * whose tick swaps the splash for the dashboard layout and fills it. HTTP callbacks and
 * ResumableSub_Response_StreamFinish unpack received data, reload the dashboard and handle the
 * version check and APK install. All these methods share the static mostCurrent, processBA, _vsql
 * and _vcursor fields, so they need a live current instance.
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
 * Static fields live for the whole process and survive across instances of this activity, while
 * instance fields such as layout, activityBA and the view wrappers belong to the single instance
 * being shown.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while paused; every
	 * static script method reaches its views through it and assumes it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to false
	 * for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * the script as its FirstTime flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes the body of initializeProcessGlobals run at most once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it, so two instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether activity_keypress exists; null means it has not been looked up yet,
     * and after the first key event the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first activity creation in the process, so the
		// process-wide BA is built here, event subs are loaded from this class, and the display
		// density is stored for later dip scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout clears the flag after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// includeTitle is a constant false, so the title bar is always removed; requestFeature has
		// to come before setContentView or Android rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Drops the previous instance's activity BA reference; afterFirstLayout publishes the new
        // one once the layout is measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted here with a 5 ms delay only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins the measured size
	 * into its layout params and calls afterFirstLayout, so percentage-based sizes in
	 * activity_create work from real dimensions.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops polling once the work is done or once the activity has paused and mostCurrent
			// is null.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params so that later size reads
			// return these fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, initialises globals, then raises
	 * activity_create followed by activity_resume; an instance that is no longer mostCurrent
	 * returns at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.main");
        
        // Publishes the new activity BA to the shared process BA as a weak reference, so a
        // finished activity is not kept in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so ids assigned to views start from zero again for this
        // instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with the process and activity
        // context, then reinitialises the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals and activity_create, because both use static
        // fields such as _vsql, _prefmanager and the font wrappers that _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later recreations in the same process pass FirstTime
		// = false and skip the database setup.
		isFirst = false;
		// activity_create can show modal dialogs or start other activities; if this instance was
		// paused in the meantime it is no longer mostCurrent and the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Items are appended in call order with no duplicate check; they only reach the screen through
     * onCreateOptionsMenu, so they must be added before the menu is built or invalidated.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when the script defines
            // activity_actionbarhomeclick; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely and the menuItems list is
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
    	// With no items added, false is returned and Android shows no menu.
    	if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            // setShowAsAction exists only from API 11, so it is called by reflection and only for
            // items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase whatever case the item was given.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button has the android.R.id.home id and raises
    // activity_actionbarhomeclick; any other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the script defines the sub, which avoids a dispatch for
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name for one menu item and raises "<name>_click" with the item
	 * title as sender.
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
     * Returns the class object that StartActivity calls elsewhere use to target this activity.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order of checks: a hook that claims the key, then the cached lookup of
        // activity_keypress, then either deferred handling for Back on API 18 and later or direct
        // handling for every other key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later Back is consumed at once and the script event runs later on the
            // handler, so the return value here no longer depends on the script's answer.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // For keys other than Back, a false from runDirectly passes the key to Android's
                // default handling.
                if (!new HandleKeyDelayed().runDirectly(keyCode))
                    return super.onKeyDown(keyCode, event);
                else 
                    return true;
            }
		}
		else
			return super.onKeyDown(keyCode, event);	
	}
    /**
     * Raises activity_keypress and turns its answer into a consumed or not-consumed decision,
     * either synchronously or later through run for Back.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // null or true means consumed; a false for Back finishes the activity itself; a false
            // for any other key returns false. With _activity_keypress below, Back returns True
            // and so never closes this screen, while every other key returns False and goes to the
            // default handling.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
        
    }
@Override 
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    // Same pattern as onKeyDown without deferral: a null or true result from activity_keyup
    // consumes the key, and anything else falls through to super.onKeyUp.
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res == true)
            return true;
	}
return super.onKeyUp(keyCode, event);
}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that first
		// created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if afterFirstLayout never built _activity, or if a newer instance has
        // become current, so the pause event is raised only for a fully created current instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs; UserClosed is isFinishing,
		// so it is true only when the activity is finishing rather than being backgrounded.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the activity as not visible for isAnyActivityVisible and
        // stops WaitForLayout and ResumeMessage from acting on it.
        mostCurrent = null;
        // An instance that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the previous instance so onCreate will not try to finish a destroyed activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set again before any resume work so static script methods can reach the
        // views.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null on the first resume after onCreate, because afterFirstLayout raises
        // that resume itself; later resumes post a ResumeMessage instead.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the handler, but only if the instance that posted it is still
     * current, held through a weak reference so a dead activity is not retained.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Skips the message if the activity paused again or a different instance became
			// current before it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // mostCurrent is read again just before raising the event, so a pause in between still
            // cancels it.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // The result is forwarded to the process BA first; the hook then receives only the
         // request and result codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per requested permission, pairing each name with
        // whether grantResults at the same index equals PERMISSION_GRANTED; grantResults must be
        // at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Returns true if any of the 25 activity classes listed has a non-null mostCurrent, meaning at
 * least one has been created and not paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (listarcontatos.mostCurrent != null);
vis = vis | (cadastraratendimento.mostCurrent != null);
vis = vis | (consultarorcamento.mostCurrent != null);
vis = vis | (listaratendimentos.mostCurrent != null);
vis = vis | (adicionarveiculos.mostCurrent != null);
vis = vis | (viewimage.mostCurrent != null);
vis = vis | (listarveiculos.mostCurrent != null);
vis = vis | (cadastrarorcamento.mostCurrent != null);
vis = vis | (cadastrarcontato.mostCurrent != null);
vis = vis | (cadastrarhistorico.mostCurrent != null);
vis = vis | (listacampanha.mostCurrent != null);
vis = vis | (cadastraragendamento.mostCurrent != null);
vis = vis | (consultaratendimento.mostCurrent != null);
vis = vis | (utilsconfiguracao.mostCurrent != null);
vis = vis | (listaragendamento.mostCurrent != null);
vis = vis | (listarclientes.mostCurrent != null);
vis = vis | (adicionartags.mostCurrent != null);
vis = vis | (consultarhistorico.mostCurrent != null);
vis = vis | (consultaragendamento.mostCurrent != null);
vis = vis | (consultarveiculo.mostCurrent != null);
vis = vis | (consultarcontato.mostCurrent != null);
vis = vis | (utilsatualizaversao.mostCurrent != null);
vis = vis | (gerenciamento.mostCurrent != null);
vis = vis | (viewimageorcamento.mostCurrent != null);
return vis;}

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _extraboldfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _regularfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _symbolfont = null;
/**
 * App version serial set in _process_globals; shown in the version toast and compared with the
 * server's text in the task 3 branch of the stream-finish sub.
 */
public static String _vappversaoserial = "";
/**
 * Expected database version; when it differs from CONFIGURACOES.VERSAO on first run, the bundled
 * database replaces the local one.
 */
public static String _vversaobanco = "";
/**
 * One SQL connection and one cursor wrapper are shared by the whole process; each loader below
 * assigns a fresh cursor to _vcursor and closes it at the end.
 */
public static anywheresoftware.b4a.sql.SQL _vsql = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _vcursor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vsplash = null;
public anywheresoftware.b4a.objects.PanelWrapper _vpanel1 = null;
/**
 * Internal files directory: it holds the database copy, DADOS.TXT and the .jpg files moved out of
 * received zips.
 */
public static String _vpathdb = "";
public static int _id_action_home = 0;
public static int _id_action_salva = 0;
public static int _id_action_retrocede = 0;
public static int _id_action_config = 0;
/**
 * Colour values stored in preferences as number strings and parsed back into ints in
 * _activity_create.
 */
public static int _color_activity = 0;
public static int _color_list = 0;
public static int _color_list_font = 0;
public static int _color_label = 0;
public static int _color_edit = 0;
/**
 * Table geometry set once in _process_globals: the width and align arrays get _numberofcolumns
 * slots, and _totalcolumnwidth gets one extra.
 */
public static int _numberofcolumns = 0;
public static int _numberofrows = 0;
public static int _rowheight = 0;
public static int _rowlinewidth = 0;
public static int _rowheight_1 = 0;
public static int _collinewidth = 0;
public static int _selectedrow = 0;
public static int[] _columnwidth = null;
public static String[] _columnalign = null;
public static int[] _columnwidth_1 = null;
public static int[] _totalcolumnwidth = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelgeral = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webvendas = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webadicional = null;
public anywheresoftware.b4a.objects.LabelWrapper _metaatingida = null;
public anywheresoftware.b4a.objects.LabelWrapper _semmeta = null;
public anywheresoftware.b4a.objects.LabelWrapper _semvenda = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralatendimento = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralatendimentovalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralconcluidovalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralandamentovalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralclientevalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralbancovalor = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelgeralencerradovalor = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneladicional = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _vphonews = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvendas = null;
/**
 * Started with a 1000 ms interval in _activity_create; _timer1_tick disables it at once, so it
 * fires a single time.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelprincipal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _periodogeral = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _periodovendas = null;
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _prefmanager = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vperiodogeral = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _vperiodovendas = null;
/**
 * _botaosair_click closes the app only while this is false.
 */
public static boolean _venviadodados = false;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public static slinptypeconstant _inptyp = null;
public static double _vdipx = 0;
public static double _vdipy = 0;
public static double _vtextsize = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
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
public com.zendaria.goup.consultaratendimento _consultaratendimento = null;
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
 * Current user type read from CONFIGURACOES; an empty string means no user is configured, and "2"
 * unlocks the scheduling screen.
 */
public static int _vcodigoagendamento = 0;
public static int _vcodigoveiculo = 0;
public static int _vcodigoatendimento = 0;
public static String _vtipousuario = "";
/**
 * Shows a splash first, then runs one-time process setup only when _firsttime is true; services,
 * user type, colours and the dashboard timer run on every creation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Fonts load from asset files into the shared typeface wrappers that _timer1_tick later applies to
// the dashboard text views.
_inptyp._initialize(processBA);
_regularfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("opensans-regular.ttf"));
_extraboldfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("opensans-extrabold.ttf"));
_symbolfont.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("wingding.ttf"));
// A white full-screen panel with the centred logo is added before any database work, and DoEvents
// lets it draw while the slower steps below run.
mostCurrent._vpanel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._vpanel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.Initialize(mostCurrent.activityBA,"");
mostCurrent._vsplash.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._vsplash.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vsplash.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
mostCurrent._vpanel1.AddView((android.view.View)(mostCurrent._vsplash.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vpanel1.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_firsttime==anywheresoftware.b4a.keywords.Common.True) { 
// If no database exists in _vpathdb, the bundled copy from assets is installed and opened.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"goup.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"goup.db",_vpathdb,"goup.db");
_vsql.Initialize(_vpathdb,"goup.db",anywheresoftware.b4a.keywords.Common.False);
 }else {
_vsql.Initialize(_vpathdb,"goup.db",anywheresoftware.b4a.keywords.Common.False);
// Otherwise the first row of CONFIGURACOES.VERSAO is compared with _vversaobanco; on a mismatch
// the connection is closed, the file is overwritten with the asset copy, and it is reopened, which
// replaces every local row.
_vcursor.setObject(_vsql.ExecQuery("SELECT VERSAO FROM CONFIGURACOES"));
_vcursor.setPosition((int) (0));
if ((_vversaobanco).equals(_vcursor.GetString2((int) (0)))==false) { 
_vsql.Close();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"goup.db",_vpathdb,"goup.db");
_vsql.Initialize(_vpathdb,"goup.db",anywheresoftware.b4a.keywords.Common.False);
};
 };
try {
// The journal mode change runs through ExecQuery; a failure is recorded and logged, and startup
// carries on.
_vcursor.setObject(_vsql.ExecQuery("PRAGMA journal_mode = DELETE"));
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);
anywheresoftware.b4a.keywords.Common.LogImpl("6131106",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
// Keep-alive and partial wake locks are taken here and released only in _botaosair_click.
_vphonews.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_vphonews.PartialLock(processBA);
// Default colours are written only when the preference store is completely empty, so user-changed
// colours survive restarts.
if (_prefmanager.GetAll().getSize()==0) { 
_pref_setdefaults();
 };
// The server address in CONFIGURACOES is rewritten on every first run.
_vsql.ExecNonQuery("UPDATE CONFIGURACOES SET END_ACESSO = 'https://crm-server.example/webservices/android/'");
// Across five tables, rows with android 2 or 3 are set back to 1 at process start, the same value
// the HTTP error handler restores for 2.
_vsql.ExecNonQuery("UPDATE atendimento SET android = 1 where android = 2 or android = 3");
_vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 1 WHERE android = 2 or android = 3");
_vsql.ExecNonQuery("UPDATE contato_cliente SET android = 1 where android = 2 or android = 3");
_vsql.ExecNonQuery("UPDATE historico_atendimento SET android = 1 where android = 2 or android = 3");
_vsql.ExecNonQuery("UPDATE orcamento SET android = 1 where android = 2 or android = 3");
 };
// The two services are started on every activity creation, not only the first.
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._sendservice.getObject());
anywheresoftware.b4a.keywords.Common.StartService(processBA,mostCurrent._notificationservice.getObject());
_vtipousuario = _vsql.ExecQuerySingleResult("SELECT (CASE WHEN TIPO_USUARIO IS NULL THEN '' ELSE TIPO_USUARIO END) FROM CONFIGURACOES");
// Colours were stored through BA.NumberToString, so they are parsed as doubles and then cast to
// int; with defaults, Color_Activity holds the RGB(240,240,240) int as a string.
_color_activity = (int)(Double.parseDouble(_prefmanager.GetString("Color_Activity")));
_color_list = (int)(Double.parseDouble(_prefmanager.GetString("Color_List")));
_color_list_font = (int)(Double.parseDouble(_prefmanager.GetString("Color_List_Font")));
_color_label = (int)(Double.parseDouble(_prefmanager.GetString("Color_Label")));
_color_edit = (int)(Double.parseDouble(_prefmanager.GetString("Color_Edit")));
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd/MM/yy");
// The one-second timer is what replaces the splash with the dashboard, in _timer1_tick.
_timer1.Initialize(processBA,"Timer1",(long) (1000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The script's key handler: Back returns True, which HandleKeyDelayed treats as consumed so Back
 * never leaves this screen, and every other key returns False for default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each menu button first checks _vtipousuario; when it is empty, a warning is shown and the
 * connection dialog opens instead of the target screen.
 */
public static String  _botaoadicional_click() throws Exception{
if (_vtipousuario.length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você deve configurar seu usuário e receber dados!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
_botaoconexao_click();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._gerenciamento.getObject());
 };
return "";
}
public static String  _botaoagenda_click() throws Exception{
if (_vtipousuario.length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você deve configurar seu usuário e receber dados!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
_botaoconexao_click();
 }else if(_vtipousuario.equalsIgnoreCase("2")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._listaragendamento.getObject());
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você não tem acesso ao menu agendamentos!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 };
return "";
}
public static String  _botaoatendimento_click() throws Exception{
if (_vtipousuario.length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você deve configurar seu usuário e receber dados!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
_botaoconexao_click();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._listaratendimentos.getObject());
 };
return "";
}
/**
 * In the three-button dialog, positive is "Cancelar" and does nothing, cancel is "Configurações"
 * and opens the settings activity, and negative is "Atualizar dados" and starts a data exchange.
 */
public static String  _botaoconexao_click() throws Exception{
switch (anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.BA.ObjectToCharSequence("Deseja atualizar dados ou alterar configurações?"),anywheresoftware.b4a.BA.ObjectToCharSequence("Conexão"),"Cancelar","Configurações","Atualizar dados",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)) {
case anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE: {
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A UNION ALL of ids with android = 3 across five tables; any row at all blocks a new send and
// shows a warning instead of calling _iniciarenvio.
_vcursor.setObject(_vsql.ExecQuery("SELECT id FROM historico_atendimento where android = 3 UNION ALL SELECT id FROM atendimento where android = 3 UNION ALL select id from contato_cliente where android = 3 UNION ALL select id from agendamento where android = 3 UNION ALL select id from orcamento where android = 3"));
if (_vcursor.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você tem registros sendo enviados neste momento, tente novamente mais tarde"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else {
mostCurrent._comunicacao._iniciarenvio(mostCurrent.activityBA);
 };
// The cursor is closed on both branches, before the dialog result is discarded.
_vcursor.Close();
 break; }
case anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._utilsconfiguracao.getObject());
 break; }
}
;
return "";
}
/**
 * Shuts the app down only while _venviadodados is false: it stops both services, releases both
 * wake locks, closes the database and exits; when the flag is true the click does nothing.
 */
public static String  _botaosair_click() throws Exception{
if (_venviadodados==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._sendservice.getObject());
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._notificationservice.getObject());
_vphonews.ReleaseKeepAlive();
_vphonews.ReleasePartialLock();
_vsql.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Builds a Chart.js line chart as an HTML page for the period selected in _vperiodovendas and
 * loads it into _webvendas, or shows the no-sales label when the summary has no rows.
 */
public static String  _carregaratendimentovendas() throws Exception{
anywheresoftware.b4a.objects.collections.List _datas = null;
anywheresoftware.b4a.objects.collections.List _atendimento = null;
anywheresoftware.b4a.objects.collections.List _consorcio = null;
anywheresoftware.b4a.objects.collections.List _vendas = null;
anywheresoftware.b4a.objects.collections.List _porcentagem = null;
int _i = 0;
adr.stringfunctions.stringfunctions _sf = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _texto = null;
anywheresoftware.b4a.objects.collections.List _avendas = null;
int _maiorvalor = 0;
int _i2 = 0;
_datas = new anywheresoftware.b4a.objects.collections.List();
_atendimento = new anywheresoftware.b4a.objects.collections.List();
_consorcio = new anywheresoftware.b4a.objects.collections.List();
_vendas = new anywheresoftware.b4a.objects.collections.List();
_porcentagem = new anywheresoftware.b4a.objects.collections.List();
_datas.Initialize();
_atendimento.Initialize();
_consorcio.Initialize();
_vendas.Initialize();
_porcentagem.Initialize();
_i = 0;
_sf = new adr.stringfunctions.stringfunctions();
_sf._initialize(processBA);
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The selected spinner text is put into the WHERE clause, and the atendimentos column adds the
// count of local atendimento rows with android > 0 or android = -1 to the stored summary.
_vcursor.setObject(_vsql.ExecQuery("SELECT label,atendimentos+(SELECT COUNT(*) FROM atendimento WHERE android > 0 or android = -1) atendimentos,consorcio,venda "+" FROM resumo_venda WHERE periodo = '"+mostCurrent._vperiodovendas.getSelectedItem()+"'"));
// Zero rows hides the web view and shows _semvenda; the HTML is built only in the else branch.
if (_vcursor.getRowCount()==0) { 
mostCurrent._webvendas.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._semvenda.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webvendas.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._semvenda.setVisible(anywheresoftware.b4a.keywords.Common.False);
{
final int step29 = 1;
final int limit29 = (int) (_vcursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit29 ;_i = _i + step29 ) {
_vcursor.setPosition(_i);
// For the "Ano" period, label is read as a month number and turned into its name by _pegames;
// labels are single-quoted so they become JavaScript strings.
if ((mostCurrent._vperiodovendas.getSelectedItem()).equals("Ano")) { 
_datas.Add((Object)("'"+_pegames(_vcursor.GetInt("label"))+"'"));
 }else {
_datas.Add((Object)("'"+_vcursor.GetString("label")+"'"));
 };
_atendimento.Add((Object)(_vcursor.GetString("atendimentos")));
_consorcio.Add((Object)(_vcursor.GetString("consorcio")));
_vendas.Add((Object)(_vcursor.GetString("venda")));
// Conversion rate = (consorcio + venda) * 100 / atendimentos, formatted with up to two decimals
// and with comma swapped for dot; for example, 2 + 3 over 8 gives 62.5. A row with zero
// atendimentos adds 0 instead of dividing by zero.
if (_vcursor.GetInt("atendimentos")>0) { 
_porcentagem.Add((Object)(anywheresoftware.b4a.keywords.Common.NumberFormat2(((_vcursor.GetInt("consorcio")+_vcursor.GetInt("venda"))*100)/(double)_vcursor.GetInt("atendimentos"),(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(",",".")));
 }else {
_porcentagem.Add((Object)(0));
 };
 }
};
// The view is blanked before the new HTML is loaded.
mostCurrent._webvendas.LoadUrl("about:blank");
_texto = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_texto.Initialize();
_texto.Append("<html><head><script src='file:///android_asset/chart.js'></script><script src='file:///android_asset/excanvas.js'></script>");
_texto.Append("<script>");
_texto.Append("function iniciar(){ var ctx = document.getElementById('myChart').getContext('2d');");
// Each list is passed through _sf._vvv0 and its spaces are turned into commas to form a JavaScript
// array. The first dataset holds the percentages with fully transparent colours, so it is
// invisible; the next three are atendimentos, vendas and consorcio.
_texto.Append("var data = {labels: ["+_sf._vvv0(_datas,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False).replace(" ",",")+"],datasets: [ "+"{   fillColor: 'rgba(153,0,153,0.0)', "+"    strokeColor: 'rgba(255,255,255,0)', pointColor: 'rgba(255,255,255,0)', pointStrokeColor: 'rgba(255,255,255,0)',data: ["+_sf._vvv0(_porcentagem,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False).replace(" ",",")+"]},"+"{fillColor: 'rgba(241,159,159,0.4)',  strokeColor: '#CE4646',pointColor: '#CE4646',  pointStrokeColor: '#CE4646',data: ["+_sf._vvv0(_atendimento,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False).replace(" ",",")+"] }"+",{  fillColor: 'rgba(100,211,131,0.7)', strokeColor: '#29A34B',  pointColor: '#29A34B',pointStrokeColor: '#29A34B',data: ["+_sf._vvv0(_vendas,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False).replace(" ",",")+"]}"+",{fillColor: 'rgba(137,186,219,0.7)', strokeColor: '#3498db',     pointColor: '#3498db',  pointStrokeColor: '#3498db',data: ["+_sf._vvv0(_consorcio,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False).replace(" ",",")+"]   }] };");
// The scale maximum is taken over atendimentos, vendas and consorcio only; the percentage dataset
// is left out.
_avendas = new anywheresoftware.b4a.objects.collections.List();
_avendas.Initialize();
_avendas.AddAll(_atendimento);
_avendas.AddAll(_vendas);
_avendas.AddAll(_consorcio);
_maiorvalor = (int) (0);
{
final int step59 = 1;
final int limit59 = (int) (_avendas.getSize()-1);
_i2 = (int) (0) ;
for (;_i2 <= limit59 ;_i2 = _i2 + step59 ) {
// Values are compared as numbers after BA.ObjectToNumber, because the lists hold cursor strings.
if ((double)(BA.ObjectToNumber(_avendas.Get(_i2)))>_maiorvalor) { 
_maiorvalor = (int) (BA.ObjectToNumber(_avendas.Get(_i2)));
 };
 }
};
// The axis has five steps of width (max + (5 - max % 5)) / 5: a max of 23 gives 25 / 5 = 5 and a
// top of 25, 20 also gives 25 / 5 = 5, and 0 gives 1.
_texto.Append("var myNewChart = new Chart(ctx).Line(data,{animation: false,animateScale: false, bezierCurve: false, scaleOverride: true, scaleSteps: 5, scaleStepWidth: "+BA.NumberToString((int)(((_maiorvalor+(5-_maiorvalor%5))/(double)5)))+", scaleStartValue: 0}); }");
_texto.Append("</script>");
_texto.Append("<body onload='iniciar();'><center><canvas id='myChart' style='width:90%;height:90%;'></canvas></center></body></html>");
mostCurrent._webvendas.LoadHtml(_texto.ToString());
 };
// Closed outside the if, so the empty-result path releases the cursor too.
_vcursor.Close();
return "";
}
/**
 * Fills the six summary labels for the period selected in _vperiodogeral, or sets them all to 0
 * when resumo_atendimento has no row for it.
 */
public static String  _carregardadosatendimento() throws Exception{
int _i = 0;
_i = 0;
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Local atendimento rows with android > 0 or -1 are added to the stored totals: all of them to
// atendimentos, those with idStatus 1 to andamento and those with idStatus 2 to cliente.
_vcursor.setObject(_vsql.ExecQuery("SELECT atendimentos+(SELECT COUNT(*) FROM atendimento WHERE android > 0 or android = -1) atendimentos,vendas,andamento+(SELECT COUNT(*) FROM atendimento WHERE (android > 0 or android = -1) and idStatus = 1) andamento,cliente+(SELECT COUNT(*) FROM atendimento WHERE (android > 0 or android = -1) and idStatus = 2) cliente,banco,encerrados "+" FROM resumo_atendimento WHERE periodo = '"+mostCurrent._vperiodogeral.getSelectedItem()+"'"));
if (_vcursor.getRowCount()>0) { 
{
final int step9 = 1;
final int limit9 = (int) (_vcursor.getRowCount()-1);
_i = (int) (0) ;
// Every row overwrites the same labels, so with several rows the last row's values remain.
for (;_i <= limit9 ;_i = _i + step9 ) {
_vcursor.setPosition(_i);
mostCurrent._labelgeralatendimentovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("atendimentos")));
mostCurrent._labelgeralconcluidovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("vendas")));
mostCurrent._labelgeralandamentovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("andamento")));
mostCurrent._labelgeralclientevalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("cliente")));
mostCurrent._labelgeralbancovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("banco")));
mostCurrent._labelgeralencerradovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_vcursor.GetInt("encerrados")));
 }
};
 }else {
mostCurrent._labelgeralatendimentovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
mostCurrent._labelgeralconcluidovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
mostCurrent._labelgeralandamentovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
mostCurrent._labelgeralclientevalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
mostCurrent._labelgeralbancovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
mostCurrent._labelgeralencerradovalor.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(0));
 };
_vcursor.Close();
return "";
}
/**
 * Re-reads the user type, then refreshes the sales chart, the summary labels and the goal chart in
 * order; each step replaces and closes the shared _vcursor.
 */
public static String  _carregardashboard() throws Exception{
_vtipousuario = _vsql.ExecQuerySingleResult("SELECT CASE WHEN TIPO_USUARIO IS NULL THEN '' ELSE TIPO_USUARIO END FROM CONFIGURACOES");
_carregaratendimentovendas();
_carregardadosatendimento();
_carregarmetas();
return "";
}
/**
 * Reads the first row of resumo_meta and draws a doughnut of remaining versus achieved sales, or
 * hides the chart and shows _semmeta when there is no row or meta is not positive.
 */
public static String  _carregarmetas() throws Exception{
double _percentual = 0;
int _vmeta = 0;
int _vvenda = 0;
anywheresoftware.b4a.keywords.StringBuilderWrapper _texto = null;
_percentual = 0;
mostCurrent._webadicional.LoadUrl("about:blank");
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vcursor.setObject(_vsql.ExecQuery("SELECT * FROM resumo_meta"));
if (_vcursor.getRowCount()==0) { 
mostCurrent._metaatingida.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
mostCurrent._webadicional.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._semmeta.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._webadicional.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._semmeta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_vcursor.setPosition((int) (0));
_vmeta = _vcursor.GetInt("meta");
_vvenda = _vcursor.GetInt("venda");
if (_vmeta>0) { 
// Example: meta 200 and venda 150 give 75 %, so the slices are 50 (remaining, labelled 25%) and
// 150 (achieved, labelled 75%).
_percentual = (double) (((double)(_vvenda)/(double)_vmeta)*100);
_texto = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_texto.Initialize();
_texto.Append("<html><head><script src='file:///android_asset/chart.js'></script><script src='file:///android_asset/excanvas.js'></script>");
_texto.Append("<script>");
_texto.Append("function iniciar(){ var ctx = document.getElementById('myChart').getContext('2d');");
_texto.Append(" var data = [   {");
_texto.Append("value: "+BA.NumberToString((_vcursor.GetInt("meta")-_vcursor.GetInt("venda")))+",      color: '#CE4646', ");
_texto.Append("     label: ("+anywheresoftware.b4a.keywords.Common.NumberFormat2(100-_percentual,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(",",".")+") + '%'     },   {"+"value: "+BA.NumberToString(_vcursor.GetInt("venda"))+",    color: '#29A34B',  label: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_percentual,(int) (1),(int) (2),(int) (0),anywheresoftware.b4a.keywords.Common.False).replace(",",".")+" + '%'   }];");
_texto.Append("var myNewChart = new Chart(ctx).Doughnut(data,{animation:false,animateScale: false,percentageInnerCutout: 35}); }");
_texto.Append("</script>");
_texto.Append("<body onload='iniciar();'><center><canvas id='myChart' style='width:90%;height:90%;'></canvas></center></body></html>");
mostCurrent._webadicional.LoadHtml(_texto.ToString());
// The label uses plain NumberFormat with no comma replacement, unlike the chart values, which must
// be JavaScript numbers.
mostCurrent._metaatingida.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_percentual,(int) (1),(int) (2))+" %"));
 }else {
mostCurrent._webadicional.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._semmeta.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._metaatingida.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(""));
 };
 };
_vcursor.Close();
return "";
}
/**
 * Creates fresh wrappers for the instance view fields each time afterFirstLayout runs; LoadLayout
 * and Initialize later attach real views to them.
 */
public static String  _globals() throws Exception{
mostCurrent._vsplash = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vpanel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelgeral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webvendas = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._webadicional = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._metaatingida = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._semmeta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._semvenda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralatendimento = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralatendimentovalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralconcluidovalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralandamentovalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralclientevalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralbancovalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelgeralencerradovalor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._metaatingida = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneladicional = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelvendas = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelprincipal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._periodogeral = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._periodovendas = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vperiodogeral = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vperiodovendas = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Task 1 maps status 401 and 409 to their own messages and everything else to a connection error.
 * Task 2 shows a message and moves android 2 back to 1 in five tables. Every call logs the reason
 * and hides the progress dialog.
 */
public static String  _httpcli_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_taskid==1) { 
if (_statuscode==401) {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Usuário ou senha inválida!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else if(_statuscode==409) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Você solicitou dados a pouco tempo, aguarde alguns minutos!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 };
 };
if (_taskid==2) {
if (_statuscode==401) {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Usuário ou senha inválida"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 };
_vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 1 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = 1 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = 1 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = 1 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = 1 where android = 2");
 };
anywheresoftware.b4a.keywords.Common.LogImpl("65046294",_reason,(int) (0));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Tasks 1 and 3 stream the body to a cache file named after the task id, and task 4 writes the APK
 * file to the internal directory; when streaming ends, response_streamfinish is raised with the
 * same task id.
 */
public static String  _httpcli_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
if (_taskid==1) {
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
if (_taskid==2) {
// Task 2 success deletes DADOS.TXT, sets android 2 to 0 in five tables, then starts the receiving
// step through _comunicacao.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_vpathdb,"DADOS.TXT")) {
anywheresoftware.b4a.keywords.Common.File.Delete(_vpathdb,"DADOS.TXT");
 };
_vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 0 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = 0 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = 0 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = 0 WHERE android = 2");
_vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = 0 where android = 2");
mostCurrent._comunicacao._iniciarrecebimento(mostCurrent.activityBA);
 };
if (_taskid==3) {
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
if (_taskid==4) {
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"goup.apk",anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
return "";
}
public static String  _imageview1_click() throws Exception{
// Shows _vappversaoserial in a long toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence("GoUp! CRM - "+_vappversaoserial),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Maps 1 to 12 to Portuguese month names; any other value returns an empty string, which becomes
 * '' in the chart labels.
 */
public static String  _pegames(int _mes) throws Exception{
String _vmes = "";
_vmes = "";
switch (_mes) {
case 1: {
_vmes = "Janeiro";
 break; }
case 2: {
_vmes = "Fevereiro";
 break; }
case 3: {
_vmes = "Março";
 break; }
case 4: {
_vmes = "Abril";
 break; }
case 5: {
_vmes = "Maio";
 break; }
case 6: {
_vmes = "Junho";
 break; }
case 7: {
_vmes = "Julho";
 break; }
case 8: {
_vmes = "Agosto";
 break; }
case 9: {
_vmes = "Setembro";
 break; }
case 10: {
_vmes = "Outubro";
 break; }
case 11: {
_vmes = "Novembro";
 break; }
case 12: {
_vmes = "Dezembro";
 break; }
}
;
if (true) return _vmes;
return "";
}
/**
 * The spinner sits on the image at zero size, so tapping the image calls performClick on the
 * spinner through reflection to open its list.
 */
public static String  _periodogeral_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._vperiodogeral.getObject());
_r.RunMethod("performClick");
return "";
}
public static String  _periodovendas_click() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._vperiodovendas.getObject());
_r.RunMethod("performClick");
return "";
}
/**
 * Writes the five default colours as number strings; it also sets three of the in-memory colours,
 * but _activity_create reads all five back from preferences right after.
 */
public static String  _pref_setdefaults() throws Exception{
_prefmanager.SetString("Color_Activity",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240))));
_prefmanager.SetString("Color_List",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240))));
_prefmanager.SetString("Color_List_Font",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Black));
_prefmanager.SetString("Color_Label",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.DarkGray));
_prefmanager.SetString("Color_Edit",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (208),(int) (208),(int) (208))));
_color_edit = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (208),(int) (208),(int) (208));
_color_activity = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
_color_list = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
return "";
}
/**
 * Runs once per process from initializeProcessGlobals and creates the shared objects; _vpathdb is
 * the internal files directory.
 */
public static String  _process_globals() throws Exception{
_vappversaoserial = "2019012301";
_vversaobanco = "20150908-1";
_vsql = new anywheresoftware.b4a.sql.SQL();
_vcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_vpathdb = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_id_action_home = (int) (0);
_id_action_salva = (int) (5);
_id_action_retrocede = (int) (9);
_id_action_config = (int) (10);
_color_activity = 0;
_color_list = 0;
_color_list_font = 0;
_color_label = 0;
_color_edit = 0;
_numberofcolumns = (int) (55);
_numberofrows = (int) (0);
// Row sizes are in dip converted to pixels; _rowheight_1 is the row height minus the line width,
// 40 dip minus 1 dip.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_rowlinewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_rowheight_1 = (int) (_rowheight-_rowlinewidth);
_collinewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_selectedrow = (int) (-1);
// The arrays take _numberofcolumns = 55 slots, with _totalcolumnwidth one more at 56, and every
// align entry starts as an empty string.
_columnwidth = new int[_numberofcolumns];
_columnalign = new String[_numberofcolumns];
java.util.Arrays.fill(_columnalign,"");
_columnwidth_1 = new int[_numberofcolumns];
_totalcolumnwidth = new int[(int) (_numberofcolumns+1)];
_extraboldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_regularfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_symbolfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_vphonews = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_timer1 = new anywheresoftware.b4a.objects.Timer();
_prefmanager = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_venviadodados = false;
_inptyp = new slinptypeconstant();
_vdipx = 0.6;
_vdipy = 0.6;
_vtextsize = -3;
_vcodigoagendamento = (int) (0);
_vcodigoveiculo = (int) (0);
_vcodigoatendimento = (int) (0);
_vtipousuario = "";
return "";
}
/**
 * Entry point for the response_streamfinish event raised by GetAsynchronously; it starts a
 * resumable sub with a null parent at state 0.
 */
public static void  _response_streamfinish(boolean _success,int _taskid) throws Exception{
ResumableSub_Response_StreamFinish rsub = new ResumableSub_Response_StreamFinish(null,_success,_taskid);
rsub.resume(processBA, null);
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Resumable state machine: each case sets the next state, and a return at Sleep or WaitFor hands
 * control back until the runtime calls resume again at state 53 or 54. Task ids are checked one
 * after another, at states 4, 23 and 30, and a failed stream jumps straight to state 51. parent is
 * null, but parent.mostCurrent and parent._vappversaoserial are static, so Java resolves them
 * through the class without dereferencing.
 */
public static class ResumableSub_Response_StreamFinish extends BA.ResumableSub {
public ResumableSub_Response_StreamFinish(com.zendaria.goup.main parent,boolean _success,int _taskid) {
this.parent = parent;
this._success = _success;
this._taskid = _taskid;
}
com.zendaria.goup.main parent;
boolean _success;
int _taskid;
com.AB.ABZipUnzip.ABZipUnzip _ziparc = null;
String _foto = "";
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _iintent = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_ziparc = new com.AB.ABZipUnzip.ABZipUnzip();
 if (true) break;

case 1:
this.state = 52;
// A failed stream goes to state 51, which shows a connection error and hides the progress dialog.
if (_success) { 
this.state = 3;
}else {
this.state = 51;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
if (_taskid==1) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// Task 1 needs the cache file named "1"; if it is missing, state 21 shows an error instead.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
this.state = 9;
}else {
this.state = 21;
}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// A DADOS.txt left in unZiped from an earlier run is deleted before the new archive is unpacked.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped","DADOS.txt")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped","DADOS.txt");
 if (true) break;

case 13:
this.state = 14;
// The download is also kept as DADOS.ZIP, but the unzip reads the file named by the task id into
// the unZiped folder.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"DADOS.ZIP");
_ziparc.ABUnzip(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/"+BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped");
//the vehicle photos of the zip go to the data folder, where the quote form looks for <idVeiculo>.jpg
{
final anywheresoftware.b4a.BA.IterableList group13 = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped");
final int groupLen13 = group13.getSize()
;int index13 = 0;
;
for (; index13 < groupLen13;index13++){
_foto = BA.ObjectToString(group13.Get(index13));
// Only names ending in lowercase ".jpg" are moved; every other file stays in unZiped.
if (_foto.endsWith(".jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped",_foto,_vpathdb,_foto);
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped",_foto);
 };
 }
};
// Sleep of 10 ms returns from resume; the runtime re-enters at state 53, which continues at 14.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (10));
this.state = 53;
return;
case 53:
this.state = 14;
;
if (true) break;

case 14:
this.state = 19;
// catchState 18 routes any exception from opening DADOS.txt or from _receberdados to the logging
// state rather than out of the sub.
this.catchState = 18;
this.state = 16;
if (true) break;

case 16:
this.state = 19;
this.catchState = 18;
// Waits for the complete event from _comunicacao._receberdados reading unZiped/DADOS.txt;
// execution resumes at state 54 with the integer result in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, mostCurrent._comunicacao._receberdados(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache()+"/unZiped","DADOS.txt")));
this.state = 54;
return;
case 54:
this.state = 19;
_result = (Integer) result[0];
;
 if (true) break;

case 18:
this.state = 19;
// After logging, catchState returns to 0 so later exceptions propagate, and flow joins state 19.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("64980751",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 if (true) break;

case 19:
this.state = 22;
this.catchState = 0;
// Reached after success or after a logged error: the dashboard is reloaded and a version check is
// requested, which later comes back as task 3.
_carregardashboard();
mostCurrent._comunicacao._solicitarversao(mostCurrent.activityBA);
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = 30;
if (_taskid==4) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 29;
// Task 4 installs only if the APK file is present; either way state 29 hides the progress dialog.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"goup.apk")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
_iintent = new anywheresoftware.b4a.objects.IntentWrapper();
// The update stays in the app's private folder: the installer reads it through apkprovider, granted by the intent
_iintent.Initialize(_iintent.ACTION_VIEW,apkprovider.URI);
_iintent.SetType("application/vnd.android.package-archive");
_iintent.setFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
// The installer is started, then the process exit is requested and the current activity is
// finished.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_iintent.getObject()));
anywheresoftware.b4a.keywords.Common.ExitApplication();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 30:
this.state = 49;
if (_taskid==3) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
if (true) break;

case 33:
this.state = 48;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 47;
// Task 3 reads the cache file "3" as text and compares it, ignoring case, with the current serial
// plus ".apk"; a difference offers an update, and a match only hides the progress dialog.
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)).equalsIgnoreCase(parent._vappversaoserial+".apk")==false) { 
this.state = 38;
}else {
this.state = 46;
}
if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 44;
// Only the positive "Sim" answer downloads the new version through _receberversao; any other
// answer hides the progress dialog.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.BA.ObjectToCharSequence("Uma nova versão está disponível, deseja atualizar agora?"),anywheresoftware.b4a.BA.ObjectToCharSequence("Nova versão"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
this.state = 41;
}else {
this.state = 43;
}
if (true) break;

case 41:
this.state = 44;
mostCurrent._comunicacao._receberversao(mostCurrent.activityBA);
 if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 44:
this.state = 47;
;
 if (true) break;

case 46:
this.state = 47;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 47:
this.state = 48;
;
 if (true) break;

case 48:
this.state = 49;
;
 if (true) break;

case 49:
this.state = 52;
;
 if (true) break;

case 51:
this.state = 52;
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),anywheresoftware.b4a.BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 52:
this.state = -1;
;
if (true) break;

            }
        }
        catch (Exception e) {
			// With catchState 0 the exception escapes resume; otherwise it is stored as the last
			// exception and the loop continues at the catch state.
			if (this.catchState == 0)
				throw e;
			else {
				this.state = this.catchState;
				processBA.setLastException(e);
			}
        }
    }
}
}
/**
 * Plain record of three ints with an IsInitialized flag; Initialize sets all three to zero and
 * toString formats the fields through BA.TypeToString.
 */
public static class _rowcol{
public boolean IsInitialized;
public int Row;
public int Col;
public int Reg;

public void Initialize() {
IsInitialized = true;
Row = 0;
Col = 0;
Reg = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Fires once, one second after create: it disables the timer, replaces the splash with the
 * dashboard layouts, sets up the charts and period spinners, loads the data and applies the fonts.
 */
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cv = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("Dashboard.bal",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("DashboardItens.bal",mostCurrent.activityBA);
// The scroll panel takes the height of _panelprincipal from the inner layout, so the whole
// dashboard can scroll.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panelprincipal.getHeight());
// Both chart web views get a WebChromeClient, zoom disabled and a transparent background.
uk.co.martinpearman.b4a.webviewextras.WebViewExtras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webadicional.getObject()),"");
uk.co.martinpearman.b4a.webviewextras.WebViewExtras.addWebChromeClient(mostCurrent.activityBA,(android.webkit.WebView)(mostCurrent._webvendas.getObject()),"");
mostCurrent._webvendas.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webvendas.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._webadicional.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._webadicional.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Spinners are created in code and added at the top-left of their icon image with zero size, so
// they are opened only through the image's click handlers.
mostCurrent._vperiodogeral.Initialize(mostCurrent.activityBA,"vPeriodoGeral");
mostCurrent._vperiodogeral.Add("Dia");
mostCurrent._vperiodogeral.Add("Semana");
mostCurrent._vperiodogeral.Add("Mês");
mostCurrent._panelgeral.AddView((android.view.View)(mostCurrent._vperiodogeral.getObject()),mostCurrent._periodogeral.getLeft(),mostCurrent._periodogeral.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
mostCurrent._vperiodovendas.Initialize(mostCurrent.activityBA,"vPeriodoVendas");
mostCurrent._vperiodovendas.Add("Semana");
mostCurrent._vperiodovendas.Add("Mês");
mostCurrent._vperiodovendas.Add("Ano");
mostCurrent._panelvendas.AddView((android.view.View)(mostCurrent._vperiodovendas.getObject()),mostCurrent._periodovendas.getLeft(),mostCurrent._periodovendas.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
// Data is loaded after both spinners have items, because the loaders read their selected items.
_carregardashboard();
_cv = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
{
// Every TextView in the tree, including subclasses such as buttons, gets the regular font; a
// single wrapper is reused for each view.
final anywheresoftware.b4a.BA.IterableList group58 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen58 = group58.getSize()
;int index58 = 0;
;
for (; index58 < groupLen58;index58++){
_cv.setObject((android.view.View)(group58.Get(index58)));
if (_cv.getObjectOrNull() instanceof android.widget.TextView) { 
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(_cv.getObject()));
_l.setTypeface((android.graphics.Typeface)(_regularfont.getObject()));
 };
 }
};
// Three labels are set to extra bold after the loop, since the loop would otherwise overwrite
// their font.
mostCurrent._labelgeralatendimento.setTypeface((android.graphics.Typeface)(_extraboldfont.getObject()));
mostCurrent._labelgeralatendimentovalor.setTypeface((android.graphics.Typeface)(_extraboldfont.getObject()));
mostCurrent._metaatingida.setTypeface((android.graphics.Typeface)(_extraboldfont.getObject()));
return "";
}
/**
 * Choosing a period reloads only the summary labels; the vendas spinner below reloads only the
 * line chart.
 */
public static String  _vperiodogeral_itemclick(int _position,Object _value) throws Exception{
_carregardadosatendimento();
return "";
}
public static String  _vperiodovendas_itemclick(int _position,Object _value) throws Exception{
_carregaratendimentovendas();
return "";
}

/**
 * Calls each module's _process_globals once, in the listed order. The flag is set before the
 * calls, so a failure is not retried. Checked exceptions are rethrown as RuntimeException, because
 * callers such as afterFirstLayout do not declare them.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
main._process_globals();
comunicacao._process_globals();
listarcontatos._process_globals();
utils._process_globals();
cadastraratendimento._process_globals();
sendservice._process_globals();
consultarorcamento._process_globals();
listaratendimentos._process_globals();
adicionarveiculos._process_globals();
viewimage._process_globals();
listarveiculos._process_globals();
cadastrarorcamento._process_globals();
cadastrarcontato._process_globals();
cadastrarhistorico._process_globals();
listacampanha._process_globals();
cadastraragendamento._process_globals();
consultaratendimento._process_globals();
utilsconfiguracao._process_globals();
listaragendamento._process_globals();
listarclientes._process_globals();
adicionartags._process_globals();
consultarhistorico._process_globals();
notificationservice._process_globals();
consultaragendamento._process_globals();
consultarveiculo._process_globals();
dbutils._process_globals();
consultarcontato._process_globals();
utilsatualizaversao._process_globals();
gerenciamento._process_globals();
viewimageorcamento._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
