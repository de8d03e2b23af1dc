/*
 * Maintains the app's SQLite file, transport.db: it can reset or rebuild the database from the
 * copy packaged in assets, bulk-insert rows built from maps, and rebuild the database when its
 * stored version serial is behind the app's. The reset and version-check routines both work on the
 * connection in main's _vsql and the folder in _vpathdb. To rebuild, they close the connection,
 * delete the file, copy the asset over it and reopen it. _insertmaps works on whatever SQL object
 * it is given and wraps all of its inserts in a single transaction.
 */
package com.zendaria.goup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class dbutils {
/**
 * The static methods reach main's connection and database path through this instance's _main
 * field.
 */
private static dbutils mostCurrent = new dbutils();
public Common __c = null;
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
public consultarcontato _consultarcontato = null;
public utilsatualizaversao _utilsatualizaversao = null;
public gerenciamento _gerenciamento = null;
public viewimageorcamento _viewimageorcamento = null;

/**
 * Always throws, because a code module has no instance object to return.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Asks the user through modal dialogs and always returns an empty string, whatever the answers.
 */
public static String  _apaga_banco(BA ba) throws Exception{
int _resposta1 = 0;
int _resposta = 0;
_resposta1 = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Deseja apagar a base de dados?"),BA.ObjectToCharSequence("Atenção"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
// Answering "Não" only offers to clear the sent flags; "Sim" recreates the database from assets
if (_resposta1==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_resposta = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Só atualizar Enviados?"),BA.ObjectToCharSequence("Atenção"),"Sim","","Não",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),ba);
if (_resposta==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// Each UPDATE touches only rows whose ENVIADO is not already empty, and only in these eight
// tables.
mostCurrent._main._vsql.ExecNonQuery("UPDATE ITENS SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE VENCPED SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE RESULTADOVISITA SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE LOJA SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE FICHACRED SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE FICHACRED_SOCIOS SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE FICHACRED_ATBVALOR SET ENVIADO='' WHERE ENVIADO<>''");
mostCurrent._main._vsql.ExecNonQuery("UPDATE PEDIDOS SET ENVIADO='' WHERE ENVIADO<>''");
 };
 }else if (_resposta1==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// The connection is closed first so the open handle isn't left on the file that is about to be
// deleted and replaced.
mostCurrent._main._vsql.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._vpathdb,"transport.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._vpathdb,"transport.db");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transport.db",mostCurrent._main._vpathdb,"transport.db");
// The third argument, False, means the file is not created if it is missing; the copy above has
// just put it in place.
mostCurrent._main._vsql.Initialize(mostCurrent._main._vpathdb,"transport.db",anywheresoftware.b4a.keywords.Common.False);
// If reopening fails, no message is shown and the method still returns normally.
if (mostCurrent._main._vsql.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Deletado e Recriado!"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _globals(BA ba) throws Exception{
return "";
}
/**
 * Each list element must be a Map, and each map becomes one INSERT whose columns follow that map's
 * key order. For example, {NOME:"Ana", IDADE:30} gives INSERT INTO [T] ([NOME], [IDADE]) VALUES
 * (?, ?) with the values bound as ["Ana", 30]. Different maps may carry different keys. An empty
 * list runs no inserts and commits an empty transaction.
 */
public static String  _insertmaps(BA ba,anywheresoftware.b4a.sql.SQL _ds,String _tablename,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sql = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _columns = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _params = null;
anywheresoftware.b4a.objects.collections.List _columnsvalues = null;
anywheresoftware.b4a.objects.collections.Map _item = null;
int _i = 0;
Object _k = null;
String _key = "";
Object _value = null;
_sql = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_columns = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_params = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
// Because all inserts share this transaction, any exception skips TransactionSuccessful, and
// EndTransaction then rolls back every row inserted so far.
_ds.BeginTransaction();
try { {
final int step = 1;
final int limit = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
// The builders and the value list are reset for every map, so no columns carry over from the
// previous row.
_sql.Initialize();
_columns.Initialize();
_params.Initialize();
_columnsvalues = new anywheresoftware.b4a.objects.collections.List();
_columnsvalues.Initialize();
_sql.Append("INSERT INTO ["+_tablename+"] (");
_item = new anywheresoftware.b4a.objects.collections.Map();
_item.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list.Get(_i)));
{
final anywheresoftware.b4a.BA.IterableList keys = _item.getKeys();
final int keyCount = keys.getSize();
for (int keyIndex = 0;keyIndex < keyCount ;keyIndex++){
_k = keys.Get(keyIndex);
_key = BA.ObjectToString(_k);
_value = _item.Get(_k);
// The value list's size equals the number of columns already appended, so a separator is added
// only from the second key onward.
if (_columnsvalues.getSize()>0) { 
_columns.Append(", ");
_params.Append(", ");
 };
_columns.Append("[").Append(_key).Append("]");
_params.Append("?");
_columnsvalues.Add(_value);
 }
};
_sql.Append(_columns.ToString()).Append(") VALUES (").Append(_params.ToString()).Append(")");
_ds.ExecNonQuery2(_sql.ToString(),_columnsvalues);
 }
};
_ds.TransactionSuccessful();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("621168160",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
// This runs on both the success path and the failure path, which either commits or rolls back.
_ds.EndTransaction();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Only the first CONFIGURACOES row is read, and the two serials are compared as doubles. For
 * example, a stored "12" against an app serial of "13" gives 12 < 13, so the database is rebuilt.
 * A serial that isn't numeric makes parseDouble throw out of the method.
 */
public static String  _verifica_banco(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _corc = null;
_corc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_corc.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
// With no configuration rows, nothing is rebuilt and the cursor is simply closed.
if (_corc.getRowCount()>0) { 
_corc.setPosition((int) (0));
// Recreate the database from assets when its stored serial is older than the app's, keeping the user settings
if ((double)(Double.parseDouble(_corc.GetString("NR_SERIALVERSAO")))<(double)(Double.parseDouble(mostCurrent._main._vappversaoserial))) { 
mostCurrent._main._vsql.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._main._vpathdb,"transport.db")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._main._vpathdb,"transport.db");
 };
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"transport.db",mostCurrent._main._vpathdb,"transport.db");
mostCurrent._main._vsql.Initialize(mostCurrent._main._vpathdb,"transport.db",anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._main._vsql.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Banco de dados Recriado!"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_corc.getRowCount()>0) { 
_corc.setPosition((int) (0));
// The user settings are read from the cursor opened on the old database. Because there is no WHERE
// clause, every row of the fresh copy's CONFIGURACOES is updated. Writing the app's serial here
// means the next check finds the versions equal and does not rebuild again.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET CD_USUARIO=?, DS_SENHA=?, NM_USUARIO=?, ID_AMBIENTE=?, NR_SERIALVERSAO=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_corc.GetString("CD_USUARIO"),_corc.GetString("DS_SENHA"),_corc.GetString("NM_USUARIO"),_corc.GetString("ID_AMBIENTE"),mostCurrent._main._vappversaoserial}));
 };
 };
 };
// The cursor is closed on every path, whether or not the database was rebuilt.
_corc.Close();
return "";
}
}
