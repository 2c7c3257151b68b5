/*
 * Shows one dialog-like panel at a time over the main container. showMessage closes the previous
 * panel, then builds a vertical white LinearLayout with the text, an EditText when the type is
 * TIPO_INPUT, an OK button and, only when a cancel listener is given, a cancel button. Callers
 * read the typed value through getInput and dismiss the panel with close.
 */
package br.com.appaguafacilcore.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Painel de mensagem sobre o container principal: texto, campo opcional e botões OK e cancelar.
 */
public class PnlMensagem {

    public static final int TIPO_MENSAGEM = 0;
    public static final int TIPO_INPUT = 1;

    private static PnlMensagem instance;

    /**
     * Public, and null when the last showMessage was given no cancel listener.
     */
    public Button botaoCancelar;

    private EditText input;
    private LinearLayout painel;

    public static PnlMensagem getInstance() {
        if (instance == null) {
            instance = new PnlMensagem();
        }
        return instance;
    }

    /**
     * Short form with no cancel button and input type 0.
     */
    public void showMessage(String texto, int tipo, View.OnClickListener ok) {
        showMessage(texto, tipo, ok, null, 0);
    }

    public void showMessage(String texto, int tipo, View.OnClickListener ok,
            View.OnClickListener cancelar, int inputType) {
        close();
        RelativeLayout container = ApplicationContext.getInstance().getContainerPrincipal();
        painel = new LinearLayout(container.getContext());
        painel.setOrientation(LinearLayout.VERTICAL);
        painel.setBackgroundColor(Color.WHITE);
        TextView mensagem = new TextView(container.getContext());
        mensagem.setText(texto);
        painel.addView(mensagem);
        if (tipo == TIPO_INPUT) {
            input = new EditText(container.getContext());
            input.setInputType(inputType);
            painel.addView(input);
        }
        painel.addView(botao("OK", ok));
        botaoCancelar = cancelar == null ? null : botao("Cancelar", cancelar);
        if (botaoCancelar != null) {
            painel.addView(botaoCancelar);
        }
        // -1 is MATCH_PARENT for both sides, so the panel covers the whole container; being added
        // last, it is drawn above the screen beneath it.
        container.addView(painel, new RelativeLayout.LayoutParams(-1, -1));
    }

    /**
     * Takes its context from painel, so it may only be called after showMessage has created
     * painel.
     */
    private Button botao(String texto, View.OnClickListener listener) {
        Button botao = new Button(painel.getContext());
        botao.setText(texto);
        botao.setOnClickListener(listener);
        return botao;
    }

    public EditText getInput() {
        return input;
    }

    public void close() {
        LayoutUtils.remover(painel);
    }
}
