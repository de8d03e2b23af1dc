/*
 * Shows a scrolling form for a name, two masked phone numbers, a contact origin, an e-mail,
 * selected vehicle and tag ids, an optional seller and a note, and saves it as one row of the
 * local SQL table "atendimento". Android lifecycle callbacks feed a shared dispatcher, processBA,
 * which raises events handled by the lower-case static methods further down. Those handlers reach
 * the widgets only through mostCurrent. Creation is deferred until the root layout is measured;
 * then _globals creates the wrappers and _activity_create lays out the form. For users whose
 * TIPO_USUARIO is not "2", _activity_create also posts a request for the seller queue, and the
 * response flows through the HTTP handlers into _carregarfila.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds at most one current instance at a time, in mostCurrent. The static handlers dereference
 * mostCurrent and the wrappers made by _globals, so they only work while an instance is current
 * and after afterFirstLayout has run.
 */
public class cadastraratendimento extends Activity implements B4AActivity{
	/**
	 * Set in onResume and cleared in onPause. WaitForLayout, ResumeMessage and the static handlers
	 * read it, so null here means no instance is in the foreground.
	 */
	public static cadastraratendimento mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured layout; once true, any poll still
	 * queued returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create completes, so that event gets true just once while
	 * this class stays loaded, even though static fields keep their values.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; the next onCreate finishes it if
     * it is still alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher created by the first onCreate and reused by later instances; it
     * resolves event names such as "activity_create" to this class's static methods, which it
     * loads in onCreate.
     */
    public static BA processBA;
    /**
     * Ids of selected vehicles, read by _carregarveiculos and the save handler and emptied at each
     * activity_create; being static, the list outlives a single instance.
     */
    public static List _vveiculosselecionados = null;
/**
 * Same role as the list above, for tag ids read by _carregartags and the save handler.
 */
public static List _vtagsselecionadas = null;
/**
 * Shared HTTP client; its event prefix "HTTPCli" routes results to _httpcli_responsesuccess and
 * _httpcli_responseerror.
 */
public static HttpClientWrapper _httpcli = null;
/**
 * Index into _vfila of the seller shown in _vvendedor; reset to 0 by _globals and _carregarfila
 * and advanced cyclically by _proximofila_click.
 */
public static int _vvendedorselecionado = 0;
    /**
     * Activity-scope dispatcher built in afterFirstLayout; it stays null until then, and onResume
     * uses that to tell a first create from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists, looked up on the first key event so later events skip the
     * lookup; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first instance in the process builds the process-wide dispatcher, loads this class's
        // handler methods and records the display density once for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.cadastraratendimento");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
            // A later instance finishes an older one that paused without finishing, so only one
            // copy stays alive.
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cadastraratendimento).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, so this has to
        // come before the layout is set.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Drops the link to any older activity dispatcher until afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout sizes read 0 until Android measures the view, so creation is deferred to
        // WaitForLayout. The first poll is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its measured height
	 * and width into the layout params and runs afterFirstLayout. It returns without rescheduling
	 * when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params before any view of the form is
			// placed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call so that any poll still queued returns immediately.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity dispatcher, runs the global initializers and raises activity_create and
	 * then activity_resume. An instance that is no longer current when the poll fires does
	 * nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.cadastraratendimento");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this screen creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises the extra SHELL and CREATE events and rebinds the activity
        // wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.cadastraratendimento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals come first, then _globals creates the widget wrappers
        // that _activity_create initializes; with the order reversed, the create handler would
        // dereference null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cadastraratendimento) Create, isFirst = " + isFirst + " **");
        // Runs _activity_create with the current isFirst value; the flag is cleared right after,
        // so later creates receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Rechecked so activity_resume is not raised for an instance that stopped being current
		// while activity_create ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cadastraratendimento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 or higher, so the
        // menu is rebuilt from menuItems; a failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * Collects items before the menu is built; the list is created on the first item.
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
            // The home button is enabled, through reflection, only when a handler for
            // activity_actionbarhomeclick exists; onOptionsItemSelected then raises that event.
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
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			// SHOW_AS_ACTION_IF_ROOM is applied only on API 11 or higher and only to items flagged
			// addToBar.
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so a click raises "<lower-case
			// name>_click".
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is consumed here; other ids get the default handling.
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
    // The hook runs, but its result is ignored, and the method returns true so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Each lifecycle callback like this one forwards to a named hook after the platform call.
  */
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
       // activity_windowfocuschanged is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and consumes the click.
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
    public static Class<?> getObject() {
		return cadastraratendimento.class;
	}
    /**
     * Order of handling: a hook first, then activity_keypress if a handler exists. Back on API 18
     * or higher is posted to run after this callback returns and is consumed at once. Other keys
     * are handled directly and consumed only when the handler says so.
     */
    private boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return false;

    }
	/**
	 * Raises activity_keypress. A null or true result consumes the key, and a false result for
	 * Back finishes the activity. Example: _activity_keypress returns false when the user picks
	 * "Sim", so Back closes the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
		// Falls back to the platform behavior only when neither a hook nor activity_keypress
		// consumed the key.
		if (onKeyDownHandler(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event)  {
        // Follows the key-down pattern with activity_keyup, except nothing is deferred and Back
        // gets no special case.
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
		// Stores the new intent so later getIntent calls see it rather than the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skipped when creation has not finished (_activity still null) or when another instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cadastraratendimento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs return without
        // effect.
        mostCurrent = null;

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current first, so ResumeMessage and the static handlers reach this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, which checks again that this instance is
        	// still current when it runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cadastraratendimento) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The dispatcher receives the full result, including the data intent; the hook receives
		// only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, handled by _globals, which creates fresh wrappers for this
	 * instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. The two arrays are read in parallel.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults must be at least as long as permissions. A result counts as granted only
        // when it equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Runs initializeProcessGlobals of the ".main" class in this package through reflection. Any
     * failure, including a missing class or method, is rethrown unchecked and aborts
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Instance fields created by _globals and reached only through mostCurrent from the static
 * handlers.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * POST request for the seller queue, prepared in _activity_create.
 */
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httpreq = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vnome = null;
/**
 * Masked phone inputs with format "(##) ####-#####"; _naopreenchido checks their first 13
 * characters.
 */
public flm.b4a.maskededittext.MaskedEditTextWrapper _vtelefone = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _vcelular = null;
/**
 * Origin choice; the save handler stores its selected text lower-cased and without "-".
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _vorigem = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vemail = null;
/**
 * Display-only text areas for selected vehicle and tag names, filled by _carregarveiculos and
 * _carregartags.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _vveiculo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vtags = null;
/**
 * Action bar added by _carregaactionbar; its height offsets the scroll view and the bottom-placed
 * save button.
 */
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
/**
 * Display-only field showing the name of the queue entry at _vvendedorselecionado.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _vvendedor = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vobservacao = null;
/**
 * Queue entries stored as "id|nome" strings, filled by _carregarfila.
 */
public anywheresoftware.b4a.objects.collections.List _vfila = null;
public anywheresoftware.b4a.objects.collections.List _vveiculos = null;
/**
 * Button that cycles through the queue; it is hidden when the queue has at most one entry.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _vbotaoproximo = null;
/**
 * One-shot timers that move the cursor in the phone fields after they gain focus.
 */
public anywheresoftware.b4a.objects.Timer _vtimertelefone = null;
public anywheresoftware.b4a.objects.Timer _vtimercelular = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * Read for fonts, the label color, the input-type helper, the SQL connection and the field that
 * receives the new row id.
 */
public com.zendaria.goup.main _main = null;
public com.zendaria.goup.comunicacao _comunicacao = null;
public com.zendaria.goup.listarcontatos _listarcontatos = null;
/**
 * Supplies config values through _getconfig, plus the action bar color and border helpers.
 */
public com.zendaria.goup.utils _utils = null;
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
 * Creates the two selection lists and the HTTP client held in static fields.
 */
public static String  _process_globals() throws Exception{
_vveiculosselecionados = new anywheresoftware.b4a.objects.collections.List();
_vtagsselecionadas = new anywheresoftware.b4a.objects.collections.List();
_httpcli = new anywheresoftware.b4a.http.HttpClientWrapper();
return "";
}
/**
 * Builds the whole form inside a scroll view, stacking rows by advancing _top in dip: 20 after a
 * label, 45 after a 40-high field, 30 after an add-button row and 135 after a 130-high area.
 * Starting at 15, the name label sits at 15, the name field at 35 and the phone label at 80, down
 * to the observation area at 755 with _top ending at 890 when the seller row is shown, or 690 and
 * 825 without it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
int _top = 0;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaoaddveiculo = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaoaddtag = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaocadastrar = null;
String _endservidor = "";
String _usuario = "";
String _senha = "";
String _params = "";
// The action bar goes first because later placements and heights read _acb.getHeight().
_carregaactionbar();
_scrollview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scrollview.Initialize(mostCurrent.activityBA,(int) (0));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
// Selections from an earlier visit are dropped each time the form is created.
_vveiculosselecionados.Initialize();
_vtagsselecionadas.Initialize();
// One label wrapper is re-initialized for each caption; each Initialize binds a new view and
// AddView places it, so earlier labels stay on screen.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Nome"));
// Labels and most fields start at 6dip and are 99%x minus 6dip wide; the phone fields use 50%x and
// the origin and seller fields 60%x instead.
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vnome.Initialize(mostCurrent.activityBA,"vNome");
mostCurrent._vnome.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vnome.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Name input uses the text class with word capitalization.
mostCurrent._main._inptyp._setinputtype(mostCurrent._vnome,new int[]{mostCurrent._main._inptyp._type_class_text(),mostCurrent._main._inptyp._type_text_flag_cap_words()});
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Telefone"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vtelefone.Initialize(mostCurrent.activityBA,"vTelefone");
mostCurrent._vtelefone.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vtelefone.setFormat("(##) ####-#####");
mostCurrent._vtelefone.setInputType(mostCurrent._vtelefone.INPUT_TYPE_NUMBERS);
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vtelefone.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Celular"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vcelular.Initialize(mostCurrent.activityBA,"vCelular");
mostCurrent._vcelular.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vcelular.setFormat("(##) ####-#####");
mostCurrent._vcelular.setInputType(mostCurrent._vcelular.INPUT_TYPE_NUMBERS);
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vcelular.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Origem Contato"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vorigem.Initialize(mostCurrent.activityBA,"vOrigem");
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vorigem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Four fixed choices; the save handler stores, for example, "E-mail" as "email" and "Pessoal" as
// "pessoal".
mostCurrent._vorigem.Add("Pessoal");
mostCurrent._vorigem.Add("Telefone");
mostCurrent._vorigem.Add("E-mail");
mostCurrent._vorigem.Add("Externo");
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("E-mail"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vemail.Initialize(mostCurrent.activityBA,"vEmail");
mostCurrent._vemail.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vemail.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._main._inptyp._setinputtype(mostCurrent._vemail,new int[]{mostCurrent._main._inptyp._type_class_text(),mostCurrent._main._inptyp._type_text_variation_email_address()});
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Interesse"));
// The caption sits 5dip below the row top, beside a 30x30dip button at 21%x whose event name
// routes clicks to _vbotaoaddveiculo_click.
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_top),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vbotaoaddveiculo = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaoaddveiculo.Initialize(mostCurrent.activityBA,"vBotaoAddVeiculo");
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The icon is loaded from assets, sampled toward 30x30.
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"novo_48.png",(int) (30),(int) (30)).getObject()));
_vbotaoaddveiculo.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_scrollview.getPanel().AddView((android.view.View)(_vbotaoaddveiculo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Disabled so it only displays names. It starts as "Não especificado", the same text
// _carregarveiculos sets when nothing is selected.
mostCurrent._vveiculo.Initialize(mostCurrent.activityBA,"vBotaoAddVeiculo");
mostCurrent._vveiculo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vveiculo.setText(BA.ObjectToCharSequence("Não especificado"));
mostCurrent._vveiculo.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vveiculo.setWrap(anywheresoftware.b4a.keywords.Common.True);
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vveiculo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Tags"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))+_top),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_vbotaoaddtag = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaoaddtag.Initialize(mostCurrent.activityBA,"vBotaoAddTag");
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"novo_48.png",(int) (30),(int) (30)).getObject()));
_vbotaoaddtag.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_scrollview.getPanel().AddView((android.view.View)(_vbotaoaddtag.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// Starts empty, matching what _carregartags sets when no tag is selected.
mostCurrent._vtags.Initialize(mostCurrent.activityBA,"vBotaoAddTag");
mostCurrent._vtags.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtags.setText(BA.ObjectToCharSequence(""));
mostCurrent._vtags.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtags.setWrap(anywheresoftware.b4a.keywords.Common.True);
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vtags.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
 // user type "2" has no seller queue
if ((mostCurrent._utils._getconfig(mostCurrent.activityBA,"TIPO_USUARIO")).equalsIgnoreCase("2") == false) { 
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Vendedor"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Display-only; its text comes from _carregarfila and _proximofila_click.
mostCurrent._vvendedor.Initialize(mostCurrent.activityBA,"vVendedor");
mostCurrent._vvendedor.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vvendedor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vvendedor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The event name "ProximoFila" routes clicks to _proximofila_click.
mostCurrent._vbotaoproximo.Initialize(mostCurrent.activityBA,"ProximoFila");
_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_drawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"continue48.png").getObject()));
mostCurrent._vbotaoproximo.setBackground((android.graphics.drawable.Drawable)(_drawable.getObject()));
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vbotaoproximo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 };
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Observação"));
_scrollview.getPanel().AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vobservacao.Initialize(mostCurrent.activityBA,"vObservacao");
mostCurrent._vobservacao.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_scrollview.getPanel().AddView((android.view.View)(mostCurrent._vobservacao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
mostCurrent._vobservacao.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vobservacao.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
_vbotaocadastrar = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaocadastrar.Initialize(mostCurrent.activityBA,"vBotaoCadastrar");
_vbotaocadastrar.setText(BA.ObjectToCharSequence("Cadastrar Atendimento"));
_vbotaocadastrar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaocadastrar.setTypeface((android.graphics.Typeface)(mostCurrent._main._extraboldfont.getObject()));
_vbotaocadastrar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Text size is 30 divided by the device scale, e.g. 15 at scale 2.
_vbotaocadastrar.setTextSize((float) (30/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
_vbotaocadastrar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177)));
 // the button follows the form when it does not fit, otherwise it sits at the bottom of the screen
if (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)) { 
// Example with _top 890dip on a 640dip-high screen: 890 + 64 > 576, so the button goes right below
// the form at 890. For a short form it is placed at 90%y minus the action bar height, and because
// the scroll view starts below the bar, its bottom lands 2dip above the screen bottom.
_scrollview.getPanel().AddView((android.view.View)(_vbotaocadastrar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
_scrollview.getPanel().AddView((android.view.View)(_vbotaocadastrar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._acb.getHeight()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vbotaocadastrar.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (8));
// The scroll view fills the screen below the action bar.
mostCurrent._activity.AddView((android.view.View)(_scrollview.getObject()),(int) (0),mostCurrent._acb.getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
_scrollview.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
// The panel height follows the same test. On overflow it is the form height plus the button plus
// 2dip, e.g. 890 + 64 + 2 = 956; otherwise it equals the visible height, so nothing scrolls.
if (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)) { 
_scrollview.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }else {
_scrollview.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
 };
 // loads the seller queue from the server
if ((mostCurrent._utils._getconfig(mostCurrent.activityBA,"TIPO_USUARIO")).equalsIgnoreCase("2") == false) { 
// This cancelable progress dialog stays up until _carregarfila or an error handler hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."),anywheresoftware.b4a.keywords.Common.True);
_endservidor = mostCurrent._utils._getconfig(mostCurrent.activityBA,"END_ACESSO").trim();
_usuario = mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_USUARIO");
_senha = mostCurrent._utils._getconfig(mostCurrent.activityBA,"DS_SENHA");
// The form body joins usuario, senha and idEmpresa from config with "&" by concatenation and is
// sent as UTF-8 bytes.
_params = "usuario="+_usuario+"&senha="+_senha+"&idEmpresa="+mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_EMPRESA");
// "BuscarFila.php" is appended directly to the trimmed END_ACESSO, so that value has to include
// any trailing "/".
mostCurrent._httpreq.InitializePost2(_endservidor+"BuscarFila.php",_params.getBytes("UTF8"));
// A timeout of 240000 ms is four minutes.
mostCurrent._httpreq.setTimeout((int) (240000));
_httpcli.Initialize("HTTPCli");
// Task id 2 tags this request; the success, error and stream-finish handlers branch on it.
_httpcli.Execute(processBA,mostCurrent._httpreq,(int) (2));
 };
return "";
}
/**
 * Back asks for confirmation. Choosing "Sim" returns false, so HandleKeyDelayed finishes the
 * screen; any other answer returns true and keeps it. Other keys return false and reach the
 * platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
return (anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE != anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tem certeza que deseja cancelar este registro?"),BA.ObjectToCharSequence("Confirmação"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * No work on pause or resume.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds the action bar at the top: full width, 10%y high, an action width of 10%y, a background
 * from _abcolor and the screen title.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setActionWidth((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Cadastrar Atendimento"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)));
return "";
}
/**
 * Expects a JSON array of objects with "id" and "nome". It fills _vfila, selects entry 0 when there
 * is one, and hides the next button when there is at most one seller.
 */
public static String  _carregarfila(String _jsonresultado) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _p = null;
anywheresoftware.b4a.objects.collections.Map _mapvendedor = null;
int _i = 0;
String _v = "";
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_jsonresultado);
_p = new anywheresoftware.b4a.objects.collections.List();
// Only the top-level array is read, and each element has to be a JSON object for the cast below.
_p = _json.NextArray();
_mapvendedor = new anywheresoftware.b4a.objects.collections.Map();
// The queue is rebuilt from scratch on every call.
mostCurrent._vfila.Initialize();
 // each queue entry is stored as "id|nome"
{
final int step88 = 1;
final int limit88 = (int) (_p.getSize()-1);
_i = (int) (0) ;
// Example: [{"id":7,"nome":"X"},{"id":9,"nome":"Y"}] yields "7|X" and "9|Y". An empty array gives
// a limit of -1, so the loop does not run.
for (;_i <= limit88 ;_i = _i + step88 ) {
_mapvendedor.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_p.Get(_i)));
mostCurrent._vfila.Add(BA.ObjectToString(_mapvendedor.Get((Object)("id")))+"|"+BA.ObjectToString(_mapvendedor.Get((Object)("nome"))));
// Lets pending UI messages run between entries.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
if (_p.getSize()>0) { 
// Shows only the text after the first "|", so "7|X" displays X.
_v = BA.ObjectToString(mostCurrent._vfila.Get((int) (0)));
mostCurrent._vvendedor.setText(BA.ObjectToCharSequence(_v.substring((int) (_v.indexOf("|")+1),_v.length())));
 };
_vvendedorselecionado = (int) (0);
// With a single seller, or none, there is nothing to cycle through.
if (_p.getSize()<=1) { 
mostCurrent._vbotaoproximo.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Hides the dialog shown in _activity_create.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Turns the selected tag ids into display text by querying the local "tags" table once per id and
 * joining its "nome" column. Each id has to exist, since the cursor moves to row 0 unchecked.
 * Example: names A and B build ", A, B", and dropping the first character leaves " A, B". No
 * selection clears the field.
 */
public static String  _carregartags() throws Exception{
int _i = 0;
String _tagsstring = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstag = null;
_tagsstring = "";
{
final int step90 = 1;
final int limit90 = (int) (_vtagsselecionadas.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit90 ;_i = _i + step90 ) {
_rstag = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstag.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM tags where id = ?",new String[]{BA.ObjectToString(_vtagsselecionadas.Get(_i))}));
_rstag.setPosition((int) (0));
_tagsstring = _tagsstring+", "+_rstag.GetString("nome");
// Each cursor is closed before the next query.
_rstag.Close();
 }
};
if (_tagsstring.length()==0) { 
mostCurrent._vtags.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._vtags.setText(BA.ObjectToCharSequence(_tagsstring.substring((int) (1))));
 };
return "";
}
/**
 * Same steps as _carregartags against the table "veiculo"; an empty selection shows "Não
 * especificado" instead of empty text.
 */
public static String  _carregarveiculos() throws Exception{
int _i = 0;
String _veiculosstring = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsveiculo = null;
_veiculosstring = "";
{
final int step91 = 1;
final int limit91 = (int) (_vveiculosselecionados.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit91 ;_i = _i + step91 ) {
_rsveiculo = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsveiculo.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT * FROM veiculo where id = ?",new String[]{BA.ObjectToString(_vveiculosselecionados.Get(_i))}));
_rsveiculo.setPosition((int) (0));
_veiculosstring = _veiculosstring+", "+_rsveiculo.GetString("nome");
_rsveiculo.Close();
 }
};
if (_veiculosstring.length()==0) { 
mostCurrent._vveiculo.setText(BA.ObjectToCharSequence("Não especificado"));
 }else {
mostCurrent._vveiculo.setText(BA.ObjectToCharSequence(_veiculosstring.substring((int) (1))));
 };
return "";
}
/**
 * Creates fresh wrappers and lists for the current instance and resets the seller index. It is
 * raised through initializeGlobals before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._httpreq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._vnome = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vtelefone = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vcelular = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vorigem = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vveiculo = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vtags = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._vvendedor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vobservacao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfila = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vveiculos = new anywheresoftware.b4a.objects.collections.List();
_vvendedorselecionado = 0;
mostCurrent._vbotaoproximo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._vtimertelefone = new anywheresoftware.b4a.objects.Timer();
mostCurrent._vtimercelular = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Task ids 1 and 2 end the screen after the message in both branches, with a specific text for
 * 401. Task 3 ends it only on 401 and otherwise leaves the form open. Both blocks hide the
 * progress dialog.
 */
public static String  _httpcli_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_taskid==1 || _taskid==2) { 
if (_statuscode==401) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique seu usuário e senha!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
if (_taskid==3) { 
if (_statuscode==401) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique seu usuário e senha!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao cadastrar o atendimento, verifique sua conexão!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * Only task 2 continues: its body is streamed asynchronously under the "response" prefix, and
 * _response_streamfinish picks it up. Other task ids are ignored here.
 */
public static String  _httpcli_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
if (_taskid==2) { 
 // the response is written to the cache file named after the task id
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
return "";
}
/**
 * Precondition: the text has at least 13 characters, as the full mask does. Only indices 0 to 12
 * are checked, the first 9 digit slots of "(##) ####-#####", so the last two slots may stay empty.
 * Example: "(11) 9876-5432_" counts as filled, while "(11) 9876-54___" does not.
 */
public static boolean  _naopreenchido(String _valor) throws Exception{
 // the mask shows "_" for digits not typed yet
return _valor.substring((int) (0),(int) (13)).contains("_");
}
/**
 * Advances to the next queue entry and wraps from the last back to 0; with three entries the index
 * runs 0, 1, 2, 0. The button is hidden for queues of at most one entry.
 */
public static String  _proximofila_click() throws Exception{
String _v = "";
if (_vvendedorselecionado==mostCurrent._vfila.getSize()-1) { 
_vvendedorselecionado = (int) (0);
 }else {
_vvendedorselecionado = (int) (_vvendedorselecionado+1);
 };
_v = BA.ObjectToString(mostCurrent._vfila.Get(_vvendedorselecionado));
mostCurrent._vvendedor.setText(BA.ObjectToCharSequence(_v.substring((int) (_v.indexOf("|")+1),_v.length())));
return "";
}
/**
 * On success for task 2, reads the cache file "2" written by _httpcli_responsesuccess and passes
 * its text to _carregarfila; a missing file does nothing. A failed stream for any task shows a
 * message and closes the screen.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
if (_taskid==2) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
_carregarfila(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Starts adicionartags; _vtags is initialized with this same event name.
 */
public static String  _vbotaoaddtag_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adicionartags.getObject()));
return "";
}
/**
 * Starts adicionarveiculos; _vveiculo is initialized with this same event name.
 */
public static String  _vbotaoaddveiculo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._adicionarveiculos.getObject()));
return "";
}
/**
 * Checks in order: name of at least 3 characters, at least one filled phone, and an e-mail of at
 * least 4 characters when EMAIL_OBRIGATORIO is "S". The first failing check shows a message and
 * focuses its field. A user not of type "2" also needs a seller in the queue.
 */
public static String  _vbotaocadastrar_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _c = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
String _vrs = "";
String _fila = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsatendimento = null;
if (mostCurrent._vnome.getText().length()<3) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Especifique o nome do cliente!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vnome.RequestFocus();
 }else if(_naopreenchido(mostCurrent._vtelefone.getText()) && _naopreenchido(mostCurrent._vcelular.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha no mínimo um telefone para contato!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vtelefone.RequestFocus();
 }else if(mostCurrent._utils._getconfig(mostCurrent.activityBA,"EMAIL_OBRIGATORIO").equalsIgnoreCase("S") && mostCurrent._vemail.getText().length()<4) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o e-mail!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vemail.RequestFocus();
 }else {
_c = new anywheresoftware.b4a.objects.collections.List();
_c.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The name is trimmed, then literal backslash-n pairs and real line breaks are removed.
_m.Put((Object)("nome"),(Object)(mostCurrent._vnome.getText().trim().replace("\\n","").replace("\n","")));
_m.Put((Object)("origem"),(Object)(mostCurrent._vorigem.getSelectedItem().replace("-","").toLowerCase()));
_m.Put((Object)("email"),(Object)(mostCurrent._vemail.getText()));
// Ids are joined with a leading comma that substring(1) drops: ids 4 and 9 give ",4,9" and then
// "4,9", and no ids give "".
_vrs = "";
{
final int step161 = 1;
final int limit161 = (int) (_vveiculosselecionados.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit161 ;_i = _i + step161 ) {
_vrs = _vrs+","+BA.ObjectToString(_vveiculosselecionados.Get(_i));
 }
};
if (_vrs.length()>0) { 
_m.Put((Object)("veiculos"),(Object)(_vrs.substring((int) (1))));
 }else {
_m.Put((Object)("veiculos"),(Object)(""));
 };
// The same buffer is reused for the tag ids.
_vrs = "";
{
final int step175 = 1;
final int limit175 = (int) (_vtagsselecionadas.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit175 ;_i = _i + step175 ) {
_vrs = _vrs+","+BA.ObjectToString(_vtagsselecionadas.Get(_i));
 }
};
if (_vrs.length()>0) { 
_m.Put((Object)("tags"),(Object)(_vrs.substring((int) (1))));
 }else {
_m.Put((Object)("tags"),(Object)(""));
 };
// A type "2" user is stored as the seller, with idAtendente 0. Any other user is stored as
// idAtendente, and the selected queue entry's id, the text before "|", becomes the seller.
if ((mostCurrent._utils._getconfig(mostCurrent.activityBA,"TIPO_USUARIO")).equalsIgnoreCase("2")) { 
_m.Put((Object)("idVendedor"),(Object)(mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_USUARIO")));
_m.Put((Object)("idAtendente"),(Object)(0));
 }else {
if (mostCurrent._vfila.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Nenhum vendedor na fila!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
// Leaves without saving, and the form stays open.
if (true) return "";
 };
_fila = BA.ObjectToString(mostCurrent._vfila.Get(_vvendedorselecionado));
_m.Put((Object)("idVendedor"),(Object)(_fila.substring((int) (0),_fila.indexOf("|"))));
_m.Put((Object)("idAtendente"),(Object)(mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_USUARIO")));
 };
_m.Put((Object)("obs"),(Object)(mostCurrent._vobservacao.getText()));
// The phone keys are present only for filled numbers, with the "_" placeholders removed, e.g.
// "(11) 9876-5432_" becomes "(11) 9876-5432".
if (anywheresoftware.b4a.keywords.Common.Not(_naopreenchido(mostCurrent._vcelular.getText()))) { 
_m.Put((Object)("celular"),(Object)(mostCurrent._vcelular.getText().replace("_","")));};
if (anywheresoftware.b4a.keywords.Common.Not(_naopreenchido(mostCurrent._vtelefone.getText()))) { 
_m.Put((Object)("telefone"),(Object)(mostCurrent._vtelefone.getText().replace("_","")));};
_m.Put((Object)("android"),(Object)(1));
// These setters change the process-wide DateTime formats, so later Date and Time calls anywhere
// use them too; dataAbertura takes the form "yyyy-MM-dd HH:mm:ss".
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("HH:mm:ss");
_m.Put((Object)("dataAbertura"),(Object)(DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow())));
// Fixed values for the new row: idCliente 0, idStatus 1, idEtapa 1 and migrado 0, plus android 1
// above.
_m.Put((Object)("idCliente"),(Object)(0));
_m.Put((Object)("idStatus"),(Object)(1));
_m.Put((Object)("idEtapa"),(Object)(1));
_m.Put((Object)("migrado"),(Object)(0));
_c.Add(_m.getObject());
// Inserts the one-map list as a row of "atendimento".
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"atendimento",_c);
_rsatendimento = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// SQLite's last_insert_rowid() returns the rowid of the latest insert on this same connection,
// which is the new row's id.
_rsatendimento.setObject(mostCurrent._main._vsql.ExecQuery("SELECT last_insert_rowid()"));
_rsatendimento.setPosition((int) (0));
// Parsed through double, so a decimal text form also converts, then stored in
// main._vcodigoatendimento.
mostCurrent._main._vcodigoatendimento = (int) (Double.parseDouble(_rsatendimento.GetString2((int) (0))));
_rsatendimento.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Atendimento inserido com sucesso"),anywheresoftware.b4a.keywords.Common.True);
// Closes the form and opens consultaratendimento.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._consultaratendimento.getObject()));
 };
return "";
}
public static String  _vcelular_focuschanged(boolean _hasfocus) throws Exception{
 // moves the cursor to the start of the mask right after the field gets focus
if (_hasfocus) { 
// Re-initialized on each focus gain with a 1 ms interval.
mostCurrent._vtimercelular.Initialize(processBA,"vTimerCelular",(long) (1));
mostCurrent._vtimercelular.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _vtelefone_focuschanged(boolean _hasfocus) throws Exception{
 // moves the cursor to the start of the mask right after the field gets focus
if (_hasfocus) { 
mostCurrent._vtimertelefone.Initialize(processBA,"vTimerTelefone",(long) (1));
mostCurrent._vtimertelefone.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Disabling first makes the timer fire once; then the cursor goes to position 0.
 */
public static String  _vtimercelular_tick() throws Exception{
mostCurrent._vtimercelular.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vcelular.setSelectionStart((int) (0));
return "";
}
/**
 * Same steps as the handler above, for _vtelefone.
 */
public static String  _vtimertelefone_tick() throws Exception{
mostCurrent._vtimertelefone.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vtelefone.setSelectionStart((int) (0));
return "";
}
}
