/*
 * Shows one stored orcamento record read-only and lets the user email it. The Android lifecycle
 * callbacks drive the shared processBA: onCreate builds the root layout, WaitForLayout polls until
 * that layout has a size, and afterFirstLayout creates activityBA, runs _globals and then raises
 * activity_create and activity_resume. _activity_create builds the action bar and scroll view and
 * fills the vehicle and payment-form spinners from SQL and fixed text. _carregarinformacoes then
 * reads the record, selects its payment form and calls _trocarformapagamento to lay out that
 * form's fields before filling them. The static subs reach every view through mostCurrent, and the
 * email button posts a form whose outcome the HTTPCli handlers report for task 1.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import java.lang.ref.WeakReference;

/**
 * The lifecycle methods here keep static state (mostCurrent, processBA, isFirst, previousOne) that
 * all instances share, so at most one instance is treated as current at any time.
 */
public class consultarorcamento extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub dereferences it to
	 * reach its views, so those subs only work while an instance is current; with it null they
	 * fail.
	 */
	public static consultarorcamento mostCurrent;
	/**
	 * Stays false from each onCreate until WaitForLayout sees a nonzero width. It stops a second
	 * afterFirstLayout call for the same creation and ends any poll still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * the firsttime argument and then set to false, so recreated instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and reused by later instances; it carries the
	 * sub table, the paused flag and all event raising for this class.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance remains, and onDestroy clears it. Being weak, it never keeps the old
     * Activity in memory on its own.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Tri-state cache: null means not yet looked up. The first onKeyDown stores whether an
     * activity_keypress sub exists, so the lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, but for activity_keyup and filled by the first onKeyUp.
     */
    private Boolean onKeyUpSubExist = null;
    
/**
 * Posted by onResume so that activity_resume is raised after Android's own resume has returned. It
 * holds the instance weakly and drops itself when a different instance, or none, is current by the
 * time it runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    public void run() {
        consultarorcamento mc = mostCurrent;
        // A paused instance (mostCurrent null) or one replaced since the message was posted gets
        // no resume event.
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);

        BA.LogInfo("** Activity (consultarorcamento) Resume **");
        if (mc != mostCurrent)
            return;
		// The event is raised with this instance's ActivityWrapper as sender, which exists only
		// after afterFirstLayout has run.
		processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
    }
}
/**
 * Collects menu items added from code. The list is created lazily and read only by
 * onCreateOptionsMenu, so items appear in the order they were added; if none were added the menu
 * stays empty.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        		// Assigned before anything else so that WaitForLayout and afterFirstLayout, which
        		// both compare against mostCurrent, recognise this instance.
        		mostCurrent = this;
        // Only the first instance in a process builds processBA, loads the sub table and sets the
        // device scale; later instances skip this block and reuse all three.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.consultarorcamento");
            processBA.loadHtSubs(this.getClass());
            // The display density is dpi divided by 160, for example 2.0 on a 320 dpi screen;
            // storing it lets later sizes scale to the screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (consultarorcamento).");
				p.finish();
			}
        }
        // The activity stays marked paused until afterFirstLayout or ResumeMessage clears the
        // flag, after the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts requestFeature before content is set, which is why this precedes
        // setContentView on the next lines.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
        // Drops the shared reference to the previous instance's activityBA; afterFirstLayout
        // stores this instance's one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this creation so the new WaitForLayout runs afterFirstLayout again rather than
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted, 5 ms later, only when startFromActivity returns true;
        // wl is handed to that call as well.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has been measured (nonzero width). It then
	 * pins the layout params to the measured width and height and calls afterFirstLayout exactly
	 * once for this creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Ends the polling when the work is already done or when no instance is current, for
			// example after an early onPause.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Freezing the layout params at the measured size keeps the root layout at those
			// dimensions for the views that follow.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per creation after the first layout pass. The order is fixed: activityBA and
	 * _activity first, then the process globals, then _globals, then activity_create, then
	 * activity_resume; each step depends on objects made by the one before.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll was waiting; this stale one then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.consultarorcamento");
        
        		// Stored weakly so the shared process object never keeps this Activity alive after
        		// it is destroyed.
        		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		// Resets the shared ViewWrapper.lastId counter to zero before this instance creates any
		// views.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the very first creation and CREATE on every one,
        // with the objects passed along, after which _activity is initialised again for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.consultarorcamento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals runs, and _globals must run before
        // activity_create, because _activity_create immediately uses the wrappers that _globals
        // allocates (_acb, _vscroll and the rest).
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (consultarorcamento) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The activity_create handler may have finished this instance or started another; in that
		// case no resume event is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consultarorcamento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is invoked by reflection to rebuild
        // the menu with any items added during activity_create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Builds the options menu from menuItems unless an oncreateoptionsmenu hook handles it.
	 * Returning true shows the menu and returning false hides it.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection is used because ActionBar needs API 11; any exception is printed
            // and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over the whole menu, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items from addMenuItem the method returns false and Android shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // setShowAsAction exists from API 11 only, so on older devices addToBar is ignored and
            // the item stays in the overflow menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // It is set by reflection because the method exists only from API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // The event name is lowercased with BA.cul before "_click" is appended, so an item
            // whose event name is Menu1 raises menu1_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here, by raising activity_actionbarhomeclick; items built in
    // onCreateOptionsMenu already have their own click listeners.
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
 /**
  * The focus change is passed on only when an activity_windowfocuschanged sub exists, carrying the
  * new hasFocus value.
  */
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * One listener per menu item that holds the lowercased event name; a click raises
	 * "<name>_click" from the UI thread with the item title as sender and always consumes the
	 * click.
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
     * Returns the class itself so callers can refer to this activity type.
     */
    public static Class<?> getObject() {
		return consultarorcamento.class;
	}
	/**
	 * Key presses go first to an onkeydown hook, then to activity_keypress if that sub exists, and
	 * only otherwise to the default handling.
	 */
	@Override
  	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above a Back press is consumed at once and the keypress event runs
			// later from the handler; the outcome (finish or not) is decided there instead of
			// inside onKeyDown.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key runs the event synchronously; a false result falls through to
				// super.onKeyDown, so the default behaviour still applies.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, meaning no Boolean came back, counts as handled just like true; only
			// an explicit false falls through to super.onKeyUp.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes later getIntent calls return this newest intent before the onnewintent hook
	 * runs.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause for the current instance, then marks processBA paused, clears
     * mostCurrent and, when not finishing, remembers this instance for the next onCreate.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses of an instance that never finished creation (_activity still null) or that is no
        // longer current are ignored apart from the super call.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is the isFinishing value, the same value passed to activity_pause as its
        // userclosed argument.
        BA.LogInfo("** Activity (consultarorcamento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static subs and any posted ResumeMessage see no current instance.
        mostCurrent = null;
        // An instance paused without finishing is kept in previousOne so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so no later onCreate tries to finish an already destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume event is posted, so ResumeMessage's identity
        // check passes.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The result is forwarded to processBA with its intent; the onactivityresult hook receives
     * only the two codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event for this class, which allocates the per-instance view wrappers in
     * _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * grantResults[i] is turned into a Boolean that is true only for PERMISSION_GRANTED; each pair
     * is raised as activity_permissionresult, and empty arrays raise nothing.
     */
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, and the two arrays are indexed together.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the class named "<package>.main" by reflection; any
     * failure, including a missing class or method, is rethrown as a RuntimeException, which stops
     * afterFirstLayout.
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
 * Action bar placed at the top, 7%y high; its height also sets where the scroll view starts.
 */
public ActionBarWrapper _acb = null;
/**
 * One wrapper reused for every caption: it is re-initialised before each caption so each AddView
 * receives a new label view while the earlier ones stay on the panel.
 */
public LabelWrapper _vlabel = null;
/**
 * Holds every form row; its inner panel is cleared and rebuilt by _trocarformapagamento.
 */
public ScrollViewWrapper _vscroll = null;
/**
 * Vehicle ids kept in the same order as the names in _vspinnerveiculo, so index i in both refers
 * to the same veiculo row.
 */
public List _vlistveiculo = null;
public SpinnerWrapper _vspinnerveiculo = null;
public EditTextWrapper _vdatavalidade = null;
public ImageViewWrapper _vdatavalidadeicon = null;
/**
 * Payment form chooser; its selected text decides which extra rows _trocarformapagamento builds
 * and which columns _carregarinformacoes shows.
 */
public SpinnerWrapper _vformapagamento = null;
public EditTextWrapper _vanofab = null;
public EditTextWrapper _vvalor = null;
public EditTextWrapper _vfin_numparcela = null;
public EditTextWrapper _vfin_coef = null;
/**
 * Filled from the first column of the banco table each time the Financiado rows are built.
 */
public SpinnerWrapper _vfin_banco = null;
/**
 * Hidden and disabled unless the bank shown reads Outros, in which case it shows the stored bank
 * text.
 */
public EditTextWrapper _vfin_bancooutro = null;
public EditTextWrapper _vfin_taxa = null;
public EditTextWrapper _vfin_valorparcela = null;
public SpinnerWrapper _vpar_espec = null;
public EditTextWrapper _vpar_numparcela = null;
public EditTextWrapper _vpar_totalparcela = null;
public EditTextWrapper _vbnd_numparcela = null;
public EditTextWrapper _vbnd_cartao = null;
public EditTextWrapper _vbnd_vencimento = null;
public EditTextWrapper _vbnd_bandeira = null;
public EditTextWrapper _vbnd_codseguranca = null;
public EditTextWrapper _vcon_numparcela = null;
public EditTextWrapper _vcon_contrato = null;
public EditTextWrapper _vcon_valorparcela = null;
/**
 * Client and POST request used only for the email request, which always runs as task 1.
 */
public HttpClientWrapper _httpcli = null;
public HttpClientWrapper.HttpUriRequestWrapper _httpreq = null;
/**
 * References to other modules: _main supplies the SQL connection _vsql, the fonts, the label
 * colour and _vcodigoatendimento, _consultaratendimento supplies _vcodigoorcamento, and _utils
 * supplies configuration values and the action bar colour.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public comunicacao _comunicacao = null;
public listarcontatos _listarcontatos = null;
public utils _utils = null;
public cadastraratendimento _cadastraratendimento = null;
public sendservice _sendservice = null;
public listaratendimentos _listaratendimentos = null;
public adicionarveiculos _adicionarveiculos = null;
public viewimage _viewimage = null;
public listarveiculos _listarveiculos = null;
public cadastrarorcamento _cadastrarorcamento = null;
public cadastrarcontato _cadastrarcontato = null;
public cadastrarhistorico _cadastrarhistorico = null;
public listacampanha _listacampanha = null;
public cadastraragendamento _cadastraragendamento = null;
public consultaratendimento _consultaratendimento = null;
public utilsconfiguracao _utilsconfiguracao = null;
public listaragendamento _listaragendamento = null;
public listarclientes _listarclientes = null;
public adicionartags _adicionartags = null;
public consultarhistorico _consultarhistorico = null;
public notificationservice _notificationservice = null;
public consultaragendamento _consultaragendamento = null;
public consultarveiculo _consultarveiculo = null;
public dbutils _dbutils = null;
public consultarcontato _consultarcontato = null;
public utilsatualizaversao _utilsatualizaversao = null;
public gerenciamento _gerenciamento = null;
public viewimageorcamento _viewimageorcamento = null;

/**
 * Builds the fixed part of the screen, fills both spinners and then loads the record. The
 * firsttime argument is not used, so every creation rebuilds everything.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// The action bar must exist first because its height is the top offset of the scroll view on the
// next lines.
_carregaactionbar();
// Created with height 0; its real height is set at the end of _trocarformapagamento.
mostCurrent._vscroll.Initialize(mostCurrent.activityBA,(int) (0));
// The scroll view starts below the action bar and is given 100%y height for now, which extends
// past the bottom by the bar's height until _trocarformapagamento resizes it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscroll.getObject()),(int) (0),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._vlistveiculo.Initialize();
mostCurrent._vspinnerveiculo.Initialize(mostCurrent.activityBA,"vSpinnerVeiculo");
// Every input on this screen is disabled, so the values are shown but cannot be edited.
mostCurrent._vspinnerveiculo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vanofab.Initialize(mostCurrent.activityBA,"vAnoFab");
mostCurrent._vanofab.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatavalidade.Initialize(mostCurrent.activityBA,"vDataValidade");
mostCurrent._vdatavalidade.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatavalidadeicon.Initialize(mostCurrent.activityBA,"vDataValidadeIcon");
// The calendar image is loaded from assets at a sampled size of 30 by 30 to match the 30 dip box
// it is placed in.
mostCurrent._vdatavalidadeicon.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png",(int) (30),(int) (30)).getObject());
mostCurrent._vdatavalidadeicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vformapagamento.Initialize(mostCurrent.activityBA,"vFormaPagamento");
mostCurrent._vformapagamento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vvalor.Initialize(mostCurrent.activityBA,"vValor");
mostCurrent._vvalor.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vvalor.setInputType(mostCurrent._vvalor.INPUT_TYPE_DECIMAL_NUMBERS);
// Six fixed payment forms. _carregarinformacoes selects one by comparing its text, so these labels
// must match the stored idFormaPagamento values character for character.
mostCurrent._vformapagamento.Add("Financiado");
mostCurrent._vformapagamento.Add("Parcelado");
mostCurrent._vformapagamento.Add("A Vista");
mostCurrent._vformapagamento.Add("BNDES");
mostCurrent._vformapagamento.Add("Consórcio");
mostCurrent._vformapagamento.Add("Contemplação");
// All vehicles are loaded. Each row appends its id to _vlistveiculo and its nome to the spinner,
// keeping both lists aligned index by index.
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * from veiculo")));
{
final int step16 = 1;
// The limit is rowCount-1, so an empty table gives -1 and the loop body never runs; the spinner
// then stays empty.
final int limit16 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
_cur.setPosition(_i);
// The id is boxed as an Integer, which is what the equals test in _carregarinformacoes compares
// against.
mostCurrent._vlistveiculo.Add((Object)(_cur.GetInt("id")));
mostCurrent._vspinnerveiculo.Add(_cur.GetString("nome"));
 }
};
// Closed before _carregarinformacoes opens its own cursor on the same connection.
_cur.Close();
// Must come after both spinners are filled, since it selects entries by searching their contents.
_carregarinformacoes();
return "";
}
/**
 * No work on pause; the screen keeps no state beyond its views.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * No work on resume; all values are loaded once during creation.
 */
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Initialises the action bar with event prefix ACB, a 7%y action width, the colour from
 * _utils._abcolor and the title, then adds it at the top across the full width and 7%y high.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._acb.setBackground(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject());
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Consultar Orçamento"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
return "";
}
/**
 * Reads the orcamento row whose id is _consultaratendimento._vcodigoorcamento and pushes its
 * values into the views. It expects that id to match a row; only the first row returned is read.
 */
public static String  _carregarinformacoes() throws Exception{
int _i = 0;
int _j = 0;
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
// The id is appended to the SQL text as a number, so the query always reads a single id equality.
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM orcamento where id = "+BA.NumberToString(mostCurrent._consultaratendimento._vcodigoorcamento)+"")));
_cur.setPosition((int) (0));
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._vformapagamento.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// The stored idFormaPagamento text is compared with each spinner label; a stored Parcelado selects
// index 1. With no match the current selection is kept unchanged.
if ((mostCurrent._vformapagamento.GetItem(_i)).equals(_cur.GetString("idFormaPagamento"))) { 
mostCurrent._vformapagamento.setSelectedIndex(_i);
if (true) break;
 };
 }
};
// The form-specific inputs are only initialised inside _trocarformapagamento, so it must run
// before any of them receive text below; it also rebuilds the panel for the payment form just
// selected.
_trocarformapagamento();
// swap the decimal and grouping separators to the 1.234,56 format
mostCurrent._vvalor.setText(BA.ObjectToCharSequence((Object)("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_cur.GetString("valor"))),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","p").replace(".",",").replace("p","."))));
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._vlistveiculo.getSize()-1);
for (_i = (int) (0); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
// _vlistveiculo holds boxed Integers from GetInt, and the item column is boxed the same way, so
// equals compares the ids; the matching index then selects the vehicle name at the same position.
if ((mostCurrent._vlistveiculo.Get(_i)).equals((Object)(_cur.GetInt("item")))) { 
mostCurrent._vspinnerveiculo.setSelectedIndex(_i);
if (true) break;
 };
 }
};
// The year text is shown exactly as stored.
mostCurrent._vanofab.setText(BA.ObjectToCharSequence(_cur.GetString("anoFabMod")));
// Null values and values of four characters or fewer are skipped. Otherwise characters 8–9, 5–6
// and 0–3 are joined with slashes, so a value laid out as YYYY-MM-DD shows as DD/MM/YYYY.
if (_cur.GetString("validade")!= null && _cur.GetString("validade").length()>4) { 
mostCurrent._vdatavalidade.setText(BA.ObjectToCharSequence((Object)(_cur.GetString("validade").substring((int) (8),(int) (10))+"/"+_cur.GetString("validade").substring((int) (5),(int) (7))+"/"+_cur.GetString("validade").substring((int) (0),(int) (4)))));
 };
// Four names mapped to cases 0 to 3: Financiado 0, Parcelado 1, BNDES 2, Consórcio 3. A Vista,
// Contemplação or any other text matches none, so no extra fields are filled. These indices differ
// from those used in _trocarformapagamento.
switch (BA.switchObjectToInt(mostCurrent._vformapagamento.getSelectedItem(),"Financiado","Parcelado","BNDES","Consórcio")) {
case 0:
// The instalment count is shown exactly as stored.
mostCurrent._vfin_numparcela.setText(BA.ObjectToCharSequence(_cur.GetString("nParcelas")));
// Same money format as the total value. If the formatter gives 1,234.50, the three replaces
// produce 1p234.50, then 1p234,50, then 1.234,50, and the field shows "R$ 1.234,50".
mostCurrent._vfin_valorparcela.setText(BA.ObjectToCharSequence((Object)("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cur.GetString("valorParcela")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","p").replace(".",",").replace("p","."))));
{
final int step19 = 1;
final int limit19 = (int) (mostCurrent._vfin_banco.getSize()-1);
for (_i = (int) (0); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
// falls back to the last entry when the bank is not listed
if ((mostCurrent._vfin_banco.GetItem(_i)).equals(_cur.GetString("banco")) || _i==mostCurrent._vfin_banco.getSize()-1) { 
mostCurrent._vfin_banco.setSelectedIndex(_i);
if (true) break;
 };
 }
};
// An Outros selection, whether matched directly or reached through the last-entry fallback, puts
// the stored bank text into the extra field and makes that field visible.
if ((mostCurrent._vfin_banco.getSelectedItem()).equals("Outros")) { 
mostCurrent._vfin_bancooutro.setText(BA.ObjectToCharSequence(_cur.GetString("banco")));
mostCurrent._vfin_bancooutro.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The coefficient is shown as stored, while tac is parsed as a double and shown as money in the
// same R$ format.
mostCurrent._vfin_coef.setText(BA.ObjectToCharSequence(_cur.GetString("coef")));
mostCurrent._vfin_taxa.setText(BA.ObjectToCharSequence((Object)("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cur.GetString("tac")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","p").replace(".",",").replace("p","."))));
 break;
case 1:
// Parcelado fills the instalment count, the specification spinner and the total.
mostCurrent._vpar_numparcela.setText(BA.ObjectToCharSequence(_cur.GetString("nParcelas")));
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._vpar_espec.getSize()-1);
for (_j = (int) (0); (step28 > 0 && _j <= limit28) || (step28 < 0 && _j >= limit28); _j = ((int)(0 + _j + step28))) {
// The stored especificacao is compared with the four fixed labels added in _trocarformapagamento;
// with no match the spinner keeps its current item.
if ((mostCurrent._vpar_espec.GetItem(_j)).equals(_cur.GetString("especificacao"))) { 
mostCurrent._vpar_espec.setSelectedIndex(_j);
if (true) break;
 };
 }
};
// The total shown for Parcelado reuses the valor column, the same number shown in the Valor field.
mostCurrent._vpar_totalparcela.setText(BA.ObjectToCharSequence((Object)("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cur.GetString("valor")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","p").replace(".",",").replace("p","."))));
 break;
case 2:
// BNDES copies five card-related columns unchanged into their text fields.
mostCurrent._vbnd_numparcela.setText(BA.ObjectToCharSequence(_cur.GetString("nParcelas")));
mostCurrent._vbnd_cartao.setText(BA.ObjectToCharSequence(_cur.GetString("numeroCartao")));
mostCurrent._vbnd_vencimento.setText(BA.ObjectToCharSequence(_cur.GetString("vencimento")));
mostCurrent._vbnd_bandeira.setText(BA.ObjectToCharSequence(_cur.GetString("bandeira")));
mostCurrent._vbnd_codseguranca.setText(BA.ObjectToCharSequence(_cur.GetString("codSeguranca")));
 break;
case 3:
// Consórcio shows especificacao as the contract and valorParcela as money; this overwrites the
// 0.00 placeholder set when the row was built.
mostCurrent._vcon_contrato.setText(BA.ObjectToCharSequence(_cur.GetString("especificacao")));
mostCurrent._vcon_numparcela.setText(BA.ObjectToCharSequence(_cur.GetString("nParcelas")));
mostCurrent._vcon_valorparcela.setText(BA.ObjectToCharSequence((Object)("R$ "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cur.GetString("valorParcela")),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.True).replace(",","p").replace(".",",").replace("p","."))));
 break;
}
;
// Closed once every column has been read; any value read after this point would fail.
_cur.Close();
return "";
}
/**
 * Allocates fresh wrapper objects for this instance. They are not initialised views yet; each is
 * initialised later in _activity_create or _trocarformapagamento before use.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vlistveiculo = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vspinnerveiculo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vdatavalidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdatavalidadeicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vformapagamento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vanofab = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_coef = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_banco = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vfin_bancooutro = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_taxa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_valorparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vpar_espec = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vpar_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vpar_totalparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_cartao = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_vencimento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_bandeira = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_codseguranca = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcon_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcon_contrato = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcon_valorparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
// New client and request objects per creation; they are initialised only when the email button is
// used.
mostCurrent._httpcli = new anywheresoftware.b4a.http.HttpClientWrapper();
mostCurrent._httpreq = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
return "";
}
/**
 * Handles a failed HTTPCli request. Only task 1, the email POST, is handled; any other task id is
 * ignored.
 */
public static String  _httpcli_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
if (_taskid==1) { 
// Status 401 gets the credentials message and every other failure the connection message; both
// then finish the activity.
if (_statuscode==401) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique seu usuário e senha!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados, verifique sua conexão!"),BA.ObjectToCharSequence("Ocorreu um erro"),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
// Hides the progress dialog shown by the email button, and is reached for both kinds of failure.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * For task 1 a long toast confirms the email was sent and the progress dialog is hidden; the
 * response body is not read.
 */
public static String  _httpcli_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
if (_taskid==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("E-mail enviado com sucesso!"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
return "";
}
/**
 * No process-wide state for this class.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Rebuilds the whole scroll panel for the selected payment form. _contr is the top of the next
 * row: a caption adds 20 dip, an input adds 45 dip (40 high plus a 5 dip gap), and the panel ends
 * up exactly as tall as the rows built.
 */
public static String  _trocarformapagamento() throws Exception{
int _i = 0;
// Clearing first lets this run any number of times without duplicate rows; shared inputs such as
// the vehicle spinner are added again below.
mostCurrent._vscroll.getPanel().RemoveAllViews();
// running top position of the next view in the scroll panel
int _contr = (int) (0);
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Orçamento #"+BA.NumberToString(mostCurrent._consultaratendimento._vcodigoorcamento)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._extraboldfont.getObject()));
mostCurrent._vlabel.setTextSize((float) (19));
// Title row: 6 dip from the left, 99%x minus 6 dip wide and 30 dip high, followed by a 45 dip
// step. Tracing _contr: the title is at 0, Veículo at 45, its spinner at 65 and the next caption
// at 110 dip.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Veículo"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The typeface is applied after AddView and still affects the same label view.
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vspinnerveiculo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Ano Fab/Mod"));
// The year field and its caption use the narrower 39%x width.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vanofab.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vanofab.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Validade"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vdatavalidade.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdatavalidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The calendar icon sits at x = 39%x, directly right of the date field, on the same row and 30 dip
// square.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdatavalidadeicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),_contr,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Forma Pagamento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// The payment spinner is added back after the clear, so it stays visible whichever form is
// selected.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vformapagamento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vvalor.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// The value field uses half the width (49%x minus 6 dip). At this point the common rows end and
// _contr reaches 370 dip.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vvalor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Five names mapped to cases 0 to 4: Financiado 0, Parcelado 1, À vista 2 (no case), BNDES 3,
// Consórcio 4. Matches are exact and case-sensitive; the spinner items A Vista and Contemplação
// equal none of these strings and add no rows.
switch (BA.switchObjectToInt(mostCurrent._vformapagamento.getSelectedItem(),"Financiado","Parcelado","À vista","BNDES","Consórcio")) {
case 0:
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// Each form's inputs are initialised here, which is why _carregarinformacoes can only set their
// text after this sub has run.
mostCurrent._vfin_numparcela.Initialize(mostCurrent.activityBA,"vFin_NumParcela");
mostCurrent._vfin_numparcela.setInputType(mostCurrent._vfin_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vfin_numparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vfin_numparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Coeficiente"));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// Two-column row: Coeficiente on the left (49%x minus 6 dip wide) and Valor Parcela starting at
// 49%x. _contr advances only once, after both captions and again after both inputs.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor Parcela"));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vfin_coef.Initialize(mostCurrent.activityBA,"vFin_Coef");
mostCurrent._vfin_coef.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vfin_coef.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_coef.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vfin_valorparcela.Initialize(mostCurrent.activityBA,"vFin_ValorParcela");
mostCurrent._vfin_valorparcela.setInputType(mostCurrent._vfin_valorparcela.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vfin_valorparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vfin_valorparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_valorparcela.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Banco"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vfin_banco.Initialize(mostCurrent.activityBA,"vFin_Banco");
// The bank list is read fresh each time. The first column of every banco row becomes a spinner
// entry, and an empty table leaves the spinner empty.
SQL.CursorWrapper _cur = new SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM banco")));
{
final int step71 = 1;
final int limit71 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0); (step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71); _i = ((int)(0 + _i + step71))) {
_cur.setPosition(_i);
mostCurrent._vfin_banco.Add(_cur.GetString2((int) (0)));
 }
};
_cur.Close();
mostCurrent._vfin_banco.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vfin_bancooutro.Initialize(mostCurrent.activityBA,"vFin_BancoOutro");
// The free-text bank field starts hidden; _carregarinformacoes shows it only for Outros.
mostCurrent._vfin_bancooutro.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vfin_bancooutro.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_banco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Placed at 49%x on the same row as the bank spinner so it appears beside it when shown.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_bancooutro.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Taxa Cadastro"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vfin_taxa.Initialize(mostCurrent.activityBA,"vFin_Taxa");
mostCurrent._vfin_taxa.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vfin_taxa.setInputType(mostCurrent._vfin_taxa.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vfin_taxa.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// Last Financiado row; the panel then ends at 630 dip (370 plus four rows of 65) before the button
// is added.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_taxa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break;
// Parcelado adds a specification spinner, an instalment count and a total, each with its caption.
case 1:
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Especificação"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// Four fixed specifications; _carregarinformacoes selects one by comparing the stored
// especificacao text.
mostCurrent._vpar_espec.Initialize(mostCurrent.activityBA,"vPar_Espec");
mostCurrent._vpar_espec.Add("Cartão de Crédito");
mostCurrent._vpar_espec.Add("Cheque");
mostCurrent._vpar_espec.Add("Nota Promissória");
mostCurrent._vpar_espec.Add("Boleto Bancário");
mostCurrent._vpar_espec.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_espec.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vpar_numparcela.Initialize(mostCurrent.activityBA,"vPar_NumParcela");
mostCurrent._vpar_numparcela.setInputType(mostCurrent._vpar_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vpar_numparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vpar_numparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Total Parcela"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vpar_totalparcela.Initialize(mostCurrent.activityBA,"vPar_TotalParcela");
mostCurrent._vpar_totalparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vpar_totalparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_totalparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break;
// Case 3 is BNDES in this switch, although _carregarinformacoes handles BNDES as its case 2; the
// two lists are indexed differently.
case 3:
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_numparcela.Initialize(mostCurrent.activityBA,"vBnd_NumParcela");
mostCurrent._vbnd_numparcela.setInputType(mostCurrent._vbnd_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vbnd_numparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_numparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cartão"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_cartao.Initialize(mostCurrent.activityBA,"vBnd_Cartao");
mostCurrent._vbnd_cartao.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbnd_cartao.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_cartao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Vencimento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_vencimento.Initialize(mostCurrent.activityBA,"vBnd_Vencimento");
mostCurrent._vbnd_vencimento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbnd_vencimento.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_vencimento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Bandeira"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_bandeira.Initialize(mostCurrent.activityBA,"vBnd_Bandeira");
mostCurrent._vbnd_bandeira.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_bandeira.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The card brand field is 59%x wide, wider than the 39%x number fields around it.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_bandeira.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cód. Segurança"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vbnd_codseguranca.Initialize(mostCurrent.activityBA,"vBnd_CodSeguranca");
mostCurrent._vbnd_codseguranca.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vbnd_codseguranca.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_codseguranca.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break;
// Case 4 is Consórcio, with its instalment count, contract and instalment value rows.
case 4:
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vcon_numparcela.Initialize(mostCurrent.activityBA,"vCon_NumParcela");
mostCurrent._vcon_numparcela.setInputType(mostCurrent._vcon_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vcon_numparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vcon_numparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Contrato"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vcon_contrato.Initialize(mostCurrent.activityBA,"vCon_Contrato");
mostCurrent._vcon_contrato.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vcon_contrato.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_contrato.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label /*int*/ );
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor Parcela"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vcon_valorparcela.Initialize(mostCurrent.activityBA,"vCon_ValorParcela");
// Placeholder text that _carregarinformacoes replaces with the formatted valorParcela.
mostCurrent._vcon_valorparcela.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._vcon_valorparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vcon_valorparcela.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_valorparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_contr,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break;
}
;
// The email button's event name vBotaoEnviarOrcamento ties it to _vbotaoenviarorcamento_click. It
// spans the full width and is 10%y high, below the last row.
anywheresoftware.b4a.objects.ButtonWrapper _bts = new anywheresoftware.b4a.objects.ButtonWrapper();
_bts.Initialize(mostCurrent.activityBA,"vBotaoEnviarOrcamento");
_bts.setText(BA.ObjectToCharSequence("Enviar por E-mail"));
_bts.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bts.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177)));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(_bts.getObject()),(int) (0),_contr,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_contr = (int) (_contr+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The scroll view is sized to fill the screen below the action bar: 100%y minus the bar height.
mostCurrent._vscroll.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
// The panel height is the final _contr. For Financiado that is 630 dip plus 10%y for the button,
// so every row can be scrolled into view.
mostCurrent._vscroll.getPanel().setHeight(_contr);
return "";
}
/**
 * Asks for a target address, checks it loosely, then posts the email request as task 1. The
 * outcome is reported by _httpcli_responsesuccess or _httpcli_responseerror.
 */
public static String  _vbotaoenviarorcamento_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialog = null;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// Prefilled with the email of the atendimento row whose id is _main._vcodigoatendimento, not the
// orcamento id used elsewhere in this class.
_dialog.setInput(mostCurrent._main._vsql.ExecQuerySingleResult("SELECT email from atendimento where id = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento)));
// Show returns which button was pressed; only the positive Enviar button continues.
int _res = _dialog.Show("Preencha o e-mail que deseja enviar","Enviar e-mail","Enviar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Input lacking either "@" or "." is rejected with a message and nothing is sent.
if (_dialog.getInput().contains("@")==anywheresoftware.b4a.keywords.Common.False || _dialog.getInput().contains(".")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Endereço de e-mail inválido!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
 }else {
// Shown before the request and hidden by either HTTPCli handler for task 1.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando..."),anywheresoftware.b4a.keywords.Common.True);
// The base URL is trimmed and joined directly with EnviarEmailOrcamento.php, so END_ACESSO must
// end with the path separator.
String _url = mostCurrent._utils._getconfig(mostCurrent.activityBA,"END_ACESSO").trim();
String _usr = mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_USUARIO");
String _pass = mostCurrent._utils._getconfig(mostCurrent.activityBA,"DS_SENHA");
// The body is a form string usuario=…&senha=…&idEmpresa=…&email=…&orcamento=…, with the values
// appended as they are.
String _params = "usuario="+_usr;
_params = _params+"&senha="+_pass;
_params = _params+"&idEmpresa="+mostCurrent._utils._getconfig(mostCurrent.activityBA,"CD_EMPRESA");
_params = _params+"&email="+_dialog.getInput().trim();
_params = _params+"&orcamento="+BA.NumberToString(mostCurrent._consultaratendimento._vcodigoorcamento);
// The form is sent as UTF-8 bytes in a POST request.
mostCurrent._httpreq.InitializePost2(_url+"EnviarEmailOrcamento.php",_params.getBytes("UTF8"));
// 240000 ms, so the request may wait up to four minutes before failing.
mostCurrent._httpreq.setTimeout((int) (240000));
mostCurrent._httpcli.Initialize("HTTPCli");
// Task id 1 is the id both response handlers check; any other id would be ignored by them.
mostCurrent._httpcli.Execute(processBA,mostCurrent._httpreq,(int) (1));
 };
 };
return "";
}

/**
 * Runs activity_keypress for one key code, either inline through runDirectly or later from the
 * handler, as onKeyDown posts it for Back on API 18 and above.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    public void run() {
        runDirectly(kc);
	}
    public boolean runDirectly(int keyCode) {
		// A null or true result means the key was handled. A false result for Back finishes the
		// activity, and false for any other key returns false so onKeyDown falls through to its
		// default handling.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true)
			return true;
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;    
	}    
}
}
