/*
 * Shows a form that records a quote for the customer service record whose id is in
 * main._vcodigoatendimento. It builds every field in code inside a scroll view, fills the vehicle,
 * colour and bank pickers from the local SQL database, and on submit writes the quote, and
 * optionally a follow-up appointment, back to that database. The Android callbacks at the top pass
 * lifecycle, key, menu and permission events to a shared BA object, which raises the named event
 * subs further down. Creation has two stages: onCreate sets an empty layout and waits until it is
 * measured, then afterFirstLayout runs _globals, which makes fresh view wrappers, before
 * _activity_create builds the views. The subs reach the views through the static mostCurrent, and
 * _trocarformapagamento rebuilds the whole panel whenever the payment type changes.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import de.amberhome.SimpleActionBar.ActionBarWrapper;

import flm.b4a.maskededittext.MaskedEditTextWrapper;

import java.lang.ref.WeakReference;

/**
 * Activity hosting the quote form; it implements B4AActivity so the BA runtime can add menu items
 * to it and raise its event subs.
 */
public class cadastrarorcamento extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it and onPause clears
	 * it, so every static sub below that reads mostCurrent fields assumes a live, unpaused
	 * instance.
	 */
	public static cadastrarorcamento mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; it is reset in each
	 * onCreate so the new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; afterwards the
	 * create event receives false.
	 */
	static boolean isFirst = true;
    /**
     * Declared flag that nothing in this class reads or sets.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA shared by every instance of this activity. It is created on the first
	 * onCreate only and used for hooks, sub lookups and raising events.
	 */
	public static BA processBA;
    /**
     * Per-instance BA tied to the layout; it stays null until afterFirstLayout, which onResume
     * relies on to tell a first create from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that was paused without finishing, so the next onCreate can
     * finish that older copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Id of the vehicle selected when its image is tapped; it is set just before the image screen
     * is started and reset to 0 by _process_globals.
     */
    public static int _idveiculo = 0;
    public Common __c = null;
    public ActionBarWrapper _acb = null;
    /**
     * A single label wrapper that is re-initialized for every caption in _trocarformapagamento;
     * each Initialize makes a new view, and the earlier ones stay in the panel.
     */
    public LabelWrapper _vlabel = null;
    public ScrollViewWrapper _vscroll = null;
    public SpinnerWrapper _vtipoveiculo = null;
    /**
     * Vehicle ids, kept index-aligned with the names in _vspinnerveiculo, so the spinner's
     * selected index reads the id of the chosen vehicle.
     */
    public List _vlistveiculo = null;
    public SpinnerWrapper _vspinnerveiculo = null;
    public EditTextWrapper _vdatavalidade = null;
    public ImageViewWrapper _vdatavalidadeicon = null;
    public SpinnerWrapper _vformapagamento = null;
    public MaskedEditTextWrapper _vanofab = null;
    public EditTextWrapper _vvalor = null;
    public EditTextWrapper _vdataagendamento = null;
    public ImageViewWrapper _vdataagendamentoicon = null;
    public MaskedEditTextWrapper _vhoraagendamento = null;
    public ImageViewWrapper _vimagemveiculo = null;
    /**
     * Colour ids index-aligned with _vspinnercor; index 0 holds Null to match the "Não definido"
     * entry.
     */
    public List _vlistcor = null;
    public SpinnerWrapper _vspinnercor = null;
    public EditTextWrapper _vobs = null;
    /**
     * The fin_, par_, bnd_ and con_ fields are created only by their branch in
     * _trocarformapagamento, so each group holds live views only while that payment type is shown.
     */
    public EditTextWrapper _vfin_numparcela = null;
    public MaskedEditTextWrapper _vfin_coef = null;
    public SpinnerWrapper _vfin_banco = null;
    public EditTextWrapper _vfin_taxa = null;
    public EditTextWrapper _vfin_retorno = null;
    public EditTextWrapper _vfin_valorparcela = null;
    public SpinnerWrapper _vpar_espec = null;
    public EditTextWrapper _vpar_numparcela = null;
    public EditTextWrapper _vpar_totalparcela = null;
    public EditTextWrapper _vbnd_numparcela = null;
    public MaskedEditTextWrapper _vbnd_cartao = null;
    public MaskedEditTextWrapper _vbnd_vencimento = null;
    public EditTextWrapper _vbnd_bandeira = null;
    public MaskedEditTextWrapper _vbnd_codseguranca = null;
    public EditTextWrapper _vcon_numparcela = null;
    public MaskedEditTextWrapper _vcon_contrato = null;
    public EditTextWrapper _vcon_valorparcela = null;
    

	/**
	 * Returns the class object; this file uses the same pattern to start another screen with
	 * StartActivity.
	 */
	public static Class<?> getObject() {
		return cadastrarorcamento.class;
	}
    /**
     * Cached results of subExists for the key subs, looked up once on first use and reused
     * afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event sub is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When activity_keypress exists, the back key is handled from a posted runnable on API
			// 18 and above, and true is returned at once so the system does not act on it first.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				//on api 18 or higher the back key event is raised after this callback returns
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// On older APIs, or for other keys, the sub runs synchronously and its answer
				// decides whether the key is consumed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for a key code, either posted through the handler (run) or called
	 * directly (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * raiseEvent2 returns the sub's Boolean. Null or true means consumed; false on the back
		 * key finishes the activity itself, because the original key event has already been
		 * consumed in onKeyDown.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same hook-then-sub pattern as onKeyDown, with no delayed path: a null or true result
        // from activity_keyup consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // mostCurrent is set before anything else so the layout poll and afterFirstLayout
        // recognise this instance.
        mostCurrent = this;
		// The first instance in the process creates the shared BA, loads the event sub table for
		// this class and records the screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.cadastrarorcamento");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance still held in previousOne, and not this one, is finished so that
			// only one copy of the screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cadastrarorcamento).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Title bar removed; this must happen before setContentView, which follows.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the activity BA shared with the process until the new one exists in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout poll is handed to the starter helper as well, and it is posted here after 5
        // ms only when the helper call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, then fixes its size and continues
	 * creation in afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so percentage-based sizes computed
			// during create stay fixed.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second stage of creation: builds the activity BA and wrapper, runs the globals and process
	 * globals, raises activity_create and then activity_resume, in that order.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity BA is bound to this layout and to the process BA, and the process BA keeps
		// only a weak reference to it.
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.cadastrarorcamento");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter before this screen creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only when the runtime check reports shell mode, the instance is announced through SHELL
        // (first create only) and CREATE events, and the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.cadastrarorcamento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from main through reflection and are followed by _globals, so the
        // view wrappers exist before activity_create uses them.
        initializeProcessGlobals();        
        initializeGlobals();
        
        BA.LogInfo("** Activity (cadastrarorcamento) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before being cleared, so only the very first create in the process
        // receives true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can show dialogs or pump messages, so the current instance may have
		// changed; if so, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cadastrarorcamento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu, using reflection for API 11 and above, so items added through
        // addMenuItem during create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are collected lazily; onCreateOptionsMenu turns them into real menu entries.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists; any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over the menu; with no collected items, false is returned
		// and no menu is shown.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On API 11 and above, items flagged addToBar are shown as actions when there is room.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click" in lower case, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// The home button raises activity_actionbarhomeclick; any other item goes to the default
		// handling.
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
		// The hook runs, but true is always returned so the menu is always shown.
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
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Bridges a menu click to the event sub named at construction; it always reports the click as
	 * handled.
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
    @Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

	@Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built _activity, or on an instance that is no longer
        // current, raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs; the UserClosed flag is
		// isFinishing, so it is true when the activity is closing for good.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cadastrarorcamento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // After the pause event the instance is no longer current, and the static subs must not
        // touch mostCurrent until onResume sets it again.
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance paused without finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak handle so no destroyed instance is finished later.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first create activityBA is still null and resume is raised from
        // afterFirstLayout; on later resumes it is posted through ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event that raises activity_resume only when the posting instance is still the
     * current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// If the activity was paused again, or another instance took over before the message
			// ran, the resume is skipped.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cadastrarorcamento) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to the BA runtime first; the hook receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which makes fresh view wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each permission, with a flag that is
        // true when the matching grant result equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * References to the app's other modules; this screen reads their members through these fields, for
 * example main's database handle, fonts and colours, and the helper subs of utils and dbutils.
 */
public httputils2service _httputils2service = null;
public main _main = null;
public comunicacao _comunicacao = null;
public listarcontatos _listarcontatos = null;
public utils _utils = null;
public cadastraratendimento _cadastraratendimento = null;
public sendservice _sendservice = null;
public consultarorcamento _consultarorcamento = null;
public listaratendimentos _listaratendimentos = null;
public adicionarveiculos _adicionarveiculos = null;
public viewimage _viewimage = null;
public listarveiculos _listarveiculos = null;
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
 * Runs main.initializeProcessGlobals through reflection on "<package>.main"; any failure is
 * rethrown as a RuntimeException, which ends creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
                
       }
/**
 * Builds the fixed parts of the form: the action bar, the scroll view under it, and the spinners
 * and fields whose contents do not depend on the payment type. It then loads the vehicles and lays
 * out the panel.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
_carregaactionbar();
// The scroll view is placed at the action bar's height and given 100%y here; _trocarformapagamento
// later sets its height to the screen minus the action bar.
mostCurrent._vscroll.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vscroll.getObject()),(int) (0),mostCurrent._acb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Type spinner with "Novo" first, so its default selection makes _carregarveiculos query the new
// vehicles.
mostCurrent._vtipoveiculo.Initialize(mostCurrent.activityBA,"vTipoVeiculo");
mostCurrent._vtipoveiculo.Add("Novo");
mostCurrent._vtipoveiculo.Add("Usado");
mostCurrent._vimagemveiculo.Initialize(mostCurrent.activityBA,"vImagemVeiculo");
// The id list must be initialized before _carregarveiculos clears and refills it.
mostCurrent._vlistveiculo.Initialize();
mostCurrent._vspinnerveiculo.Initialize(mostCurrent.activityBA,"vSpinnerVeiculo");
// Year field masked as "####/####", four digits each for manufacture and model year, and limited
// to numeric input.
mostCurrent._vanofab.Initialize(mostCurrent.activityBA,"vAnoFab");
mostCurrent._vanofab.setFormat("####/####");
mostCurrent._vanofab.setInputType(mostCurrent._vanofab.INPUT_TYPE_NUMBERS);
// The validity field is disabled, so its text only changes through the calendar icon and always
// keeps the dd/MM/yyyy layout that the submit code slices.
mostCurrent._vdatavalidade.Initialize(mostCurrent.activityBA,"vDataValidade");
mostCurrent._vdatavalidade.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdatavalidadeicon.Initialize(mostCurrent.activityBA,"vDataValidadeIcon");
mostCurrent._vdatavalidadeicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png",(int) (30),(int) (30)).getObject()));
mostCurrent._vdatavalidadeicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._vformapagamento.Initialize(mostCurrent.activityBA,"vFormaPagamento");
mostCurrent._vvalor.Initialize(mostCurrent.activityBA,"vValor");
mostCurrent._vvalor.setInputType(mostCurrent._vvalor.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vdataagendamento.Initialize(mostCurrent.activityBA,"vDataAgendamento");
mostCurrent._vdataagendamento.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdataagendamentoicon.Initialize(mostCurrent.activityBA,"vDataAgendamentoIcon");
mostCurrent._vdataagendamentoicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png",(int) (30),(int) (30)).getObject()));
mostCurrent._vdataagendamentoicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The appointment time is masked as "##:##"; the submit code reads the hours at positions 0–1 and
// the minutes at 3–4.
mostCurrent._vhoraagendamento.Initialize(mostCurrent.activityBA,"vDataAgendamento");
mostCurrent._vhoraagendamento.setFormat("##:##");
// The order of these items sets the spinner indexes; the string switches in _trocarformapagamento
// and the submit handler match on the item text, not on position.
mostCurrent._vformapagamento.Add("Financiado");
mostCurrent._vformapagamento.Add("Parcelado");
mostCurrent._vformapagamento.Add("A Vista");
mostCurrent._vformapagamento.Add("BNDES");
// The colour lists are filled once per create; the first entry is a Null id with the label "Não
// definido", so choosing it stores Null as the colour.
mostCurrent._vlistcor.Initialize();
mostCurrent._vspinnercor.Initialize(mostCurrent.activityBA,"vSpinnerCor");
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Colours come sorted by name in descending order; the spinner shows "nome" and the parallel list
// keeps "id" as a string.
_rs.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM cor ORDER BY nome desc"));
mostCurrent._vlistcor.Add(anywheresoftware.b4a.keywords.Common.Null);
mostCurrent._vspinnercor.Add("Não definido");
{
// Row loop from 0 to rowCount − 1; with no colour rows the limit is −1 and the body never runs,
// leaving only the "Não definido" entry.
final int step70 = 1;
final int limit70 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;(step70 > 0 && _i <= limit70) || (step70 < 0 && _i >= limit70) ;_i = ((int)(0 + _i + step70))  ) {
_rs.setPosition(_i);
mostCurrent._vlistcor.Add((Object)(_rs.GetString("id")));
mostCurrent._vspinnercor.Add(_rs.GetString("nome"));
 }
};
// Cursor closed once both colour lists are filled.
_rs.Close();
// The notes field is multi-line with wrapping, matching the 80 dip box it gets in the layout.
mostCurrent._vobs.Initialize(mostCurrent.activityBA,"vObs");
mostCurrent._vobs.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vobs.setWrap(anywheresoftware.b4a.keywords.Common.True);
// The vehicles must be loaded before the layout runs, because the image beside the year and
// validity rows depends on the selected vehicle.
_carregarveiculos();
_trocarformapagamento();
return "";
}
/**
 * Back asks for confirmation: Yes returns false, so the key is not consumed and HandleKeyDelayed
 * finishes the screen; No returns true and keeps the form open. Other keys return false and go to
 * the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Tem certeza que deseja cancelar este registro?"),BA.ObjectToCharSequence("Confirmação"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Empty pause handler; closing the form discards anything not yet saved.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Creates the action bar with a height of 7%y, colours it through utils._abcolor and places it at
 * the top at full width.
 */
public static String  _carregaactionbar() throws Exception{
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setActionWidth(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Cadastrar Orçamento"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
return "";
}
/**
 * Refills the vehicle spinner and its id list from the veiculo table, filtered by the Novo/Usado
 * choice, then shows the picture of the selected vehicle when one exists.
 */
public static String  _carregarveiculos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
// Both lists are cleared together so their indexes stay aligned.
mostCurrent._vlistveiculo.Clear();
mostCurrent._vspinnerveiculo.Clear();
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The type spinner holds only "Novo" and "Usado", so any item other than "Novo" selects the used
// vehicles.
if (mostCurrent._vtipoveiculo.getSelectedItem().equalsIgnoreCase("Novo")) { 
_rs.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * from veiculo WHERE novo = 1"));
 }else {
_rs.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * from veiculo WHERE usado = 1"));
 };
{
// Each row adds its integer id and its name at the same index; DoEvents lets pending UI messages
// run during the loop, such as the progress dialog shown by the type spinner handler.
final int step12 = 1;
final int limit12 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_rs.setPosition(_i);
mostCurrent._vlistveiculo.Add((Object)(_rs.GetInt("id")));
mostCurrent._vspinnerveiculo.Add(_rs.GetString("nome"));
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
_rs.Close();
// The picture is the file "<id>.jpg" in main's database folder; with no selection (index −1, for
// example an empty query) or no file, the image view is hidden. With id 42 the file checked is
// "42.jpg".
if (mostCurrent._vspinnerveiculo.getSelectedIndex()>-1 && anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._vpathdb,BA.ObjectToString(mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex()))+".jpg")) { 
mostCurrent._vimagemveiculo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._main._vpathdb,BA.ObjectToString(mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex()))+".jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135))).getObject()));
mostCurrent._vimagemveiculo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._vimagemveiculo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Turns text into a double for the price calculations. For "12.5" it returns 12.5; "" or a masked
 * text still containing "_", such as "0.03____", gives 0; other text that Double.parseDouble
 * cannot read throws NumberFormatException.
 */
public static double  _convertedouble(String _valor) throws Exception{
// empty or partially filled masked text counts as zero
if (_valor.length()!=0 && _valor.contains("_")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return (double)(Double.parseDouble(_valor));
 }else {
if (true) return (double)(0);
 };
return 0;
}
/**
 * Asks for an e-mail address, pre-filled from the atendimento row of the current service record.
 * On Send it checks only for an "@" and a "."; on failure it warns and asks again through
 * recursion until the input passes or the user cancels.
 */
public static String  _dialogemail() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _out = 0;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
// ExecQuerySingleResult takes the first column of the first row, so the dialog starts with the
// e-mail stored on the service record.
_id.setInput(mostCurrent._main._vsql.ExecQuerySingleResult("SELECT email from atendimento where id = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento)));
_out = _id.Show("Preencha o e-mail que deseja enviar","Enviar e-mail","Enviar","Cancelar","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_out==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
if (_id.getInput().contains("@")==anywheresoftware.b4a.keywords.Common.False || _id.getInput().contains(".")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Endereço de e-mail inválido!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return _dialogemail();
 }else {
if (true) return _id.getInput();
 };
 }else {
// Cancel returns the string form of Null, which the submit code stores in the "email" field.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
/**
 * Creates new, uninitialized wrappers for every view field; it runs once per activity instance
 * from initializeGlobals, before activity_create calls Initialize on them.
 */
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
mostCurrent._vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._vscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._vtipoveiculo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vlistveiculo = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vspinnerveiculo = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vdatavalidade = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdatavalidadeicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vformapagamento = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vanofab = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vvalor = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdataagendamento = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdataagendamentoicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vhoraagendamento = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vimagemveiculo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vlistcor = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._vspinnercor = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vobs = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_coef = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vfin_banco = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vfin_taxa = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_retorno = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vfin_valorparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vpar_espec = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._vpar_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vpar_totalparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_cartao = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vbnd_vencimento = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vbnd_bandeira = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vbnd_codseguranca = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vcon_numparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vcon_contrato = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vcon_valorparcela = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
/**
 * Resets the static vehicle id used by the image screen.
 */
public static String  _process_globals() throws Exception{
_idveiculo = 0;
return "";
}
/**
 * Rebuilds the whole scrolling form from the top. A y cursor in pixels moves down row by row: a 20
 * dip caption, then a 40 dip field with a 45 dip step. The payment-specific rows, the optional
 * appointment rows, the notes and the submit button follow, and finally the scroll and panel
 * heights are set.
 */
public static String  _trocarformapagamento() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _i = 0;
int _y = 0;
anywheresoftware.b4a.objects.ButtonWrapper _bts = null;
_i = 0;
_y = 0;
// Removing every view lets the method run again on each payment change; views kept in fields, such
// as the spinners and value field, are added back with their current contents.
mostCurrent._vscroll.getPanel().RemoveAllViews();
_y = (int) (0);
// The heading shows the service record number, for example "Atendimento #57" when
// main._vcodigoatendimento is 57.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Atendimento #"+BA.NumberToString(mostCurrent._main._vcodigoatendimento)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._extraboldfont.getObject());
mostCurrent._vlabel.setTextSize((float) (19));
// Full-width rows start 6 dip from the left and are PerX(99) − 6 dip wide; on a 1080 px wide
// screen at density 3 that is 1069 − 18 = 1051 px.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Tipo"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// This font is applied after AddView on purpose: _vlabel still points at the caption just added,
// so that caption gets the regular font.
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vtipoveiculo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Veículo"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vspinnerveiculo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// the vehicle image sits on the right, beside the next rows
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vimagemveiculo.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)));
// The image was added at the "Ano Fab/Mod" row, at x 45%, 50% wide and 135 dip tall, covering
// about two rows of 20 + 45 = 65 dip each. The fields in those rows end at PerX(39), so they do
// not reach it.
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._vimagemveiculo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (2));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Ano Fab/Mod"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vanofab.setTypeface(mostCurrent._main._regularfont.getObject());
// Narrow fields are PerX(39) − 6 dip wide, leaving room for the image or the calendar icon at x =
// 39%.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vanofab.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Validade"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vdatavalidade.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdatavalidade.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The calendar icon sits at x = 39% on the same y as the validity field and opens the date picker
// handled by _vdatavalidadeicon_click.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdatavalidadeicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Forma Pagamento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vformapagamento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vvalor.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vvalor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cor"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vspinnercor.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Adds the rows for the chosen payment type: index 0 for "Financiado", 1 for "Parcelado", 3 for
// "BNDES" and 4 for "Consórcio". An item that matches none of these strings, or index 2, adds no
// extra rows.
switch (BA.switchObjectToInt(mostCurrent._vformapagamento.getSelectedItem(),"Financiado","Parcelado","À vista","BNDES","Consórcio")) {
case 0: {
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
// The payment fields are re-initialized on every rebuild, so earlier input in them is lost when
// the payment type changes.
mostCurrent._vfin_numparcela.Initialize(mostCurrent.activityBA,"vFin_NumParcela");
mostCurrent._vfin_numparcela.setInputType(mostCurrent._vfin_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vfin_numparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Coeficiente"));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
// Caption on the left half and "Valor Parcela" on the right half, both at the same y, so y
// advances only once after the second caption.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor Parcela"));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vfin_coef.Initialize(mostCurrent.activityBA,"vFin_Coef");
// Coefficient masked as "#.#######", one digit before the point and seven after; until it is
// complete it still contains "_", so _convertedouble gives 0 and the instalment comes out 0.00.
mostCurrent._vfin_coef.setFormat("#.#######");
mostCurrent._vfin_coef.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_coef.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vfin_valorparcela.Initialize(mostCurrent.activityBA,"vFin_ValorParcela");
mostCurrent._vfin_valorparcela.setInputType(mostCurrent._vfin_valorparcela.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vfin_valorparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_valorparcela.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Banco"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
// Banks come from the first column of the banco table, in the order the query returns them.
mostCurrent._vfin_banco.Initialize(mostCurrent.activityBA,"vFin_Banco");
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM banco"));
{
final int step124 = 1;
final int limit124 = (int) (_rs.getRowCount()-1);
_i = (int) (0) ;
for (;(step124 > 0 && _i <= limit124) || (step124 < 0 && _i >= limit124) ;_i = ((int)(0 + _i + step124))  ) {
_rs.setPosition(_i);
// With no bank rows the limit is −1 and the spinner stays empty.
mostCurrent._vfin_banco.Add(_rs.GetString2((int) (0)));
 }
};
_rs.Close();
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_banco.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Taxa Cadastro"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vfin_taxa.Initialize(mostCurrent.activityBA,"vFin_Taxa");
// The registration fee starts at "0.00", so the instalment formula works before the user types a
// fee.
mostCurrent._vfin_taxa.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._vfin_taxa.setInputType(mostCurrent._vfin_taxa.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vfin_taxa.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_taxa.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Retorno"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vfin_retorno.Initialize(mostCurrent.activityBA,"vFin_Retorno");
// The return field starts from the "RETORNO" setting read through utils._getconfig.
mostCurrent._vfin_retorno.setText(BA.ObjectToCharSequence(mostCurrent._utils._getconfig(mostCurrent.activityBA,"RETORNO")));
mostCurrent._vfin_retorno.setInputType(mostCurrent._vfin_taxa.INPUT_TYPE_NUMBERS);
mostCurrent._vfin_retorno.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vfin_retorno.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break; }
// "Parcelado": payment method, number of instalments and a read-only total per instalment that the
// text-change handlers compute.
case 1: {
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Especificação"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
// Four fixed options, so the spinner always has a selection when the quote is saved.
mostCurrent._vpar_espec.Initialize(mostCurrent.activityBA,"vPar_Espec");
mostCurrent._vpar_espec.Add("Cartão de Crédito");
mostCurrent._vpar_espec.Add("Cheque");
mostCurrent._vpar_espec.Add("Nota Promissória");
mostCurrent._vpar_espec.Add("Boleto Bancário");
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_espec.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vpar_numparcela.Initialize(mostCurrent.activityBA,"vPar_NumParcela");
mostCurrent._vpar_numparcela.setInputType(mostCurrent._vpar_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vpar_numparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Total Parcela"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vpar_totalparcela.Initialize(mostCurrent.activityBA,"vPar_TotalParcela");
// Disabled because its value is always derived: _vvalor divided by the number of instalments.
mostCurrent._vpar_totalparcela.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vpar_totalparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vpar_totalparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break; }
// "BNDES": instalments plus card number, expiry, brand and security code; every one of them is
// required on submit.
case 3: {
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vbnd_numparcela.Initialize(mostCurrent.activityBA,"vBnd_NumParcela");
mostCurrent._vbnd_numparcela.setInputType(mostCurrent._vbnd_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vbnd_numparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cartão"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vbnd_cartao.Initialize(mostCurrent.activityBA,"vBnd_Cartao");
// Card masked as four groups of four digits separated by "-".
mostCurrent._vbnd_cartao.setFormat("####-####-####-####");
mostCurrent._vbnd_cartao.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_cartao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Vencimento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vbnd_vencimento.Initialize(mostCurrent.activityBA,"vBnd_Vencimento");
// Expiry masked as two digits for the month, "/", and four for the year.
mostCurrent._vbnd_vencimento.setFormat("##/####");
mostCurrent._vbnd_vencimento.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_vencimento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Bandeira"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vbnd_bandeira.Initialize(mostCurrent.activityBA,"vBnd_Bandeira");
mostCurrent._vbnd_bandeira.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_bandeira.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (59),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Cód. Segurança"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vbnd_codseguranca.Initialize(mostCurrent.activityBA,"vBnd_CodSeguranca");
// Security code masked as exactly three digits.
mostCurrent._vbnd_codseguranca.setFormat("###");
mostCurrent._vbnd_codseguranca.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vbnd_codseguranca.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break; }
// "Consórcio": instalments, contract number and instalment value.
case 4: {
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Número de Parcelas"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vcon_numparcela.Initialize(mostCurrent.activityBA,"vCon_NumParcela");
mostCurrent._vcon_numparcela.setInputType(mostCurrent._vcon_numparcela.INPUT_TYPE_NUMBERS);
mostCurrent._vcon_numparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_numparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Contrato"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vcon_contrato.Initialize(mostCurrent.activityBA,"vCon_Contrato");
// Contract masked as ten digits, "-" and one check digit; it is saved only when filled.
mostCurrent._vcon_contrato.setFormat("##########-#");
mostCurrent._vcon_contrato.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_contrato.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Valor Parcela"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vcon_valorparcela.Initialize(mostCurrent.activityBA,"vCon_ValorParcela");
// Starts at "0.00" so the field passes the empty and negative checks unless the user clears it.
mostCurrent._vcon_valorparcela.setText(BA.ObjectToCharSequence("0.00"));
mostCurrent._vcon_valorparcela.setInputType(mostCurrent._vcon_valorparcela.INPUT_TYPE_DECIMAL_NUMBERS);
mostCurrent._vcon_valorparcela.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vcon_valorparcela.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (49),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 break; }
}
;
// The date and time rows appear only when the AGENDA_AUTO setting is exactly "N"; the submit
// handler makes the same check before requiring and saving them.
if ((mostCurrent._utils._getconfig(mostCurrent.activityBA,"AGENDA_AUTO")).equals("N")) { 
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Data Agendamento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vdataagendamento.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdataagendamento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The icon opens the picker handled by _vdataagendamentoicon_click, which fills the disabled date
// field.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vdataagendamentoicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Hora Agendamento"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vhoraagendamento.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vhoraagendamento.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
 };
// The notes box is 80 dip tall and y advances by 85 dip after it.
mostCurrent._vlabel.Initialize(mostCurrent.activityBA,"vLabel");
mostCurrent._vlabel.setTextColor(mostCurrent._main._color_label);
mostCurrent._vlabel.setText(BA.ObjectToCharSequence("Observação"));
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vlabel.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vobs.setTypeface(mostCurrent._main._regularfont.getObject());
mostCurrent._vscroll.getPanel().AddView((android.view.View)(mostCurrent._vobs.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)));
// The submit button is created on every rebuild and raises vbotaocadastrarorcamento_click.
_bts = new anywheresoftware.b4a.objects.ButtonWrapper();
_bts.Initialize(mostCurrent.activityBA,"vBotaoCadastrarOrcamento");
_bts.setText(BA.ObjectToCharSequence("Cadastrar Orçamento"));
_bts.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bts.setTypeface(mostCurrent._main._extraboldfont.getObject());
_bts.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The text size is 30 divided by the device scale, so at a scale of 2 the size is 15.
_bts.setTextSize((float) (30/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
_bts.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177)));
// the button follows the fields when they overflow the screen, otherwise it is pinned to the bottom
if ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+_y)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()) { 
// Overflow case: on a 1000 px tall screen with a 70 px action bar, a y of 900 gives 100 + 900 >
// 930, so the button goes right after the fields at 900 and the panel grows to 1000 px, which
// makes it scroll.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(_bts.getObject()),(int) (0),_y,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_y = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+_y);
 }else {
// Otherwise the button is pinned at 90%y minus the bar, for example 900 − 70 = 830 px, and the
// panel is exactly the visible 930 px, so nothing scrolls.
mostCurrent._vscroll.getPanel().AddView((android.view.View)(_bts.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)-mostCurrent._acb.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_y = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight());
 };
// White 8 px border drawn around the button through utils._drawborder.
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bts.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (8));
// The scroll view fills the space under the action bar, while the inner panel takes the final y,
// so scrolling appears only when y is larger than that space.
mostCurrent._vscroll.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._acb.getHeight()));
mostCurrent._vscroll.getPanel().setHeight(_y);
return "";
}
/**
 * Validates the form, then saves the quote. The common fields are checked first, then the
 * payment-specific ones, then the optional appointment, and any failed check shows a message and
 * returns before anything is written. On success it inserts the rows, sets the service record
 * status to 2, asks the consultaratendimento screen to refresh its tabs, and closes.
 */
public static String  _vbotaocadastrarorcamento_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
double _qtdparcela = 0;
double _valorparcela = 0;
double _valortotal = 0;
double _taxa = 0;
int _opc = 0;
int _i = 0;
String _parcelas = "";
int _h = 0;
int _m = 0;
anywheresoftware.b4a.objects.collections.Map _mapagendamento = null;
anywheresoftware.b4a.objects.collections.List _listinsert = null;
// An empty value stops here, before the year check; the value is stored as typed, not parsed.
if (mostCurrent._vvalor.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o valor!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vvalor.RequestFocus();
 }else 
{ if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vanofab.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o ano fabricação/modelo!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vanofab.RequestFocus();
 }else {
// The map keys become column names of the orcamento table when dbutils._insertmaps inserts the
// row.
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put(BA.ObjectToString("valor"),(Object)(mostCurrent._vvalor.getText()));
_map1.Put(BA.ObjectToString("anoFabMod"),(Object)(mostCurrent._vanofab.getText()));
_map1.Put(BA.ObjectToString("idFormaPagamento"),(Object)(mostCurrent._vformapagamento.getSelectedItem()));
// The selected colour index reads the parallel id list, so "Não definido" at index 0 stores Null.
_map1.Put(BA.ObjectToString("cor"),mostCurrent._vlistcor.Get(mostCurrent._vspinnercor.getSelectedIndex()));
_map1.Put(BA.ObjectToString("obs"),(Object)(mostCurrent._vobs.getText()));
// This check runs after the map has been partly filled, but returning here leaves it unused, so
// nothing is written.
if (mostCurrent._vspinnerveiculo.getSelectedIndex()==-1) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Selecione o veículo!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
// The vehicle id comes from the list kept aligned with the spinner by _carregarveiculos.
_map1.Put(BA.ObjectToString("item"),mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex()));
if (mostCurrent._vdatavalidade.getText().length()>0) { 
// The validity field always holds dd/MM/yyyy from the picker and is rearranged to yyyy-MM-dd by
// taking characters 6–9, 3–4 and 0–1; an empty field leaves the key out.
_map1.Put(BA.ObjectToString("validade"),(Object)(mostCurrent._vdatavalidade.getText().substring((int) (6),(int) (10))+"-"+mostCurrent._vdatavalidade.getText().substring((int) (3),(int) (5))+"-"+mostCurrent._vdatavalidade.getText().substring((int) (0),(int) (2))));
 };
// New quotes are saved with status 0 and the android flag set to 1.
_map1.Put(BA.ObjectToString("status"),(Object)(0));
_map1.Put(BA.ObjectToString("android"),(Object)(1));
_map1.Put(BA.ObjectToString("idAtendimento"),(Object)(mostCurrent._main._vcodigoatendimento));
// The new-vehicle flag is 1 for "Novo" and 0 for "Usado".
if (mostCurrent._vtipoveiculo.getSelectedItem().equalsIgnoreCase("Novo")) { 
_map1.Put(BA.ObjectToString("veiculoNovo"),(Object)(1));
 }else {
_map1.Put(BA.ObjectToString("veiculoNovo"),(Object)(0));
 };
// The e-mail question is asked before the payment checks, so a later failed check discards the
// address already entered.
_opc = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja enviar um e-mail deste orçamento?"),BA.ObjectToCharSequence("E-mail"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_opc==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_map1.Put(BA.ObjectToString("email"),(Object)(_dialogemail()));
 }else {
_map1.Put(BA.ObjectToString("email"),anywheresoftware.b4a.keywords.Common.Null);
 };
// This switch uses its own index order: 0 "Financiado", 1 "Parcelado", 2 "BNDES", 3 "Consórcio",
// unlike the layout switch, where BNDES is 3. Any other payment item adds no payment fields.
switch (BA.switchObjectToInt(mostCurrent._vformapagamento.getSelectedItem(),"Financiado","Parcelado","BNDES","Consórcio")) {
case 0: {
// Financing requires instalments > 0, a non-negative instalment value and a non-negative fee;
// empty text fails before its parsed value is even considered.
_qtdparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_numparcela.getText()));
if (mostCurrent._vfin_numparcela.getText().length()==0 || _qtdparcela<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o número de parcelas!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vfin_numparcela.RequestFocus();
if (true) return "";
 };
_valorparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_valorparcela.getText()));
if (mostCurrent._vfin_valorparcela.getText().length()==0 || _valorparcela<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o valor da parcela!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vfin_valorparcela.RequestFocus();
if (true) return "";
 };
_taxa = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_taxa.getText()));
if (mostCurrent._vfin_taxa.getText().length()==0 || _taxa<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o valor da taxa!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vfin_taxa.RequestFocus();
if (true) return "";
 };
// The instalment count and value are stored as the typed text, not the parsed numbers.
_map1.Put(BA.ObjectToString("nParcelas"),(Object)(mostCurrent._vfin_numparcela.getText()));
_map1.Put(BA.ObjectToString("valorParcela"),(Object)(mostCurrent._vfin_valorparcela.getText()));
// The bank is stored only when it is not "Outros"; otherwise the key is left out.
if (anywheresoftware.b4a.keywords.Common.Not((mostCurrent._vfin_banco.getSelectedItem().equals("Outros")))) { 
_map1.Put(BA.ObjectToString("banco"),(Object)(mostCurrent._vfin_banco.getSelectedItem()));
 };
// An unfinished coefficient mask is stored as Null rather than as partial text.
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vfin_coef.getText())) { 
_map1.Put(BA.ObjectToString("coef"),anywheresoftware.b4a.keywords.Common.Null);
 }else {
_map1.Put(BA.ObjectToString("coef"),(Object)(mostCurrent._vfin_coef.getText()));
 };
// "retorno" and "tac" take the raw text of the return and fee fields.
_map1.Put(BA.ObjectToString("retorno"),(Object)(mostCurrent._vfin_retorno.getText()));
_map1.Put(BA.ObjectToString("tac"),(Object)(mostCurrent._vfin_taxa.getText()));
 break; }
case 1: {
// Instalments must be present and positive; the total value was already checked for being
// non-empty at the top of the handler.
_qtdparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vpar_numparcela.getText()));
if (mostCurrent._vpar_numparcela.getText().length()==0 || _qtdparcela<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o número de parcelas!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vpar_numparcela.RequestFocus();
if (true) return "";
 };
// _convertedouble turns the value into a number for the equal split below.
_valortotal = BA.numberCast(double.class, _convertedouble(mostCurrent._vvalor.getText()));
_map1.Put(BA.ObjectToString("nParcelas"),(Object)(mostCurrent._vpar_numparcela.getText()));
_map1.Put(BA.ObjectToString("especificacao"),(Object)(mostCurrent._vpar_espec.getSelectedItem()));
// one equal installment per parcel, joined as ",value--"
_parcelas = "";
{
final int step203 = 1;
// The loop runs (int)(instalments − 1) + 1 times; for 3 instalments the limit is 2, giving three
// passes.
final int limit203 = (int) (_qtdparcela-1);
_i = (int) (0) ;
for (;(step203 > 0 && _i <= limit203) || (step203 < 0 && _i >= limit203) ;_i = ((int)(0 + _i + step203))  ) {
// Each pass appends "," plus the amount with two decimals and no grouping, plus "--". A value of
// 1000 over 3 gives ",333.33--" three times.
_parcelas = _parcelas+","+anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal/(double)_qtdparcela),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)+"--";
 }
};
// substring(1) drops the leading comma, so 1000 over 3 is stored as "333.33--,333.33--,333.33--";
// the three rounded parts add up to 999.99, not 1000.
if (_parcelas.length()>0) { 
_map1.Put(BA.ObjectToString("parcelas"),(Object)(_parcelas.substring((int) (1))));
 };
 break; }
case 2: {
// BNDES checks the instalments, then the card, expiry, brand and security code in order, and stops
// at the first one missing with focus on it.
_qtdparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vbnd_numparcela.getText()));
if (mostCurrent._vbnd_numparcela.getText().length()==0 || _qtdparcela<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o número de parcelas!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vbnd_numparcela.RequestFocus();
if (true) return "";
 };
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vbnd_cartao.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o cartão!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vbnd_cartao.RequestFocus();
if (true) return "";
 };
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vbnd_vencimento.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o vencimento!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vbnd_vencimento.RequestFocus();
if (true) return "";
 };
// The brand is a plain text field, so only empty text is rejected here.
if (mostCurrent._vbnd_bandeira.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha a bandeira!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vbnd_bandeira.RequestFocus();
if (true) return "";
 };
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vbnd_codseguranca.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha o código de segurança!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vbnd_codseguranca.RequestFocus();
if (true) return "";
 };
// All five card values are stored exactly as typed or masked.
_map1.Put(BA.ObjectToString("nParcelas"),(Object)(mostCurrent._vbnd_numparcela.getText()));
_map1.Put(BA.ObjectToString("numeroCartao"),(Object)(mostCurrent._vbnd_cartao.getText()));
_map1.Put(BA.ObjectToString("vencimento"),(Object)(mostCurrent._vbnd_vencimento.getText()));
_map1.Put(BA.ObjectToString("bandeira"),(Object)(mostCurrent._vbnd_bandeira.getText()));
_map1.Put(BA.ObjectToString("codSeguranca"),(Object)(mostCurrent._vbnd_codseguranca.getText()));
 break; }
case 3: {
// "Consórcio" needs positive instalments and a non-negative instalment value.
_qtdparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vcon_numparcela.getText()));
if (mostCurrent._vcon_numparcela.getText().length()==0 || _qtdparcela<=0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o número de parcelas!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vcon_numparcela.RequestFocus();
if (true) return "";
 };
_valorparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vcon_valorparcela.getText()));
if (mostCurrent._vcon_valorparcela.getText().length()==0 || _valorparcela<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Verifique o valor da parcela!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vcon_valorparcela.RequestFocus();
if (true) return "";
 };
_map1.Put(BA.ObjectToString("nParcelas"),(Object)(mostCurrent._vcon_numparcela.getText()));
// The contract is stored under "especificacao" only when the mask is filled; an unfinished
// contract number is left out without a warning.
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vcon_contrato.getText())==anywheresoftware.b4a.keywords.Common.False) { 
_map1.Put(BA.ObjectToString("especificacao"),(Object)(mostCurrent._vcon_contrato.getText()));
 };
_map1.Put(BA.ObjectToString("valorParcela"),(Object)(mostCurrent._vcon_valorparcela.getText()));
 break; }
}
;
// With AGENDA_AUTO equal to "N" a follow-up appointment is required, and it is inserted before the
// quote.
if ((mostCurrent._utils._getconfig(mostCurrent.activityBA,"AGENDA_AUTO")).equals("N")) { 
if (mostCurrent._vdataagendamento.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha a data do agendamento"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vhoraagendamento.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha a hora do agendamento"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vhoraagendamento.RequestFocus();
if (true) return "";
 };
// "09:30" gives h = 9 and m = 30; parseDouble reads each two-digit part.
_h = (int) (Double.parseDouble(mostCurrent._vhoraagendamento.getText().substring((int) (0),(int) (2))));
_m = (int) (Double.parseDouble(mostCurrent._vhoraagendamento.getText().substring((int) (3),(int) (5))));
// Only the upper limits are checked, so "24:00" or "12:60" is rejected.
if (_h>23 || _m>59) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Horário inválido!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vhoraagendamento.RequestFocus();
if (true) return "";
 };
// These process-wide formats make DateTime.Date and Time below produce "yyyy-MM-dd" and
// "HH:mm:ss"; the calendar click handlers set "dd/MM/yyyy" again before their own use.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// The appointment has type "Retorno" and status 0. Its date is rebuilt from dd/MM/yyyy plus the
// typed time and ":00", giving "yyyy-MM-dd HH:mm:00"; the customer name and phone come from
// consultaratendimento, and the opening time is the current moment.
_mapagendamento = anywheresoftware.b4a.keywords.Common.CreateMap((Object[])(new Object[]{(Object)("idObjeto"),(Object)(mostCurrent._main._vcodigoatendimento),(Object)("tipo"),(Object)("Retorno"),(Object)("status"),(Object)(0),(Object)("data"),(Object)(mostCurrent._vdataagendamento.getText().substring((int) (6),(int) (10))+"-"+mostCurrent._vdataagendamento.getText().substring((int) (3),(int) (5))+"-"+mostCurrent._vdataagendamento.getText().substring((int) (0),(int) (2))+" "+mostCurrent._vhoraagendamento.getText()+":00"),(Object)("clienteNome"),(Object)(mostCurrent._consultaratendimento._vnomecliente),(Object)("clienteTelefone"),(Object)(mostCurrent._consultaratendimento._vtelefonecliente),(Object)("dataAbertura"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)("descricao"),(Object)("Retornar ao cliente"),(Object)("android"),(Object)(1)}));
_listinsert = new anywheresoftware.b4a.objects.collections.List();
_listinsert.Initialize();
_listinsert.Add((Object)(_mapagendamento.getObject()));
// dbutils._insertmaps takes a list of maps, so the single appointment map is wrapped in a one-item
// list.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"agendamento",_listinsert);
 };
_listinsert = new anywheresoftware.b4a.objects.collections.List();
_listinsert.Initialize();
_listinsert.Add((Object)(_map1.getObject()));
// A fresh list carries the quote map into the orcamento table.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"orcamento",_listinsert);
// Marks the service record with status 2 once its quote is stored.
mostCurrent._main._vsql.ExecNonQuery("UPDATE atendimento set idStatus = 2 where id = "+BA.NumberToString(mostCurrent._main._vcodigoatendimento));
// CallSubDelayed runs tabs_TabChanged on the consultaratendimento screen after this one has left,
// so that screen can refresh.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._consultaratendimento.getObject()),"tabs_TabChanged");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Orçamento cadastrado com sucesso"),anywheresoftware.b4a.keywords.Common.False);
// Closing here skips the back-key confirmation, since the record is already saved.
mostCurrent._activity.Finish();
 }}
;
return "";
}
/**
 * Opens the calendar through utils._calendario, starting from the current text, with the date
 * format set to dd/MM/yyyy first; the result becomes the appointment date that the submit code
 * slices.
 */
public static String  _vdataagendamentoicon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._vdataagendamento.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._vdataagendamento.getText(),"")));
return "";
}
/**
 * Same picker flow for the validity date; the dd/MM/yyyy format set here is what the yyyy-MM-dd
 * rearrangement on submit expects.
 */
public static String  _vdatavalidadeicon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._vdatavalidade.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._vdatavalidade.getText(),"")));
return "";
}
/**
 * Recomputes the financed instalment as (value + fee) × coefficient, but only once the coefficient
 * mask is filled. A value of 10000, a fee of 500 and 0.0325 give 10500 × 0.0325 = "341.25".
 */
public static String  _vfin_coef_textchanged(String _old,String _new) throws Exception{
double _coef = 0;
double _valortotal = 0;
double _taxa = 0;
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,_new)==anywheresoftware.b4a.keywords.Common.False) { 
_coef = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_coef.getText()));
_valortotal = BA.numberCast(double.class, _convertedouble(mostCurrent._vvalor.getText()));
_taxa = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_taxa.getText()));
// NumberFormat2 with 1, 2, 2 and no grouping always shows exactly two decimals, such as "341.25"
// or "0.00".
mostCurrent._vfin_valorparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal+_taxa)*_coef,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
return "";
}
/**
 * Runs the same formula on every fee change with no fill check; an unfinished coefficient reads as
 * 0, so the instalment shows "0.00".
 */
public static String  _vfin_taxa_textchanged(String _old,String _new) throws Exception{
double _coef = 0;
double _valortotal = 0;
double _taxa = 0;
_coef = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_coef.getText()));
_valortotal = BA.numberCast(double.class, _convertedouble(mostCurrent._vvalor.getText()));
_taxa = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_taxa.getText()));
mostCurrent._vfin_valorparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal+_taxa)*_coef,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
return "";
}
/**
 * Any pick in the payment spinner rebuilds the whole form for the chosen type.
 */
public static String  _vformapagamento_itemclick(int _position,Object _value) throws Exception{
_trocarformapagamento();
return "";
}
/**
 * Remembers the selected vehicle id in _idveiculo and opens the image screen; the image is only
 * visible when a vehicle is selected and its picture exists.
 */
public static String  _vimagemveiculo_click() throws Exception{
_idveiculo = (int)(BA.ObjectToNumber(mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex())));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._viewimageorcamento.getObject()));
return "";
}
/**
 * Updates the read-only total per instalment while "Parcelado" is selected and the total field
 * exists. It uses the new text, so typing "4" with a value of 1000 shows "250.00".
 */
public static String  _vpar_numparcela_textchanged(String _old,String _new) throws Exception{
double _qtdparcela = 0;
double _valortotal = 0;
if (mostCurrent._vformapagamento.getSelectedItem().equals("Parcelado") && mostCurrent._vpar_totalparcela.IsInitialized()) { 
_qtdparcela = BA.numberCast(double.class, _convertedouble(_new));
_valortotal = BA.numberCast(double.class, _convertedouble(mostCurrent._vvalor.getText()));
// Zero, empty or non-numeric-looking input gives "0.00" instead of dividing by zero.
if (_qtdparcela>0) { 
mostCurrent._vpar_totalparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal/(double)_qtdparcela),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 }else {
mostCurrent._vpar_totalparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(0,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 };
return "";
}
/**
 * Shows the picture "<id>.jpg" of the newly selected vehicle, or hides the image view when that
 * file is missing.
 */
public static String  _vspinnerveiculo_itemclick(int _position,Object _value) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._vpathdb,BA.ObjectToString(mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex()))+".jpg")) { 
mostCurrent._vimagemveiculo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._main._vpathdb,BA.ObjectToString(mostCurrent._vlistveiculo.Get(mostCurrent._vspinnerveiculo.getSelectedIndex()))+".jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135))).getObject()));
mostCurrent._vimagemveiculo.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._vimagemveiculo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows a non-cancelable "Carregando" progress dialog while the vehicle list reloads for the new
 * type, then hides it.
 */
public static String  _vtipoveiculo_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Carregando"),anywheresoftware.b4a.keywords.Common.False);
_carregarveiculos();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Keeps the derived payment fields in step with the value: for "Parcelado" it recomputes the total
 * per instalment, for "Financiado" the instalment; other payment types are untouched.
 */
public static String  _vvalor_textchanged(String _old,String _new) throws Exception{
double _qtdparcela = 0;
double _valortotal = 0;
double _coef = 0;
double _taxa = 0;
// The new value is split over the current instalment count, so 1200 over 4 gives "300.00".
if (mostCurrent._vformapagamento.getSelectedItem().equals("Parcelado")) { 
_qtdparcela = BA.numberCast(double.class, _convertedouble(mostCurrent._vpar_numparcela.getText()));
_valortotal = BA.numberCast(double.class, _convertedouble(_new));
// With no positive instalment count the total field keeps its previous text.
if (_qtdparcela>0) { 
mostCurrent._vpar_totalparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal/(double)_qtdparcela),(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
 }else if(mostCurrent._vformapagamento.getSelectedItem().equals("Financiado")) { 
// Same (value + fee) × coefficient formula as the coefficient and fee handlers, with the value
// read from the field.
_coef = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_coef.getText()));
_valortotal = BA.numberCast(double.class, _convertedouble(mostCurrent._vvalor.getText()));
_taxa = BA.numberCast(double.class, _convertedouble(mostCurrent._vfin_taxa.getText()));
mostCurrent._vfin_valorparcela.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2((_valortotal+_taxa)*_coef,(int) (1),(int) (2),(int) (2),anywheresoftware.b4a.keywords.Common.False)));
 };
return "";
}
}
