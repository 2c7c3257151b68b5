/*
 * Robolectric tests for start-up, a failed request, opening a URL from an intent extra, choosing
 * another app, the back key and push notifications. Each test gets a fresh configuration service
 * on port 18080 that answers from local JSON files. Requests run on a background thread and report
 * through the main looper, so tests wait with esperar, which keeps idling that looper until a
 * condition holds. comTexto finds views by their visible text, and container() reads the shared
 * main container.
 */
package br.com.pelvoria.pooke;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.appaguafacilcore.utils.ApplicationContext;
import br.com.appaguafacilcore.utils.PnlAguarde;
import br.com.appaguafacilcore.utils.PnlMensagem;
import br.com.clientefiel.ActivityInicial;
import br.com.clientefiel.view.PnlTelaInicial;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import servico.ServicoConfiguracao;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected opening of the message shown when the request fails.
     */
    private static final String ERRO = "Não foi possível se conectar.";

    private HttpServer servico;

    @Before
    public void iniciarServico() throws Exception {
        servico = ServicoConfiguracao.iniciar(18080);
    }

    @After
    public void pararServico() {
        servico.stop(0);
    }

    /**
     * Checks the condition before each wait, then sleeps 20 ms and runs pending main-looper tasks,
     * at most 500 times (about 10 s) before the final assert fails the test.
     */
    static void esperar(BooleanSupplier condicao) throws InterruptedException {
        for (int i = 0; i < 500 && !condicao.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condicao.getAsBoolean());
    }

    /**
     * setup() runs create, start and resume; the activity is returned once it has called finish,
     * which the tests treat as start-up done.
     */
    static MainActivity iniciar(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        esperar(activity::isFinishing);
        return activity;
    }

    // O primeiro TextView (ou botão) da tela cujo texto começa com o dado
    static TextView comTexto(View view, String texto) {
        // Depth-first with the parent checked before its children, so the first match in layout
        // order wins; startsWith lets "OK" also match longer labels.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(texto)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView achado = comTexto(((ViewGroup) view).getChildAt(i), texto);
            if (achado != null) {
                return achado;
            }
        }
        return null;
    }

    private static ViewGroup container() {
        return ApplicationContext.getInstance().getContainerPrincipal();
    }

    /**
     * Default start-up: the served background colour is stored and ActivityInicial is started;
     * opening it shows a screen whose text begins with the app name.
     */
    @Test
    public void iniciaComParametrizacaoEAbreTelaInicial() throws Exception {
        MainActivity activity = iniciar(null);
        assertEquals(Color.parseColor("#FFF8F0"), ApplicationContext.getInstance().getCorBackground());
        Intent aberta = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityInicial.class.getName(), aberta.getComponent().getClassName());

        Robolectric.buildActivity(ActivityInicial.class, aberta).setup();
        assertNotNull(comTexto((PnlTelaInicial) container().getChildAt(0), "pooke"));
    }

    @Test
    public void semServicoMostraErro() throws Exception {
        // With the service down the request fails, so the error message appears and no activity is
        // started.
        servico.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        esperar(() -> comTexto(container(), ERRO) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Restarted so pararServico has a running server to stop.
        servico = ServicoConfiguracao.iniciar(18080);
    }

    /**
     * A "urlAndroid" extra makes start-up open that address with ACTION_VIEW; an empty value opens
     * nothing.
     */
    @Test
    public void notificacaoAbreUrl() throws Exception {
        Intent intent = new Intent().putExtra("urlAndroid", "http://example.com/promocao");
        Intent aberta = shadowOf(iniciar(intent)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, aberta.getAction());
        assertEquals(Uri.parse("http://example.com/promocao"), aberta.getData());

        assertNull(shadowOf(iniciar(new Intent().putExtra("urlAndroid", ""))).getNextStartedActivity());
    }

    /**
     * Typing sua_marca and pressing OK loads that app's data, seen as the new background #F0F6FF,
     * and starts ActivityInicial again; a second dialog left empty sends an empty name, the
     * service answers 404 and the error message appears.
     */
    @Test
    public void definirAppCarregaNomeDigitado() throws Exception {
        MainActivity activity = iniciar(null);
        shadowOf(activity).getNextStartedActivity();
        activity.definirApp();
        assertNotNull(comTexto(container(), "Definir App Nome:"));
        assertEquals("Sua Marca", PnlMensagem.getInstance().botaoCancelar.getText().toString());
        PnlMensagem.getInstance().getInput().setText("sua_marca");
        comTexto(container(), "OK").performClick();
        esperar(() -> ApplicationContext.getInstance().getCorBackground() == Color.parseColor("#F0F6FF"));
        assertEquals(ActivityInicial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.definirApp();
        comTexto(container(), "OK").performClick();
        esperar(() -> comTexto(container(), ERRO) != null);
    }

    /**
     * Back returns true and puts PnlTelaInicial first in the container, but while PnlAguarde is
     * shown it leaves the container unchanged; the menu key is still reported as handled.
     */
    @Test
    public void voltarMostraTelaInicialExcetoAguardando() throws Exception {
        MainActivity activity = iniciar(null);
        KeyEvent voltar = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, voltar));
        assertTrue(container().getChildAt(0) instanceof PnlTelaInicial);

        PnlAguarde.getInstance().show();
        int antes = container().getChildCount();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, voltar));
        assertEquals(antes, container().getChildCount());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, voltar));
        // Closed so the waiting panel is not left shown.
        PnlAguarde.getInstance().close();
    }

    /**
     * A notification message yields one notification with its title, body, a "Ver no aplicativo"
     * action and a tap intent for MainActivity. After cancelAll, an empty title falls back to
     * "Cliente Fiel" and a message without a notification payload posts nothing, leaving exactly
     * one.
     */
    @Test
    public void mensagemPostaNotificacao() throws Exception {
        MainActivity activity = iniciar(null);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        MyFirebaseMessagingService servicoMensagens = Robolectric.setupService(MyFirebaseMessagingService.class);

        servicoMensagens.onMessageReceived(mensagem("Promoção", "Dobro de selos hoje"));
        Notification notificacao = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Promoção", notificacao.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dobro de selos hoje", notificacao.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Ver no aplicativo", notificacao.actions[0].title);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notificacao.contentIntent).getSavedIntent().getComponent().getClassName());

        manager.cancelAll();
        servicoMensagens.onMessageReceived(mensagem("", "Sem título"));
        servicoMensagens.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals("Cliente Fiel", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    private static RemoteMessage mensagem(String titulo, String corpo) {
        Bundle bundle = new Bundle();
        // "gcm.n.e" set to "1" marks the bundle as a notification message, whose title and body
        // RemoteMessage reads from the gcm.n keys below.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", titulo);
        bundle.putString("gcm.n.body", corpo);
        return new RemoteMessage(bundle);
    }
}
