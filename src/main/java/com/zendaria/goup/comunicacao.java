/*
 * Synchronises the app's local SQLite database (the shared main._vsql) with a remote server over
 * HTTP, using the base address and credentials read through utils._getconfig. _iniciarenvio marks
 * pending rows, turns them into JSON lists and posts them to EnviarDados.php; when nothing is
 * pending it moves straight to _iniciarrecebimento. _iniciarrecebimento posts the credentials plus
 * a list of the local photos to BuscarDados.php. _receberdados takes the downloaded stream of SQL
 * lines, wipes the synchronised tables inside one transaction, replays the lines and then vacuums
 * the database. Every request runs asynchronously through an "HTTPCli" client, and its task id (1
 * receive, 2 send, 3 version check, 4 version fetch) is what tells the responses apart in that
 * client's events.
 */
package com.zendaria.goup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class comunicacao {
private static comunicacao mostCurrent = new comunicacao();

public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public listarcontatos _listarcontatos = null;
public utils _utils = null;
public cadastraratendimento _cadastraratendimento = null;
public sendservice _sendservice = null;
public consultarorcamento _consultarorcamento = null;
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
 * A code module has no instance to hand out, so asking for one always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Resumable state machine for the import: each resume call loops over `state`, and any exception
 * jumps to `catchState`. States 3–15 hold the guarded import (setup, wipe, replay loop, commit).
 * States 16–21 run VACUUM under its own handler. State 23 is the failure exit, state 24 the final
 * exit, and state 25 is the cleanup run when the transaction is open.
 */
public static class ResumableSub_ReceberDados extends BA.ResumableSub {
public ResumableSub_ReceberDados(com.zendaria.goup.comunicacao parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inp) {
this.parent = parent;
this._ba = _ba;
this._inp = _inp;
}
com.zendaria.goup.comunicacao parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inp;
anywheresoftware.b4a.sql.SQL _vsqlimp = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader1 = null;
String _line = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs until a case returns. A thrown exception is caught at the bottom and sends control to
    // the current catchState instead of leaving the method.
    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
break;

case 1:
//try
this.state = 24;
// From here, a failure during setup goes to state 23, which logs, shows the error dialog and
// returns false.
this.catchState = 23;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 23;
// The fresh SQL object is replaced at once by main._vsql, so the import writes to the app's main
// database rather than to a separate connection.
_vsqlimp = new anywheresoftware.b4a.sql.SQL();
_textreader1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_line = "";
_vsqlimp = main._vsql;
_textreader1.Initialize((java.io.InputStream)(_inp.getObject()));
break;

case 4:
//if the stream has data
this.state = 15;
// If the reader reports no data, control skips to 15: no table is wiped, the input is closed,
// VACUUM still runs and the sub finishes normally.
if (_textreader1.Ready()) {
this.state = 6;
}
break;

case 6:
this.state = 7;
_vsqlimp.BeginTransaction();
// A failure from here on ends the transaction without committing it and closes the reader (case 25)
this.catchState = 25;
// The received data replaces the local tables
_deleterecords(_ba,_vsqlimp,"veiculo","");
_deleterecords(_ba,_vsqlimp,"atendimento","");
_deleterecords(_ba,_vsqlimp,"contato_cliente","");
_deleterecords(_ba,_vsqlimp,"historico_atendimento","");
_deleterecords(_ba,_vsqlimp,"cliente","");
_deleterecords(_ba,_vsqlimp,"motivo_contato","");
_deleterecords(_ba,_vsqlimp,"status_atendimento","");
_deleterecords(_ba,_vsqlimp,"agendamento","");
_deleterecords(_ba,_vsqlimp,"orcamento","");
_deleterecords(_ba,_vsqlimp,"tags","");
_deleterecords(_ba,_vsqlimp,"relatorio_veiculos_venda","");
_deleterecords(_ba,_vsqlimp,"resumo_venda","");
_deleterecords(_ba,_vsqlimp,"resumo_meta","");
_deleterecords(_ba,_vsqlimp,"resumo_atendimento","");
_deleterecords(_ba,_vsqlimp,"campanha","");
// The first line is read before the loop so that the loop condition can test it for null.
_line = _textreader1.ReadLine();
break;

case 7:
//do while
this.state = 14;
// ReadLine returns null at end of stream, which ends the loop and leads to the commit in state 14.
if (_line!= null) {
this.state = 9;
}
break;

case 9:
this.state = 10;
// Lets the UI process pending messages between statements, because the whole import runs inside
// the caller's call.
anywheresoftware.b4a.keywords.Common.DoEvents();
break;

case 10:
//if
this.state = 13;
// Blank or whitespace-only lines are skipped instead of being sent to ExecNonQuery.
if (_line.trim().length()>0) { 
this.state = 12;
;}
break;

case 12:
this.state = 13;
// Each non-empty line is an SQL statement
_vsqlimp.ExecNonQuery(_line);
break;

// Reads the next statement and loops back to the null test in state 7.
case 13:
this.state = 7;
_line = _textreader1.ReadLine();
break;

case 14:
this.state = 15;
// TransactionSuccessful must come before EndTransaction for the deletions and inserts to be
// committed. catchState then returns to 23 because the transaction is closed, so state 25 must not
// end it a second time.
_vsqlimp.TransactionSuccessful();
_textreader1.Close();
_vsqlimp.EndTransaction();
this.catchState = 23;
break;

case 15:
this.state = 16;
// Reached on both the data and the empty-stream paths, so the input stream is closed either way.
_inp.Close();
break;

case 16:
//try
this.state = 21;
// VACUUM gets its own handler (state 20), so its failure is only logged and the sync still counts
// as successful.
this.catchState = 20;
this.state = 18;
break;
case 18:
this.state = 21;
this.catchState = 20;
main._vsql.ExecNonQuery("VACUUM");
break;

case 20:
this.state = 21;
this.catchState = 23;
// Logs the VACUUM failure message, then continues to the normal exit.
anywheresoftware.b4a.keywords.Common.LogImpl("6720946",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
break;

case 21:
this.state = 24;
this.catchState = 23;
// Normal completion hands the value 1 to whoever waits on this sub.
Common.ReturnFromResumableSub(this,1);
return;

case 23:
this.state = 24;
this.catchState = 0;
// Logs the exception and the last line read. When the failure happened in the replay loop, that
// line is the SQL statement that failed. The user then sees a dialog and the waiter receives
// false.
anywheresoftware.b4a.keywords.Common.LogImpl("6720951",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("6720952",_line,0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Ocorreu um erro ao receber os dados"),BA.ObjectToCharSequence("Atenção"),_ba);
Common.ReturnFromResumableSub(this,false);
return;

case 24:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this,true);
return;

case 25:
// EndTransaction without TransactionSuccessful rolls the transaction back, so the wiped tables
// keep their previous rows. Setting catchState to 23 means a failure during this cleanup still
// reaches the error exit.
this.state = 23;
this.catchState = 23;
_textreader1.Close();
_vsqlimp.EndTransaction();
_inp.Close();
break;

default:
break;
            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active (for example after state 23 or 24 has
            // run), so the exception leaves resume.
            if (this.catchState == 0) {
                throw e;
            }
            // The exception is stored on the process BA so that LastException in states 20 and 23
            // can read its message.
            this.state = this.catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
    }
}
}
/**
 * Builds and runs a DELETE on sql1. An empty `where` removes every row. Otherwise the text is
 * appended verbatim, e.g. ("tags","id=3") runs "DELETE FROM tags Where id=3". Always returns an
 * empty string.
 */
public static String  _deleterecords(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql1,String _table,String _where) throws Exception{
String _cmd = "";
_cmd = "DELETE FROM "+_table;
if ((_where).equals("") == false) { 
_cmd = _cmd+" Where "+_where;};
_sql1.ExecNonQuery(_cmd);
return "";
}
/**
 * Collects every row marked for sending from the five synchronised tables into lists of maps,
 * builds a URL-encoded form body from them and posts it asynchronously. When all five lists are
 * empty it starts the download instead.
 */
public static String  _iniciarenvio(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _cliente = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
anywheresoftware.b4a.objects.collections.List _jatendimentos = null;
anywheresoftware.b4a.objects.collections.List _jcontatos = null;
anywheresoftware.b4a.objects.collections.List _jagendamentos = null;
anywheresoftware.b4a.objects.collections.List _jorcamentos = null;
anywheresoftware.b4a.objects.collections.List _jhistorico = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrtodos = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _url = "";
String _senha = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
JSONParser.JSONGenerator _jsong = null;
String _usuario = "";
String _poststring = "";
_cliente = new anywheresoftware.b4a.http.HttpClientWrapper();
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_jatendimentos = new anywheresoftware.b4a.objects.collections.List();
_jcontatos = new anywheresoftware.b4a.objects.collections.List();
_jagendamentos = new anywheresoftware.b4a.objects.collections.List();
_jorcamentos = new anywheresoftware.b4a.objects.collections.List();
_jhistorico = new anywheresoftware.b4a.objects.collections.List();
_csrtodos = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_jagendamentos.Initialize();
_jatendimentos.Initialize();
_jcontatos.Initialize();
_jorcamentos.Initialize();
_jhistorico.Initialize();
// Records pending upload (android = 1) are marked as being sent (android = 2)
main._vsql.ExecNonQuery("UPDATE agendamento SET ANDROID = 2 WHERE android = 1");
main._vsql.ExecNonQuery("UPDATE atendimento SET ANDROID = 2 WHERE android = 1");
main._vsql.ExecNonQuery("UPDATE contato_cliente SET ANDROID = 2 where android = 1");
main._vsql.ExecNonQuery("UPDATE orcamento SET ANDROID = 2 where android = 1");
main._vsql.ExecNonQuery("UPDATE historico_atendimento SET ANDROID = 2 where android = 1");
// Selects every row whose android flag is 2. Rows left at 2 by an earlier send that never changed
// them are included again alongside the newly marked ones.
_csrtodos.setObject(main._vsql.ExecQuery("SELECT * FROM atendimento where android = '2'"));
{
final int step13 = 1;
// The limit is rowCount-1, so a cursor with no rows gives -1 and the loop body never runs.
final int limit13 = (int) (_csrtodos.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_csrtodos.setPosition(_i);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("cpf"),(Object)(_csrtodos.GetString("cpf")));
_map1.Put((Object)("idCliente"),(Object)(_csrtodos.GetString("idCliente")));
_map1.Put((Object)("idStatus"),(Object)(_csrtodos.GetString("idStatus")));
_map1.Put((Object)("idVendedor"),(Object)(_csrtodos.GetString("idVendedor")));
_map1.Put((Object)("idAtendente"),(Object)(_csrtodos.GetString("idAtendente")));
_map1.Put((Object)("nome"),(Object)(_csrtodos.GetString("nome")));
_map1.Put((Object)("telefone"),(Object)(_csrtodos.GetString("telefone")));
_map1.Put((Object)("email"),(Object)(_csrtodos.GetString("email")));
_map1.Put((Object)("celular"),(Object)(_csrtodos.GetString("celular")));
_map1.Put((Object)("origem"),(Object)(_csrtodos.GetString("origem")));
_map1.Put((Object)("dataAbertura"),(Object)(_csrtodos.GetString("dataAbertura")));
_map1.Put((Object)("obs"),(Object)(_csrtodos.GetString("obs")));
_map1.Put((Object)("motivo"),(Object)(_csrtodos.GetString("motivo")));
_map1.Put((Object)("interesse"),(Object)(_csrtodos.GetString("interesse")));
_map1.Put((Object)("veiculos"),(Object)(_csrtodos.GetString("veiculos")));
_map1.Put((Object)("migrado"),(Object)(_csrtodos.GetString("migrado")));
_map1.Put((Object)("idEtapa"),(Object)(_csrtodos.GetString("idEtapa")));
// The local primary key goes out as idAndroid alongside the record fields.
_map1.Put((Object)("idAndroid"),(Object)(_csrtodos.GetString("id")));
_map1.Put((Object)("tags"),(Object)(_csrtodos.GetString("tags")));
_jatendimentos.Add(_map1.getObject());
 }
};
_csrtodos.Close();
_csrtodos.setObject(main._vsql.ExecQuery("SELECT * FROM contato_cliente where android = '2'"));
{
final int step32 = 1;
final int limit32 = (int) (_csrtodos.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_csrtodos.setPosition(_i);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("idCliente"),(Object)(_csrtodos.GetString("idCliente")));
_map1.Put((Object)("idMotivo"),(Object)(_csrtodos.GetString("idMotivo")));
_map1.Put((Object)("idVendedor"),(Object)(_csrtodos.GetString("idVendedor")));
_map1.Put((Object)("dataHora"),(Object)(_csrtodos.GetString("dataHora")));
_map1.Put((Object)("tipo"),(Object)(_csrtodos.GetString("tipo")));
_map1.Put((Object)("status"),(Object)(_csrtodos.GetString("status")));
_map1.Put((Object)("obs"),(Object)(_csrtodos.GetString("obs")));
_jcontatos.Add(_map1.getObject());
 }
};
_csrtodos.Close();
// The LEFT JOIN keeps agendamentos whose atendimento has no match. For those rows idSistema comes
// back null and the else branch is taken.
_csrtodos.setObject(main._vsql.ExecQuery("SELECT ag.*,at.idSistema FROM agendamento ag LEFT JOIN atendimento at ON at.id = ag.idObjeto where ag.android = '2'"));
{
final int step55 = 1;
final int limit55 = (int) (_csrtodos.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit55 ;_i = _i + step55 ) {
_csrtodos.setPosition(_i);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("idObjeto"),(Object)(_csrtodos.GetString("idObjeto")));
_map1.Put((Object)("tipo"),(Object)(_csrtodos.GetString("tipo")));
// Use the server id when the linked atendimento has already been synchronized
if (_csrtodos.GetString("idSistema")!= null) { 
_map1.Put((Object)("idObjeto"),(Object)(_csrtodos.GetString("idSistema")));
// android 0 marks that idObjeto holds the joined idSistema. The else branch sends 1 with the local
// idObjeto instead.
_map1.Put((Object)("android"),(Object)(0));
 }else {
_map1.Put((Object)("idObjeto"),(Object)(_csrtodos.GetString("idObjeto")));
_map1.Put((Object)("android"),(Object)(1));
 };
_map1.Put((Object)("data"),(Object)(_csrtodos.GetString("data")));
_map1.Put((Object)("dataAbertura"),(Object)(_csrtodos.GetString("dataAbertura")));
_map1.Put((Object)("descricao"),(Object)(_csrtodos.GetString("descricao")));
_jagendamentos.Add(_map1.getObject());
 }
};
_csrtodos.Close();
// Same pattern as the agendamento query: historico rows are joined to their atendimento through
// idAtendimento to get idSistema.
_csrtodos.setObject(main._vsql.ExecQuery("SELECT ag.*,at.idSistema FROM historico_atendimento ag LEFT JOIN atendimento at ON at.id = ag.idAtendimento where ag.android = '2'"));
{
final int step77 = 1;
final int limit77 = (int) (_csrtodos.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit77 ;_i = _i + step77 ) {
_csrtodos.setPosition(_i);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("obs"),(Object)(_csrtodos.GetString("obs")));
_map1.Put((Object)("idAcao"),(Object)(_csrtodos.GetString("idAcao")));
// Same rule as agendamentos: the joined idSistema with android 0 when present, otherwise the local
// idAtendimento with android 1.
if (_csrtodos.GetString("idSistema")!= null) { 
_map1.Put((Object)("idAtendimento"),(Object)(_csrtodos.GetString("idSistema")));
_map1.Put((Object)("android"),(Object)(0));
 }else {
_map1.Put((Object)("idAtendimento"),(Object)(_csrtodos.GetString("idAtendimento")));
_map1.Put((Object)("android"),(Object)(1));
 };
_map1.Put((Object)("dataHora"),(Object)(_csrtodos.GetString("dataHora")));
_jhistorico.Add(_map1.getObject());
 }
};
_csrtodos.Close();
// Orçamentos are likewise joined to their atendimento through idAtendimento.
_csrtodos.setObject(main._vsql.ExecQuery("SELECT o.*,at.idSistema FROM orcamento o LEFT JOIN atendimento at ON at.id = o.idAtendimento where o.android = '2'"));
{
final int step99 = 1;
final int limit99 = (int) (_csrtodos.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit99 ;_i = _i + step99 ) {
_csrtodos.setPosition(_i);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Put((Object)("validade"),(Object)(_csrtodos.GetString("validade")));
_map1.Put((Object)("item"),(Object)(_csrtodos.GetString("item")));
_map1.Put((Object)("anoFabMod"),(Object)(_csrtodos.GetString("anoFabMod")));
_map1.Put((Object)("valor"),(Object)(_csrtodos.GetString("valor")));
_map1.Put((Object)("tac"),(Object)(_csrtodos.GetString("tac")));
_map1.Put((Object)("coef"),(Object)(_csrtodos.GetString("coef")));
_map1.Put((Object)("banco"),(Object)(_csrtodos.GetString("banco")));
_map1.Put((Object)("numeroCartao"),(Object)(_csrtodos.GetString("numeroCartao")));
_map1.Put((Object)("vencimento"),(Object)(_csrtodos.GetString("vencimento")));
_map1.Put((Object)("bandeira"),(Object)(_csrtodos.GetString("bandeira")));
_map1.Put((Object)("codSeguranca"),(Object)(_csrtodos.GetString("codSeguranca")));
_map1.Put((Object)("nParcelas"),(Object)(_csrtodos.GetString("nParcelas")));
_map1.Put((Object)("parcelas"),(Object)(_csrtodos.GetString("parcelas")));
_map1.Put((Object)("valorParcela"),(Object)(_csrtodos.GetString("valorParcela")));
_map1.Put((Object)("idFormaPagamento"),(Object)(_csrtodos.GetString("idFormaPagamento")));
_map1.Put((Object)("especificacao"),(Object)(_csrtodos.GetString("especificacao")));
_map1.Put((Object)("status"),(Object)(_csrtodos.GetString("status")));
_map1.Put((Object)("retorno"),(Object)(_csrtodos.GetString("retorno")));
_map1.Put((Object)("veiculoNovo"),(Object)(_csrtodos.GetString("veiculoNovo")));
_map1.Put((Object)("email"),(Object)(_csrtodos.GetString("email")));
_map1.Put((Object)("obs"),(Object)(_csrtodos.GetString("obs")));
_map1.Put((Object)("cor"),(Object)(_csrtodos.GetString("cor")));
// Same id choice as for historico: a non-null idSistema replaces the local idAtendimento and sets
// android to 0.
if (_csrtodos.GetString("idSistema")!= null) { 
_map1.Put((Object)("idAtendimento"),(Object)(_csrtodos.GetString("idSistema")));
_map1.Put((Object)("android"),(Object)(0));
 }else {
_map1.Put((Object)("idAtendimento"),(Object)(_csrtodos.GetString("idAtendimento")));
_map1.Put((Object)("android"),(Object)(1));
 };
_jorcamentos.Add(_map1.getObject());
 }
};
_csrtodos.Close();
_url = "";
// The base address is trimmed and the script name is appended directly, so the stored value must
// already end with a path separator.
_url = utils._getconfig(_ba,"END_ACESSO").trim();
_senha = "";
_usuario = "";
_usuario = utils._getconfig(_ba,"CD_USUARIO");
_senha = utils._getconfig(_ba,"DS_SENHA");
_su = new anywheresoftware.b4a.objects.StringUtils();
// The body is an application/x-www-form-urlencoded string, with each value UTF-8 URL-encoded.
_poststring = "usuario="+_su.EncodeUrl(_usuario,"UTF8")+"&senha="+_su.EncodeUrl(_senha,"UTF8");
// Each list is added only when non-empty, as a JSON array that is itself URL-encoded as one form
// field.
if (_jatendimentos.getSize()>0) { 
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize2(_jatendimentos);
_poststring = _poststring+"&atendimentos="+_su.EncodeUrl(_jsong.ToString(),"UTF8");
 };
if (_jcontatos.getSize()>0) { 
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize2(_jcontatos);
_poststring = _poststring+"&contatos="+_su.EncodeUrl(_jsong.ToString(),"UTF8");
 };
if (_jagendamentos.getSize()>0) { 
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize2(_jagendamentos);
_poststring = _poststring+"&agendamentos="+_su.EncodeUrl(_jsong.ToString(),"UTF8");
 };
if (_jorcamentos.getSize()>0) { 
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize2(_jorcamentos);
_poststring = _poststring+"&orcamentos="+_su.EncodeUrl(_jsong.ToString(),"UTF8");
 };
if (_jhistorico.getSize()>0) { 
_jsong = new JSONParser.JSONGenerator();
_jsong.Initialize2(_jhistorico);
_poststring = _poststring+"&historico="+_su.EncodeUrl(_jsong.ToString(),"UTF8");
 };
// The company id is appended whether or not any list was added.
_poststring = _poststring+"&idEmpresa="+_su.EncodeUrl(utils._getconfig(_ba,"CD_EMPRESA"),"UTF8");
// With nothing to send, go straight to receiving
if (_jhistorico.getSize()>0 || _jcontatos.getSize()>0 || _jatendimentos.getSize()>0 || _jagendamentos.getSize()>0 || _jorcamentos.getSize()>0) { 
// The progress dialog cannot be dismissed by the user. Execute returns immediately, so the dialog
// stays up until the client's response events close it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Enviando..."),anywheresoftware.b4a.keywords.Common.False);
_request1.InitializePost2(_url+"EnviarDados.php",_poststring.getBytes("UTF8"));
// A timeout of 240000 ms gives four minutes for the upload.
_request1.setTimeout((int) (240000));
_cliente.Initialize("HTTPCli");
// Task id 2 identifies this send in the HTTPCli response events.
_cliente.Execute(_ba.processBA != null ? _ba.processBA : _ba,_request1,(int) (2));
 }else {
// The download starts straight away, so it happens even when the send step has nothing to do.
_iniciarrecebimento(_ba);
 };
return "";
}
/**
 * Shows a "receiving" progress dialog and posts the credentials, company id and a list of the
 * local photos to BuscarDados.php. The response arrives through the HTTPCli events with task id 1.
 */
public static String  _iniciarrecebimento(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _cli = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
String _url = "";
String _senha = "";
anywheresoftware.b4a.objects.collections.List _lsarquivos = null;
int _i = 0;
String _usuario = "";
String _empresa = "";
String _fotos = "";
String _poststring = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(_ba,BA.ObjectToCharSequence("Recebendo dados..."),anywheresoftware.b4a.keywords.Common.False);
_cli = new anywheresoftware.b4a.http.HttpClientWrapper();
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_url = "";
_url = utils._getconfig(_ba,"END_ACESSO").trim();
_senha = "";
_usuario = "";
_empresa = "";
_usuario = utils._getconfig(_ba,"CD_USUARIO");
_senha = utils._getconfig(_ba,"DS_SENHA");
_empresa = utils._getconfig(_ba,"CD_EMPRESA");
_lsarquivos = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_fotos = "";
// Lists the local photos as 'name|size' so the server knows which ones the device already has
_lsarquivos = anywheresoftware.b4a.keywords.Common.File.ListFiles(main._vpathdb);
{
final int step13 = 1;
final int limit13 = (int) (_lsarquivos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
// Only file names ending in exactly ".jpg" (case-sensitive) are listed.
if (BA.ObjectToString(_lsarquivos.Get(_i)).endsWith(".jpg")) { 
// Each entry is a single-quoted 'name|size', with the size in bytes and a leading comma. For
// example, a.jpg of 1200 bytes and b.jpg of 300 bytes give ",'a.jpg|1200','b.jpg|300'".
_fotos = _fotos+",'"+BA.ObjectToString(_lsarquivos.Get(_i))+"|"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(main._vpathdb,BA.ObjectToString(_lsarquivos.Get(_i))))+"'";
 };
 }
};
if (_fotos.length()>0) { 
// Drops the leading comma, turning the example into "'a.jpg|1200','b.jpg|300'".
_fotos = _fotos.substring((int) (1));}
else {
// With no photos the field becomes two single quotes rather than being left empty.
_fotos = "''";};
_su = new anywheresoftware.b4a.objects.StringUtils();
_poststring = "usuario="+_su.EncodeUrl(_usuario,"UTF8")+"&senha="+_su.EncodeUrl(_senha,"UTF8");
_poststring = _poststring+"&idEmpresa="+_su.EncodeUrl(_empresa,"UTF8");
_poststring = _poststring+"&fotos="+_su.EncodeUrl(_fotos,"UTF8");
// Logs the full request address before sending.
anywheresoftware.b4a.keywords.Common.LogImpl("6524314",_url+"BuscarDados.php",0);
_request1.InitializePost2(_url+"BuscarDados.php",_poststring.getBytes("UTF8"));
// Sends a browser-like User-Agent and a keep-alive header with this request.
_request1.SetHeader("User-Agent","Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
_request1.setTimeout((int) (240000));
_request1.SetHeader("keep-alive","true");
_cli.Initialize("HTTPCli");
// Task id 1 identifies this download in the HTTPCli response events.
_cli.Execute(_ba.processBA != null ? _ba.processBA : _ba,_request1,(int) (1));
return "";
}
/**
 * The module has no process globals to initialise.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Creates the state machine with no parent and runs its first resume at once. The states contain
 * no wait, so the whole import finishes inside this call. The returned wrapper lets callers Wait
 * For the result (1, true or false).
 */
public static Common.ResumableSubWrapper  _receberdados(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inp) throws Exception{
ResumableSub_ReceberDados rsub = new ResumableSub_ReceberDados(null,_ba,_inp);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Sends a GET for BuscarVersao.php under task id 4, with the same User-Agent and timeout as the
 * download.
 */
public static String  _receberversao(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _cli = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
_cli = new anywheresoftware.b4a.http.HttpClientWrapper();
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request1.InitializeGet(utils._getconfig(_ba,"END_ACESSO").trim()+"BuscarVersao.php");
_request1.SetHeader("User-Agent","Mozilla/5.0 (Linux; Android 4.4; Nexus 5 Build/_BuildID_) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36");
_request1.setTimeout((int) (240000));
_request1.SetHeader("keep-alive","true");
_cli.Initialize("HTTPCli");
_cli.Execute(_ba.processBA != null ? _ba.processBA : _ba,_request1,(int) (4));
return "";
}
/**
 * Sends a GET for VerificarVersao.php under task id 3. Unlike the other requests it sets no
 * User-Agent header.
 */
public static String  _solicitarversao(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.http.HttpClientWrapper _cli = null;
anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _request1 = null;
_cli = new anywheresoftware.b4a.http.HttpClientWrapper();
_request1 = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_request1.InitializeGet(utils._getconfig(_ba,"END_ACESSO").trim()+"VerificarVersao.php");
_request1.setTimeout((int) (240000));
_request1.SetHeader("keep-alive","true");
_cli.Initialize("HTTPCli");
_cli.Execute(_ba.processBA != null ? _ba.processBA : _ba,_request1,(int) (3));
return "";
}
}
