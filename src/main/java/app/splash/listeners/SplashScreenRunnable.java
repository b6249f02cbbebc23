/*
 * Wraps SplashScreen.openNextScreen for the stored screen as a Runnable, so the screen switch
 * happens only when run is called.
 */
package app.splash.listeners;

import jalvorio.calendernew.Splashexit5.Activity.SplashScreen;

public class SplashScreenRunnable implements  Runnable {
    public final SplashScreen screen;
    public SplashScreenRunnable(SplashScreen screen) {
        this.screen = screen;
    }
    @Override
    public void run() {
        SplashScreen.openNextScreen(screen);
    }
}
