package app.video;

/**
 * The resolutions offered for one video, as PlaySettings.buildResolutionOptions lists them: urls and
 * names in parallel, in ascending quality, with the preselected index.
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
