/*
 * Robolectric test that the package's launcher intent opens I_TelaInicialLogo. It checks that
 * pressing back twice on it exits, with the first press only showing a toast. It also checks that
 * an untouched instance starts II_Tela_Tipo and finishes once between 3 and 4.5 seconds of real
 * time have passed.
 */
package com.solvavan.receitas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class I_TelaInicialLogoTest {

    @Test
    public void lancadorAbreTiposDepoisDe4sEVoltarDuasVezesSai() throws Exception {
        Intent lancar = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solvavan.receitas");
        assertEquals(I_TelaInicialLogo.class.getName(), lancar.getComponent().getClassName());

        // Two separate instances are used: voltar for the back presses, and esperar is left alone
        // so its timer can run.
        I_TelaInicialLogo voltar = Robolectric.buildActivity(I_TelaInicialLogo.class, lancar).setup().get();
        I_TelaInicialLogo esperar = Robolectric.buildActivity(I_TelaInicialLogo.class, lancar).setup().get();

        voltar.onBackPressed();
        assertEquals("Pressione novamente para sair", ShadowToast.getTextOfLatestToast());
        // The first press only warns; the activity must still be alive.
        assertFalse(voltar.isFinishing());
        voltar.onBackPressed();
        assertTrue(voltar.isFinishing());

        // A real sleep followed by idle() runs whatever the splash posted to the main looper so
        // far. At 3 seconds no activity has started yet.
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(esperar).getNextStartedActivity());
        assertFalse(esperar.isFinishing());

        // This brings the total to 4.5 seconds, so the switch must happen after the 3-second check
        // and before this one.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent proxima = shadowOf(esperar).getNextStartedActivity();
        assertEquals(II_Tela_Tipo.class.getName(), proxima.getComponent().getClassName());
        assertTrue(esperar.isFinishing());
    }
}
