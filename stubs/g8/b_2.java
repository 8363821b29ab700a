/* Stand-in for Android-skin-support's SkinConstraintViewInflater (ximsfei, served by no registry here; obfuscated in the app as g8.b_2). */
package g8;

public class b_2 implements skin.SkinLoaderManager.SkinLayoutInflater {
}
