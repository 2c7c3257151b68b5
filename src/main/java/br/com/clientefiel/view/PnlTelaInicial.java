package br.com.clientefiel.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.appaguafacilcore.utils.ApplicationContext;

/**
 * Tela inicial: o nome do app num cabeçalho, nas cores da parametrização carregada.
 */
public class PnlTelaInicial extends LinearLayout {

    private static PnlTelaInicial instance;

    // recarregar: cria a tela de novo com a parametrização atual
    public static PnlTelaInicial getInstance(boolean recarregar) {
        if (instance == null || recarregar) {
            instance = new PnlTelaInicial(ApplicationContext.getInstance().getContainerPrincipal().getContext());
        }
        return instance;
    }

    private PnlTelaInicial(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(ApplicationContext.getInstance().getCorBackground());
        TextView cabecalho = new TextView(context);
        cabecalho.setText(ApplicationContext.getInstance().getAppNome());
        cabecalho.setTextColor(ApplicationContext.getInstance().getCorBotoesCabecalho());
        cabecalho.setBackgroundColor(ApplicationContext.getInstance().getCorCabecalho());
        addView(cabecalho);
    }
}
