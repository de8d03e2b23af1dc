/*
 * Runs main's data exchange against the crmserver.CrmServer from AppTest: the Conexão button's
 * update flow, the version check that downloads and installs an APK, and the sendservice timer
 * that uploads pending leads. Each test seeds goup.db through seedUser before startServer and
 * startMain, then drives dialogs with conexao. It checks the local SQLite rows through sql and the
 * server's rows through serverLeads. Local leads carry an android value: the tests show a row with
 * 1 turning to -1 once sendservice sends it, and a row with 0 being left alone.
 */
package com.zendaria.goup;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Conexão → "Atualizar dados", the version update and sendservice, against the server stand-in. */
public class SyncTest extends AppTest {
	/**
	 * The format arguments are id, date and android; %<d reuses the id in the name, so id 50 gives
	 * 'Lead 50'. idVendedor '7' matches the user that seedUser stores.
	 */
	private static final String PENDING = "INSERT INTO atendimento (id, nome, idStatus, idVendedor, dataAbertura, android) VALUES (%d, 'Lead %<d', 1, '7', '%s 08:00:00', %d)";

	/** goup.db with user 1/7 and the given password, and local leads (id, android) pairs. */
	private static void seedUser(String senha, int... leads) throws Exception {
		SQLiteDatabase db = seedDb();
		db.execSQL("UPDATE CONFIGURACOES SET CD_EMPRESA = '1', CD_USUARIO = '7', DS_SENHA = ?", new Object[] {senha});
		// leads is read in pairs, so an odd count throws at leads[i + 1]. For example, (50, 1, 52,
		// 0) inserts lead 50 with android 1 and lead 52 with android 0, both opened today at
		// 08:00.
		for (int i = 0; i < leads.length; i += 2) db.execSQL(String.format(PENDING, leads[i], java.time.LocalDate.now(), leads[i + 1]));
		// Closed here, before any test starts the server and main.
		db.close();
	}

	private static String sql(String query) {
		// Goes through main's static _vsql connection, the one the app itself writes with, so it
		// only works after startMain.
		return main._vsql.ExecQuerySingleResult(query);
	}

	/** Conexão → the given answers to its dialogs, then lets the HTTP jobs and the resumable subs (Sleep) run. */
	private static String conexao(main m, Object... buttons) {
		StringBuilder shown = new StringBuilder();
		// Queued before the click, so each dialog the click opens gets the next button in order
		// and appends its message to shown.
		answer(shown, buttons);
		click(m, "Conexão");
		for (int i = 0; i < 5; i++) idle(100);
		return shown.toString();
	}

	/** sendservice as main started it: created, then its start command run. */
	private static void startSendservice() {
		// Takes the service start that main recorded; the assert fails if main started anything
		// other than sendservice.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(sendservice.class.getName(), started.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so the test builds it with no
		// flags and start id 1.
		Robolectric.buildService(sendservice.class, started).create().startCommand(0, 1);
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> serverLeads() {
		// server.data() holds the table rows under tabelas, one list of row maps per table.
		return (List<Map<String, Object>>) ((Map<String, Object>) server.data().get("tabelas")).get("atendimento");
	}

	@Test
	public void atualizarDadosSendsReceivesReloadsAndChecksTheVersion() throws Exception {
		// Lead 50 is pending with android 1.
		seedUser("1234", 50, 1);
		startServer();
		main m = startMain();
		assertEquals("0", m._labelgeralatendimentovalor.getText());
		// The negative button on the first dialog picks the data update, and that question is the
		// only dialog shown.
		assertEquals("Deseja atualizar dados ou alterar configurações?\n", conexao(m, AlertDialog.BUTTON_NEGATIVE));
		// After the exchange the lead is the server's last row and comes back locally with android
		// 0. The user name is filled in from the server, and the local table holds the 5 imported
		// rows.
		assertEquals("Lead 50", serverLeads().get(serverLeads().size() - 1).get("nome"));
		assertEquals("no company page in cleartext", List.of(), server.cleartext());
		assertEquals("0", sql("SELECT android FROM atendimento WHERE nome = 'Lead 50'"));
		assertEquals("Carlos Almeida", sql("SELECT NM_USUARIO FROM CONFIGURACOES"));
		assertEquals("5", sql("SELECT count(*) FROM atendimento"));
		assertEquals("2", m._labelgeralatendimentovalor.getText());
		// The version check leaves the server's APK file name in cache file 3. With the server's
		// default serial, no install activity is started.
		assertEquals("2019012301.apk", new String(Files.readAllBytes(new File(context().getCacheDir(), "3").toPath())));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aNewerServerVersionIsDownloadedAndInstalled() throws Exception {
		seedUser("1234");
		startServer();
		Map<String, Object> versao = (Map<String, Object>) server.data().get("versao");
		// Changed under the server's monitor because the server answers requests on other threads.
		synchronized (server) { versao.put("serial", "2019030101"); }
		main m = startMain();
		// Negative picks the data update; positive then accepts the update offer, which is the
		// last dialog shown.
		String shown = conexao(m, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
		assertTrue(shown, shown.endsWith("Uma nova versão está disponível, deseja atualizar agora?\n"));
		byte[] sent = Base64.getDecoder().decode((String) versao.get("apkBase64"));
		// The file saved in the private files directory must match the server's base64 APK byte
		// for byte.
		assertArrayEquals(sent, Files.readAllBytes(new File(context().getFilesDir(), "goup.apk").toPath()));
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The install intent carries a content URI with read permission, and through the app's
		// resolver it serves those same bytes.
		try (java.io.InputStream in = context().getContentResolver().openInputStream(install.getData())) {
			assertArrayEquals("the installer reads the private copy", sent, in.readAllBytes());
		}
		assertTrue(m.isFinishing());
	}

	@Test
	public void sendserviceSendsPendingRowsOnItsTimer() throws Exception {
		// Leads 50 and 51 are pending with android 1; lead 52 has android 0.
		seedUser("1234", 50, 1, 51, 1, 52, 0);
		startServer();
		startMain();
		startSendservice();
		// Nothing is sent at 29 s but everything is by 31 s, which places sendservice's first send
		// between the two.
		idle(29000);
		assertEquals("1", sql("SELECT android FROM atendimento WHERE id = 50"));
		idle(2000);
		assertEquals("-1,-1,0", sql("SELECT group_concat(android) FROM (SELECT android FROM atendimento ORDER BY id)"));
		// The server starts with 7 leads, as atualizarDadosErrors shows, so the two uploads make
		// 9. The ids it assigns, 8 and 9, are written back into idSistema, and lead 52 keeps none.
		assertEquals(9, serverLeads().size());
		assertEquals("8,9,", sql("SELECT group_concat(ifnull(idSistema, '')) FROM (SELECT idSistema FROM atendimento ORDER BY id)"));
		// The sending flag is cleared again once the send ends.
		assertFalse(main._venviadodados);
	}

	@Test
	public void atualizarDadosErrors() throws Exception {
		seedUser("errada", 50, 1);
		startServer();
		main m = startMain();
		int no = AlertDialog.BUTTON_NEGATIVE, ok = AlertDialog.BUTTON_POSITIVE;
		// The two login failures differ by the trailing '!': the one seen while a lead is pending
		// has none, and lead 50 stays unsent. The one seen once nothing is pending ends with '!'.
		assertTrue(conexao(m, no, ok).endsWith("\nUsuário ou senha inválida\n"));
		assertEquals("1", sql("SELECT android FROM atendimento WHERE id = 50"));
		main._vsql.ExecNonQuery("UPDATE atendimento SET android = 0");
		assertTrue(conexao(m, no, ok).endsWith("\nUsuário ou senha inválida!\n"));
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET DS_SENHA = '1234'");
		conexao(m, no);
		assertEquals("Carlos Almeida", sql("SELECT NM_USUARIO FROM CONFIGURACOES"));
		// A successful update just before makes an immediate repeat be refused with the wait
		// message.
		assertTrue(conexao(m, no, ok).endsWith("\nVocê solicitou dados a pouco tempo, aguarde alguns minutos!\n"));
		// Row 3 comes from the import; android 3 on it is enough to block the update as "being
		// sent".
		main._vsql.ExecNonQuery("UPDATE atendimento SET android = 3 WHERE id = 3");
		assertTrue(conexao(m, no, ok).endsWith("\nVocê tem registros sendo enviados neste momento, tente novamente mais tarde\n"));
		// None of the refused attempts added a lead to the server's 7.
		assertEquals(7, serverLeads().size());
	}

	@SuppressWarnings("unchecked")
	@Test
	public void credentialsWithFormCharactersReachTheServer() throws Exception {
		// '+', '&' and '=' change a form-encoded body unless they are escaped. The server user
		// gets the same password, so login succeeds only if it arrives intact.
		seedUser("1+2&senha=3", 50, 1);
		startServer();
		synchronized (server) { ((List<Map<String, Object>>) server.data().get("usuarios")).get(0).put("senha", "1+2&senha=3"); }
		main m = startMain();
		conexao(m, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("0", sql("SELECT android FROM atendimento WHERE nome = 'Lead 50'"));
		assertEquals("Carlos Almeida", sql("SELECT NM_USUARIO FROM CONFIGURACOES"));
		// A second pending lead added after the update is sent by sendservice with the same
		// credentials and becomes -1.
		main._vsql.ExecNonQuery(String.format(PENDING, 51, java.time.LocalDate.now(), 1));
		startSendservice();
		idle(31000);
		assertEquals("-1", sql("SELECT android FROM atendimento WHERE id = 51"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void aFailedImportKeepsTheLocalData() throws Exception {
		seedUser("1234", 50, 0);
		startServer();
		Map<String, Object> semColuna = new java.util.HashMap<>(Map.of("id", 9L, "semColuna", "x"));
		// The extra row has a column that the local cor table lacks, which makes the import fail.
		synchronized (server) { ((List<Map<String, Object>>) ((Map<String, Object>) server.data().get("tabelas")).get("cor")).add(semColuna); }
		main m = startMain();
		String shown = conexao(m, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE);
		assertTrue(shown, shown.endsWith("\nOcorreu um erro ao receber os dados\n"));
		// After the failure the local lead table is as before, holding only Lead 50.
		assertEquals("Lead 50", sql("SELECT group_concat(nome) FROM atendimento"));
	}

	@Test
	public void sendserviceFailedOrBusySends() throws Exception {
		seedUser("errada", 50, 1);
		startServer();
		startMain();
		startSendservice();
		idle(31000);
		// With the wrong password the lead stays at 1 and the sending flag is still cleared.
		assertEquals("1", sql("SELECT android FROM atendimento WHERE id = 50"));
		assertFalse(main._venviadodados);
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET DS_SENHA = '1234'");
		main._vsql.ExecNonQuery(String.format(PENDING, 51, java.time.LocalDate.now(), 2));
		idle(30000);
		// With a row at android 2 present, the next timer run sends nothing, even with the right
		// password: both rows keep their values and the server stays at 7.
		assertEquals("1,2", sql("SELECT group_concat(android) FROM (SELECT android FROM atendimento ORDER BY id)"));
		assertEquals(7, serverLeads().size());
	}
}
