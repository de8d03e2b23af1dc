/*
 * Background service that checks the local appointment table every 30 seconds and posts a system
 * notification for each pending appointment whose date is at or before now. The broadcast receiver
 * starts the service. onCreate builds the shared processBA once per process, and onStartCommand
 * routes into handleStart, which raises service_start. That starts the timer and runs a check at
 * once, and each vTimer tick repeats the check. The static timer and the _vnotificados map persist
 * across starts within the process. The map keeps an appointment from being notified twice, but it
 * lives only in memory, so a new process notifies the same appointments again.
 */
package com.zendaria.goup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class notificationservice extends android.app.Service {
	public static class notificationservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// Forwards whatever broadcast arrived to the service, wrapped under the
			// b4a_internal_intent extra, so the start handling can still read the original intent.
			BA.LogInfo("** Receiver (notificationservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notificationservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    static notificationservice mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
   		// processBA is static, so this setup runs once per process; later service instances reuse
   		// it and only rebind the service fields below.
   		if (processBA == null) {
			processBA = new BA(this, null, null, "com.zendaria.goup", "com.zendaria.goup.notificationservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
				
			}
			try {
                // Process globals of every module are initialised through the main module's static
                // initializeProcessGlobals, found by reflection; any failure aborts creation as a
                // RuntimeException.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.notificationservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it; otherwise it is
        // raised later by the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true it has handled the start with the given runnable; when
    	// false, the start is queued until layout is ready, and that queued path raises
    	// service_create before handleStart because creation was skipped in onCreate.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the process the service is not recreated, so
		// checking resumes only when something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notificationservice) Start **");
    	// Sub lookup is by lowercase name; if the module defines no service_start sub, starting
    	// does nothing beyond logging.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The starting intent is wrapped and passed only when the sub declares a parameter,
    		// which _service_start does.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notificationservice) Destroy **");
    	// service_destroy runs first so it can stop the timer while mostCurrent is still set; the
    	// check reads the database through mostCurrent, which is cleared just after.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _vtimer = null;
public static anywheresoftware.b4a.objects.collections.Map _vnotificados = null;
public com.zendaria.goup.main _main = null;
/**
 * Posts one notification; _id is both the notification id and the PendingIntent request code, so
 * the same appointment id replaces its earlier notification instead of stacking. On API 26+ the
 * agendamentos channel is (re)created each call, which the system accepts for an existing id.
 * Tapping opens the main activity and auto-cancel removes the notification; FLAG_IMMUTABLE is
 * needed on newer Android versions, which reject PendingIntents without a mutability flag.
 */
public static String  _notificar(int _id,String _titulo,String _texto) throws Exception{
android.app.NotificationManager _nm = null;
android.app.Notification.Builder _nb = null;
_nm = (android.app.NotificationManager)(processBA.context.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) { 
_nm.createNotificationChannel(new android.app.NotificationChannel("agendamentos","Agendamentos",android.app.NotificationManager.IMPORTANCE_DEFAULT));
_nb = new android.app.Notification.Builder(processBA.context,"agendamentos");
 }else {
_nb = new android.app.Notification.Builder(processBA.context);
 };
_nb.setSmallIcon(android.R.drawable.ic_popup_reminder);
_nb.setContentTitle(_titulo);
_nb.setContentText(_texto);
_nb.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_nb.setContentIntent(android.app.PendingIntent.getActivity(processBA.context,_id,new android.content.Intent(processBA.context,main.class),android.app.PendingIntent.FLAG_IMMUTABLE));
_nm.notify(_id,_nb.build());
return "";
}
public static String  _process_globals() throws Exception{
// The map is only created here; it is initialised in service_create, so it must not be used before
// that event.
_vtimer = new anywheresoftware.b4a.objects.Timer();
_vnotificados = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _service_create() throws Exception{
// Initialised only when not yet initialised, so a service recreated in the same process keeps the
// keys already notified.
if (_vnotificados.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_vnotificados.Initialize();};
return "";
}
public static String  _service_destroy() throws Exception{
_vtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Re-initialised on every start, so repeated starts keep a single 30 000 ms timer whose tick event
// is vtimer_tick.
_vtimer.Initialize(processBA,"vTimer",(long) (30000));
_vtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_verificaragendamentos();
return "";
}
/**
 * Builds the current moment as a yyyy-MM-dd prefix plus the time and compares it as text with the
 * data column. Rows are therefore selected correctly only if data is stored in the same sortable
 * layout. The global date format is switched and then set back to dd/MM/yy because DateTime's
 * format is shared by the whole process.
 */
public static String  _verificaragendamentos() throws Exception{
String _agora = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
String _chave = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
_agora = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject(mostCurrent._main._vsql.ExecQuery2("SELECT id,data,clienteNome,descricao FROM agendamento WHERE status = 0 AND data <= ? ORDER BY data",new String[]{_agora}));
{
final int step1 = 1;
// With no matching rows the limit is -1 and the loop body never runs.
final int limit1 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit1; _i = ((int)(0 + _i + step1)) ) {
_c.setPosition(_i);
//the sync gives an appointment another id: what stays the same for it is its date, client and description
_chave = _c.GetString("data")+"|"+_c.GetString("clienteNome")+"|"+_c.GetString("descricao");
// The key is recorded only after notifying, so each date/client/description combination produces
// one notification per process lifetime.
if (_vnotificados.ContainsKey((Object)(_chave))==anywheresoftware.b4a.keywords.Common.False) { 
_notificar(_c.GetInt("id"),"Agendamento: "+_c.GetString("clienteNome"),_c.GetString("descricao"));
_vnotificados.Put((Object)(_chave),(Object)(anywheresoftware.b4a.keywords.Common.True));
 };
 }
};
_c.Close();
return "";
}
public static String  _vtimer_tick() throws Exception{
_verificaragendamentos();
return "";
}
}
