/*
 * These tests cover the quote (orçamento) flow of a lead: registering quotes in each payment form,
 * listing and opening them, sending them by e-mail, and syncing with the test server. seed writes
 * lead 1 and its reference tables, then starts main. openLead opens the lead's quote tab as the
 * list would. newQuote fills a form with value 45000 and year "20242025". press sets the dialog
 * replies, clicks a button by its text, and returns the dialog messages without the e-mail
 * prompts. The view helpers walk the visible TextViews depth-first, so expected strings follow the
 * layout order.
 */
package com.zendaria.goup;

import android.app.AlertDialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.EditTextWrapper;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QuotesTest extends AppTest {
	/**
	 * These are short aliases for the dialog buttons passed to answer.
	 */
	static final int OK = AlertDialog.BUTTON_POSITIVE, NO = AlertDialog.BUTTON_NEGATIVE;
	/**
	 * TODAY is computed once, when the class loads, in the default time zone. Dates accepted from
	 * the date dialogs are expected to equal it.
	 */
	static final String TODAY = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());

	/** A lead (id 1) of a seller with the given AGENDA_AUTO, vehicles, colours, banks, and an optional quote; then main. */
	private static void seed(String agendaAuto, String quote) throws Exception {
		SQLiteDatabase db = seedDb();
		// RETORNO '3' reappears as the return shown in the financing form and stored in
		// orcamento.retorno.
		db.execSQL("UPDATE CONFIGURACOES SET TIPO_USUARIO = '2', AGENDA_AUTO = ?, CD_USUARIO = '7', DS_SENHA = '1234', CD_EMPRESA = '1', RETORNO = '3'", new Object[] {agendaAuto});
		db.execSQL("INSERT INTO atendimento (id, nome, telefone, email, idStatus, dataAbertura, veiculos, tags) VALUES (1, 'Maria Souza', '(11) 3333-4444', 'maria@example.com', 1, '2025-03-01 10:00:00', '1', '')");
		db.execSQL("INSERT INTO veiculo (id, nome, novo, usado) VALUES (1, 'Onix LT', 1, 0), (2, 'Cruze LTZ', 1, 0), (4, 'Corolla XEi', 0, 1)");
		db.execSQL("INSERT INTO cor (id, nome) VALUES (1, 'Branco'), (3, 'Preto')");
		db.execSQL("INSERT INTO banco (nome) VALUES ('Itaú'), ('Outros')");
		// The quote string is spliced in as the values of the listed columns, in that order.
		if (quote != null) db.execSQL("INSERT INTO orcamento (id, idAtendimento, item, idFormaPagamento, valor, anoFabMod, nParcelas, especificacao, status) VALUES (" + quote + ")");
		db.close();
		startMain();
	}

	/** As listaratendimentos opens a lead (main._vcodigoatendimento, then the activity), then its Orçamento tab. */
	private static consultaratendimento openLead() {
		// The code must be set before the activity is built, because that is how the list hands
		// over the lead.
		main._vcodigoatendimento = 1;
		Robolectric.buildActivity(consultaratendimento.class).setup();
		idle(300);
		consultaratendimento c = consultaratendimento.mostCurrent;
		// Tab 2 is the quote tab.
		c._tabs.getObject().setCurrentTab(2);
		idle(300);
		return c;
	}

	private static void started(Class<? extends android.app.Activity> cls) {
		android.content.Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		Robolectric.buildActivity(cls, i).setup();
		idle(300);
	}

	private static List<TextView> views(View v, List<TextView> out) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add((TextView) v);
		// Only each view's own visibility is tested. The children of a hidden group are still
		// visited and added if they are visible themselves.
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	private static String texts(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
		StringBuilder s = new StringBuilder();
		for (TextView t : views(w.getObject(), new ArrayList<>())) s.append(t.getText()).append('|');
		return s.toString();
	}

	/** Clicks the view that holds the text, or its nearest clickable parent (a quote panel). */
	private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w, String text) {
		for (TextView t : views(w.getObject(), new ArrayList<>()))
			if (t.getText().toString().equals(text)) {
				View v = t;
				while (!v.hasOnClickListeners()) v = (View) v.getParent();
				v.performClick();
				idle(200);
				return;
			}
		fail("no " + text + " in " + texts(w));
	}

	private static void type(EditTextWrapper e, String s) {
		e.getObject().setText(s);
	}

	private static StringBuilder reply(Object... steps) {
		StringBuilder m = new StringBuilder();
		answer(m, steps);
		return m;
	}

	private static cadastrarorcamento newQuote(consultaratendimento c, int forma) {
		click(c._vpanelorcamento, "Cadastrar Orçamento");
		started(cadastrarorcamento.class);
		cadastrarorcamento q = cadastrarorcamento.mostCurrent;
		q._vformapagamento.getObject().setSelection(forma);
		type(q._vvalor, "45000");
		type(q._vanofab, "20242025");
		return q;
	}

	/** Presses the button answering the dialogs; returns their messages less the e-mail questions. */
	private static String press(anywheresoftware.b4a.objects.ViewWrapper<?> w, String button, Object... steps) {
		StringBuilder m = reply(steps);
		click(w, button);
		idle(500);
		// Both e-mail prompts are removed, so a save that succeeds returns "".
		return m.toString().replace("Deseja enviar um e-mail deste orçamento?\n", "").replace("Preencha o e-mail que deseja enviar\n", "");
	}

	private static String save(cadastrarorcamento q, Object... steps) {
		return press(q._vscroll, "Cadastrar Orçamento", steps);
	}

	private static String send(consultaratendimento c, Object... steps) {
		click(c._vpanelorcamento, "Onix LT");
		started(consultarorcamento.class);
		return press(consultarorcamento.mostCurrent._vscroll, "Enviar por E-mail", steps);
	}

	/** Conexão → Atualizar dados, then the HTTP jobs and the resumable subs run. */
	private static void sync() {
		// The NO reply goes to the dialog that Conexão raises before the update.
		answer(null, NO);
		click(main.mostCurrent, "Conexão");
		// Several idle rounds let the chained HTTP jobs and resumable subs finish.
		for (int i = 0; i < 5; i++) idle(100);
	}

	private static String db(String sql) {
		return main._vsql.ExecQuerySingleResult(sql);
	}

	@Test
	public void aQuoteOfEachPaymentFormIsRegisteredListedAndOpenedWithItsValues() throws Exception {
		startServer();
		seed("N", null);
		consultaratendimento c = openLead();
		// Forms 0 to 3 are Financiado, Parcelado, A Vista and BNDES, as the formas array below
		// lists them.
		for (int f = 0; f < 4; f++) {
			cadastrarorcamento q = newQuote(c, f);
			if (f == 0 || f == 2) type(q._vvalor, "152000.50");
			if (f == 0) { type(q._vfin_numparcela, "48"); type(q._vfin_taxa, "10500.75"); type(q._vfin_coef, "0.0700000"); }
			if (f == 1) { q._vpar_espec.getObject().setSelection(1); type(q._vpar_numparcela, "10"); }
			if (f == 3) { type(q._vbnd_numparcela, "12"); type(q._vbnd_cartao, "1234567812345678"); type(q._vbnd_vencimento, "122030"); type(q._vbnd_bandeira, "Visa"); type(q._vbnd_codseguranca, "123"); }
			reply(OK);
			q._vdatavalidadeicon.getObject().performClick();
			reply(OK);
			q._vdataagendamentoicon.getObject().performClick();
			type(q._vhoraagendamento, "1430");
			// NO declines the e-mail question, so saving shows no other message and closes the
			// form.
			assertEquals("", save(q, NO));
			assertTrue(q.isFinishing());
		}
		assertEquals("Orçamento cadastrado com sucesso", ShadowToast.getTextOfLatestToast());
		// Registering a quote moves the lead from status 1 to 2.
		assertEquals("2", db("SELECT idStatus FROM atendimento WHERE id = 1"));
		String[] a = TODAY.split("-");
		// Each of the four quotes added a 'Retorno' appointment for today at 14:30.
		assertEquals("4 " + TODAY + " 14:30:00 Maria Souza", db("SELECT count(*) || ' ' || max(data) || ' ' || max(clienteNome) FROM agendamento WHERE idObjeto = 1 AND tipo = 'Retorno'"));
		// The panel lists the newest quote first: BNDES, A Vista, Parcelado, Financiado.
		assertEquals("Onix LT|R$ 45,000.00|BNDES|Onix LT|R$ 152,000.50|A Vista|Onix LT|R$ 45,000.00|Parcelado|Onix LT|R$ 152,000.50|Financiado|Cadastrar Orçamento|",
				texts(c._vpanelorcamento).replace("l|", ""));
		String[] shown = {
			"Número de Parcelas|48|Coeficiente|Valor Parcela|0.0700000|R$ 11.375,09|Banco|Itaú|Taxa Cadastro|R$ 10.500,75|",
			"Especificação|Cheque|Número de Parcelas|10|Total Parcela|R$ 45.000,00|",
			"",
			"Número de Parcelas|12|Cartão|1234-5678-1234-5678|Vencimento|12/2030|Bandeira|Visa|Cód. Segurança|123|"};
		String[] formas = {"Financiado", "Parcelado", "A Vista", "BNDES"}, valores = {"152.000,50", "45.000,00", "152.000,50", "45.000,00"};
		for (int f = 0; f < 4; f++) {
			click(c._vpanelorcamento, formas[f]);
			started(consultarorcamento.class);
			// The validity date is TODAY rearranged as dd/MM/yyyy.
			assertEquals("Orçamento #" + (f + 1) + "|Veículo|Onix LT|Ano Fab/Mod|2024/2025|Validade|" + a[2] + "/" + a[1] + "/" + a[0] + "|Forma Pagamento|" + formas[f]
					+ "|Valor|R$ " + valores[f] + "|" + shown[f] + "Enviar por E-mail|", texts(consultarorcamento.mostCurrent._vscroll));
		}
		sync();
		synchronized (server) {
			List<?> o = (List<?>) ((Map<?, ?>) server.data().get("tabelas")).get("orcamento");
			// The four quotes reach the server in insert order, so size-4 is the financed quote
			// and size-2 is the cash quote.
			Map<?, ?> fin = (Map<?, ?>) o.get(o.size() - 4), vista = (Map<?, ?>) o.get(o.size() - 2);
			assertEquals(152000.5, Double.parseDouble(String.valueOf(vista.get("valor"))), 0);
			assertEquals("152000.50 11375.09 10500.75", fin.get("valor") + " " + fin.get("valorParcela") + " " + fin.get("tac"));
		}
	}

	@Test
	public void theEMailOfAQuoteIsSentAndLandsInTheServerOutbox() throws Exception {
		startServer();
		// Quote 5 is a cash quote of lead 1 with item 1 (Onix LT), which send clicks.
		seed("S", "5, 1, 1, 'A Vista', 38000, '2024/2024', NULL, NULL, 0");
		assertEquals("", send(openLead(), OK));
		assertEquals("E-mail enviado com sucesso!", ShadowToast.getTextOfLatestToast());
		assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		synchronized (server) {
			Map<?, ?> sent = (Map<?, ?>) ((List<?>) server.data().get("outbox")).get(0);
			assertEquals("maria@example.com", sent.get("email"));
			// The server records the quote id as a long and the user as the CD_USUARIO string.
			assertEquals(5L, sent.get("orcamento"));
			assertEquals("7", sent.get("usuario"));
		}
	}

	@Test
	public void theVehiclePhotoComesWithTheSyncShowsBesideTheFormAndOpensInViewimageorcamento() throws Exception {
		startServer();
		seed("S", null);
		// Setting the minimum interval to zero lets the second sync run at once.
		synchronized (server) { server.data().put("intervaloMinimoSegundos", 0L); }
		for (String sent : new String[] {"[1.jpg, 4.jpg]", "[]"}) {   // the second sync posts each photo's name|size
			sync();
			List<String> photos = new ArrayList<>();
			try (ZipFile z = new ZipFile(new File(context().getCacheDir(), "DADOS.ZIP"))) {
				for (ZipEntry e : java.util.Collections.list(z.entries())) if (e.getName().endsWith(".jpg")) photos.add(e.getName());
			}
			// The first sync brings the photos of vehicles 1 and 4. The second sync sends their
			// names and sizes, so none come again.
			assertEquals(sent, photos.toString());
		}
		main._vsql.ExecNonQuery("UPDATE atendimento SET idStatus = 2 WHERE id = 1");   // the server's lead 1 is sold: it takes a quote again
		cadastrarorcamento q = newQuote(openLead(), 2);
		assertEquals(View.VISIBLE, q._vimagemveiculo.getObject().getVisibility());
		q._vimagemveiculo.getObject().performClick();
		started(viewimageorcamento.class);
		assertEquals(1, cadastrarorcamento._idveiculo);
		ImageView photo = viewimageorcamento.mostCurrent._vimagem.getObject();
		// The shown bitmap keeps the 80 by 60 shape of the synced photo.
		assertEquals(80f / 60, (float) ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() / ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight(), 0.01);
		q._vspinnerveiculo.getObject().setSelection(1);
		// Choosing another vehicle hides the photo, as the expected GONE state shows.
		assertEquals(View.GONE, q._vimagemveiculo.getObject().getVisibility());
	}

	@Test
	public void theTabOffersQuotesToSellersOnOpenLeadsAndThePaymentFormsComputeTheirValues() throws Exception {
		seed("S", null);
		// Each row gives the lead status, the user type and the panel text expected. Only status 2
		// with a type "2" user offers "Cadastrar Orçamento".
		for (String[] t : new String[][] {{"3", "2", ""}, {"2", "1", ""}, {"2", "2", "Cadastrar Orçamento|"}}) {
			main._vsql.ExecNonQuery("UPDATE atendimento SET idStatus = " + t[0]);
			main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET TIPO_USUARIO = '" + t[1] + "'");
			assertEquals(t[2], texts(openLead()._vpanelorcamento));
		}
		consultaratendimento c = consultaratendimento.mostCurrent;
		cadastrarorcamento q = newQuote(c, 0);
		assertFalse(texts(q._vscroll).contains("Data Agendamento"));
		assertEquals("3", q._vfin_retorno.getText());
		type(q._vfin_coef, "0.0321000");
		// The instalment is (value + fee) × coefficient. 45000 × 0.0321 = 1444.50, then 45500 ×
		// 0.0321 = 1460.55, then 50500 × 0.0321 = 1621.05.
		assertEquals("1444.50", q._vfin_valorparcela.getText());
		type(q._vfin_taxa, "500");
		assertEquals("1460.55", q._vfin_valorparcela.getText());
		type(q._vvalor, "50000");
		assertEquals("1621.05", q._vfin_valorparcela.getText());
		type(q._vfin_coef, "0.03");
		// Typing "0.03" leaves the instalment at 1621.05.
		assertEquals("1621.05", q._vfin_valorparcela.getText());
		type(q._vfin_numparcela, "24");
		q._vfin_banco.getObject().setSelection(1);
		assertEquals("", save(q, NO));
		// The stored row has no bank and no coefficient, while the fee 500 and the return 3 are
		// kept.
		assertEquals("Financiado 50000 24 1621.05 - - 500 3", db("SELECT idFormaPagamento||' '||valor||' '||nParcelas||' '||valorParcela||' '||ifnull(banco,'-')||' '||ifnull(coef,'-')||' '||tac||' '||retorno FROM orcamento"));
		assertEquals("0", db("SELECT count(*) FROM agendamento"));
		q = newQuote(c, 2);
		assertFalse(texts(q._vscroll).contains("Número de Parcelas"));
		q._vformapagamento.getObject().setSelection(3);
		// Form 3 shows its masked card fields empty.
		assertTrue(texts(q._vscroll).contains("Cartão|____-____-____-____|Vencimento|__/____|Bandeira||Cód. Segurança|___|"));
		q._vformapagamento.getObject().setSelection(1);
		type(q._vpar_numparcela, "4");
		// The instalment is value / count: 45000 / 4 = 11250.00, and 30000 / 4 = 7500.00. A count
		// of 0 gives 0.00 rather than an error.
		assertEquals("11250.00", q._vpar_totalparcela.getText());
		type(q._vvalor, "30000");
		assertEquals("7500.00", q._vpar_totalparcela.getText());
		type(q._vpar_numparcela, "0");
		assertEquals("0.00", q._vpar_totalparcela.getText());
		type(q._vpar_numparcela, "3");
		// Entry 1 is used vehicles, of which only id 4 exists. That gives item 4, veiculoNovo 0,
		// and colour entry 1 stores id 3.
		q._vtipoveiculo.getObject().setSelection(1);
		assertEquals(1, q._vspinnerveiculo.getSize());
		q._vspinnercor.getObject().setSelection(1);
		assertEquals("", save(q, NO));
		// Three instalments of 30000 are stored as "10000.00--", joined with commas.
		assertEquals("Parcelado 4 0 3 Cartão de Crédito 10000.00--,10000.00--,10000.00--", db("SELECT idFormaPagamento||' '||item||' '||veiculoNovo||' '||cor||' '||especificacao||' '||parcelas FROM orcamento WHERE id = 2"));
	}

	@Test
	public void everyValidationMessageStopsTheInsertAndAnAddressNeedsAnAtAndADot() throws Exception {
		seed("N", null);
		// With no used vehicle left, choosing the used type leaves nothing to select.
		main._vsql.ExecNonQuery("DELETE FROM veiculo WHERE usado = 1");
		cadastrarorcamento q = newQuote(openLead(), 0);
		q._vtipoveiculo.getObject().setSelection(1);
		assertEquals("Selecione o veículo!\n", save(q, OK));
		q._vtipoveiculo.getObject().setSelection(0);
		type(q._vvalor, "");
		assertEquals("Preencha o valor!\n", save(q, OK));
		type(q._vvalor, "45000");
		type(q._vanofab, "2024");
		assertEquals("Preencha o ano fabricação/modelo!\n", save(q, OK));
		type(q._vanofab, "20242025");
		// From here on, NO answers a question that comes before the validation message. Each
		// message is then acknowledged with OK.
		assertEquals("Verifique o número de parcelas!\n", save(q, NO, OK));
		type(q._vfin_numparcela, "48");
		assertEquals("Preencha a data do agendamento\n", save(q, NO, OK));
		reply(OK);
		q._vdataagendamentoicon.getObject().performClick();
		assertEquals("Preencha a hora do agendamento\n", save(q, NO, OK));
		// "2575" reads as 25:75 and is refused. "0930" is accepted.
		type(q._vhoraagendamento, "2575");
		assertEquals("Horário inválido!\n", save(q, NO, OK));
		type(q._vhoraagendamento, "0930");
		q._vformapagamento.getObject().setSelection(3);
		assertEquals("Verifique o número de parcelas!\n", save(q, NO, OK));
		type(q._vbnd_numparcela, "10");
		assertEquals("Preencha o cartão!\n", save(q, NO, OK));
		type(q._vbnd_cartao, "1234567812345678");
		assertEquals("Preencha o vencimento!\n", save(q, NO, OK));
		type(q._vbnd_vencimento, "122030");
		assertEquals("Preencha a bandeira!\n", save(q, NO, OK));
		type(q._vbnd_bandeira, "Elo");
		assertEquals("Preencha o código de segurança!\n", save(q, NO, OK));
		type(q._vbnd_codseguranca, "999");
		// No refused save wrote a quote or an appointment, and the lead is still status 1.
		assertEquals("0 0 1", db("SELECT (SELECT count(*) FROM orcamento)||' '||(SELECT count(*) FROM agendamento)||' '||idStatus FROM atendimento"));
		// "maria" has no "@" and is refused. After OK, the second address is accepted and stored
		// with the BNDES quote, and the lead becomes status 2.
		assertEquals("Endereço de e-mail inválido!\n", save(q, OK, "maria", OK, "joao@example.com"));
		assertEquals("joao@example.com BNDES 2", db("SELECT o.email||' '||o.idFormaPagamento||' '||a.idStatus FROM orcamento o, atendimento a"));
	}

	@Test
	public void sendingRefusesAnAddressWithoutAtOrDotAndShowsTheServerErrors() throws Exception {
		startServer();
		seed("S", "5, 1, 1, 'A Vista', 38000, '2024/2024', NULL, NULL, 0");
		// The wrong password makes the server refuse the send.
		main._vsql.ExecNonQuery("UPDATE CONFIGURACOES SET DS_SENHA = 'errada'");
		consultaratendimento c = openLead();
		assertEquals("Endereço de e-mail inválido!\n", send(c, "maria", OK));
		assertEquals("Verifique seu usuário e senha!\n", press(consultarorcamento.mostCurrent._vscroll, "Enviar por E-mail", "ana@example.com", OK));
		// After the server error, the quote screen closes and the outbox stays empty.
		assertTrue(consultarorcamento.mostCurrent.isFinishing());
		assertEquals("[]", String.valueOf(server.data().get("outbox")));
		server.stop();
		// With the server stopped, the send fails with the connection message.
		assertEquals("Ocorreu um erro ao receber os dados, verifique sua conexão!\n", send(c, OK, OK));
	}
}
