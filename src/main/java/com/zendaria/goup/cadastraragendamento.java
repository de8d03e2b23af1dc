/*
 * Form for entering an appointment: a date field filled only from a calendar, a masked time field,
 * a multi-line description, and a save button pinned to the bottom. _activity_create lays the
 * views out top to bottom, advancing a running _top offset. _vbotaocadastrar_click validates the
 * fields and inserts one row into the agendamento table through dbutils, using
 * main._vcodigoatendimento and consultaratendimento's client fields, then closes the screen. The
 * lifecycle part keeps the live instance in mostCurrent, waits for the root layout to be measured,
 * and passes keys, menus and permission results on through processBA.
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

public class cadastraragendamento extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, nulled in onPause. The static event methods use it to reach
	 * the fields, and WaitForLayout, afterFirstLayout and ResumeMessage stop early when it is null
	 * or another instance.
	 */
	public static cadastraragendamento mostCurrent;
	/**
	 * Shared between instances; onCreate resets it and WaitForLayout sets it once measuring is
	 * done, ending the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the process raises its first activity_create; passed with that event.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    /**
     * Filled on the first key press by subExists for activity_keypress, then reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance creates the static processBA and stores the display density. Later
		// ones finish the instance saved in previousOne, unless it is gone or is this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendaria.goup", "com.zendaria.goup.cadastraragendamento");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (cadastraragendamento).");
				p.finish();
			}
		}
        // The screen stays flagged as paused until afterFirstLayout raises the create event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must precede setContentView, which Android requires for requestFeature.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // A true return from startFromActivity posts the first poll after 5 ms; on false, wl is
        // left with the helper that received it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // Reposts every 5 ms while the width is 0, then writes the measured height and width
            // into the layout params.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Created only after measuring; onResume tests it for null to know whether setup has run.
		activityBA = new BA(this, layout, processBA, "com.zendaria.goup", "com.zendaria.goup.cadastraragendamento");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.cadastraragendamento", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals of main first, then this screen's globals, then the create event, so the
        // wrappers from _globals exist before _activity_create initializes them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (cadastraragendamento) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because mostCurrent can change during the create event. The first
		// activity_resume is raised here, and later ones through ResumeMessage.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (cadastraragendamento) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up the options menu is rebuilt by reflection so items added during create
        // appear; exceptions are printed only.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    public void addMenuItem(B4AMenuItem item) {
    	// Lazily made; while null, onCreateOptionsMenu returns false and shows no menu.
    	if (menuItems == null)
    		menuItems = new ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A true hook result replaces the item loop below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
    	if (menuItems == null)
			return false;
		for (B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased, e.g. event name Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return cadastraragendamento.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key first.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on API 18 and up is posted to BA.handler and reported consumed immediately; a
            // finish() from a false result happens afterwards.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are raised now; only a false result from runDirectly reaches the
                // default handler.
                if (!new HandleKeyDelayed().runDirectly(keyCode))
                    return super.onKeyDown(keyCode, event);
                else 
                    return true;
            }
		}
		else
			return super.onKeyDown(keyCode, event);	
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // null is treated as consumed. false finishes the activity for Back and hands any
            // other key to the system.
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
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
	// For key release, null or true consumes it and false runs the default onKeyUp.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // No _activity means the layout was never measured, so there is nothing to pause; an
        // instance no longer current is also skipped.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (cadastraragendamento) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing, true only when the activity is ending.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a surviving instance is saved, for the next onCreate to finish.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // While activityBA is null, afterFirstLayout raises the first resume itself.
        if (activityBA != null) {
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
            cadastraragendamento mc = mostCurrent;
			// Skipped when a different instance is current or this one paused before the message
			// ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (cadastraragendamento) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // processBA gets the full result; the hook only gets the two codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read at the same index; each permission raises its own event with a
        // granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    public static void initializeProcessGlobals() {
             try {
                // Reflection call to the main class's static initializeProcessGlobals; any failure
                // is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.SimpleActionBar.ActionBarWrapper _acb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vdata = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _vdataicon = null;
public flm.b4a.maskededittext.MaskedEditTextWrapper _vhora = null;
public anywheresoftware.b4a.objects.EditTextWrapper _vdescricao = null;
public com.zendaria.goup.main _main = null;
public com.zendaria.goup.utils _utils = null;
public com.zendaria.goup.dbutils _dbutils = null;
public com.zendaria.goup.consultaratendimento _consultaratendimento = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _vlabel = null;
anywheresoftware.b4a.objects.ButtonWrapper _vbotaocadastrar = null;
int _top = 0;
// The action bar comes first because the fields start below its height.
_carregaactionbar();
// _top is the running y offset. It starts 15 dip below the bar: a 70 px bar plus 30 px (15 dip at
// density 2) gives 100 px.
_top = (int) (mostCurrent._acb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
_vlabel = new anywheresoftware.b4a.objects.LabelWrapper();
// _vlabel is initialized again before each of the three captions, each followed by its own
// AddView.
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Data"));
mostCurrent._activity.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Each caption is 20 dip tall, so its field starts right under it; in the example the date field
// starts at 100 + 40 = 140 px.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The date is only picked from the calendar, opened by the icon beside the field.
mostCurrent._vdata.Initialize(mostCurrent.activityBA,"vData");
mostCurrent._vdata.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
mostCurrent._vdata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The date field takes 39% of the width less the 6 dip margin; the 30 dip square icon starts
// exactly at 39% on the same top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vdata.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vdataicon.Initialize(mostCurrent.activityBA,"vDataIcon");
mostCurrent._vdataicon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"calendario_48.png",(int) (30),(int) (30)).getObject()));
mostCurrent._vdataicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vdataicon.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// 45 dip is the 40 dip field plus a 5 dip gap, so the Hora caption lands at 140 + 90 = 230 px at
// density 2.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Hora"));
mostCurrent._activity.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vhora.Initialize(mostCurrent.activityBA,"vHora");
mostCurrent._vhora.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// The ##:## mask with numeric input puts the hour in characters 0 and 1 and the minutes in 3 and
// 4, the positions _vbotaocadastrar_click reads.
mostCurrent._vhora.setFormat("##:##");
mostCurrent._vhora.setInputType(mostCurrent._vhora.INPUT_TYPE_NUMBERS);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vhora.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_vlabel.Initialize(mostCurrent.activityBA,"vLabel");
_vlabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
_vlabel.setTextColor(mostCurrent._main._color_label);
_vlabel.setText(BA.ObjectToCharSequence("Descrição"));
mostCurrent._activity.AddView((android.view.View)(_vlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._vdescricao.Initialize(mostCurrent.activityBA,"vDescricao");
mostCurrent._vdescricao.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// Multi-line and wrapping, with text from the left, in a 130 dip tall box below its caption.
mostCurrent._vdescricao.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vdescricao.setWrap(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._vdescricao.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vdescricao.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_vbotaocadastrar = new anywheresoftware.b4a.objects.ButtonWrapper();
_vbotaocadastrar.Initialize(mostCurrent.activityBA,"vBotaoCadastrar");
_vbotaocadastrar.setText(BA.ObjectToCharSequence("Cadastrar Agendamento"));
_vbotaocadastrar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_vbotaocadastrar.setTypeface((android.graphics.Typeface)(mostCurrent._main._extraboldfont.getObject()));
_vbotaocadastrar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Text size is 30 divided by the device scale, e.g. 15 at scale 2 and 20 at scale 1.5.
_vbotaocadastrar.setTextSize((float) (30/(double)anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Scale));
_vbotaocadastrar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177)));
// Placed at 90% of the screen height and 10% tall less 2 dip, independent of _top.
mostCurrent._activity.AddView((android.view.View)(_vbotaocadastrar.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The border is drawn around the button after it has been added, passing white and 8 to
// utils._drawborder.
mostCurrent._utils._drawborder(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vbotaocadastrar.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (8));
return "";
}
/**
 * Nothing is stored on pause; only the button writes the appointment.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _carregaactionbar() throws Exception{
mostCurrent._acb.Initialize(mostCurrent.activityBA,"ACB");
mostCurrent._acb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._utils._abcolor(mostCurrent.activityBA,mostCurrent._acb).getObject()));
mostCurrent._acb.setTitle(BA.ObjectToCharSequence("Cadastrar Agendamento"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._acb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._acb = new de.amberhome.SimpleActionBar.ActionBarWrapper();
// Fresh wrappers for each instance; _activity_create initializes and adds them, so it has to run
// after this.
mostCurrent._vdata = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._vdataicon = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._vhora = new flm.b4a.maskededittext.MaskedEditTextWrapper();
mostCurrent._vdescricao = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Checks the date, then a complete and valid time, and saves a "Retorno" appointment for the
 * current lead as cadastrarorcamento saves its automatic one.
 */
public static String  _vbotaocadastrar_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _listinsert = null;
anywheresoftware.b4a.objects.collections.Map _mapagendamento = null;
int _h = 0;
int _m = 0;
// Only emptiness is tested: the field is disabled, so its text can only be what _vdataicon_click
// put there after setting the dd/MM/yyyy format.
if (mostCurrent._vdata.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha a data do agendamento"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._utils._naopreenchido(mostCurrent.activityBA,mostCurrent._vhora.getText())) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Preencha a hora do agendamento"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vhora.RequestFocus();
if (true) return "";
 };
// The hour and minute are parsed from the fixed mask positions. For example 07:45 gives _h 7 and
// _m 45 and passes, while 24:10 or 12:60 is rejected and focus returns to the time field.
_h = (int) (Double.parseDouble(mostCurrent._vhora.getText().substring((int) (0),(int) (2))));
_m = (int) (Double.parseDouble(mostCurrent._vhora.getText().substring((int) (3),(int) (5))));
if (_h>23 || _m>59) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Horário inválido!"),BA.ObjectToCharSequence("Atenção"),mostCurrent.activityBA);
mostCurrent._vhora.RequestFocus();
if (true) return "";
 };
// These are shared DateTime formats: they make dataAbertura read yyyy-MM-dd HH:mm:ss and stay set
// after saving, which is why _vdataicon_click sets dd/MM/yyyy again every time.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
// "dd/MM/yyyy" and "HH:mm" are stored as "yyyy-MM-dd HH:mm:00".
_mapagendamento = anywheresoftware.b4a.keywords.Common.CreateMap((Object[])(new Object[]{(Object)("idObjeto"),(Object)(mostCurrent._main._vcodigoatendimento),(Object)("tipo"),(Object)("Retorno"),(Object)("status"),(Object)(0),(Object)("data"),(Object)(mostCurrent._vdata.getText().substring((int) (6),(int) (10))+"-"+mostCurrent._vdata.getText().substring((int) (3),(int) (5))+"-"+mostCurrent._vdata.getText().substring((int) (0),(int) (2))+" "+mostCurrent._vhora.getText()+":00"),(Object)("clienteNome"),(Object)(mostCurrent._consultaratendimento._vnomecliente),(Object)("clienteTelefone"),(Object)(mostCurrent._consultaratendimento._vtelefonecliente),(Object)("dataAbertura"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),(Object)("descricao"),(Object)(mostCurrent._vdescricao.getText()),(Object)("android"),(Object)(1)}));
// The map is wrapped in a one-element List because dbutils._insertmaps takes a list of maps.
_listinsert = new anywheresoftware.b4a.objects.collections.List();
_listinsert.Initialize();
_listinsert.Add((Object)(_mapagendamento.getObject()));
// Inserted into agendamento through main._vsql; the toast and Finish come only after the call
// returns.
mostCurrent._dbutils._insertmaps(mostCurrent.activityBA,mostCurrent._main._vsql,"agendamento",_listinsert);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Agendamento cadastrado com sucesso"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
public static String  _vdataicon_click() throws Exception{
// Sets the shared date format back to dd/MM/yyyy before the calendar is opened, since saving
// switches it to yyyy-MM-dd.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The current text and an empty string go to utils._calendario, and its return value replaces the
// field's text.
mostCurrent._vdata.setText(BA.ObjectToCharSequence(mostCurrent._utils._calendario(mostCurrent.activityBA,mostCurrent._vdata.getText(),"")));
return "";
}
}
