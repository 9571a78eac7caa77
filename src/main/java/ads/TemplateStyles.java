package ads;

/**
 * Style of a native template. The app uses the default one, which carries no settings, so the
 * template keeps the look of its own views.
 */
public class TemplateStyles {
}
