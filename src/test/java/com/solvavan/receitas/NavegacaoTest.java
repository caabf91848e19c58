/*
 * Robolectric tests walking the recipe screens: types, their subtypes, the recipe grid, one
 * recipe's detail and the send screen. Before each test a RecipesApiServer over
 * src/test/resources/api becomes the JVM HTTP proxy, and after each test it is stopped. Its
 * pedidos list shows which pictures were fetched. The static helpers esperar, lista and nomes are
 * also used by IniciarApp. lista waits until every item of a RecyclerView is bound, and abrir
 * sends an intent's extras to a chosen activity class.
 */
package com.solvavan.receitas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvavan.receitas.model.Receita;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import recipesapi.RecipesApiServer;

/** From the recipe types to a recipe's detail, fed by the recipes API stand-in with the data of src/test/resources/api. */
@RunWith(RobolectricTestRunner.class)
public class NavegacaoTest {
    /**
     * A fresh server is created per test, so pedidos holds only that test's requests.
     */
    private RecipesApiServer api;

    @Before
    public void subirApi() throws Exception {
        api = new RecipesApiServer(new File("src/test/resources/api"));
        api.usarComoProxy();
    }

    @After
    public void pararApi() {
        api.parar();
    }

    /** Volley and Picasso answer on their own threads: runs the main looper, in real and fake time, until ok. */
    static void esperar(BooleanSupplier ok) throws InterruptedException {
        // This allows at most 400 rounds of 25 ms real sleep plus 100 ms looper time: about 10
        // seconds real and 40 seconds fake. The final assert makes a condition that never comes
        // true fail the test instead of hanging it.
        for (int i = 0; i < 400 && !ok.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(ok.getAsBoolean());
    }

    static RecyclerView lista(Activity a) throws InterruptedException {
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recycler_view);
        // The wait needs an adapter and one child view per item. A list longer than the screen
        // would never satisfy it.
        esperar(() -> rv.getAdapter() != null && rv.getChildCount() > 0
                && rv.getChildCount() == rv.getAdapter().getItemCount());
        return rv;
    }

    /**
     * Only the rows currently attached are read, in display order.
     */
    static List<String> nomes(RecyclerView rv) {
        List<String> nomes = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            nomes.add(((TextView) rv.getChildAt(i).findViewById(R.id.country_name)).getText().toString());
        }
        return nomes;
    }

    private static <T extends Activity> T abrir(Class<T> tela, Intent it) {
        // setClass replaces any component already in the intent, so the extras always reach the
        // given class.
        return Robolectric.buildActivity(tela, it.setClass(RuntimeEnvironment.getApplication(), tela)).setup().get();
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * This assumes the RecyclerView uses a GridLayoutManager; any other layout manager throws
     * ClassCastException.
     */
    private static int colunas(RecyclerView rv) {
        return ((GridLayoutManager) rv.getLayoutManager()).getSpanCount();
    }

    @Test
    public void tiposListadosComFotoToqueAbreSubtiposFavAbreEnvioEVoltar() throws Exception {
        // Only create() runs at first, so the progress bar can be seen visible before any answer
        // arrives. The rest of the lifecycle follows afterwards.
        ActivityController<II_Tela_Tipo> controle = Robolectric.buildActivity(II_Tela_Tipo.class).create();
        II_Tela_Tipo a = controle.get();
        ProgressBar pb = (ProgressBar) a.findViewById(R.id.pb_load);
        assertEquals(View.VISIBLE, pb.getVisibility());
        controle.start().resume().visible();
        RecyclerView rv = lista(a);
        assertEquals(View.GONE, pb.getVisibility());
        assertEquals(Arrays.asList("Doces", "Salgados"), nomes(rv));
        // Type pictures come from the images host. Seeing that URI proves the picture request went
        // through the proxy.
        esperar(() -> api.pedidos.contains("http://images.example/Receitas/IMGS/salgados.png"));

        // The second row is Salgados, and its intent carries id 2 and the name as the next
        // screen's title.
        rv.getChildAt(1).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(III_Tela_SubTipo.class.getName(), it.getComponent().getClassName());
        assertEquals(2, it.getIntExtra("tipo", 0));
        assertEquals("Salgados", it.getStringExtra("title"));

        a.findViewById(R.id.list_fav).performClick();
        it = shadowOf(a).getNextStartedActivity();
        assertEquals(VI_SendMyRepiceActivity.class.getName(), it.getComponent().getClassName());

        a.onBackPressed();
        assertEquals("Pressione novamente para sair", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void subtiposDoTipoPedidoEToqueAbreReceitas() throws Exception {
        // Type 1 (Doces) must list only its own subtypes, filtered by the server on the tipo query
        // parameter.
        III_Tela_SubTipo a = abrir(III_Tela_SubTipo.class, new Intent().putExtra("tipo", 1).putExtra("title", "Doces"));
        assertEquals("Doces", a.getTitle().toString());
        RecyclerView rv = lista(a);
        assertEquals(Arrays.asList("Bolos", "Pudins"), nomes(rv));

        rv.getChildAt(1).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(IV_Tela_SubTipo.class.getName(), it.getComponent().getClassName());
        assertEquals(2, it.getIntExtra("subtipo", 0));
        assertEquals("Pudins", it.getStringExtra("title"));
    }

    @Test
    public void receitasDoSubtipoEmGradeDe2EToqueAbreDetalhe() throws Exception {
        // In portrait the recipes appear in 2 columns, each item laid out vertically. A tap passes
        // the whole Receita as a serializable extra.
        IV_Tela_SubTipo a = abrir(IV_Tela_SubTipo.class, new Intent().putExtra("subtipo", 1).putExtra("title", "Bolos"));
        assertEquals("Bolos", a.getTitle().toString());
        RecyclerView rv = lista(a);
        assertEquals(Arrays.asList("Bolo de cenoura", "Bolo de fubá"), nomes(rv));
        assertEquals(2, colunas(rv));
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) rv.getChildAt(0)).getOrientation());

        rv.getChildAt(1).performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(V_Tela_Receita.class.getName(), it.getComponent().getClassName());
        assertEquals("Bolo de fubá", ((Receita) it.getSerializableExtra("receita")).getRECEITA());
    }

    /**
     * Landscape starts at 3 columns. Each tap on list_grid switches between a 1-column list of
     * horizontal items and the 3-column grid, and swaps the button icon each time.
     */
    @Test
    @Config(qualifiers = "land")
    public void botaoGradeAlternaEntreListaDe1ColunaEGradeDe3() throws Exception {
        IV_Tela_SubTipo a = abrir(IV_Tela_SubTipo.class, new Intent().putExtra("subtipo", 1));
        RecyclerView rv = lista(a);
        ImageButton grade = (ImageButton) a.findViewById(R.id.list_grid);
        assertEquals(3, colunas(rv));

        grade.performClick();
        // lista is called again because the click rebinds the list, and the column count is read
        // only after that.
        lista(a);
        assertEquals(1, colunas(rv));
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) rv.getChildAt(0)).getOrientation());
        assertEquals(R.drawable.ic_action_grid, shadowOf(grade.getDrawable()).getCreatedFromResId());

        grade.performClick();
        lista(a);
        assertEquals(3, colunas(rv));
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) rv.getChildAt(0)).getOrientation());
        assertEquals(R.drawable.ic_action_list, shadowOf(grade.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detalheMostraAReceitaEPedeSuaFoto() throws Exception {
        // Only the title, ingredients, preparation, time and yield are checked below. The last
        // argument is the picture file the detail screen asks for.
        Receita receita = new Receita("2017-05-02", 1, 1, "cenoura", "bater e assar", "Bolo de cenoura",
                "12 porções", 1, "1", "50 minutos", "1", 0, "cenoura.png");
        V_Tela_Receita a = abrir(V_Tela_Receita.class, new Intent().putExtra("receita", receita));
        assertEquals("Bolo de cenoura", texto(a, R.id.titleReceita));
        assertEquals("cenoura", texto(a, R.id.textIngrediente));
        assertEquals("bater e assar", texto(a, R.id.textPreparo));
        assertEquals("50 minutos", texto(a, R.id.textTempo));
        assertEquals("12 porções", texto(a, R.id.textRend));
        // The detail picture is requested from the recipes-api host, unlike the type pictures at
        // the images host.
        esperar(() -> api.pedidos.contains("http://recipes-api.example/Receitas/IMGS/cenoura.png"));
        final View topo = a.findViewById(R.id.toolbar_layout); // a foto (64x48) no lugar do ícone de espera (24x24)
        esperar(() -> topo.getBackground() instanceof BitmapDrawable
                && ((BitmapDrawable) topo.getBackground()).getBitmap().getWidth() == 64);
    }

    @Test
    public void envioAbreComSeuLayout() {
        VI_SendMyRepiceActivity a = Robolectric.buildActivity(VI_SendMyRepiceActivity.class).setup().get();
        // The send screen only has to inflate its layout, whose root is a LinearLayout.
        assertTrue(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0) instanceof LinearLayout);
    }

    @Test
    public void respostaInvalidaOuSemServidorEscondeProgressoESemLista() throws Exception {
        // linhas sem "img": a leitura do JSON falha
        semLista(abrir(III_Tela_SubTipo.class, new Intent().putExtra("tipo", 9)));
        // Subtype 9 behaves like type 9, with rows the app cannot parse.
        semLista(abrir(IV_Tela_SubTipo.class, new Intent().putExtra("subtipo", 9)));
        // With the server stopped, connections fail, so every screen below meets a network error
        // instead of bad JSON.
        api.parar(); // ninguém responde
        semLista(abrir(II_Tela_Tipo.class, new Intent()));
        semLista(abrir(III_Tela_SubTipo.class, new Intent().putExtra("tipo", 1)));
        semLista(abrir(IV_Tela_SubTipo.class, new Intent().putExtra("subtipo", 1)));
    }

    /**
     * Both failure kinds must hide the progress bar and leave the RecyclerView with no adapter.
     */
    private static void semLista(Activity a) throws InterruptedException {
        final ProgressBar pb = (ProgressBar) a.findViewById(R.id.pb_load);
        esperar(() -> pb.getVisibility() == View.GONE);
        assertNull(((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter());
    }
}
