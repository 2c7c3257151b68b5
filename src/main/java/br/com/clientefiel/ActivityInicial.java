/*
 * Makes a RelativeLayout its whole content, registers it as the main container in
 * ApplicationContext, then shows a freshly built PnlTelaInicial in it.
 */
package br.com.clientefiel;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;

import br.com.appaguafacilcore.utils.ApplicationContext;
import br.com.appaguafacilcore.utils.LayoutUtils;
import br.com.clientefiel.view.PnlTelaInicial;

/**
 * Aberta depois que a parametrização carrega: mostra a tela inicial no seu container.
 */
public class ActivityInicial extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout container = new RelativeLayout(this);
        setContentView(container);
        // Must come before the next line: PnlTelaInicial takes its context from this container,
        // and showScreen adds the screen to it.
        ApplicationContext.getInstance().setContainerPrincipal(container);
        LayoutUtils.showScreen(PnlTelaInicial.getInstance(true));
    }
}
