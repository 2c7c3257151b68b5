package servico;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the configuration web service, on this machine: clientefiel/AplicativoDados answers
 * with stubs/{appNome}.json for the app named in the request's "appNome" header, and 404 for an
 * unknown or empty name.
 */
public class ServicoConfiguracao {

    public static HttpServer iniciar(int porta) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        servidor.createContext("/clientefiel/AplicativoDados", troca -> {
            File dados = new File("stubs", troca.getRequestHeaders().getFirst("appNome") + ".json");
            boolean existe = dados.isFile();
            byte[] corpo = existe ? Files.readAllBytes(dados.toPath()) : new byte[0];
            troca.sendResponseHeaders(existe ? 200 : 404, existe ? corpo.length : -1);
            troca.getResponseBody().write(corpo);
            troca.close();
        });
        servidor.start();
        return servidor;
    }
}
