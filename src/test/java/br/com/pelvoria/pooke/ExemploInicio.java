/*
 * Walks the start-up path end to end: starts the local configuration service, runs MainActivity
 * until it finishes, builds the ActivityInicial it started, and prints the screen class, the
 * header text and two colours.
 */
package br.com.pelvoria.pooke;

import android.view.ViewGroup;
import android.widget.TextView;

import br.com.appaguafacilcore.utils.ApplicationContext;
import br.com.clientefiel.ActivityInicial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Inicia o app como o Android, segue a activity que ele abre e mostra a tela inicial. */
@RunWith(RobolectricTestRunner.class)
public class ExemploInicio {

    @Test
    public void iniciar() throws Exception {
        servico.ServicoConfiguracao.iniciar(18080);
        MainActivity main = MainActivityTest.iniciar(null);
        // getNextStartedActivity returns the intent MainActivity passed to startActivity, so
        // ActivityInicial is created with exactly that intent.
        Robolectric.buildActivity(ActivityInicial.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        ViewGroup tela = (ViewGroup) ApplicationContext.getInstance().getContainerPrincipal().getChildAt(0);
        TextView cabecalho = (TextView) tela.getChildAt(0);
        // Masking with 0xFFFFFF drops the alpha byte so %06X prints six hex digits, e.g.
        // 0xFFFFF8F0 prints FFF8F0.
        System.out.printf("%s: \"%s\", fundo #%06X, cabeçalho #%06X%n", tela.getClass().getSimpleName(), cabecalho.getText(),
                ApplicationContext.getInstance().getCorBackground() & 0xFFFFFF, ApplicationContext.getInstance().getCorCabecalho() & 0xFFFFFF);
    }
}
