/*
 * Static helpers shared by the app's screens: date conversion and a date-picker dialog, number and
 * string parsing and padding, view styling, checkbox lists built from SQL queries, reading and
 * writing a configuration table, and a simple grid of labels on a two-way scroll view. The methods
 * keep no state of their own; the database, colors, fonts, scale factors and grid layout arrays
 * all live on the main module, reached through mostCurrent._main. Several date helpers change the
 * global DateTime date format, so the format in effect after a call depends on which helper ran
 * last. The grid helpers work together in order: column arrays are reset, a header is built, rows
 * are added one at a time, and then cells are found by their position in the panel and a row can
 * be highlighted.
 */
package com.zendaria.goup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class utils {
/**
 * Single instance whose _main field gives the static methods access to main's shared state; that
 * field must be set before any method that reads it runs, or the call fails with a
 * NullPointerException.
 */
private static utils mostCurrent = new utils();
/**
 * Of these module references, the methods below read only _main.
 */
public Common __c = null;
public httputils2service _httputils2service = null;
public main _main = null;
public comunicacao _comunicacao = null;
public listarcontatos _listarcontatos = null;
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
 * The module has no wrapped object; each call throws, so it is used only through its static
 * methods.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Both gradient stops use the same RGB value, so the normal background draws as one flat color.
 */
public static StateListDrawable  _abcolor(anywheresoftware.b4a.BA _ba,de.amberhome.SimpleActionBar.ActionBarWrapper _actionbar) throws Exception{
int _c1 = 0;
int _c2 = 0;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_c1 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177));
_c2 = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (124),(int) (177));
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c1,_c2});
_cdp = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The pressed look is a plain light gray fill with a corner radius of zero.
_cdp.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (0));
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// Pressed is added before enabled because a state list takes the first entry that matches, and a
// pressed view is also enabled; in the other order the pressed color would never show.
_sld.AddState(android.R.attr.state_pressed,_cdp.getObject());
_sld.AddState(android.R.attr.state_enabled,_gd.getObject());
// The catch-all covers remaining states such as disabled, which then look the same as enabled.
_sld.AddCatchAllState(_gd.getObject());
return _sld;
}
public static String  _calendario(anywheresoftware.b4a.BA _ba,String _olddata,String _title) throws Exception{
int _res = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _idg = null;
long _mydate = 0L;
String _datereturn = "";
_idg = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_olddata = _olddata.trim();
// A blank date seeds the dialog with today's year, month and day.
if ((_olddata).equals("") == false) { 
if (_olddata.length()==8) { 
// An 8-character date has a two-digit year. dd/MM/yyyy is then set back: it stays in effect after
// return and also shapes the string built from the dialog ticks.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_olddata);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else {
// Dates of any other length are parsed with the global format in effect at call time; text that
// does not match it makes DateParse throw.
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_olddata);
 };
_idg.setYear((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_mydate)));
_idg.setMonth((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_mydate)));
_idg.setDayOfMonth((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_mydate)));
 }else {
_idg.setYear((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_idg.setMonth((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_idg.setDayOfMonth((int) (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
 };
_res = _idg.Show("Selecione a data","Calendario","Sim","Não","Limpa",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Any other answer keeps the trimmed original date
_datereturn = _olddata;
if (_res==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_datereturn = anywheresoftware.b4a.keywords.Common.DateTime.Date(_idg.getDateTicks());
 };
// The negative answer returns an empty string, clearing the date.
if (_res==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) { 
_datereturn = "";
 };
return _datereturn;
}
/**
 * One checkbox a row of the query (id, nome) on the panel, checked when its id is in the selected list; the checkboxes go into the list given.
 */
public static String  _carregarchecks(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _painel,String _query,anywheresoftware.b4a.objects.collections.List _selecionados,anywheresoftware.b4a.objects.collections.List _checks) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcheck = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _vcont = 0;
int _top = 0;
// Initialize points the caller's list at a fresh empty list, so checkboxes from an earlier call
// are no longer listed, although they stay on the panel unless removed elsewhere.
_checks.Initialize();
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The query must return columns named id and nome, and it runs on main's shared database
// connection.
_c.setObject(mostCurrent._main._vsql.ExecQuery(_query));
for (_vcont = (int) (0) ; _vcont <= (int) (_c.getRowCount()-1); _vcont = ((int)(0 + _vcont + 1)) ) {
_c.setPosition(_vcont);
_vcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The event name vCheck routes the checkbox events to handlers with that prefix in the calling
// module.
_vcheck.Initialize(_ba,"vCheck");
_vcheck.setText(BA.ObjectToCharSequence(_c.GetString("nome")));
_vcheck.setTextColor(mostCurrent._main._color_label);
_vcheck.setTypeface((android.graphics.Typeface)(mostCurrent._main._regularfont.getObject()));
// The view tag holds the row id.
_vcheck.setTag((Object)(_c.GetString("id")));
// The id is read as a string, so the selected list must hold string ids for IndexOf to find a
// match; an Integer 5 would not match "5".
_vcheck.setChecked(_selecionados.IndexOf((Object)(_c.GetString("id")))>-1);
// Each checkbox starts 6 dip in from the left, is as wide as 99% of the screen width minus those 6
// dip, and is 45 dip tall.
_painel.AddView((android.view.View)(_vcheck.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),_ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_checks.Add(_vcheck.getObject());
// Rows are 50 dip apart, leaving a 5 dip gap under each 45 dip checkbox.
_top = (int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 }
;
_c.Close();
// The panel grows to fit the list: three rows give 5 + 3 × 50 = 155 dip, and an empty result
// leaves it 5 dip tall.
_painel.setHeight(_top);
return "";
}
/**
 * The selected list becomes the ids of the checked checkboxes.
 */
public static String  _checados(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _checks,anywheresoftware.b4a.objects.collections.List _selecionados) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _vcheck = null;
int _i = 0;
// Clearing first means unchecked ids drop out; the new list follows the order of the checks list.
_selecionados.Clear();
for (_i = (int) (0) ; _i <= (int) (_checks.getSize()-1); _i = ((int)(0 + _i + 1)) ) {
_vcheck = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The checks list holds the raw CheckBox views, so each is wrapped again to read its state and
// tag.
_vcheck.setObject((android.widget.CheckBox)(_checks.Get(_i)));
if (_vcheck.getChecked()) { 
_selecionados.Add(_vcheck.getTag());};
 }
;
return "";
}
/**
 * Swaps the date fields by fixed character positions; the input must match the expected layout
 * exactly, and any type other than 1 or 2 returns the text unchanged.
 */
public static String  _convertedata(anywheresoftware.b4a.BA _ba,String _origin,int _type) throws Exception{
if (_type==1) { 
// Type 1 turns dd/MM/yyyy into yyyyMMdd: characters 6 onward, then 3 to 4, then 0 to 1.
_origin = _origin.substring((int) (6))+_origin.substring((int) (3),(int) (5))+_origin.substring((int) (0),(int) (2));
 }else 
{ if (_type==2) { 
// Type 2 turns yyyyMMdd into dd/MM/yyyy: characters 6 onward, then 4 to 5, then 0 to 3, joined
// with slashes.
_origin = _origin.substring((int) (6))+"/"+_origin.substring((int) (4),(int) (6))+"/"+_origin.substring((int) (0),(int) (4));
 }}
;
return _origin;
}
/**
 * Parses a number typed with a decimal comma; blank text or text containing an asterisk yields 0.
 */
public static double  _convertedouble(anywheresoftware.b4a.BA _ba,String _valuewithcomma) throws Exception{
int _i = 0;
_valuewithcomma = _valuewithcomma.trim();
if (_valuewithcomma.contains("*")) { 
_valuewithcomma = BA.NumberToString(0);};
if (_valuewithcomma.length()==0) { 
_valuewithcomma = BA.NumberToString(0);
 }else {
// The comma becomes a point so Double.parseDouble accepts it: "12,50" becomes "12.50", which gives
// 12.5.
_valuewithcomma = _valuewithcomma.replace(",",".");
_i = _valuewithcomma.indexOf("-");
if (_i!=-1) { 
// Everything before the first minus sign is dropped, so "R$ -3,2" becomes "-3.2" and gives -3.2.
_valuewithcomma = _valuewithcomma.substring(_i);};
 };
// Text that still is not a plain number after these steps makes parseDouble throw
// NumberFormatException.
return (double)(Double.parseDouble(_valuewithcomma));
}
/**
 * Scales a dip count by main's horizontal factor.
 */
public static double  _dipx(anywheresoftware.b4a.BA _ba,int _dip) throws Exception{
double _d = 0;
_d = _dip*mostCurrent._main._vdipx;
if (_d>0 && _d<1) { 
_d = 1;};
return _d;
}
/**
 * Same rule as _dipx, using main's vertical factor.
 */
public static double  _dipy(anywheresoftware.b4a.BA _ba,int _dip) throws Exception{
double _d = 0;
_d = _dip*mostCurrent._main._vdipy;
if (_d>0 && _d<1) { 
_d = 1;};
return _d;
}
/**
 * Draws a rectangle outline over the view's own surface through a canvas, using the view's current
 * width and height.
 */
public static String  _drawborder(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color,int _thickness) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
double _diff = 0d;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize(_view.getObject());
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_view.getWidth(),_view.getHeight());
// Low-density screens get one extra dip of border
_diff = Double.parseDouble(_iif(_ba,anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).Scale>1.5,BA.NumberToString(0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))));
// The false argument draws an outline rather than a filled rectangle.
_c.DrawRect(_r.getObject(),_color,false,(float) (_thickness+_diff));
// Invalidate makes the view redraw so the new border shows.
_view.Invalidate();
return "";
}
/**
 * Reworks the text of a money-style field after each keystroke, given the value before the key
 * (antigo) and after it (novo); antigo must be at least three characters unless it is "0.00", and
 * a novo with exactly two decimals is returned unchanged.
 */
public static String  _formata_numero(anywheresoftware.b4a.BA _ba,String _antigonumero,String _novonumero,int _casasdecimais) throws Exception{
// Shifts the decimal point so the typed value keeps two decimal places
if (_novonumero.substring((int) (_novonumero.indexOf("."))+1).length()>2) { 
if (_antigonumero.equals("0.00")) { 
// From "0.00", typing 5 gives "0.005", which becomes "0.05".
_novonumero = "0.0"+BA.ObjectToString(_novonumero.charAt((int) (_novonumero.length()-1)));
 }else 
{ if (_antigonumero.substring((int) (0),(int) (3)).equals("0.0")) { 
// From "0.05", typing 1 gives "0.051", and the last two digits give "0.51".
_novonumero = "0."+_novonumero.substring((int) (_novonumero.length()-2));
 }else 
{ if (_antigonumero.substring((int) (0),(int) (2)).equals("0.")) { 
_novonumero = _novonumero.replace(".","");
// From "0.51", typing 3 gives "0.513", which becomes "0513" and then "5" + "." + "13", that is
// "5.13".
_novonumero = _novonumero.substring((int) (1),(int) (2))+"."+_novonumero.substring((int) (_novonumero.length()-2));
 }else {
_novonumero = _novonumero.replace(".","");
// From "5.13", typing 4 gives "5134", and the point goes back before the last two digits: "51.34".
_novonumero = _novonumero.substring((int) (0),(int) (_novonumero.length()-2))+"."+_novonumero.substring((int) (_novonumero.length()-2));
 }}}
;
 }else 
{ if (_novonumero.substring((int) (_novonumero.indexOf("."))+1).length()<2) { 
_novonumero = _novonumero.replace(".","");
if (_antigonumero.indexOf(".")>1) { 
// From "51.34", deleting gives "51.3", then "513", then "5.13", since antigo's point at index 2
// puts the new point after index 1.
_novonumero = _novonumero.substring((int) (0),(int) (_antigonumero.indexOf(".")-1))+"."+_novonumero.substring((int) (_antigonumero.indexOf(".")-1));
 }else 
{ if (_antigonumero.indexOf(".")==1) { 
// From "5.13", deleting gives "51", which becomes "0.51".
_novonumero = "0."+_novonumero.substring((int) (0));
 }else 
{ if (_antigonumero.equals("0.")) { 
_novonumero = "0."+_novonumero;
 }else 
{ if (_antigonumero.equals("0.0")) { 
_novonumero = "0.00";
 }}}};
 }}
;
return _novonumero;
}
/**
 * Reformats a date string, choosing the input format by length (10 means dd/MM/yyyy, 8 means
 * dd/MM/yy; other lengths use whatever format is already set) and the output format by code "1"
 * (two-digit year) or "2" (four-digit year).
 */
public static String  _formatadata(anywheresoftware.b4a.BA _ba,String _oldformatdate,String _formatout) throws Exception{
long _mydate = 0L;
String _datereturn = "";
if (_oldformatdate.length()==10) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }else 
{ if (_oldformatdate.length()==8) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
 }};
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_oldformatdate);
// Any other output code formats the date with the same pattern it was parsed with.
if ((_formatout).equals("1")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
 }else 
{ if ((_formatout).equals("2")) { 
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
 }};
_datereturn = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mydate);
// Restore the default date format
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yy");
return _datereturn;
}
/**
 * Converts between two caller-given patterns; the global date format is left at the output pattern
 * after return, which affects later DateTime.Date and DateParse calls anywhere in the app.
 */
public static String  _formatadata2(anywheresoftware.b4a.BA _ba,String _oldformatdate,String _formatin,String _formatout) throws Exception{
long _mydate = 0L;
String _datereturn = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formatin);
_mydate = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_oldformatdate);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_formatout);
_datereturn = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mydate);
return _datereturn;
}
/**
 * Reads one setting from the first row of CONFIGURACOES, looking the column up by the given name;
 * a null value comes back as "".
 */
public static String  _getconfig(anywheresoftware.b4a.BA _ba,String _cdestino) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsconfig = null;
String _retorno = "";
_rsconfig = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsconfig.setObject(mostCurrent._main._vsql.ExecQuery("SELECT * FROM CONFIGURACOES"));
_rsconfig.setPosition((int) (0));
_retorno = _rsconfig.GetString(_cdestino);
if (_retorno== null) { 
_retorno = "";};
_rsconfig.Close();
return _retorno;
}
/**
 * Adds one row of labels to the grid's panel, one label for each value, using main's column
 * arrays; the row's length must not exceed those arrays.
 */
public static String  _gridaddrow(anywheresoftware.b4a.BA _ba,String[] _rowdata,flm.b4a.scrollview2d.ScrollView2DWrapper _grid) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
main._rowcol _rowcol1 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
{
final int step2 = 1;
final int limit2 = (int) (_rowdata.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"cell");
// A null cell shows as empty text.
if (_rowdata[_i]== null) { 
_lbl.setText(BA.ObjectToCharSequence(""));}
else {
_lbl.setText(BA.ObjectToCharSequence(_rowdata[_i]));};
if (mostCurrent._main._columnalign[_i].equals("L")) { 
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Left-aligned cells get a leading space as padding.
_lbl.setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(_lbl.getText())));
 }else if(mostCurrent._main._columnalign[_i].equals("R")) { 
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }else {
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 };
_lbl.setTextSize((float) (14));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_rowcol1 = new main._rowcol();
_rowcol1.Initialize();
_rowcol1.Col = (int) (_i);
_rowcol1.Row = mostCurrent._main._numberofrows;
// The tag records the cell's row and column so a touched label can say where it sits.
_lbl.setTag(_rowcol1);
_panel = _grid.getPanel();
// The x position comes from the running column offsets in _totalcolumnwidth, and the y position is
// the row height times the number of rows already added.
_panel.AddView(_lbl.getObject(),mostCurrent._main._totalcolumnwidth[_i],(int) (mostCurrent._main._rowheight*mostCurrent._main._numberofrows),mostCurrent._main._columnwidth_1[_i],mostCurrent._main._rowheight_1);
 }
};
// The row count is only increased after all cells are placed, so every cell of the row shares the
// same y position.
mostCurrent._main._numberofrows = (int) (mostCurrent._main._numberofrows+1);
_panel = _grid.getPanel();
_panel.setHeight((int) (mostCurrent._main._numberofrows*mostCurrent._main._rowheight));
return "";
}
/**
 * Finds a cell label by its index among the panel's views, which equals its place in the grid only
 * while each row has exactly _numberofcolumns cells and the panel holds no other views.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _gridgetview(anywheresoftware.b4a.BA _ba,int _row,int _column,flm.b4a.scrollview2d.ScrollView2DWrapper _grid) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
try { 
// With 4 columns, row 2 and column 1 is view index 4 × 2 + 1 = 9.
_lbl.setObject((android.widget.TextView)(_grid.getPanel().GetView((int) (mostCurrent._main._numberofcolumns*_row+_column)).getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// On a bad index or a view that is not a TextView, the exception is recorded and a new label
// outside the grid is returned, so color changes to it show nowhere.
_lbl.Initialize(_ba,"");
 };
return _lbl;
}
/**
 * Resets each column width to 0 and each alignment to "C" for the current column count, before a
 * new header and rows are set up.
 */
public static String  _gridinitializecolumn(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._main._columnwidth[_i] = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._main._columnalign[_i] = "C";
 }
};
return "";
}
/**
 * A selected row of -1 means no row is highlighted yet, so there is nothing to clear.
 */
public static String  _gridselectrow(anywheresoftware.b4a.BA _ba,main._rowcol _rowcol1,flm.b4a.scrollview2d.ScrollView2DWrapper _grid) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
// Clear the previous selection before highlighting the new row
if (mostCurrent._main._selectedrow>-1) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_lbl = _gridgetview(_ba,mostCurrent._main._selectedrow,_i,_grid);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
 };
// The new row becomes the selection, which a later call will clear back to white.
mostCurrent._main._selectedrow = _rowcol1.Row;
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._main._numberofcolumns-1);
_i = (int) (0) ;
// Every cell of the new row is painted light gray, whichever column was touched.
for (;_i <= limit7 ;_i = _i + step7 ) {
if (_i==_rowcol1.Col) { 
_lbl = _gridgetview(_ba,_rowcol1.Row,_i,_grid);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }else {
_lbl = _gridgetview(_ba,_rowcol1.Row,_i,_grid);
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
 }
};
return "";
}
/**
 * Rebuilds the header panel with one label for each title; the panel is not added to any parent
 * here, so the caller must place it.
 */
public static String  _gridsetheader(anywheresoftware.b4a.BA _ba,String[] _header,anywheresoftware.b4a.objects.PanelWrapper _panel,flm.b4a.scrollview2d.ScrollView2DWrapper _grid) throws Exception{
int _j = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
if (_panel.IsInitialized()) { 
// An initialized panel is first detached from its parent so the old header does not stay on
// screen.
_panel.RemoveView();};
_panel.Initialize(_ba,"");
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
{
final int step2 = 1;
final int limit2 = (int) (_header.length-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(_ba,"Header");
_lbl.setText(BA.ObjectToCharSequence(_header[_j]));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextSize((float) (14));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Header labels carry their column index as the tag, for use by the Header event handlers.
_lbl.setTag(_j);
_panel.AddView(_lbl.getObject(),mostCurrent._main._totalcolumnwidth[_j],(int) (0),mostCurrent._main._columnwidth_1[_j],mostCurrent._main._rowheight_1);
 }
};
return "";
}
/**
 * Both branch values are computed by the caller before the call, since they are passed as ordinary
 * arguments.
 */
public static String  _iif(anywheresoftware.b4a.BA _ba,boolean _check,String _tru,String _fal) throws Exception{
if (_check) { 
return _tru;
 }else {
return _fal;
 }
}
public static String  _inicializar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _txt,String _label,int _textsize,String _tipoalinhamento,String _tipoentrada,long _backcolor,long _fontcolor,boolean _enabled) throws Exception{
_txt.setTextSize((float) (_textsize));
_txt.setColor((int) (_backcolor));
_txt.setTextColor((int) (_fontcolor));
_txt.setEnabled(_enabled);
_txt.setTextSize((float) (_textsize));
_txt.setColor(mostCurrent._main._color_edit);
_txt.setTextColor(mostCurrent._main._color_list_font);
_txt.setEnabled(_enabled);
// Alignment codes are E (left), D (right) and C (center); any other code leaves the gravity as it
// was.
if (_tipoalinhamento.equals("E")) { 
// Adding the gravity constants works like a bitwise OR here because vertical and horizontal
// gravity use separate bits.
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 }else if(_tipoalinhamento.equals("D")) { 
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 }else if(_tipoalinhamento.equals("C")) { 
_txt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 };
// Input codes are N (numbers), D (decimal numbers), C (text) and X (no keyboard input); any other
// code keeps the current input type.
if (_tipoentrada.equals("N")) { 
_txt.setInputType(_txt.INPUT_TYPE_NUMBERS);
 }else if(_tipoentrada.equals("D")) { 
_txt.setInputType(_txt.INPUT_TYPE_DECIMAL_NUMBERS);
 }else if(_tipoentrada.equals("C")) { 
_txt.setInputType(_txt.INPUT_TYPE_TEXT);
 }else if(_tipoentrada.equals("X")) { 
_txt.setInputType(_txt.INPUT_TYPE_NONE);
 };
return "";
}
/**
 * Clamps the length to the string, so asking for 5 characters of "abc" gives "abc"; a negative
 * size throws.
 */
public static String  _left(anywheresoftware.b4a.BA _ba,String _mystring,long _maxsize) throws Exception{
if (_maxsize>_mystring.length()) { 
_maxsize = _mystring.length();};
return _mystring.substring((int) (0),(int) (_maxsize));
}
public static long  _len(anywheresoftware.b4a.BA _ba,String _mystring) throws Exception{
return (long) (_mystring.length());
}
/**
 * A size not less than the string's length returns the whole string whatever the start; otherwise
 * the start plus size must fit, so "abcdef" from 2 with size 3 gives "cde", but from 4 with size 3
 * it throws.
 */
public static String  _mid(anywheresoftware.b4a.BA _ba,String _mystring,int _start,int _size) throws Exception{
if (_size>=_mystring.length()) { 
return _mystring;};
return _mystring.substring(_start,(int) (_start+_size));
}
/**
 * Opens an HSV color dialog seeded with the given color; the dialog's response code is discarded,
 * so the dialog's current color is returned whichever way it is closed.
 */
public static int  _muda_cor(anywheresoftware.b4a.BA _ba,int _color1) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _ci = null;
_ci = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_ci.setRGB(_color1);
_ci.Show("","ok","","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return _ci.getRGB();
}
public static boolean  _naopreenchido(anywheresoftware.b4a.BA _ba,String _conteudo) throws Exception{
// An underscore means the input mask was not fully filled in
return _conteudo.contains("_");
}
/**
 * Trims, then pads on the left up to the length: "7" with length 3 and '0' gives "007"; longer
 * input comes back trimmed but not cut.
 */
public static String  _padl(anywheresoftware.b4a.BA _ba,String _input,int _length,char _c) throws Exception{
String _output = "";
int _i = 0;
int _n = 0;
_input = _input.trim();
_n = _input.length();
{
final int step3 = 1;
final int limit3 = (int) (_length-_n);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_output = _output+BA.ObjectToString(_c);
 }
};
return _output+_input;
}
/**
 * Same as _padl but pads on the right: "ab" with length 4 and '-' gives "ab--".
 */
public static String  _padr(anywheresoftware.b4a.BA _ba,String _input,int _length,char _c) throws Exception{
String _output = "";
int _i = 0;
int _n = 0;
_input = _input.trim();
_n = _input.length();
{
final int step3 = 1;
final int limit3 = (int) (_length-_n);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_output = _output+BA.ObjectToString(_c);
 }
};
return _input+_output;
}
/**
 * Adds a colored label covering the panel at its size at call time; views added later sit above
 * it, and later resizing of the panel is not followed.
 */
public static String  _panelfundo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl,int _backcolor) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblfundo = null;
_lblfundo = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfundo.Initialize(_ba,"");
_lblfundo.setColor(_backcolor);
_pnl.AddView(_lblfundo.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_pnl.getWidth(),_pnl.getHeight());
return "";
}
/**
 * Builds a fixed map on each call from codes 1 to 19 to a two-element String array: a description
 * and a one-character code "0", "1" or "2".
 */
public static Object  _pega_sinalizador(anywheresoftware.b4a.BA _ba,int _sinalizador) throws Exception{
anywheresoftware.b4a.objects.collections.Map _sinalizacoes = null;
_sinalizacoes = new anywheresoftware.b4a.objects.collections.Map();
_sinalizacoes.Initialize();
_sinalizacoes.Put((Object)(1),(Object)(new String[]{"Início de rota planejado","0"}));
_sinalizacoes.Put((Object)(2),(Object)(new String[]{"Início de rota atrasado","1"}));
_sinalizacoes.Put((Object)(3),(Object)(new String[]{"Fim de rota planejado","0"}));
_sinalizacoes.Put((Object)(4),(Object)(new String[]{"Fim de rota atrasado","1"}));
_sinalizacoes.Put((Object)(5),(Object)(new String[]{"Entrega planejada","0"}));
_sinalizacoes.Put((Object)(6),(Object)(new String[]{"Entrega realizada com sucesso","0"}));
_sinalizacoes.Put((Object)(7),(Object)(new String[]{"Entrega realizada fora da ordem","1"}));
_sinalizacoes.Put((Object)(8),(Object)(new String[]{"Entrega realizada com reentrega","1"}));
_sinalizacoes.Put((Object)(9),(Object)(new String[]{"Solicitação devolução pelo motorista","2"}));
_sinalizacoes.Put((Object)(10),(Object)(new String[]{"Devolução autorizada pela central","0"}));
_sinalizacoes.Put((Object)(11),(Object)(new String[]{"Devolução revertida totalmente","1"}));
_sinalizacoes.Put((Object)(12),(Object)(new String[]{"Devolução revertida parcialmente","1"}));
_sinalizacoes.Put((Object)(13),(Object)(new String[]{"Parada para refeição","0"}));
_sinalizacoes.Put((Object)(14),(Object)(new String[]{"Parada para descanso","0"}));
_sinalizacoes.Put((Object)(15),(Object)(new String[]{"Parada para repouso","0"}));
_sinalizacoes.Put((Object)(16),(Object)(new String[]{"Parada por espera","0"}));
_sinalizacoes.Put((Object)(17),(Object)(new String[]{"Parada não programada dentro do raio","0"}));
_sinalizacoes.Put((Object)(18),(Object)(new String[]{"Parada não programada fora do raio","1"}));
_sinalizacoes.Put((Object)(19),(Object)(new String[]{"Solicitação entrega pela central","0"}));
// An unknown code returns the empty string rather than an array, so callers must check the type
// before casting.
return _sinalizacoes.GetDefault((Object)(_sinalizador),(Object)(""));
}
/**
 * Returns items 2 and 3 of the last known fix, trying GPS first and then the network provider, or
 * an uninitialized list when neither gives at least four items.
 */
public static anywheresoftware.b4a.objects.collections.List  _pegalocalizacao(anywheresoftware.b4a.BA _ba) throws Exception{
smith.ed.location2.FindLocation _fnd = null;
anywheresoftware.b4a.objects.collections.List _vret = null;
anywheresoftware.b4a.objects.collections.List _vret2 = null;
_fnd = new smith.ed.location2.FindLocation();
// The process-level BA is used when there is one, so the lookup is not tied to an activity.
_fnd.Initialize(_ba.processBA == null ? _ba : _ba.processBA,"local");
_vret = new anywheresoftware.b4a.objects.collections.List();
_vret.setObject(_fnd.findLastLocation("gps"));
// Fall back to the network provider when the GPS result is incomplete
if (_vret.getSize()<4) { 
_vret.setObject(_fnd.findLastLocation("network"));
 };
if (_vret.getSize()>3) { 
_vret2 = new anywheresoftware.b4a.objects.collections.List();
_vret2.Initialize();
_vret2.Add(_vret.Get((int) (2)));
_vret2.Add(_vret.Get((int) (3)));
 }else {
// The wrapper holds null, so callers must check IsInitialized before reading it.
_vret2 = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
 };
return _vret2;
}
/**
 * Gives a top bar panel a vertical gradient from gray to dark gray with a dark gray line along the
 * bottom.
 */
public static String  _pnl_barratop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.LabelWrapper _lblcorlinha = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.Colors.DarkGray});
// A corner radius of zero keeps the corners square.
_gd.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))));
_pnl.setBackground(_gd.getObject());
_lblcorlinha = new anywheresoftware.b4a.objects.LabelWrapper();
_lblcorlinha.Initialize(_ba,"");
_lblcorlinha.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// One-dip line along the bottom edge of the bar
_pnl.AddView(_lblcorlinha.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_pnl.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_pnl.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Takes the last characters, clamped to the string: "abcdef" with 2 gives "ef", and an empty
 * string gives "".
 */
public static String  _right(anywheresoftware.b4a.BA _ba,String _mystring,long _maxsize) throws Exception{
if (_maxsize>_mystring.length()) { 
_maxsize = _mystring.length();};
return _mystring.substring((int) (_mystring.length()-_maxsize));
}
/**
 * Writes one setting; with no WHERE clause the column is set in every row of CONFIGURACOES, while
 * _getconfig reads only the first.
 */
public static String  _setconfig(anywheresoftware.b4a.BA _ba,String _param,String _nval) throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add(_nval);
// The new value goes in as a bound parameter, and the column name is joined into the SQL text.
mostCurrent._main._vsql.ExecNonQuery2("UPDATE CONFIGURACOES SET "+_param+" = ?",_args);
return "";
}
/**
 * Adds main's text size offset to a base size: 14 with an offset of 2 gives 16.
 */
public static int  _textsize(anywheresoftware.b4a.BA _ba,int _vkey) throws Exception{
return (int) ((_vkey+mostCurrent._main._vtextsize));
}
/**
 * Parses the leading number of a string such as "12kg", giving 12; an empty string or one with no
 * digits at the end gives 0.
 */
public static double  _val(anywheresoftware.b4a.BA _ba,String _mystring) throws Exception{
double _v = 0;
// Strip trailing non-numeric characters before parsing
while (!anywheresoftware.b4a.keywords.Common.IsNumber(_right(_ba,_mystring,(long) (1))) && _len(_ba,_mystring)>0) {
_mystring = _left(_ba,_mystring,(long) (_len(_ba,_mystring)-1));
 }
;
if (_len(_ba,_mystring)>0) { 
// Characters before the digits are not removed, so input such as "R$12" makes parseDouble throw
// NumberFormatException.
_v = _v+(double)(Double.parseDouble(_mystring));};
return _v;
}
}
