package it.PrideVel.notesRainbowFree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
