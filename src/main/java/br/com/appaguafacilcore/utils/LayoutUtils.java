package br.com.appaguafacilcore.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class LayoutUtils {

    // Cor "#RRGGBB" do serviço; uma cor ausente ou ilegível fica transparente.
    public static int parseColor(String cor) {
        try {
            return Color.parseColor(cor);
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }

    // Mostra a tela no container principal no lugar do que ele mostrava.
    public static void showScreen(View tela) {
        RelativeLayout container = ApplicationContext.getInstance().getContainerPrincipal();
        remover(tela);
        container.removeAllViews();
        container.addView(tela, new RelativeLayout.LayoutParams(-1, -1));
    }

    // Tira a view de onde ela estiver, se estiver em algum lugar.
    static void remover(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
