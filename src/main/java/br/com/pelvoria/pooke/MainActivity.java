package br.com.pelvoria.pooke;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import br.com.appaguafacilcore.utils.ApplicationContext;
import br.com.appaguafacilcore.utils.HttpRequestTask;
import br.com.appaguafacilcore.utils.LayoutUtils;
import br.com.appaguafacilcore.utils.ParametrosLayout;
import br.com.appaguafacilcore.utils.PnlAguarde;
import br.com.appaguafacilcore.utils.PnlMensagem;
import br.com.appaguafacilcore.utils.Sistema;
import br.com.clientefiel.ActivityInicial;
import br.com.clientefiel.model.AplicativoDados;
import br.com.clientefiel.view.PnlTelaInicial;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;

public class MainActivity extends FragmentActivity {

    Context context;

    private String pacote = "br.com.pelvoria.pooke"; // Pacote do app

    private String appNome = "pooke";

    private boolean notificacaoFirebase = true; // Ativar notificações do app

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;
        // Remover a barra do título
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setFlags changes only the bits present in the mask argument, so FLAG_FULLSCREEN takes
        // effect only if its bit is inside that mask value.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                335578112);

        // Registered first because other components use this activity as their Context, including
        // the messaging service when it builds notifications.
        ApplicationContext.getInstance().setActivityPrincipal(this);
        ApplicationContext.getInstance().setPlataforma("Cliente Fiel");
        ApplicationContext.getInstance().setAppNome(appNome);

        // Criação do container principal
        final RelativeLayout container = new RelativeLayout(context);
        container.setBackgroundColor(Color.WHITE);
        CallbackManager callbackManager = CallbackManager.Factory.create();
        ApplicationContext.getInstance().setCallbackManager(callbackManager);
        FacebookSdk.sdkInitialize(this);
        // Must stay after requestWindowFeature above, because window features can no longer be
        // requested once content has been set.
        setContentView(container);
        ApplicationContext.getInstance().setContainerPrincipal(container);
        // Define a url ws de acordo com o valor no string
        Sistema.setUrlBaseWs(this.getResources().getString(R.string.urlws));

        SharedPreferences sharedpreferences = this.getSharedPreferences("dados", Context.MODE_PRIVATE);
        SharedPreferences.Editor spEditor = sharedpreferences.edit();
        spEditor.putString("appNome",this.appNome);
        spEditor.putString("pacote",this.pacote);
        spEditor.putBoolean("notificacaoFirebase",this.notificacaoFirebase);
        // commit writes synchronously, so these values are stored before the network request below
        // starts.
        spEditor.commit();

        // Carrega aplicativo próprio ou exclusivo
        if(this.appNome.equals("sua_marca")){
            definirApp();
        }else{
            carregarParametrizacaoAppProprio();
        }
    }

    // Solicita o nome do app antes de carregar a parametrização
    public void definirApp(){
        // Both buttons end in carregarParametrizacaoAppProprio. OK uses the typed text as the
        // name, even if it is empty. The relabelled cancel button keeps "sua_marca".
        PnlMensagem.getInstance().showMessage("Definir App Nome:", PnlMensagem.TIPO_INPUT, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                PnlMensagem.getInstance().close();

                String texto = PnlMensagem.getInstance().getInput().getText().toString();
                ApplicationContext.getInstance().setAppNome(texto);

                carregarParametrizacaoAppProprio();
            }
        },new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ApplicationContext.getInstance().setAppNome("sua_marca");
                carregarParametrizacaoAppProprio();
                PnlMensagem.getInstance().close();

            }
        },InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Relabels the cancel button after the panel is shown. Its listener still restores the
        // default brand name.
        PnlMensagem.getInstance().botaoCancelar.setText("Sua Marca");
    }

    /**
     * Runs only after the configuration has loaded. If the launch intent carries "urlAndroid",
     * that URL is opened instead of ActivityInicial. finish() always runs, so this activity never
     * stays on the back stack.
     */
    public void inicializar(){
        Bundle intent_extras = getIntent().getExtras();
        try{
            if (intent_extras != null && intent_extras.containsKey("urlAndroid")) {

                String urlAndroid = intent_extras.getString("urlAndroid");
                System.out.println("######### url "+urlAndroid);

                // A null or empty URL starts nothing, and the activity still finishes.
                if (urlAndroid !=null && !urlAndroid.equals("")) {
                    final Intent notifyIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urlAndroid));
                    // A negative request code means no result is delivered, so this acts like
                    // startActivity.
                    this.startActivityForResult(notifyIntent, -1);
                }
            } else {
                this.startActivity(new Intent(this, ActivityInicial.class));
            }
        }catch (Exception e){
            this.startActivity(new Intent(this, ActivityInicial.class));
        }
        finish();

    }

    // Carrega configurações de apps exclusivos ou próprios
    public void carregarParametrizacaoAppProprio() {
        AplicativoDados aplicativoDados = new AplicativoDados();
        final HttpRequestTask httpRequestTask = HttpRequestTask.getInstance().makeHttpRequestTask(
                AplicativoDados.class, Sistema.urlBaseWs
                        + "clientefiel/AplicativoDados", aplicativoDados,
                "Ocorreu algum erro inesperado. Verifique sua conexão com a internet e tente novamente",
                false);

        // On success, every setting is copied into ApplicationContext before inicializar is
        // called. inicializar must stay last so the next screen sees the full configuration.
        httpRequestTask.onPostExecute(new Runnable() {
            @Override
            public void run() {
                AplicativoDados aplicativoDados = (AplicativoDados) httpRequestTask
                        .getRetorno();
                // The server's name replaces the one set in onCreate or typed in definirApp.
                ApplicationContext.getInstance().setAppNome(
                        aplicativoDados.getAppNome());
                ApplicationContext.getInstance().setTextPesquisaColor(
                        LayoutUtils.parseColor(aplicativoDados
                                .getTextPesquisaColor()));
                ApplicationContext.getInstance().setCorTextoDestaque(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorTextoDestaque()));
                ApplicationContext.getInstance()
                        .setCorBackgroundPrimeiroAcesso(
                                LayoutUtils.parseColor(aplicativoDados
                                        .getCorBackgroundPrimeiroAcesso()));
                ApplicationContext.getInstance().setCorBackground(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorBackground()));
                ApplicationContext.getInstance().setCorBackgroundSplash(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorBackgroundSplash()));
                ParametrosLayout.setAppCustomizado(true);
                ApplicationContext.getInstance()
                        .setCorTitulosLabelPadrao(
                                LayoutUtils.parseColor(aplicativoDados
                                        .getCorTitulosLabelPadrao()));
                ApplicationContext.getInstance().setCorTextoPremio(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorTextoPremio()));
                ApplicationContext.getInstance().setCorPadrao(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorPadrao()));
                ApplicationContext.getInstance().setCorCabecalho(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorCabecalho()));
                ApplicationContext.getInstance().setCorRodape(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorRodape()));
                ApplicationContext.getInstance().setCorBotoesRodape(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorBotoesRodape()));
                ApplicationContext.getInstance().setCorBotoesCabecalho(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorBotoesCabecalho()));
                ApplicationContext.getInstance().setUrlImagemCabecalho(
                        aplicativoDados.getUrlImagemCabecalho());
                ApplicationContext.getInstance().setCorPadraoSecundaria(
                        LayoutUtils.parseColor(aplicativoDados
                                        .getCorPadraoSecundaria()));
                ApplicationContext.getInstance().setAplicativoDados(
                        aplicativoDados);
                ApplicationContext.getInstance().setUrlSelo(
                        aplicativoDados.getUrlSelo());
                ApplicationContext.getInstance().setUrlBotaoCarimbar(
                        aplicativoDados.getUrlBotaoCarimbar());
                ApplicationContext.getInstance().setUrlImgAindaNaoTemSelo(
                        aplicativoDados.getUrlImgAindaNaoTemSelo());
                ApplicationContext.getInstance().setCorSubtitulos(
                        LayoutUtils.parseColor(aplicativoDados
                                .getCorSubtitulos()));
                ApplicationContext.getInstance().setApenasDelivery(
                        aplicativoDados.isApenasDelivery());
                // The messaging service builds "<packg>.MainActivity" from this value, so it must
                // be the package that contains this class.
                ApplicationContext.getInstance().setPackg(pacote);
                ApplicationContext.getInstance().setUrlSplash(
                        aplicativoDados.getUrlSplash());
                ApplicationContext.getInstance().setExibirLogoNaSplash(
                        aplicativoDados.isExibirLogoNaSplash());
                ApplicationContext.getInstance().setNotificacaoFirebase(notificacaoFirebase);
                inicializar();
            }
        });
        // No retry is offered; confirming the message ends the process.
        httpRequestTask.onError(new Runnable() {
            @Override
            public void run() {
                PnlMensagem
                        .getInstance()
                        .showMessage(
                                "Não foi possível se conectar. Por favor, verifique sua conexão ou tente novamente em alguns minutos.",
                                PnlMensagem.TIPO_MENSAGEM,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        PnlMensagem.getInstance()
                                                .close();
                                        System.exit(0);
                                    }
                                });
            }
        });
        // Both callbacks are registered before execute so neither can be missed.
        httpRequestTask.execute();
    }

    /**
     * Voltar a aplicação
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is ignored while PnlAguarde is waiting. Otherwise it returns to the home screen
        // instead of closing, and exits only if that screen fails to show.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!PnlAguarde.getInstance().isAguardando()) {
                try {
                    LayoutUtils.showScreen(PnlTelaInicial.getInstance(false));
                } catch (Exception e) {
                    System.exit(0);
                }
            }

            return true;
        }

        // Every key event is reported as handled, so default key handling never runs for this
        // activity.
        return true;
    }

}
