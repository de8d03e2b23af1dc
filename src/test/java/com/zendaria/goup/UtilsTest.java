/*
 * Exercises the app's utils and dbutils modules once main is running. It covers text and number
 * helpers, date conversion and the date-picker dialog, configuration rows, density and colour
 * rules on views, the label grid in a ScrollView2D, location lookup and transport.db maintenance.
 * Every helper takes main's activity BA, which ba() reads from main.mostCurrent, so each test
 * calls startMain first. Dialogs are answered by callbacks posted to BA.handler before the call
 * that opens them; answerEditing also changes the dialog's views before it presses a button.
 */
package com.zendaria.goup;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.SeekBar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import flm.b4a.scrollview2d.ScrollView2DWrapper;
import java.io.File;
import java.util.ArrayList;
import java.util.function.Consumer;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest extends AppTest {
	private static BA ba() {
		return main.mostCurrent.activityBA;
	}

	/** Like answer, for the next dialog: edits its views (date picker, colour bars) before pressing the button. */
	private static void answerEditing(Consumer<ViewGroup> edit, int button) {
		// The runnable reposts itself every millisecond until the latest AlertDialog is showing,
		// so it must be queued before the call that opens the dialog. If no dialog ever shows, it
		// keeps polling.
		BA.handler.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d == null || !d.isShowing()) {
					BA.handler.postDelayed(this, 1);
					return;
				}
				edit.accept((ViewGroup) d.getWindow().getDecorView());
				d.getButton(button).performClick();
			}
		});
	}

	private static <T extends View> java.util.List<T> find(View v, Class<T> c, java.util.List<T> out) {
		// A matching view's children are not searched, because the else branch is skipped once the
		// view is added.
		if (c.isInstance(v)) out.add(c.cast(v));
		else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), c, out);
		return out;
	}

	private static long ticks(int y, int m, int d) {
		// Calendar months count from 0, hence m - 1; for example, month 12 becomes 11. The result
		// is local midnight of that day in the default time zone.
		return new java.util.GregorianCalendar(y, m - 1, d).getTimeInMillis();
	}

	private static String pickDate(String old, int y, int m, int d, int button, StringBuilder shown) throws Exception {
		answerEditing(g -> {
			DatePicker p = find(g, DatePicker.class, new ArrayList<>()).get(0);
			// Records the date the picker opened with, as day/month/year without zero padding,
			// before the date is replaced with y/m/d.
			shown.append(p.getDayOfMonth()).append('/').append(p.getMonth() + 1).append('/').append(p.getYear());
			p.updateDate(y, m - 1, d);
		}, button);
		// The button pressed decides what _calendario returns; the tests below show the positive,
		// negative and neutral results.
		return utils._calendario(ba(), old, "");
	}

	@Test
	public void textHelpersClampPadAndStrip() throws Exception {
		startMain();
		// _left, _right and _mid return the whole text when it is too short instead of throwing.
		assertEquals("ab", utils._left(ba(), "abcdef", 2));
		assertEquals("abc", utils._left(ba(), "abc", 5));
		assertEquals("ef", utils._right(ba(), "abcdef", 2));
		assertEquals("abc", utils._right(ba(), "abc", 5));
		// _mid's start counts from 0: start 2 with length 3 on "abcdef" gives "cde".
		assertEquals("cde", utils._mid(ba(), "abcdef", 2, 3));
		assertEquals("abc", utils._mid(ba(), "abc", 2, 3));
		// _val reads the leading number and gives 0 when there is none.
		assertEquals(12.5, utils._val(ba(), "12.5 kg"), 0);
		assertEquals(0, utils._val(ba(), "km"), 0);
		// _padl trims spaces first, so " 42 " padded to 5 gives "00042", and it never cuts a
		// longer text.
		assertEquals("00042", utils._padl(ba(), " 42 ", 5, '0'));
		assertEquals("12345", utils._padl(ba(), "12345", 3, '0'));
		assertEquals("42**", utils._padr(ba(), "42", 4, '*'));
		assertTrue(utils._naopreenchido(ba(), "(11) 9____-____"));
	}

	@Test
	public void numbersParseCommasAndKeepTwoDecimals() throws Exception {
		startMain();
		// A comma counts as the decimal point and surrounding spaces are trimmed. Text that cannot
		// be parsed, such as "1*2" or a blank, gives 0, while a leading "R$" is skipped.
		assertEquals(12.5, utils._convertedouble(ba(), " 12,5 "), 0);
		assertEquals(0, utils._convertedouble(ba(), "1*2"), 0);
		assertEquals(0, utils._convertedouble(ba(), " "), 0);
		assertEquals(-3.5, utils._convertedouble(ba(), "R$-3,5"), 0);
		// Each row is {shown, after a keystroke, expected}. A digit added at the end shifts every
		// digit one place left (0.05 plus 1 gives 0.51), and a deleted one shifts them right (51.2
		// gives 5.12). Two decimals are always kept.
		String[][] typed = {{"0.00", "0.005", "0.05"}, {"0.05", "0.051", "0.51"}, {"0.51", "0.512", "5.12"}, {"5.12", "5.123", "51.23"},
				{"51.23", "51.2", "5.12"}, {"5.12", "5.1", "0.51"}, {"0.51", "0.5", "0.05"}, {"0.05", "0.0", "0.00"}};
		for (String[] t : typed) assertEquals(t[1], t[2], utils._formata_numero(ba(), t[0], t[1], 2));
	}

	@Test
	public void datesConvertAndLeaveTheirFormatInForce() throws Exception {
		startMain();
		long christmas = ticks(2015, 12, 25);
		// _convertedata mode 1 turns day/month/year into yyyyMMdd, and mode 2 turns it back.
		assertEquals("20151225", utils._convertedata(ba(), "25/12/2015", 1));
		assertEquals("25/12/2015", utils._convertedata(ba(), "20151225", 2));
		// _formatadata "1" shortens the year to two digits, and "2" widens it to four.
		assertEquals("25/12/15", utils._formatadata(ba(), "25/12/2015", "1"));
		assertEquals("25/12/2015", utils._formatadata(ba(), "25/12/15", "2"));
		// The Date checks show the global date format each call leaves in force: dd/MM/yy after
		// _formatadata, and the target format after _formatadata2.
		assertEquals("25/12/15", DateTime.Date(christmas));
		assertEquals("25/12/2015", utils._formatadata2(ba(), "2015-12-25", "yyyy-MM-dd", "dd/MM/yyyy"));
		assertEquals("25/12/2015", DateTime.Date(christmas));
	}

	@Test
	public void calendarReturnsThePickedDateClearsOrKeepsTheOldOne() throws Exception {
		startMain();
		DateTime.setDateFormat("dd/MM/yyyy");
		StringBuilder shown = new StringBuilder();
		// The positive button returns the picked date in dd/MM/yyyy, and the padded old date still
		// opens the picker on its day.
		assertEquals("07/03/2016", pickDate(" 25/12/2015 ", 2016, 3, 7, AlertDialog.BUTTON_POSITIVE, shown));
		assertEquals("25/12/2015", shown.toString());
		// The negative button returns an empty string, and the neutral one returns the old date
		// trimmed.
		assertEquals("", pickDate("25/12/2015", 2016, 3, 7, AlertDialog.BUTTON_NEGATIVE, shown));
		assertEquals("25/12/2015", pickDate(" 25/12/2015", 2016, 3, 7, AlertDialog.BUTTON_NEUTRAL, shown));
		shown.setLength(0);
		// A two-digit year opens the picker in the same century as the four-digit form.
		assertEquals("07/03/2016", pickDate("25/12/15", 2016, 3, 7, AlertDialog.BUTTON_POSITIVE, shown));
		assertEquals("a two-digit year opens in its century", "25/12/2015", shown.toString());
		shown.setLength(0);
		DateTime.setDateFormat("yyyy-MM-dd");
		// With yyyy-MM-dd in force, the unpadded day/month/year still opens on that day. The
		// result comes back as dd/MM/yyyy, and that format is left in force.
		assertEquals("09/04/2016", pickDate("7/3/2016", 2016, 4, 9, AlertDialog.BUTTON_POSITIVE, shown));
		assertEquals("7/3/2016", shown.toString());
		assertEquals("09/04/2016", DateTime.Date(ticks(2016, 4, 9)));
	}

	@Test
	public void configReadsAndWritesTheFirstRow() throws Exception {
		startMain();
		utils._setconfig(ba(), "AGENDA_AUTO", "N");
		assertEquals("N", utils._getconfig(ba(), "AGENDA_AUTO"));
		// A key with no stored value reads as empty text.
		assertEquals("", utils._getconfig(ba(), "RETORNO"));
	}

	@Test
	public void viewsFollowTheDensityAndColourRules() throws Exception {
		startMain();
		// Here 1 stays 1 while other values scale by 0.6 (10 gives 6, -2 gives -1.2, 0 gives 0),
		// and _textsize maps 14 to 11.
		assertEquals(1, utils._dipx(ba(), 1), 0);
		assertEquals(6, utils._dipx(ba(), 10), 1e-9);
		assertEquals(0, utils._dipy(ba(), 0), 0);
		assertEquals(-1.2, utils._dipy(ba(), -2), 1e-9);
		assertEquals(11, utils._textsize(ba(), 14));
		EditTextWrapper txt = new EditTextWrapper();
		txt.Initialize(ba(), "");
		// Type "D" makes a right-aligned signed decimal field on main's edit colour, and the final
		// false leaves it disabled.
		utils._inicializar(ba(), txt, "", 14, "D", "D", Color.RED, Color.BLUE, false);
		assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, txt.getObject().getGravity());
		assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED, txt.getObject().getInputType());
		assertEquals(main._color_edit, ((ColorDrawable) txt.getObject().getBackground()).getColor());
		assertFalse(txt.getObject().isEnabled());
		// With null, _abcolor gives a state list: pressed shows light grey, and plain enabled
		// shows a two-stop gradient of the same blue.
		Drawable sld = utils._abcolor(ba(), null).getObject();
		sld.setState(new int[] {android.R.attr.state_pressed, android.R.attr.state_enabled});
		assertEquals(Color.LTGRAY, ((GradientDrawable) sld.getCurrent()).getColor().getDefaultColor());
		sld.setState(new int[] {android.R.attr.state_enabled});
		assertArrayEquals(new int[] {Color.rgb(32, 124, 177), Color.rgb(32, 124, 177)}, ((GradientDrawable) sld.getCurrent()).getColors());
		PanelWrapper p = new PanelWrapper();
		p.Initialize(ba(), "");
		// The panel is added at 40 by 30 first, because _drawborder paints the background into a
		// bitmap of the view's size. Width 3 paints x 0 to 2 white and keeps the black fill from x
		// 3 on.
		main.mostCurrent._activity.AddView(p.getObject(), 0, 0, 40, 30);
		p.setColor(Color.BLACK);
		utils._drawborder(ba(), (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), p.getObject()), Color.WHITE, 3);
		Bitmap b = ((BitmapDrawable) p.getObject().getBackground()).getBitmap();
		assertEquals(Color.WHITE, b.getPixel(1, 15));
		assertEquals(Color.BLACK, b.getPixel(3, 15));
		utils._pnl_barratop(ba(), p);
		View line = p.getObject().getChildAt(0);
		// _pnl_barratop adds a dark grey line on the panel's last pixel row, top 29 of a height of
		// 30.
		assertEquals(29, ((anywheresoftware.b4a.BALayout.LayoutParams) line.getLayoutParams()).top);
		assertEquals(Color.DKGRAY, ((ColorDrawable) line.getBackground()).getColor());
		utils._panelfundo(ba(), p, Color.BLUE);
		// _panelfundo adds a second child as wide as the panel.
		assertEquals(40, p.getObject().getChildAt(1).getLayoutParams().width);
		answerEditing(g -> {
			java.util.List<SeekBar> bars = find(g, SeekBar.class, new ArrayList<>());
			// Moving the first colour bar to 120 and pressing OK turns red into green.
			bars.get(0).setProgress(120);
		}, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.GREEN, utils._muda_cor(ba(), Color.RED));
	}

	@Test
	public void gridCellsAreFoundByRowAndColumn() throws Exception {
		startMain();
		main._numberofcolumns = 3;
		// Sizes _columnalign to _numberofcolumns, with "C" as the default for each column.
		utils._gridinitializecolumn(ba());
		assertEquals("C", main._columnalign[2]);
		main._columnalign[0] = "L";
		main._columnalign[2] = "R";
		main._columnwidth_1 = new int[] {50, 60, 70};
		// _totalcolumnwidth holds each column's left edge, leaving one pixel between columns: 0,
		// 50+1=51, 51+60+1=112, and the total 183, which the grid width matches.
		main._totalcolumnwidth = new int[] {0, 51, 112, 183};
		ScrollView2DWrapper grid = new ScrollView2DWrapper();
		grid.Initialize(ba(), 183, 10, "grid");
		PanelWrapper header = new PanelWrapper();
		utils._gridsetheader(ba(), new String[] {"A", "B", "C"}, header, grid);
		// Header labels carry their column index as their tag.
		assertEquals(2, header.getObject().getChildAt(2).getTag());
		utils._gridaddrow(ba(), new String[] {"a", null, "c"}, grid);
		utils._gridaddrow(ba(), new String[] {"d", "e", "f"}, grid);
		// A left-aligned cell gets a leading space, and a null cell shows as empty text.
		assertEquals(" a", utils._gridgetview(ba(), 0, 0, grid).getText());
		assertEquals("", utils._gridgetview(ba(), 0, 1, grid).getText());
		LabelWrapper e = utils._gridgetview(ba(), 1, 1, grid);
		assertEquals("e", e.getText());
		// Rows stack at _rowheight steps, each label carries a _rowcol tag, and the inner panel
		// grows by one row height per row.
		assertEquals(main._rowheight, e.getTop());
		assertEquals(1, ((main._rowcol) e.getTag()).Row);
		assertEquals(2 * main._rowheight, grid.getPanel().getHeight());
		// Asking for a row that does not exist returns a label with no parent.
		assertNull(utils._gridgetview(ba(), 2, 0, grid).getObject().getParent());
		main._rowcol rc = new main._rowcol();
		rc.Initialize();
		rc.Row = 1;
		utils._gridselectrow(ba(), rc, grid);
		rc = new main._rowcol();
		rc.Initialize();
		// This _rowcol leaves Row at its default value. The colours below show row 0 selected in
		// light grey and the earlier row 1 reset to white.
		rc.Col = 2;
		utils._gridselectrow(ba(), rc, grid);
		assertEquals(Color.WHITE, ((ColorDrawable) e.getObject().getBackground()).getColor());
		assertEquals(Color.LTGRAY, ((ColorDrawable) utils._gridgetview(ba(), 0, 0, grid).getObject().getBackground()).getColor());
	}

	@Test
	public void signalsAndTheLastKnownLocation() throws Exception {
		startMain();
		// Signal 9 maps to a text and code pair, while an unknown signal such as 20 gives an empty
		// string.
		assertArrayEquals(new String[] {"Solicitação devolução pelo motorista", "2"}, (String[]) utils._pega_sinalizador(ba(), 9));
		assertEquals("", utils._pega_sinalizador(ba(), 20));
		// With no last-known fix the returned List is left uninitialized.
		assertFalse(utils._pegalocalizacao(ba()).IsInitialized());
		LocationManager lm = (LocationManager) context().getSystemService(android.content.Context.LOCATION_SERVICE);
		Location net = new Location("network");
		net.setLatitude(-23.5);
		net.setLongitude(-46.6);
		shadowOf(lm).setLastKnownLocation("network", net);
		// A network fix gives latitude then longitude; once a gps fix also exists, it is the one
		// returned.
		List l = utils._pegalocalizacao(ba());
		assertEquals(-23.5, (Double) l.Get(0), 0);
		assertEquals(-46.6, (Double) l.Get(1), 0);
		Location gps = new Location("gps");
		gps.setLatitude(-22.9);
		shadowOf(lm).setLastKnownLocation("gps", gps);
		assertEquals(-22.9, (Double) utils._pegalocalizacao(ba()).Get(0), 0);
	}

	private static int count(String sql) {
		return Integer.parseInt(main._vsql.ExecQuerySingleResult(sql));
	}

	private static Map row(Object... kv) {
		return anywheresoftware.b4a.keywords.Common.CreateMap(kv);
	}

	@Test
	public void insertMapsKeepsAllRowsOrNone() throws Exception {
		startMain();
		List rows = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {row("nome", "Ana", "android", 1).getObject(), row("nome", "Bia").getObject()});
		dbutils._insertmaps(ba(), main._vsql, "atendimento", rows);
		assertEquals(2, count("SELECT COUNT(*) FROM atendimento"));
		assertEquals("1", main._vsql.ExecQuerySingleResult("SELECT android FROM atendimento WHERE nome = 'Ana'"));
		rows = anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {row("nome", "Caio").getObject(), row("semColuna", "x").getObject()});
		// The second batch has a column that atendimento lacks, so neither row is kept (the count
		// stays 2), and a toast names the column.
		dbutils._insertmaps(ba(), main._vsql, "atendimento", rows);
		assertEquals(2, count("SELECT COUNT(*) FROM atendimento"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains("semColuna"));
	}

	private static void openTransport() throws Exception {
		// Closes the app's connection and reopens it on a copy of the transport.db asset, which
		// has one ITENS row with 'S' and one with NULL.
		main._vsql.Close();
		anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "transport.db", main._vpathdb, "transport.db");
		main._vsql.Initialize(main._vpathdb, "transport.db", false);
		main._vsql.ExecNonQuery("INSERT INTO ITENS VALUES ('S'), (NULL)");
	}

	@Test
	public void verificaBancoRecreatesAnOlderTransportDbKeepingTheUser() throws Exception {
		startMain();
		openTransport();
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET CD_USUARIO = '7', NM_USUARIO = 'Carlos', NR_SERIALVERSAO = '2015010101'");
		// An older NR_SERIALVERSAO makes _verifica_banco recreate the file. ITENS empties, the
		// user fields survive, the serial becomes the app's own, and a toast says so.
		dbutils._verifica_banco(ba());
		assertEquals(0, count("SELECT COUNT(*) FROM ITENS"));
		assertEquals("Carlos", main._vsql.ExecQuerySingleResult("SELECT NM_USUARIO FROM CONFIGURACOES"));
		assertEquals(main._vappversaoserial, main._vsql.ExecQuerySingleResult("SELECT NR_SERIALVERSAO FROM CONFIGURACOES"));
		assertEquals("Banco de dados Recriado!", ShadowToast.getTextOfLatestToast());
		main._vsql.ExecNonQuery("INSERT INTO ITENS VALUES ('S')");
		// With the serial now current, a second run leaves the new row in place.
		dbutils._verifica_banco(ba());
		assertEquals(1, count("SELECT COUNT(*) FROM ITENS"));
	}

	@Test
	public void apagaBancoClearsTheSentFlagsOrRecreatesTheFile() throws Exception {
		startMain();
		openTransport();
		// BACK on the first question cancels, so nothing is deleted.
		answer(null, BACK);
		dbutils._apaga_banco(ba());
		assertEquals("Back deletes nothing", 2, count("SELECT COUNT(*) FROM ITENS"));
		StringBuilder asked = new StringBuilder();
		// Negative to the first question, then positive to "only update sent", blanks the 'S' flag
		// and leaves NULL as NULL.
		answer(asked, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
		dbutils._apaga_banco(ba());
		assertEquals("Deseja apagar a base de dados?\nSó atualizar Enviados?\n", asked.toString());
		assertEquals(1, count("SELECT COUNT(*) FROM ITENS WHERE ENVIADO = ''"));
		assertEquals(1, count("SELECT COUNT(*) FROM ITENS WHERE ENVIADO IS NULL"));
		// Positive to the first question deletes the file and recreates it from the asset.
		answer(null, AlertDialog.BUTTON_POSITIVE);
		dbutils._apaga_banco(ba());
		assertEquals(0, count("SELECT COUNT(*) FROM ITENS"));
		assertTrue(new File(main._vpathdb, "transport.db").exists());
		assertEquals("Deletado e Recriado!", ShadowToast.getTextOfLatestToast());
		main._vsql.ExecNonQuery("INSERT INTO ITENS VALUES ('S')");
		dbutils._verifica_banco(ba()); // the shipped copy carries the app's serial: kept as it is
		assertEquals(1, count("SELECT COUNT(*) FROM ITENS"));
	}
}
