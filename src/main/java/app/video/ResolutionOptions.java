package app.video;

/**
 * The resolutions a video can be played in, as {@link PlaySettings#buildResolutionOptions} lists
 * them for the user: each one's address and name, in ascending level order, and the one chosen
 * at first.
 */
public class ResolutionOptions {
    public final String[] urls;
    public final String[] names;
    public final int defaultSelected;

    public ResolutionOptions(String[] urls, String[] names, int defaultSelected) {
        this.urls = urls;
        this.names = names;
        this.defaultSelected = defaultSelected;
    }
}
