/*
 * Runs the app under Robolectric the way a launcher would, with HTTP sent to a local
 * RecipesApiServer reading stubs/data. It opens the launcher activity, waits out its delay, then
 * opens whatever activity that one started. Once every row's picture has replaced its placeholder,
 * it prints the listed names and draws the window into target/tipos.png.
 */
package com.solvavan.receitas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import recipesapi.RecipesApiServer;

/**
 * The start (README): runs the app under Robolectric as Android starts it, with the recipes API stand-in
 * serving stubs/data, up to the recipe types screen; prints the types listed and saves target/tipos.png.
 * Not a test: the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

    /**
     * Resolves the activity class by name from the intent's component, so it follows whichever
     * screen the previous one started. It throws ClassNotFoundException if no such class exists.
     */
    private static Activity abrir(Intent it) throws ClassNotFoundException {
        Class<? extends Activity> tela = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(tela, it).setup().get();
    }

    @Test
    public void iniciar() throws Exception {
        // The server is not stopped here. The proxy properties stay set for the rest of this JVM.
        new RecipesApiServer(new File("stubs/data")).usarComoProxy();
        Activity logo = abrir(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solvavan.receitas"));
        // 4.5 seconds covers the splash delay that I_TelaInicialLogoTest pins between 3 and 4.5
        // seconds.
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        Activity tela = abrir(shadowOf(logo).getNextStartedActivity());

        final RecyclerView rv = NavegacaoTest.lista(tela);
        // A row whose drawable is 24 pixels wide still shows the placeholder. The check passes
        // only when no row does, and esperar fails the run if that never happens.
        NavegacaoTest.esperar(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                ImageView foto = (ImageView) rv.getChildAt(i).findViewById(R.id.country_photo);
                if (foto.getDrawable().getIntrinsicWidth() == 24) {
                    return false; // ainda o placeholder
                }
            }
            return true;
        });
        // One more second of looper time lets Picasso's fade-in finish before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // fim do fade-in do Picasso
        System.out.println(tela.getClass().getSimpleName() + ": " + NavegacaoTest.nomes(rv));

        View raiz = tela.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. createBitmap throws if either size is
        // zero.
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream saida = new FileOutputStream("target/tipos.png")) {
            imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        System.out.println("Imagem da tela: target/tipos.png");
    }
}
