package xfkj.fitpro.activity.motion;

/**
 * The sport session on the Google map provider's screen; it differs from SportAMapActivity only in
 * that provider, whose map, a renderer, is not drawn.
 */
public class SportGMapActivity extends SportAMapActivity {
}
