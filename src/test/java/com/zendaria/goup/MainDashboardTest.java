/*
 * These tests check what main shows on its dashboard. The figures come from the resumo tables plus
 * the leads stored locally with android = 1. In seedFigures, 'Dia' has 3 leads, and the one local
 * lead makes 4. The in-progress figure goes from 1 to 2 the same way. 'Mês' with the local lead
 * gives 41 and 13. The goal figure is 4 sales of 10, shown as "40 %". The tests also cover the
 * first-run database copy, the version check, the exit path and the login guard on the screen
 * buttons.
 */
package com.zendaria.goup;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainDashboardTest extends AppTest {
	private static SQLiteDatabase seedFigures() throws Exception {
		SQLiteDatabase db = seedDb();
		db.execSQL("INSERT INTO resumo_atendimento (periodo, atendimentos, vendas, andamento, cliente, banco, encerrados) VALUES ('Dia', 3, 1, 1, 0, 0, 1), ('Mês', 40, 9, 12, 6, 5, 8)");
		db.execSQL("INSERT INTO resumo_venda (periodo, label, atendimentos, consorcio, venda) VALUES ('Semana', '01/12', 4, 1, 2), ('Ano', '11', 30, 3, 7)");
		db.execSQL("INSERT INTO resumo_meta (meta, venda) VALUES (10, 4)");
		db.execSQL("INSERT INTO atendimento (nome, idStatus, android) VALUES ('Lead local', 1, 1)");
		db.close();
		// The returned database is already closed, and callers ignore it.
		return db;
	}

	private static boolean visible(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		return w.getObject().getVisibility() == View.VISIBLE;
	}

	private static String text(anywheresoftware.b4a.objects.LabelWrapper label) {
		return label.getText();
	}

	private static String html(anywheresoftware.b4a.objects.WebViewWrapper w) {
		// This reads the HTML most recently loaded into the web view with a base URL, which is the
		// chart page.
		return shadowOf(w.getObject()).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void startFillsTheDashboardFromTheResumoTablesAndTheLocalLeads() throws Exception {
		seedFigures();
		main m = startMain();
		assertEquals("4", text(m._labelgeralatendimentovalor));
		assertEquals("1", text(m._labelgeralconcluidovalor));
		assertEquals("2", text(m._labelgeralandamentovalor));
		assertEquals("1", text(m._labelgeralencerradovalor));
		assertTrue(visible(m._webvendas));
		assertFalse(visible(m._semvenda));
		assertTrue(html(m._webvendas).contains("labels: ['01/12']"));
		assertTrue(html(m._webvendas).contains("data: [5]"));
		assertEquals("40 %", text(m._metaatingida));
		assertTrue(html(m._webadicional).contains("Doughnut"));
		// main starts sendservice first and notificationservice second. Each call takes the next
		// started service in that order.
		assertEquals(sendservice.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		assertEquals(notificationservice.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// The colour is kept in preferences as the decimal string of its int value.
		assertEquals(String.valueOf(anywheresoftware.b4a.keywords.Common.Colors.DarkGray), main._prefmanager.GetString("Color_Label"));
	}

	@Test
	public void firstRunCopiesTheDatabaseAndShowsTheNoDataLabels() {
		main m = startMain();
		// With no seeded database, start copies goup.db into the app's files directory. The empty
		// tables give "0" and the no-data labels.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "goup.db").exists());
		assertEquals("0", text(m._labelgeralatendimentovalor));
		assertTrue(visible(m._semvenda));
		assertFalse(visible(m._webvendas));
		assertTrue(visible(m._semmeta));
		assertEquals("", text(m._metaatingida));
	}

	@Test
	public void aDatabaseOfAnotherVersionIsReplacedByTheAssetOne() throws Exception {
		SQLiteDatabase db = seedDb();
		// A stored VERSAO that differs from the asset's makes main replace the database. The
		// seeded 'Dia' row with 7 is lost, so the count reads "0".
		db.execSQL("UPDATE CONFIGURACOES SET VERSAO = '20140101-1'");
		db.execSQL("INSERT INTO resumo_atendimento (periodo, atendimentos) VALUES ('Dia', 7)");
		db.close();
		main m = startMain();
		assertEquals("0", text(m._labelgeralatendimentovalor));
		assertEquals("20150908-1", main._vsql.ExecQuerySingleResult("SELECT VERSAO FROM CONFIGURACOES"));
	}

	@Test
	public void thePeriodSpinnersReloadTheirPart() throws Exception {
		seedFigures();
		main m = startMain();
		m._periodogeral.getObject().performClick();
		// Entry 2 of the general spinner is 'Mês', so the figures become 40 + 1 = 41 and 12 + 1 =
		// 13.
		m._vperiodogeral.getObject().setSelection(2);
		assertEquals("Mês", m._vperiodogeral.getSelectedItem());
		assertEquals("41", text(m._labelgeralatendimentovalor));
		assertEquals("13", text(m._labelgeralandamentovalor));
		m._vperiodovendas.getObject().setSelection(2);
		// Entry 2 of the sales spinner picks the 'Ano' rows, whose label '11' is shown as the
		// month name.
		assertTrue(html(m._webvendas).contains("labels: ['Novembro']"));
		m._vperiodovendas.getObject().setSelection(1);
		// Entry 1 picks a period with no resumo_venda rows, so the chart hides and the no-sales
		// label shows.
		assertFalse(visible(m._webvendas));
		assertTrue(visible(m._semvenda));
	}

	@Test
	public void theLogoShowsTheVersionAndBackDoesNotLeave() {
		main m = startMain();
		m._imageview1.getObject().performClick();
		assertEquals("GoUp! CRM - 2019012301", ShadowToast.getTextOfLatestToast());
		// Back is consumed on main, so the activity stays open.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(100);
		assertFalse(m.isFinishing());
	}

	@Test
	public void sairStopsTheServicesClosesTheDatabaseAndExits() {
		main m = startMain();
		click(m, "Sair");
		idle(100);
		assertTrue(m.isFinishing());
		// Sair closes the shared SQL object and sets Common.exited.
		assertFalse(main._vsql.IsInitialized());
		assertTrue(anywheresoftware.b4a.keywords.Common.exited);
		java.util.Set<String> stopped = new java.util.HashSet<>();
		android.content.Intent i;
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) stopped.add(i.getComponent().getClassName());
		assertTrue(stopped.contains(sendservice.class.getName()));
		assertTrue(stopped.contains(notificationservice.class.getName()));
	}

	@Test
	public void theScreenButtonsAskForAUserFirst() {
		main m = startMain();
		for (String b : new String[] {"Atendimento", "Agenda", "Adicional"}) {
			StringBuilder shown = new StringBuilder();
			// The two replies answer the notice and then the question about updating data. The
			// expected text shows both messages, and no activity starts.
			answer(shown, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
			click(m, b);
			assertEquals(b, "Você deve configurar seu usuário e receber dados!\nDeseja atualizar dados ou alterar configurações?\n", shown.toString());
			assertNull(b, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}
}
