/*
 * Draws a scrollable grid of labels with a grey header row, white data rows and an optional status
 * bar counting the records. The expected order is _initialize, then _addtoactivity (which sets the
 * size and equal column widths), then _setheader and _addrow. Clicking a cell highlights its row
 * and raises <event>_cellclick(col, row) through the BA given at initialisation. _vdados (one
 * String[] per row) and _vlabels (one LabelWrapper[] per row) are parallel lists indexed by row.
 * Row r is drawn at y = rowheight × (r + 1), because y = 0 belongs to the header.
 */
package com.zendaria.goup;


import anywheresoftware.b4a.BA;

public class table {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public BA ba;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.zendaria.goup.table");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    public boolean IsInitialized() {
        return ba != null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.BA _vcallbackba = null;
public String _vevento = "";
public int _vnumcolunas = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltable = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _lblheader = null;
public anywheresoftware.b4a.objects.collections.List _vdados = null;
public anywheresoftware.b4a.objects.collections.List _vlabels = null;
/**
 * Per-column widths in pixels; all zero until _addtoactivity or _setcolumnswidths sets them.
 */
public int[] _vlarguras = null;
/**
 * Per-column alignment code: C centre, D right, anything else left (default E).
 */
public String[] _vtipos = null;
public int _vlargura = 0;
public int _valtura = 0;
public int _rowheight = 0;
public int _linewidth = 0;
/**
 * -1 means no row is highlighted.
 */
public int _selectedrow = 0;
public boolean _mostrastatus = false;
/**
 * The row index stored in each cell tag is the list size before this row is added. For example,
 * with 2 existing rows the new cells get Row 2 and top = 40dip × 3. Values beyond the column count
 * are ignored, and missing or null values leave the cell blank. Cells are added with width 0 and
 * then placed by _posicionalinha.
 */
public String  _addrow(String[] _valores) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
main._rowcol _rc = null;
int _i = 0;
_lbls = new anywheresoftware.b4a.objects.LabelWrapper[_vnumcolunas];
{
final int step2 = 1;
final int limit2 = (int) (_vnumcolunas-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lbls[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
_lbls[_i].Initialize(ba,"Cell");
if (_i<_valores.length && _valores[_i]!= null) { 
_lbls[_i].setText(BA.ObjectToCharSequence(_valores[_i]));};
// Alignment comes from the column types at the time of adding, so a later _setheader with new
// types does not realign existing rows.
_lbls[_i].setGravity(_pegagravidade(_vtipos[_i]));
_lbls[_i].setTextSize((float) (14));
_lbls[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbls[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_rc = new main._rowcol();
_rc.Initialize();
_rc.Row = _vdados.getSize();
_rc.Col = _i;
_lbls[_i].setTag((Object)(_rc));
// Cell height is one line width short of the row height, leaving a 1dip strip where the LightGray
// scroll panel shows through as a grid line.
_sv.getPanel().AddView((android.view.View)(_lbls[_i].getObject()),(int) (0),(int) (_rowheight*(_vdados.getSize()+1)),(int) (0),(int) (_rowheight-_linewidth));
 }
};
_vdados.Add((Object)(_valores));
_vlabels.Add((Object)(_lbls));
_posicionalinha(_lbls);
_atualizatamanho();
return "";
}
/**
 * Splits the width equally, truncating: 100 px over 3 columns gives 33 each, leaving 1 px unused.
 * Rows and headers already created are not repositioned here, so the header should be set after
 * this call; otherwise its labels keep width 0.
 */
public String  _addtoactivity(anywheresoftware.b4a.objects.ActivityWrapper _act,int _left,int _top,int _width,int _height) throws Exception{
int _i = 0;
_vlargura = _width;
_valtura = _height;
_act.AddView((android.view.View)(_pnltable.getObject()),_left,_top,_width,_height);
_pnltable.AddView((android.view.View)(_sv.getObject()),(int) (0),(int) (0),_width,_height);
// The status label occupies the bottom row height of the panel; _atualizatamanho shrinks the
// scroll view to make room for it.
_pnltable.AddView((android.view.View)(_lblstatus.getObject()),(int) (0),(int) (_height-_rowheight),_width,_rowheight);
{
final int step6 = 1;
final int limit6 = (int) (_vnumcolunas-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_vlarguras[_i] = (int) (_width/(double)_vnumcolunas);
 }
};
_atualizatamanho();
return "";
}
/**
 * The inner panel is as wide as the columns' sum or the visible width, whichever is larger, so
 * horizontal scrolling appears only when columns overflow. It is as tall as the header plus all
 * rows, e.g. 3 rows at 40dip gives 160dip.
 */
public String  _atualizatamanho() throws Exception{
int _total = 0;
int _i = 0;
_total = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_vnumcolunas-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_total = (int) (_total+_vlarguras[_i]);
 }
};
_sv.getPanel().setWidth((int) (Math.max(_total,_vlargura)));
_sv.getPanel().setHeight((int) (_rowheight*(_vdados.getSize()+1)));
if (_mostrastatus) { 
_lblstatus.setText(BA.ObjectToCharSequence(BA.NumberToString(_vdados.getSize())+" registro(s)"));
_lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.True);
_sv.setHeight((int) (_valtura-_rowheight));
 }else {
_lblstatus.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sv.setHeight(_valtura);
 };
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
main._rowcol _rc = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the clicked cell label, whose tag holds the RowCol set in _addrow.
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_rc = (main._rowcol)(_lbl.getTag());
_selecionalinha(_rc.Row);
// The event name was lowercased in _initialize, so the raised sub name is entirely lowercase.
_vcallbackba.raiseEvent(_lbl.getObject(),_vevento+"_cellclick",(Object)(_rc.Col),(Object)(_rc.Row));
return "";
}
public String  _class_globals() throws Exception{
_vcallbackba = null;
_vevento = "";
_vnumcolunas = 0;
_pnltable = new anywheresoftware.b4a.objects.PanelWrapper();
_sv = new flm.b4a.scrollview2d.ScrollView2DWrapper();
_lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper[0];
_vdados = new anywheresoftware.b4a.objects.collections.List();
_vlabels = new anywheresoftware.b4a.objects.collections.List();
_vlargura = 0;
_valtura = 0;
// 40dip rows with a 1dip grid line, converted to pixels for the current screen density.
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_linewidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
_selectedrow = (int) (-1);
_mostrastatus = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Removes every data cell view and empties both parallel lists; header labels stay in place.
 */
public String  _clearall() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (_vlabels.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lbls = (anywheresoftware.b4a.objects.LabelWrapper[])(_vlabels.Get(_i));
{
final int step4 = 1;
final int limit4 = (int) (_lbls.length-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_lbls[_j].RemoveView();
 }
};
 }
};
_vlabels.Clear();
_vdados.Clear();
_selectedrow = (int) (-1);
_atualizatamanho();
return "";
}
public String  _getvalue(int _col,int _row) throws Exception{
String[] _valores = null;
_valores = (String[])(_vdados.Get(_row));
// An out-of-range column or a null value returns an empty string rather than failing.
if (_col>=_valores.length || _valores[_col]== null) { 
if (true) return "";};
if (true) return _valores[_col];
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackmodule,String _eventname,int _numberofcolumns) throws Exception{
innerInitialize(_ba);
_vcallbackba = _ba;
_vevento = _eventname.toLowerCase();
_vnumcolunas = _numberofcolumns;
_vlarguras = new int[_vnumcolunas];
_vtipos = new String[_vnumcolunas];
// Defaults every column to type E, which _pegagravidade treats as left-aligned.
java.util.Arrays.fill(_vtipos,"E");
_vdados.Initialize();
_vlabels.Initialize();
_pnltable.Initialize(ba,"");
_pnltable.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sv.Initialize(ba,(int) (0),(int) (0),"");
// This background colour shows through the gaps between cells and forms the grid lines.
_sv.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lblstatus.Initialize(ba,"");
_lblstatus.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblstatus.setTextSize((float) (14));
_lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
return "";
}
public int  _pegagravidade(String _tipo) throws Exception{
if ((_tipo).equals("C")) { 
if (true) return anywheresoftware.b4a.keywords.Common.Gravity.CENTER;
 }else if((_tipo).equals("D")) { 
if (true) return anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 };
return 0;
}
public String  _posicionalinha(anywheresoftware.b4a.objects.LabelWrapper[] _lbls) throws Exception{
int _left = 0;
int _i = 0;
_left = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_lbls.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_lbls[_i].setLeft(_left);
// Each label is placed at the running total of earlier widths and drawn one line width narrower.
// For example, widths {100, 50} give lefts 0 and 100 and widths 99 and 49; a width of 0 is clamped
// so it never goes negative.
_lbls[_i].setWidth((int) (Math.max(0,_vlarguras[_i]-_linewidth)));
_left = (int) (_left+_vlarguras[_i]);
 }
};
return "";
}
public String  _selecionalinha(int _row) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbls = null;
int _i = 0;
// The bounds check skips un-highlighting when the previous row no longer exists, as after
// _clearall.
if (_selectedrow>-1 && _selectedrow<_vlabels.getSize()) { 
_lbls = (anywheresoftware.b4a.objects.LabelWrapper[])(_vlabels.Get(_selectedrow));
{
final int step3 = 1;
final int limit3 = (int) (_lbls.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_lbls[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }
};
 };
_selectedrow = _row;
_lbls = (anywheresoftware.b4a.objects.LabelWrapper[])(_vlabels.Get(_row));
{
final int step8 = 1;
final int limit8 = (int) (_lbls.length-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_lbls[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }
};
return "";
}
/**
 * Copies only as many widths as both the array and the column count allow; other columns keep
 * their width. Then header and every row are repositioned and the panel resized.
 */
public String  _setcolumnswidths(int[] _widths) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (Math.min(_widths.length,_vnumcolunas)-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_vlarguras[_i] = _widths[_i];
 }
};
_posicionalinha(_lblheader);
{
final int step5 = 1;
final int limit5 = (int) (_vlabels.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_posicionalinha((anywheresoftware.b4a.objects.LabelWrapper[])(_vlabels.Get(_i)));
 }
};
_atualizatamanho();
return "";
}
public String  _setheader(String[] _nomes,String[] _tipos) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lblheader.length-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
// Old header labels are removed first so that repeated calls do not stack headers.
_lblheader[_i].RemoveView();
 }
};
_lblheader = new anywheresoftware.b4a.objects.LabelWrapper[_vnumcolunas];
{
final int step5 = 1;
final int limit5 = (int) (_vnumcolunas-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// Types are replaced only for the indices supplied; names missing for a column leave that header
// blank.
if (_i<_tipos.length) { 
_vtipos[_i] = _tipos[_i];};
_lblheader[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
_lblheader[_i].Initialize(ba,"");
if (_i<_nomes.length) { 
_lblheader[_i].setText(BA.ObjectToCharSequence(_nomes[_i]));};
_lblheader[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblheader[_i].setTextSize((float) (14));
_lblheader[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblheader[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_sv.getPanel().AddView((android.view.View)(_lblheader[_i].getObject()),(int) (0),(int) (0),(int) (0),(int) (_rowheight-_linewidth));
 }
};
_posicionalinha(_lblheader);
return "";
}
/**
 * Resizing after toggling keeps the status bar and scroll height consistent with _mostrastatus.
 */
public String  _visible(boolean _v) throws Exception{
_pnltable.setVisible(_v);
_atualizatamanho();
return "";
}
}
