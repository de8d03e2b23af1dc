/*
 * Runs an Android background service that, on a 30000 ms timer, probes a fixed test address and,
 * when that request succeeds, uploads pending local records to a configured server and writes the
 * server's reply back into the local database. The lifecycle methods tie the service to the BA
 * runtime and route start commands to the service_start event, which creates the timer. Control
 * then flows through HTTP events on the client named HTTPCli: task 1 is the probe, task 2 the
 * upload, and the streamed reply for task 2 arrives in response_streamfinish. Records move through
 * the android column: 1 becomes 3 when picked for upload, 3 becomes -1 once the reply is applied,
 * and 3 goes back to 1 on failure, while _main._venviadodados is true between sending and
 * finishing.
 */
package com.zendaria.goup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class sendservice extends android.app.Service {
	/**
	 * Forwards any broadcast to this service, wrapping the received intent as the
	 * b4a_internal_intent extra so the start handling can see it.
	 */
	public static class sendservice_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (sendservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, sendservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static event handlers below reach the database
     * and configuration through it, so they need a created service.
     */
    static sendservice mostCurrent;
	/**
	 * Static and built only on the first onCreate in the process; later creations of the service
	 * reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return sendservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
   		if (processBA == null) {
			processBA = new BA(this, null, null, "com.zendaria.goup", "com.zendaria.goup.sendservice");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
				
			}
			try {
                // Runs the main module's process-global initialisation by reflection before any
                // event can fire; any failure is rethrown unchecked and aborts creation.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Indexes this class's event subs so raiseEvent and handleStart can find them by
            // lowercase name, such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendaria.goup.sendservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised here; otherwise
        // onStartCommand raises it later inside the queued runnable, so it still happens once
        // before the start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (sendservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old onStart entry point delegates with zero flags and zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable it runs handleStart itself, which is why the true
    	// branch is an empty statement.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// Otherwise creation and start are deferred together: the queued runnable unpauses,
			// raises service_create, runs the start and then removes its wait entry.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (sendservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the system kills the service it is not recreated until something
		// starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (sendservice) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The start sub receives an intent wrapper only if it declares a parameter;
    		// _service_start declares one, so the first branch is taken.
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
        BA.LogInfo("** Service (sendservice) Destroy **");
    	// service_destroy is raised before mostCurrent and processBA.service are cleared, so the
    	// handler can still reach them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The module fields start as null; _enviar reaches the database handle _vsql and the
 * _venviadodados flag through mostCurrent._main and configuration through mostCurrent._utils.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.zendaria.goup.main _main = null;
public com.zendaria.goup.comunicacao _comunicacao = null;
public com.zendaria.goup.listarcontatos _listarcontatos = null;
public com.zendaria.goup.utils _utils = null;
public com.zendaria.goup.cadastraratendimento _cadastraratendimento = null;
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
 * Collects pending rows from five tables into JSON lists and posts them as form fields to
 * EnviarDados.php under the configured address, as HTTP task 2; the outcome is handled later by
 * the HTTPCli events, not by a return value.
 */
public static String  _enviar() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request = null;
anywheresoftware.b4a.objects.collections.List _at = null;
anywheresoftware.b4a.objects.collections.List _cont = null;
anywheresoftware.b4a.objects.collections.List _ag = null;
anywheresoftware.b4a.objects.collections.List _or = null;
anywheresoftware.b4a.objects.collections.List _hr = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
String _params = "";
String _tmp = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsong = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_request = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_at = new anywheresoftware.b4a.objects.collections.List();
_cont = new anywheresoftware.b4a.objects.collections.List();
_ag = new anywheresoftware.b4a.objects.collections.List();
_or = new anywheresoftware.b4a.objects.collections.List();
_hr = new anywheresoftware.b4a.objects.collections.List();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ag.Initialize();
_at.Initialize();
_cont.Initialize();
_or.Initialize();
_hr.Initialize();
// Rows with android 2 or 3 in these four tables count as still in flight; the query only needs to
// show whether any such row exists.
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT id FROM historico_atendimento where android = 3 or android = 2 UNION ALL SELECT id FROM agendamento where android = 3 or android = 2 UNION ALL SELECT id FROM atendimento where android = 3 or android = 2 UNION ALL SELECT id FROM orcamento where android = 3 or android = 2")));
// Nothing is sent while records from an earlier upload are still marked
if (_cur.getRowCount()>0) { 
_cur.Close();
 }else {
_cur.Close();
// Marking every waiting row (1) as 3 fixes the batch: the queries below read only 3, and the reply
// handlers move exactly these rows on.
mostCurrent._main._vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 3 WHERE android = 1");
mostCurrent._main._vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = 3 WHERE android = 1");
mostCurrent._main._vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = 3 where android = 1");
mostCurrent._main._vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = 3 where android = 1");
mostCurrent._main._vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = 3 where android = 1");
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM atendimento where android = '3'")));
{
final int step162 = 1;
// With zero rows the limit is -1 and the body never runs; with 3 rows the loop visits positions 0,
// 1 and 2.
final int limit162 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step162 > 0 && _i <= limit162) || (step162 < 0 && _i >= limit162); _i = ((int)(0 + _i + step162)) ) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("cpf"),(Object)(_cur.GetString("cpf")));
_m.Put((Object)("idCliente"),(Object)(_cur.GetString("idCliente")));
_m.Put((Object)("idStatus"),(Object)(_cur.GetString("idStatus")));
_m.Put((Object)("idVendedor"),(Object)(_cur.GetString("idVendedor")));
_m.Put((Object)("idAtendente"),(Object)(_cur.GetString("idAtendente")));
_m.Put((Object)("nome"),(Object)(_cur.GetString("nome")));
_m.Put((Object)("telefone"),(Object)(_cur.GetString("telefone")));
_m.Put((Object)("email"),(Object)(_cur.GetString("email")));
_m.Put((Object)("celular"),(Object)(_cur.GetString("celular")));
_m.Put((Object)("origem"),(Object)(_cur.GetString("origem")));
_m.Put((Object)("dataAbertura"),(Object)(_cur.GetString("dataAbertura")));
_m.Put((Object)("obs"),(Object)(_cur.GetString("obs")));
_m.Put((Object)("motivo"),(Object)(_cur.GetString("motivo")));
_m.Put((Object)("interesse"),(Object)(_cur.GetString("interesse")));
_m.Put((Object)("veiculos"),(Object)(_cur.GetString("veiculos")));
_m.Put((Object)("migrado"),(Object)(_cur.GetString("migrado")));
_m.Put((Object)("idEtapa"),(Object)(_cur.GetString("idEtapa")));
// The local id is sent as idAndroid; the reply handler matches the first part of each reply line
// against this same id column.
_m.Put((Object)("idAndroid"),(Object)(_cur.GetString("id")));
_m.Put((Object)("tags"),(Object)(_cur.GetString("tags")));
_at.Add((Object)(_m.getObject()));
 }
};
_cur.Close();
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT * FROM contato_cliente where android = '3'")));
{
final int step180 = 1;
final int limit180 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step180 > 0 && _i <= limit180) || (step180 < 0 && _i >= limit180); _i = ((int)(0 + _i + step180)) ) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("idCliente"),(Object)(_cur.GetString("idCliente")));
_m.Put((Object)("idMotivo"),(Object)(_cur.GetString("idMotivo")));
_m.Put((Object)("idVendedor"),(Object)(_cur.GetString("idVendedor")));
_m.Put((Object)("dataHora"),(Object)(_cur.GetString("dataHora")));
_m.Put((Object)("tipo"),(Object)(_cur.GetString("tipo")));
_m.Put((Object)("status"),(Object)(_cur.GetString("status")));
_m.Put((Object)("obs"),(Object)(_cur.GetString("obs")));
_cont.Add((Object)(_m.getObject()));
 }
};
_cur.Close();
// The LEFT JOIN keeps schedules whose linked attendance has no matching row; idSistema is then
// null and the local id is used.
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT ag.*,at.idSistema FROM agendamento ag LEFT JOIN atendimento at ON at.id = ag.idObjeto where ag.android = '3'")));
{
final int step198 = 1;
final int limit198 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step198 > 0 && _i <= limit198) || (step198 < 0 && _i >= limit198); _i = ((int)(0 + _i + step198)) ) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// This first idObjeto entry is always overwritten by one of the two branches below.
_m.Put((Object)("idObjeto"),(Object)(_cur.GetString("idObjeto")));
_m.Put((Object)("tipo"),(Object)(_cur.GetString("tipo")));
// Example: idObjeto 7 whose attendance has idSistema 105 is sent as idObjeto 105 with android 0;
// without a server id it stays 7 with android 1, so android tells whether idObjeto is the server
// id or the local one.
if (_cur.GetString("idSistema") != null) { 
_m.Put((Object)("idObjeto"),(Object)(_cur.GetString("idSistema")));
_m.Put((Object)("android"),(Object)(0));
 }else {
_m.Put((Object)("idObjeto"),(Object)(_cur.GetString("idObjeto")));
_m.Put((Object)("android"),(Object)(1));
 };
_m.Put((Object)("data"),(Object)(_cur.GetString("data")));
_m.Put((Object)("dataAbertura"),(Object)(_cur.GetString("dataAbertura")));
_m.Put((Object)("descricao"),(Object)(_cur.GetString("descricao")));
_ag.Add((Object)(_m.getObject()));
 }
};
_cur.Close();
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT ag.*,at.idSistema FROM historico_atendimento ag LEFT JOIN atendimento at ON at.id = ag.idAtendimento where ag.android = '3'")));
{
final int step217 = 1;
final int limit217 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step217 > 0 && _i <= limit217) || (step217 < 0 && _i >= limit217); _i = ((int)(0 + _i + step217)) ) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("obs"),(Object)(_cur.GetString("obs")));
_m.Put((Object)("idAcao"),(Object)(_cur.GetString("idAcao")));
// Same rule as for schedules: the history entry carries the attendance's server id with android 0
// when one exists, else its local idAtendimento with android 1.
if (_cur.GetString("idSistema") != null) { 
_m.Put((Object)("idAtendimento"),(Object)(_cur.GetString("idSistema")));
_m.Put((Object)("android"),(Object)(0));
 }else {
_m.Put((Object)("idAtendimento"),(Object)(_cur.GetString("idAtendimento")));
_m.Put((Object)("android"),(Object)(1));
 };
_m.Put((Object)("dataHora"),(Object)(_cur.GetString("dataHora")));
_hr.Add((Object)(_m.getObject()));
 }
};
_cur.Close();
_cur.setObject((android.database.Cursor)(mostCurrent._main._vsql.ExecQuery("SELECT o.*,at.idSistema FROM orcamento o LEFT JOIN atendimento at ON at.id = o.idAtendimento where o.android = '3'")));
{
final int step235 = 1;
final int limit235 = (int) (_cur.getRowCount()-1);
for (_i = (int) (0) ; (step235 > 0 && _i <= limit235) || (step235 < 0 && _i >= limit235); _i = ((int)(0 + _i + step235)) ) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("validade"),(Object)(_cur.GetString("validade")));
_m.Put((Object)("item"),(Object)(_cur.GetString("item")));
_m.Put((Object)("anoFabMod"),(Object)(_cur.GetString("anoFabMod")));
_m.Put((Object)("valor"),(Object)(_cur.GetString("valor")));
_m.Put((Object)("tac"),(Object)(_cur.GetString("tac")));
_m.Put((Object)("coef"),(Object)(_cur.GetString("coef")));
_m.Put((Object)("banco"),(Object)(_cur.GetString("banco")));
_m.Put((Object)("numeroCartao"),(Object)(_cur.GetString("numeroCartao")));
_m.Put((Object)("vencimento"),(Object)(_cur.GetString("vencimento")));
_m.Put((Object)("bandeira"),(Object)(_cur.GetString("bandeira")));
_m.Put((Object)("codSeguranca"),(Object)(_cur.GetString("codSeguranca")));
_m.Put((Object)("nParcelas"),(Object)(_cur.GetString("nParcelas")));
_m.Put((Object)("parcelas"),(Object)(_cur.GetString("parcelas")));
_m.Put((Object)("valorParcela"),(Object)(_cur.GetString("valorParcela")));
_m.Put((Object)("idFormaPagamento"),(Object)(_cur.GetString("idFormaPagamento")));
_m.Put((Object)("especificacao"),(Object)(_cur.GetString("especificacao")));
_m.Put((Object)("status"),(Object)(_cur.GetString("status")));
_m.Put((Object)("retorno"),(Object)(_cur.GetString("retorno")));
_m.Put((Object)("veiculoNovo"),(Object)(_cur.GetString("veiculoNovo")));
_m.Put((Object)("email"),(Object)(_cur.GetString("email")));
_m.Put((Object)("obs"),(Object)(_cur.GetString("obs")));
_m.Put((Object)("cor"),(Object)(_cur.GetString("cor")));
// The test is inverted compared with the blocks above, but the outcome matches: a null idSistema
// sends the local idAtendimento with android 1.
if (_cur.GetString("idSistema")== null) { 
_m.Put((Object)("idAtendimento"),(Object)(_cur.GetString("idAtendimento")));
_m.Put((Object)("android"),(Object)(1));
 }else {
_m.Put((Object)("idAtendimento"),(Object)(_cur.GetString("idSistema")));
_m.Put((Object)("android"),(Object)(0));
 };
_or.Add((Object)(_m.getObject()));
 }
};
_cur.Close();
// END_ACESSO is trimmed and used as the URL prefix; EnviarDados.php is appended directly, so the
// configured value must end with its own slash.
_url = mostCurrent._utils._getconfig(processBA,"END_ACESSO").trim();
_su = new anywheresoftware.b4a.objects.StringUtils();
// The body is built as key=value pairs joined by &, each value URL-encoded as UTF-8.
_params = "usuario="+_su.EncodeUrl(mostCurrent._utils._getconfig(processBA,"CD_USUARIO"),"UTF8");
_params = _params+"&senha="+_su.EncodeUrl(mostCurrent._utils._getconfig(processBA,"DS_SENHA"),"UTF8");
_tmp = "";
// One generator is reinitialised for each list before ToString, so each field gets only its own
// list.
_jsong = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// Each list is added only when non-empty, so the server sees a key only for tables with pending
// rows; two pending contacts alone give usuario, senha, contatos and idEmpresa.
if (_at.getSize()>0) { 
_jsong.Initialize2(_at);
_tmp = _su.EncodeUrl(_jsong.ToString(),"UTF8");
_params = _params+"&atendimentos="+_tmp;
}
;
if (_cont.getSize()>0) { 
_jsong.Initialize2(_cont);
_tmp = _su.EncodeUrl(_jsong.ToString(),"UTF8");
_params = _params+"&contatos="+_tmp;
}
;
if (_ag.getSize()>0) { 
_jsong.Initialize2(_ag);
_tmp = _su.EncodeUrl(_jsong.ToString(),"UTF8");
_params = _params+"&agendamentos="+_tmp;
}
;
if (_or.getSize()>0) { 
_jsong.Initialize2(_or);
_tmp = _su.EncodeUrl(_jsong.ToString(),"UTF8");
_params = _params+"&orcamentos="+_tmp;
}
;
if (_hr.getSize()>0) { 
_jsong.Initialize2(_hr);
_tmp = _su.EncodeUrl(_jsong.ToString(),"UTF8");
_params = _params+"&historico="+_tmp;
}
;
_params = _params+"&idEmpresa="+_su.EncodeUrl(mostCurrent._utils._getconfig(processBA,"CD_EMPRESA"),"UTF8");
// If all five lists are empty no request is made and _venviadodados keeps its value.
if (_hr.getSize()>0 || _cont.getSize()>0 || _at.getSize()>0 || _ag.getSize()>0 || _or.getSize()>0) { 
_request.InitializePost2(_url+"EnviarDados.php",_params.getBytes("UTF8"));
// 240000 ms, that is four minutes, for the whole upload.
_request.setTimeout((int) (240000));
_hc.Initialize("HTTPCli");
// Task id 2 routes the outcome to the upload branches of the HTTPCli handlers.
_hc.Execute(processBA,_request,(int) (2));
// Set only once the request is handed off; the error and stream-finish handlers reset it.
mostCurrent._main._venviadodados = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
public static String  _httpcli_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Only upload failures are handled here; a failed probe (task 1) simply leads to no upload for
// that tick.
if (_taskid==2) { 
// Returns the in-flight batch (3) to waiting (1), so the next successful probe sends the same rows
// again; rows at 2 are left alone.
mostCurrent._main._vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = 1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = 1 where android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = 1 where android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = 1 where android = 3");
mostCurrent._main._venviadodados = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _httpcli_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
// A successful probe is what triggers an upload, so uploads happen only while the test address
// answers.
if (_taskid==1) { 
_enviar();
 };
if (_taskid==2) { 
// The reply body is streamed into the internal cache file named after the task id, 2, overwriting
// any earlier copy; the final True closes the stream, and completion arrives as
// response_streamfinish.
_response.GetAsynchronously(processBA,"response",(java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid),anywheresoftware.b4a.keywords.Common.False).getObject()),anywheresoftware.b4a.keywords.Common.True,_taskid);
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
String[] _l = null;
String[] _txt = null;
int _i = 0;
// Only a complete task 2 stream is applied to the database.
if (_taskid==2 && _success==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid))) { 
// The saved reply is read whole and split into lines on CRLF.
_l = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),BA.NumberToString(_taskid)));
{
final int step131 = 1;
final int limit131 = (int) (_l.length-1);
for (_i = (int) (0) ; (step131 > 0 && _i <= limit131) || (step131 < 0 && _i >= limit131); _i = ((int)(0 + _i + step131)) ) {
// Empty lines, such as the one after a trailing CRLF, are skipped.
if (_l[_i].length()>0) { 
// Each response line is "localId:serverId"
_txt = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_l[_i]);
mostCurrent._main._vsql.ExecNonQuery2("UPDATE atendimento SET idSistema = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_txt[(int) (1)],_txt[(int) (0)]}));
 };
 }
};
// After the ids are stored the whole batch moves from 3 to -1, so it is neither resent nor counted
// by the in-flight check in _enviar.
mostCurrent._main._vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = -1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = -1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = -1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = -1 WHERE android = 3");
mostCurrent._main._vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = -1 where android = 3");
// Clearing the flag ends the send cycle begun in _enviar.
mostCurrent._main._venviadodados = anywheresoftware.b4a.keywords.Common.False;
 };
 };
// An answer that could not be read puts the rows back to be sent again, as an error does
if (_taskid==2 && _success==anywheresoftware.b4a.keywords.Common.False) { 
_httpcli_responseerror(null,"",(int) (0),_taskid);
 };
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.Timer _timer1 = null;
_timer1 = new anywheresoftware.b4a.objects.Timer();
// Each start command creates and enables another timer that raises vTimer_Tick every 30000 ms.
_timer1.Initialize(processBA,"vTimer",(long) (30000));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _testarconexao() throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _hc = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request = null;
_hc = new anywheresoftware.b4a.http.HttpClientWrapper();
_request = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
// A plain GET to a fixed test address serves as the reachability check; only its success matters,
// reported as task 1.
_request.InitializeGet("http://connectivity-check.example/test.php");
_request.setTimeout((int) (240000));
_request.SetHeader("keep-alive","false");
_hc.Initialize("HTTPCli");
_hc.Execute(processBA,_request,(int) (1));
return "";
}
public static String  _vtimer_tick() throws Exception{
// Each tick starts the chain of probe, upload and reply handling.
_testarconexao();
return "";
}
}
