/*
 * Carries one app's parametrization as text: colours as strings such as "#FFF8F0", image URLs, the
 * app name and two flags. It has getters only and no constructor or setters, so its private fields
 * can only be filled by reflection, as Gson does when HttpRequestTask parses a reply into the
 * requested class.
 */
package br.com.clientefiel.model;

/**
 * Parametrização de um app, como o serviço clientefiel/AplicativoDados a devolve (cores em "#RRGGBB").
 */
public class AplicativoDados {

    /**
     * Colour strings are not checked here; LayoutUtils.parseColor turns a null or malformed one
     * into Color.TRANSPARENT instead of throwing.
     */
    private String appNome, textPesquisaColor, corTextoDestaque, corBackgroundPrimeiroAcesso,
            corBackground, corBackgroundSplash, corTitulosLabelPadrao, corTextoPremio, corPadrao,
            corCabecalho, corRodape, corBotoesRodape, corBotoesCabecalho, urlImagemCabecalho,
            corPadraoSecundaria, urlSelo, urlBotaoCarimbar, urlImgAindaNaoTemSelo, corSubtitulos,
            urlSplash;
    /**
     * Stay false unless filled.
     */
    private boolean apenasDelivery, exibirLogoNaSplash;

    public String getAppNome() { return appNome; }
    public String getTextPesquisaColor() { return textPesquisaColor; }
    public String getCorTextoDestaque() { return corTextoDestaque; }
    public String getCorBackgroundPrimeiroAcesso() { return corBackgroundPrimeiroAcesso; }
    public String getCorBackground() { return corBackground; }
    public String getCorBackgroundSplash() { return corBackgroundSplash; }
    public String getCorTitulosLabelPadrao() { return corTitulosLabelPadrao; }
    public String getCorTextoPremio() { return corTextoPremio; }
    public String getCorPadrao() { return corPadrao; }
    public String getCorCabecalho() { return corCabecalho; }
    public String getCorRodape() { return corRodape; }
    public String getCorBotoesRodape() { return corBotoesRodape; }
    public String getCorBotoesCabecalho() { return corBotoesCabecalho; }
    public String getUrlImagemCabecalho() { return urlImagemCabecalho; }
    public String getCorPadraoSecundaria() { return corPadraoSecundaria; }
    public String getUrlSelo() { return urlSelo; }
    public String getUrlBotaoCarimbar() { return urlBotaoCarimbar; }
    public String getUrlImgAindaNaoTemSelo() { return urlImgAindaNaoTemSelo; }
    public String getCorSubtitulos() { return corSubtitulos; }
    public String getUrlSplash() { return urlSplash; }
    public boolean isApenasDelivery() { return apenasDelivery; }
    public boolean isExibirLogoNaSplash() { return exibirLogoNaSplash; }
}
