package app.util;

import android.widget.ImageView;

import com.qml.water.aoeig.R;

/**
 * Shows the icon of a VIP level ("1".."8") in an ImageView; a missing or odd level shows level 1.
 */
public class VipIconLoader {
    private static final int[] ICONS = {R.mipmap.icon_v1_s, R.mipmap.icon_v2_s, R.mipmap.icon_v3_s, R.mipmap.icon_v4_s,
            R.mipmap.icon_v5_s, R.mipmap.icon_v6_s, R.mipmap.icon_v7_s, R.mipmap.icon_v8_s};

    public static void load(String grade, ImageView iv) {
        int lv;
        try {
            lv = Integer.parseInt(grade.trim());
        } catch (RuntimeException e) {
            lv = 1;
        }
        iv.setImageResource(ICONS[Math.max(1, Math.min(lv, ICONS.length)) - 1]);
    }
}
