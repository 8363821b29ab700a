package config;

/**
 * Constants shared by the screens.
 */
public class AppConstants {
    /** The Referer header every image request sends (the comic site). */
    public static final String REFERER = "https://api.comic.example/";
}
