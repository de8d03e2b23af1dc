/*
 * Robolectric tests of the app's secondary screens, built on the AppTest harness. Each test seeds
 * goup.db, starts main, clicks a menu button, opens the activity that the click started and checks
 * its state. The tests cover saving the connection settings and logging in with them, the
 * appointment list and its link to a lead, the vehicle report, the due-appointment notification
 * service and the way a sync renumbers ids, and the refusals for blank fields and for a user type
 * without agenda access. answer() is queued before the click that raises the dialog it handles.
 */
package com.zendaria.goup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ExtrasTest extends AppTest {
	/**
	 * Takes the next intent that an activity started, checks that it targets c, and builds the
	 * activity from that same intent. If nothing was started, the null intent ends the test with
	 * an exception.
	 */
	private static <T extends Activity> T open(Class<T> c) {
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, i).setup().get();
		// Lets the new activity's posted work run before the caller inspects it.
		idle(100);
		return a;
	}

	private static void click(String button) {
		click(main.mostCurrent, button);
	}

	/**
	 * Reads company, user and password joined by slashes, such as "1/7/1234".
	 */
	private static String config() {
		return main._vsql.ExecQuerySingleResult("SELECT CD_EMPRESA || '/' || CD_USUARIO || '/' || DS_SENHA FROM CONFIGURACOES");
	}

	/** A seller whose data was received: two leads, their appointments and the report. */
	private static void seedSeller() throws Exception {
		// The rows go into the database file before main opens it.
		SQLiteDatabase db = seedDb();
		db.execSQL("UPDATE CONFIGURACOES SET TIPO_USUARIO = '2', CD_EMPRESA = '1', CD_USUARIO = '7', DS_SENHA = '1234'");
		db.execSQL("INSERT INTO atendimento (id, nome, idStatus, dataAbertura, idVendedor, idAtendente, veiculos, tags) VALUES (2, 'Mariana Lopes', 2, '2024-05-01 10:00:00', '7', '3', '', ''), (3, 'Paulo Mendes', 1, '2024-05-02 09:40:00', '7', '0', '', '')");
		// One appointment lies far in the future and one long past, so only the past one is due in
		// the notification test.
		db.execSQL("INSERT INTO agendamento (id, idObjeto, tipo, status, data, clienteNome, descricao) VALUES (1, 2, 'Retorno', 0, '2999-01-02 10:00:00', 'Mariana Lopes', 'Retornar ao cliente'), (2, 3, 'Retorno', 0, '2000-03-04 15:30:00', 'Paulo Mendes', 'Apresentar o HB20')");
		db.execSQL("INSERT INTO relatorio_veiculos_venda (periodo, veiculo, quantidade) VALUES ('Semana', 'HB20', 2), ('Ano', 'Onix', 5)");
		db.close();
	}

	/**
	 * Joins one table row's cells with '|', such as "Semana|HB20|2".
	 */
	private static String row(table t, int r) throws Exception {
		StringBuilder b = new StringBuilder();
		for (int c = 0; c < t._vnumcolunas; c++) b.append(c > 0 ? "|" : "").append(t._getvalue(c, r));
		return b.toString();
	}

	@Test
	public void configuracoesFromConexaoAreSavedAndAtualizarDadosLogsInWithThem() throws Exception {
		startServer();
		SQLiteDatabase db = seedDb();
		db.execSQL("UPDATE CONFIGURACOES SET CD_EMPRESA = '2', CD_USUARIO = '5', DS_SENHA = 'x'");
		db.close();
		startMain();
		// Conexão asks which action to take: NEUTRAL leads to the settings screen opened below,
		// and NEGATIVE, used later, starts the data update.
		answer(null, AlertDialog.BUTTON_NEUTRAL);
		click("Conexão");
		utilsconfiguracao c = open(utilsconfiguracao.class);
		// The screen shows the stored user, here 5 from the seed.
		assertEquals("5", c._vusuario.getText());
		c._vempresa.setText("1");
		// The spaces are trimmed on save, because config() reads back 7 with none.
		c._vusuario.setText(" 7 ");
		c._vsenha.setText("1234");
		click(c, "Salvar");
		assertEquals("1/7/1234", config());
		// A valid save closes the settings screen.
		assertTrue(c.isFinishing());
		answer(null, AlertDialog.BUTTON_NEGATIVE);
		click("Conexão");
		// Each pass runs the looper for one more second, for up to 30 passes.
		for (int n = 0; n < 30 && main._vtipousuario.isEmpty(); n++) idle(1000);   // the sync sleeps between its steps
		assertEquals("2", main._vtipousuario);
		assertEquals("Carlos Almeida", main._vsql.ExecQuerySingleResult("SELECT NM_USUARIO FROM CONFIGURACOES"));
	}

	@Test
	public void agendaListsTheAppointmentsByDateAndARowOpensItsLead() throws Exception {
		seedSeller();
		startMain();
		click("Agenda");
		listaragendamento l = open(listaragendamento.class);
		table t = l._vtableagendamento;
		// Sorted by date, so the year-2000 appointment comes first although it was inserted
		// second.
		assertEquals(2, t._vdados.getSize());
		// Columns are the date reformatted as dd/MM/yyyy HH:mm, the client, the description and
		// the lead id: '2000-03-04 15:30:00' becomes "04/03/2000 15:30".
		assertEquals("04/03/2000 15:30|Paulo Mendes|Apresentar o HB20|3", row(t, 0));
		assertEquals("02/01/2999 10:00|Mariana Lopes|Retornar ao cliente|2", row(t, 1));
		((anywheresoftware.b4a.objects.LabelWrapper[]) t._vlabels.Get(1))[1].getObject().performClick();
		// Clicking a cell of row 1 selects its lead, id 2, and opens that lead's record.
		assertEquals(2, main._vcodigoatendimento);
		consultaratendimento a = open(consultaratendimento.class);
		assertEquals("Mariana Lopes", a._vnome.getText());
	}

	@Test
	public void adicionalShowsTheVehicleReport() throws Exception {
		seedSeller();
		startMain();
		click("Adicional");
		table t = open(gerenciamento.class)._vtablerelatorio;
		assertEquals(2, t._vdados.getSize());
		assertEquals("Semana|HB20|2", row(t, 0));
		assertEquals("Ano|Onix|5", row(t, 1));
	}

	@Test
	public void anAppointmentThatFallsDueIsNotifiedOnce() throws Exception {
		seedSeller();
		startMain();
		// The first started service is skipped; the second must be the notification service.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(notificationservice.class.getName(), i.getComponent().getClassName());
		// An appointment with status 1 in the past, which must not be notified.
		main._vsql.ExecNonQuery("INSERT INTO agendamento (id, idObjeto, status, data, clienteNome, descricao) VALUES (3, 2, 1, '2000-01-01 08:00:00', 'Mariana Lopes', 'Feito')");
		Robolectric.buildService(notificationservice.class, i).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) context().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		ShadowNotificationManager sn = shadowOf(nm);
		// Exactly one notification: the open, past appointment 2. Notification ids equal
		// appointment ids.
		assertEquals(1, sn.size());
		assertEquals("Agendamento: Paulo Mendes", shadowOf(sn.getNotification(2)).getContentTitle());
		assertEquals("Apresentar o HB20", shadowOf(sn.getNotification(2)).getContentText());
		nm.cancelAll();
		// Moving appointment 1 into the past makes it due. After 30 s of looper time it is
		// notified, and appointment 2 is not notified again.
		main._vsql.ExecNonQuery("UPDATE agendamento SET data = '2001-01-01 09:00:00' WHERE id = 1");
		idle(30000);
		assertEquals(1, sn.size());
		assertNotNull(sn.getNotification(1));
		// Atualizar dados: the device's lead and appointment come back under the server's ids (8 and 4), beside the server's own
		nm.cancelAll();
		// android = 1 marks the rows made on the device, which the sync sends.
		main._vsql.ExecNonQuery("UPDATE atendimento SET android = 1 WHERE id = 3");
		main._vsql.ExecNonQuery("UPDATE agendamento SET android = 1 WHERE id = 2");
		startServer();
		answer(null, AlertDialog.BUTTON_NEGATIVE);
		click("Conexão");
		for (int n = 0; n < 5; n++) idle(100);
		// The device's appointment now carries the server's id 4.
		assertEquals("4", main._vsql.ExecQuerySingleResult("SELECT id FROM agendamento WHERE descricao = 'Apresentar o HB20'"));
		idle(30000);
		assertNull(sn.getNotification(4));   // the appointment notified before the sync, under its new id
		assertEquals(1, sn.size());
		// The one notification left is the server's own appointment 2, with its own description.
		assertEquals("Ligar para apresentar o HB20", shadowOf(sn.getNotification(2)).getContentText());
	}

	@Test
	public void refusals() throws Exception {
		SQLiteDatabase db = seedDb();
		// User type '1', which the agenda refuses below.
		db.execSQL("UPDATE CONFIGURACOES SET TIPO_USUARIO = '1', CD_EMPRESA = '1', CD_USUARIO = '3', DS_SENHA = '1234'");
		db.close();
		startMain();
		answer(null, AlertDialog.BUTTON_NEUTRAL);
		click("Conexão");
		utilsconfiguracao c = open(utilsconfiguracao.class);
		StringBuilder shown = new StringBuilder();
		// A user of only spaces counts as empty.
		c._vusuario.setText("  ");
		answer(shown, AlertDialog.BUTTON_POSITIVE);
		click(c, "Salvar");
		c._vusuario.setText("3");
		c._vsenha.setText("");
		answer(shown, AlertDialog.BUTTON_POSITIVE);
		click(c, "Salvar");
		// Each refusal shows one message, answered with POSITIVE. The settings stay as seeded and
		// the screen stays open.
		assertEquals("Preencha o usuário!\nPreencha a senha!\n", shown.toString());
		assertEquals("1/3/1234", config());
		assertFalse(c.isFinishing());
		shown.setLength(0);
		answer(shown, AlertDialog.BUTTON_POSITIVE);
		click("Agenda");
		assertEquals("Você não tem acesso ao menu agendamentos!\n", shown.toString());
		// After the refusal, no activity was started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
