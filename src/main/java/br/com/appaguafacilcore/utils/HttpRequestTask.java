/*
 * Runs one JSON request off the main thread and reports back on it. The shared instance only acts
 * as a factory: makeHttpRequestTask returns a new task holding its own result class, URL, body and
 * waiting flag. The caller registers the success and error callbacks, then calls execute. execute
 * optionally shows PnlAguarde, posts the body as JSON with the app name as a header, parses the
 * reply with Gson, and on the main looper closes the panel and runs exactly one of the two
 * callbacks.
 */
package br.com.appaguafacilcore.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Envia um objeto em JSON ao serviço fora da thread principal e devolve a resposta nela, como o
 * AsyncTask do Android. O app é identificado pelo nome em ApplicationContext.
 */
public class HttpRequestTask {

    private static HttpRequestTask instance;

    private Class<?> retornoClass;
    private String url;
    private Object envio;
    private boolean aguardar;
    private Object retorno;
    private Runnable posExecucao, erro;

    public static HttpRequestTask getInstance() {
        if (instance == null) {
            instance = new HttpRequestTask();
        }
        return instance;
    }

    public HttpRequestTask makeHttpRequestTask(Class<?> retornoClass, String url, Object envio,
            String mensagemErro, boolean aguardar) {
        // A fresh object per call, so two requests in flight do not overwrite each other's URL,
        // body or result.
        HttpRequestTask task = new HttpRequestTask();
        task.retornoClass = retornoClass;
        task.url = url;
        task.envio = envio;
        task.aguardar = aguardar;
        return task;
    }

    public void onPostExecute(Runnable posExecucao) {
        this.posExecucao = posExecucao;
    }

    public void onError(Runnable erro) {
        this.erro = erro;
    }

    public Object getRetorno() {
        return retorno;
    }

    public void execute() {
        if (aguardar) {
            PnlAguarde.getInstance().show();
        }
        // Read before the thread starts, so the header carries the name current when execute was
        // called.
        final String appNome = ApplicationContext.getInstance().getAppNome();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts as the error callback, so an exception and a null result both end in
                // erro; only a parsed non-null object switches to posExecucao.
                Runnable fim = erro;
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    // Enabling output makes HttpURLConnection send the body with POST.
                    con.setDoOutput(true);
                    con.setRequestProperty("appNome", appNome);
                    try (OutputStream saida = con.getOutputStream()) {
                        saida.write(new Gson().toJson(envio).getBytes("UTF-8"));
                    }
                    // An HTTP error status such as the local service's 404 makes getInputStream
                    // throw into the catch; an empty body makes Gson return null.
                    try (InputStreamReader entrada = new InputStreamReader(con.getInputStream(), "UTF-8")) {
                        retorno = new Gson().fromJson(entrada, retornoClass);
                    }
                    if (retorno != null) {
                        fim = posExecucao;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Runnable acao = fim;
                // Views may only be touched on the main thread, so closing the panel and running
                // the callback go through a Handler on the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (aguardar) {
                            PnlAguarde.getInstance().close();
                        }
                        acao.run();
                    }
                });
            }
        }).start();
    }
}
