// Stand-in for the recipes web API (recipes-api.example) and its pictures (images.example), which can't be
// had here. It answers the three GETs the app makes, computed from a data folder (dados.json, with the
// arrays "tipos", "subtipo" and "receitas", and IMGS/ with the pictures). The app's URLs stay as written:
// usarComoProxy() sets http.proxyHost/http.proxyPort, so both host names reach this server.
package recipesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipesApiServer {
    private final File pasta;
    private final HttpServer server;
    /** Every URI asked for, absolute (http://host/path?query), in order. */
    public final List<String> pedidos = Collections.synchronizedList(new ArrayList<String>());

    public RecipesApiServer(File pasta) throws IOException {
        this.pasta = pasta;
        // Port 0 lets the system choose a free port, which usarComoProxy reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::responder);
        server.start();
    }

    public void usarComoProxy() {
        // Only the http.* properties are set, so only plain-HTTP URLs come here, and both hosts
        // arrive as absolute URIs.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void parar() {
        // stop(0) closes at once without waiting for exchanges in progress, and later connections
        // to the port fail.
        server.stop(0);
    }

    private void responder(HttpExchange troca) throws IOException {
        URI uri = troca.getRequestURI();
        pedidos.add(uri.toString());
        String path = uri.getPath();
        byte[] corpo = null;
        String tipoConteudo = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/Receitas/todostipos.php")) {
                corpo = lista("tipos", null, null);
            } else if (path.equals("/Receitas/todossubtipo.php")) {
                // A missing tipo gives null, which matches no row, so the list comes back empty.
                corpo = lista("subtipo", "tipo", parametro(uri, "tipo"));
            } else if (path.equals("/Receitas/json.php")) {
                corpo = lista("receitas", "subtipo", parametro(uri, "subtipo"));
            } else if (path.startsWith("/Receitas/IMGS/")) {
                File img = new File(pasta, "IMGS/" + path.substring("/Receitas/IMGS/".length()));
                if (img.isFile()) {
                    corpo = Files.readAllBytes(img.toPath());
                    tipoConteudo = "image/png";
                }
            }
            // Unknown paths and missing pictures both give 404 with a text body.
            if (corpo == null) {
                status = 404;
                corpo = "nao encontrado".getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 500;
            corpo = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        troca.getResponseHeaders().set("Content-Type", tipoConteudo);
        // corpo is never null by this point, so its length is the exact body size.
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream saida = troca.getResponseBody()) {
            saida.write(corpo);
        }
    }

    /** {"nome":[...]} with the rows of the data file's array nome whose campo equals valor (all when campo is null). */
    private byte[] lista(String nome, String campo, String valor) throws IOException, JSONException {
        // The file is read again on every request, so edits to the data apply without a restart.
        String texto = new String(Files.readAllBytes(new File(pasta, "dados.json").toPath()), StandardCharsets.UTF_8);
        JSONArray todas = new JSONObject(texto).getJSONArray(nome);
        JSONArray achadas = new JSONArray();
        for (int i = 0; i < todas.length(); i++) {
            JSONObject linha = todas.getJSONObject(i);
            // Values are compared as strings, so a numeric field 1 gives "1" and matches ?tipo=1.
            if (campo == null || linha.optString(campo).equals(valor)) {
                achadas.put(linha);
            }
        }
        return new JSONObject().put(nome, achadas).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String parametro(URI uri, String nome) {
        // A URI with no query gives "null", which matches no name, and values are not URL-decoded.
        for (String par : String.valueOf(uri.getQuery()).split("&")) {
            if (par.startsWith(nome + "=")) {
                return par.substring(nome.length() + 1);
            }
        }
        return null;
    }
}
