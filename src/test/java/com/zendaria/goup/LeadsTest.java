/*
 * These tests drive the lead screens through Robolectric as a user would. Each test seeds the
 * database, starts main, and then follows each activity the app launches with next. It checks both
 * what the views show and which rows land in the SQLite tables. Each activity built by next keeps
 * its controller in a shared map, so back can pause, stop and destroy one that finishes. Dialog
 * replies are set up with answer before the click that raises the dialogs.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import anywheresoftware.b4a.objects.LabelWrapper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LeadsTest extends AppTest {
	/** A user of the given type, three vehicles, two tags and two older leads (one with a note and a bank action). */
	private static main start(String tipo) throws Exception {
		SQLiteDatabase db = seedDb();
		// A type "2" user gets code 7 and any other type gets 3. That is why a seller's lead is
		// stored with idVendedor '7', while a receptionist's lead is stored with idAtendente '3'.
		db.execSQL("UPDATE CONFIGURACOES SET TIPO_USUARIO = ?, CD_USUARIO = ?, DS_SENHA = '1234', CD_EMPRESA = '1'", new Object[] {tipo, tipo.equals("2") ? "7" : "3"});
		db.execSQL("INSERT INTO veiculo (id, nome) VALUES (1, 'Onix'), (2, 'Cruze'), (3, 'S10')");
		db.execSQL("INSERT INTO tags (id, nome) VALUES (1, 'Troca'), (2, 'Frotista')");
		db.execSQL("INSERT INTO status_atendimento (id, status) VALUES (1, 'Em andamento')");
		// Ana opened in January and Bruno in March. The list tests expect Bruno in row 0, so the
		// list shows the newest lead first.
		db.execSQL("INSERT INTO atendimento (id, nome, idStatus, dataAbertura, veiculos, tags) VALUES (1, 'Ana', 1, '2024-01-05 10:00:00', '3', ''), (2, 'Bruno', 1, '2024-03-01 09:30:00', '', '1')");
		// Both rows belong to lead 1. Only the action 46 row, dated 06/01, is expected to open a
		// detail screen when clicked in the history table.
		db.execSQL("INSERT INTO historico_atendimento (idAtendimento, idAcao, obs, dataHora) VALUES (1, 46, 'Gostou do test drive', '2024-01-06 11:00:00'), (1, 8, 'x', '2024-01-07 11:00:00')");
		db.close();
		return startMain();
	}

	/**
	 * Only activities built by next are stored here, so back can tear down only those.
	 */
	private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.HashMap<>();

	/** Runs the activity the app started last, as Android would. */
	private static <T extends Activity> T next(Class<T> c) {
		// This call consumes the intent, so the following call sees the activity started after
		// this one.
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		// The activity is built from the app's own intent, so its extras reach it. setup runs
		// create, start and resume.
		ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
		controllers.put(ac.get(), ac);
		idle(200);
		return ac.get();
	}

	private static void action(de.amberhome.SimpleActionBar.ActionBarWrapper acb, int id) {
		// Action bar buttons carry their action id as their view tag, for example
		// main._id_action_salva.
		acb.getObject().findViewWithTag(id).performClick();
	}

	private static void clickRow(table t, int row) {
		((LabelWrapper[]) t._vlabels.Get(row))[0].getObject().performClick();
	}

	/** Clicks the view added just before the given one (the "+" button before its field). */
	private static void before(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		ViewGroup p = (ViewGroup) w.getObject().getParent();
		// The "+" button must be the sibling just before the field in the same parent. A field at
		// index 0 would ask for child -1.
		p.getChildAt(p.indexOfChild(w.getObject()) - 1).performClick();
	}

	private static void back(Activity a) {
		// The key is sent as a down then an up event, as a hardware key does.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
		// Teardown runs only if the activity is finishing. An activity that stays open, for
		// example after the cancel question is answered no, keeps running.
		if (a.isFinishing()) controllers.get(a).pause().stop().destroy();
		idle(100);
	}

	private static void check(ViewGroup root, String... names) {
		java.util.ArrayList<View> out = new java.util.ArrayList<>();
		for (String n : names) {
			// findViewsWithText appends to the shared list, so the last element is the newest
			// match for this name. If the first name matches nothing, out.get(-1) throws.
			root.findViewsWithText(out, n, View.FIND_VIEWS_WITH_TEXT);
			((CheckBox) out.get(out.size() - 1)).setChecked(true);
		}
	}

	private static int count(String sql) {
		// The query must return a single integer value.
		return Integer.parseInt(main._vsql.ExecQuerySingleResult(sql));
	}

	@Test
	public void aNewLeadWithVehiclesTagsANoteAndAnAppointment() throws Exception {
		main m = start("2");
		click(m, "Atendimento");
		listaratendimentos l = next(listaratendimentos.class);
		// Row 0 is Bruno, the newest lead. Column 2 shows Ana's opening time as dd/MM/yyyy HH:mm,
		// without the seconds.
		assertEquals("Bruno", l._vtableatendimentos._getvalue(0, 0));
		assertEquals("05/01/2024 10:00", l._vtableatendimentos._getvalue(2, 1));
		action(l._acb, main._id_action_salva);
		cadastraratendimento f = next(cadastraratendimento.class);
		f._vnome.setText("Carla Dias");
		f._vcelular.setText("19987654321");
		before(f._vveiculo);
		adicionarveiculos v = next(adicionarveiculos.class);
		check(v.layout, "Onix", "S10");
		back(v);
		// The chosen vehicles are shown by name, joined with ", ".
		assertEquals("Onix, S10", f._vveiculo.getText().trim());
		before(f._vtags);
		adicionartags t = next(adicionartags.class);
		check(t.layout, "Frotista");
		back(t);
		assertEquals("Frotista", f._vtags.getText().trim());
		click(f, "Cadastrar Atendimento");
		assertEquals("Atendimento inserido com sucesso", ShadowToast.getTextOfLatestToast());
		consultaratendimento c = next(consultaratendimento.class);
		// The new lead gets id 3, after the seeded ids 1 and 2. main._vcodigoatendimento holds the
		// id the detail screen shows.
		assertEquals(3, main._vcodigoatendimento);
		assertEquals("Carla Dias", c._vnome.getText());
		// The 11 digits typed come back formatted as a mobile number mask.
		assertEquals("(19) 9876-54321", c._vcelular.getText());
		// The detail joins the vehicle names with "," and no space, while the table stores their
		// ids as '1,3'.
		assertEquals("Onix,S10", c._vveiculos.getText());
		assertEquals("Frotista", c._vtags.getText());
		action(c._acb, main._id_action_salva);
		cadastrarhistorico h = next(cadastrarhistorico.class);
		h._vobservacao.setText("Vai trazer a esposa");
		click(h, "Cadastrar Histórico");
		idle(100);
		assertEquals("Vai trazer a esposa", c._vtablehistorico._getvalue(1, 0));
		action(c._acb, main._id_action_config);
		cadastraragendamento a = next(cadastraragendamento.class);
		// The positive reply accepts the date dialog that the icon opens.
		answer(null, AlertDialog.BUTTON_POSITIVE);
		a._vdataicon.getObject().performClick();
		// "1430" is stored as 14:30:00, as the query below checks.
		a._vhora.setText("1430");
		a._vdescricao.setText("Ligar");
		click(a, "Cadastrar Agendamento");
		assertTrue(a.isFinishing());
		assertEquals(1, count("SELECT count(*) FROM agendamento WHERE idObjeto = 3 AND tipo = 'Retorno' AND status = 0 AND descricao = 'Ligar' AND android = 1 AND data LIKE '% 14:30:00'"));
		assertEquals(1, count("SELECT count(*) FROM historico_atendimento WHERE idAtendimento = 3 AND idAcao = 46 AND android = 1"));
		back(c);
		assertTrue(c.isFinishing());
		// Going back refreshes the list, so the new lead is now row 0.
		assertEquals("Carla Dias", l._vtableatendimentos._getvalue(0, 0));
		// idVendedor '7' is the code the seeded type "2" user received in start.
		assertEquals(1, count("SELECT count(*) FROM atendimento WHERE id = 3 AND veiculos = '1,3' AND tags = '2' AND idVendedor = '7' AND android = 1"));
	}

	@Test
	public void theListOpensALeadWhoseNotesOpenTheirDetail() throws Exception {
		main m = start("2");
		click(m, "Atendimento");
		listaratendimentos l = next(listaratendimentos.class);
		// Column 1 shows the status name taken from status_atendimento, not its id.
		assertEquals("Em andamento", l._vtableatendimentos._getvalue(1, 1));
		clickRow(l._vtableatendimentos, 1);
		consultaratendimento c = next(consultaratendimento.class);
		assertEquals(1, main._vcodigoatendimento);
		assertEquals("Ana", c._vnome.getText());
		assertEquals("S10", c._vveiculos.getText());
		// The detail shows the seconds of the opening time, unlike the list.
		assertEquals("05/01/2024 10:00:00", c._vdataabertura.getText());
		// Tab 1 holds the history table.
		c._tabs.getObject().setCurrentTab(1);
		clickRow(c._vtablehistorico, 0);
		// The row without the action 46 note starts no activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		clickRow(c._vtablehistorico, 1);
		consultarhistorico h = next(consultarhistorico.class);
		assertEquals("06/01/2024 11:00:00", h._vdata.getText());
		assertEquals("Gostou do test drive", h._vdescricao.getText());
	}

	@Test
	public void aReceptionistPicksTheSellerFromTheQueue() throws Exception {
		startServer();
		main m = start("1");
		click(m, "Atendimento");
		action(next(listaratendimentos.class)._acb, main._id_action_salva);
		cadastraratendimento f = next(cadastraratendimento.class);
		// The first seller in the queue comes from the test server's data. The next button moves
		// to the following seller.
		assertEquals("Carlos Almeida", f._vvendedor.getText());
		f._vbotaoproximo.getObject().performClick();
		assertEquals("Beatriz Souza", f._vvendedor.getText());
		assertEquals(android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, f._vemail.getObject().getInputType() & android.text.InputType.TYPE_MASK_VARIATION);
		f._vnome.setText("Davi");
		f._vtelefone.setText("1932321010");
		assertEquals("(19) 3232-1010_", f._vtelefone.getText());
		// Entry 2 of the origin spinner is stored as 'email'.
		f._vorigem.getObject().setSelection(2);
		click(f, "Cadastrar Atendimento");
		assertEquals(1, count("SELECT count(*) FROM atendimento WHERE nome = 'Davi' AND telefone = '(19) 3232-1010' AND celular IS NULL AND origem = 'email' AND idVendedor = '8' AND idAtendente = '3'"));
		next(consultaratendimento.class);
	}

	@Test
	public void anEmptyQueueLoadsAndTheFormAsksForASeller() throws Exception {
		startServer();
		// Every type "2" user is removed from the server data under its lock, so the seller queue
		// loads empty.
		synchronized (server) { ((java.util.List<?>) server.data().get("usuarios")).removeIf(u -> "2".equals(((java.util.Map<?, ?>) u).get("TIPO_USUARIO"))); }
		main m = start("1");
		click(m, "Atendimento");
		action(next(listaratendimentos.class)._acb, main._id_action_salva);
		cadastraratendimento f = next(cadastraratendimento.class);
		// Loading the empty queue leaves no dialog showing.
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", f._vvendedor.getText());
		f._vnome.setText("Davi");
		f._vtelefone.setText("1932321010");
		StringBuilder shown = new StringBuilder();
		answer(shown, AlertDialog.BUTTON_POSITIVE);
		click(f, "Cadastrar Atendimento");
		assertEquals("Nenhum vendedor na fila!\n", shown.toString());
		// The save is refused, so only the two seeded leads exist.
		assertEquals(2, count("SELECT count(*) FROM atendimento"));
	}

	@Test
	public void formsRefuseWhatIsMissing() throws Exception {
		main m = start("2");
		// The e-mail requirement is set through the app's own connection after main has started.
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET EMAIL_OBRIGATORIO = 'S'");
		click(m, "Atendimento");
		listaratendimentos l = next(listaratendimentos.class);
		action(l._acb, main._id_action_salva);
		cadastraratendimento f = next(cadastraratendimento.class);
		StringBuilder shown = new StringBuilder();
		f._vnome.setText("Jo");
		answer(shown, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE);
		click(f, "Cadastrar Atendimento");
		f._vnome.setText("Joana");
		click(f, "Cadastrar Atendimento");
		f._vcelular.setText("19987654321");
		f._vemail.setText("j@");
		click(f, "Cadastrar Atendimento");
		back(f);
		assertFalse(f.isFinishing());
		// "Jo" is refused as a name, and "Joana" without a phone is refused. With a phone, "j@"
		// still gives the e-mail message.
		assertEquals("Especifique o nome do cliente!\nPreencha no mínimo um telefone para contato!\nPreencha o e-mail!\nTem certeza que deseja cancelar este registro?\n", shown.toString());
		answer(null, AlertDialog.BUTTON_POSITIVE);
		// This time the cancel question gets a positive reply, so the form closes without
		// inserting.
		back(f);
		assertTrue(f.isFinishing());
		assertEquals(2, count("SELECT count(*) FROM atendimento"));
		clickRow(l._vtableatendimentos, 0);
		consultaratendimento c = next(consultaratendimento.class);
		action(c._acb, main._id_action_salva);
		cadastrarhistorico h = next(cadastrarhistorico.class);
		// An observation of only spaces counts as empty.
		h._vobservacao.setText("  ");
		answer(shown, AlertDialog.BUTTON_POSITIVE);
		click(h, "Cadastrar Histórico");
		assertFalse(h.isFinishing());
		action(c._acb, main._id_action_config);
		cadastraragendamento a = next(cadastraragendamento.class);
		// The three clicks give three messages in turn: no date, the hour "14", and the hour
		// "2561", which reads as 25:61.
		answer(shown, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_POSITIVE);
		click(a, "Cadastrar Agendamento");
		a._vdata.setText("10/10/2030");
		a._vhora.setText("14");
		click(a, "Cadastrar Agendamento");
		a._vhora.setText("2561");
		click(a, "Cadastrar Agendamento");
		assertFalse(a.isFinishing());
		assertTrue(shown.toString().endsWith("registro?\nPreencha a observação!\nPreencha a data do agendamento\nPreencha a hora do agendamento\nHorário inválido!\n"));
		// None of the refused forms wrote an appointment or a history row for lead 2.
		assertEquals(0, count("SELECT count(*) FROM agendamento") + count("SELECT count(*) FROM historico_atendimento WHERE idAtendimento = 2"));
	}
}
