/*
 * Holds, in one process-wide instance, the running app's state: the main activity, the
 * RelativeLayout that screens and panels are drawn into, and the parametrization values copied
 * into plain fields. URLs stay strings while colours are ints, so screens can pass them straight
 * to setBackgroundColor and setTextColor. HttpRequestTask takes the app name from it for each
 * request, and PnlTelaInicial builds itself from its name and colours. Nothing is loaded here:
 * every field stays null, zero or false until its setter is called.
 */
package br.com.appaguafacilcore.utils;

import android.app.Activity;
import android.widget.RelativeLayout;

import br.com.clientefiel.model.AplicativoDados;

import com.facebook.CallbackManager;

/**
 * Valores do app em execução: a activity e o container principais e a parametrização carregada.
 */
public class ApplicationContext {

    /**
     * Created lazily by getInstance and never replaced afterwards, so all callers share the same
     * values for the life of the process.
     */
    private static ApplicationContext instance;

    private Activity activityPrincipal;
    /**
     * Must be set before any screen or panel is shown: LayoutUtils.showScreen, PnlAguarde,
     * PnlMensagem and PnlTelaInicial all call methods on it with no null check.
     */
    private RelativeLayout containerPrincipal;
    private CallbackManager callbackManager;
    private AplicativoDados aplicativoDados;
    private String plataforma, appNome, packg, urlImagemCabecalho, urlSelo, urlBotaoCarimbar,
            urlImgAindaNaoTemSelo, urlSplash;
    /**
     * Colours as packed ARGB ints; the tests compare them with Color.parseColor results, e.g.
     * getCorBackground() equals Color.parseColor("#FFF8F0") for the default app. A colour never
     * set reads as 0, which is fully transparent.
     */
    private int textPesquisaColor, corTextoDestaque, corBackgroundPrimeiroAcesso, corBackground,
            corBackgroundSplash, corTitulosLabelPadrao, corTextoPremio, corPadrao, corCabecalho,
            corRodape, corBotoesRodape, corBotoesCabecalho, corPadraoSecundaria, corSubtitulos;
    /**
     * Each flag is false until its setter is called.
     */
    private boolean apenasDelivery, exibirLogoNaSplash, notificacaoFirebase;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static ApplicationContext getInstance() {
        if (instance == null) {
            instance = new ApplicationContext();
        }
        return instance;
    }

    public Activity getActivityPrincipal() { return activityPrincipal; }
    public void setActivityPrincipal(Activity activityPrincipal) { this.activityPrincipal = activityPrincipal; }
    public RelativeLayout getContainerPrincipal() { return containerPrincipal; }
    public void setContainerPrincipal(RelativeLayout containerPrincipal) { this.containerPrincipal = containerPrincipal; }
    public void setCallbackManager(CallbackManager callbackManager) { this.callbackManager = callbackManager; }
    public void setAplicativoDados(AplicativoDados aplicativoDados) { this.aplicativoDados = aplicativoDados; }
    public void setPlataforma(String plataforma) { this.plataforma = plataforma; }
    /**
     * Sent by HttpRequestTask.execute as the appNome request header, so changing it changes which
     * parametrization the service returns on the next request.
     */
    public String getAppNome() { return appNome; }
    public void setAppNome(String appNome) { this.appNome = appNome; }
    public String getPackg() { return packg; }
    public void setPackg(String packg) { this.packg = packg; }
    public void setUrlImagemCabecalho(String urlImagemCabecalho) { this.urlImagemCabecalho = urlImagemCabecalho; }
    public void setUrlSelo(String urlSelo) { this.urlSelo = urlSelo; }
    public void setUrlBotaoCarimbar(String urlBotaoCarimbar) { this.urlBotaoCarimbar = urlBotaoCarimbar; }
    public void setUrlImgAindaNaoTemSelo(String urlImgAindaNaoTemSelo) { this.urlImgAindaNaoTemSelo = urlImgAindaNaoTemSelo; }
    public void setUrlSplash(String urlSplash) { this.urlSplash = urlSplash; }
    public void setTextPesquisaColor(int textPesquisaColor) { this.textPesquisaColor = textPesquisaColor; }
    public void setCorTextoDestaque(int corTextoDestaque) { this.corTextoDestaque = corTextoDestaque; }
    public void setCorBackgroundPrimeiroAcesso(int corBackgroundPrimeiroAcesso) { this.corBackgroundPrimeiroAcesso = corBackgroundPrimeiroAcesso; }
    /**
     * Read by PnlTelaInicial only while it is built, so a new value shows only after the screen is
     * rebuilt with getInstance(true).
     */
    public int getCorBackground() { return corBackground; }
    public void setCorBackground(int corBackground) { this.corBackground = corBackground; }
    public void setCorBackgroundSplash(int corBackgroundSplash) { this.corBackgroundSplash = corBackgroundSplash; }
    public void setCorTitulosLabelPadrao(int corTitulosLabelPadrao) { this.corTitulosLabelPadrao = corTitulosLabelPadrao; }
    public void setCorTextoPremio(int corTextoPremio) { this.corTextoPremio = corTextoPremio; }
    public void setCorPadrao(int corPadrao) { this.corPadrao = corPadrao; }
    public int getCorCabecalho() { return corCabecalho; }
    public void setCorCabecalho(int corCabecalho) { this.corCabecalho = corCabecalho; }
    public void setCorRodape(int corRodape) { this.corRodape = corRodape; }
    public void setCorBotoesRodape(int corBotoesRodape) { this.corBotoesRodape = corBotoesRodape; }
    public int getCorBotoesCabecalho() { return corBotoesCabecalho; }
    public void setCorBotoesCabecalho(int corBotoesCabecalho) { this.corBotoesCabecalho = corBotoesCabecalho; }
    public void setCorPadraoSecundaria(int corPadraoSecundaria) { this.corPadraoSecundaria = corPadraoSecundaria; }
    public void setCorSubtitulos(int corSubtitulos) { this.corSubtitulos = corSubtitulos; }
    public void setApenasDelivery(boolean apenasDelivery) { this.apenasDelivery = apenasDelivery; }
    public void setExibirLogoNaSplash(boolean exibirLogoNaSplash) { this.exibirLogoNaSplash = exibirLogoNaSplash; }
    public void setNotificacaoFirebase(boolean notificacaoFirebase) { this.notificacaoFirebase = notificacaoFirebase; }
}
