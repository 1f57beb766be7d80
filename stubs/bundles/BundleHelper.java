// Stand-in: another name of ExoPlayer's BundleableUtil (util.BundleHelper).
package bundles;

public class BundleHelper extends util.BundleHelper {
}
