/*
 * Shows a single "Aguarde..." label over the main container while a request runs. show first
 * closes any label already shown and then adds a new one; close removes it and drops the
 * reference, which is what isAguardando tests. HttpRequestTask calls show before starting its
 * thread and close on the main looper once the request ends.
 */
package br.com.appaguafacilcore.utils;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Painel de espera sobre o container principal, mostrado durante as requisições.
 */
public class PnlAguarde {

    private static PnlAguarde instance;

    private TextView painel;

    public static PnlAguarde getInstance() {
        if (instance == null) {
            instance = new PnlAguarde();
        }
        return instance;
    }

    public void show() {
        close();
        RelativeLayout container = ApplicationContext.getInstance().getContainerPrincipal();
        painel = new TextView(container.getContext());
        painel.setText("Aguarde...");
        container.addView(painel);
    }

    public void close() {
        LayoutUtils.remover(painel);
        painel = null;
    }

    public boolean isAguardando() {
        return painel != null;
    }
}
