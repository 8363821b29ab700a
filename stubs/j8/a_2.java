/* Stand-in for Android-skin-support's SkinAppCompatViewInflater (ximsfei, served by no registry here; obfuscated in the app as j8.a_2). */
package j8;

public class a_2 implements skin.SkinLoaderManager.SkinLayoutInflater {
}
