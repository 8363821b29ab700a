/* Stand-in for Android-skin-support's SkinMaterialViewInflater (ximsfei, served by no registry here; obfuscated in the app as h8.a_2). */
package h8;

public class a_2 implements skin.SkinLoaderManager.SkinLayoutInflater {
}
