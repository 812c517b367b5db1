/*
 * Prints, under Robolectric, what a client of the pack sees: each code in the codes system
 * property is looked up as the drawable emoji_ plus that code and its id and intrinsic size are
 * printed, then both smiley tables are printed as text and name pairs.
 */
package com.brimetia.mms.emoji;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the messaging app's part: looks emoji up by the codes given in -Dcodes and prints the
 * smiley tables. Run it with: mvn -B -ntp test -Dtest=EmojiPackExample -Dcodes=e001,u1f600
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiPackExample {
    @Test
    public void run() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String pack = RuntimeEnvironment.getApplication().getPackageName();
        // With no -Dcodes property the two default codes are looked up.
        for (String code : System.getProperty("codes", "e001,u1f600").split(",")) {
            int id = resources.getIdentifier("emoji_" + code, "drawable", pack);
            // getIdentifier returns 0 for a name not in the pack, so the code is reported and
            // skipped before getDrawable.
            if (id == 0) {
                System.out.println(code + ": the pack has no such emoji");
                continue;
            }
            Drawable emoji = resources.getDrawable(id, null);
            System.out.printf("%s: id 0x%08x, %dx%d%n", code, id, emoji.getIntrinsicWidth(), emoji.getIntrinsicHeight());
        }
        printTable(resources, pack, "default_smiley");
        printTable(resources, pack, "android_smiley");
    }

    private static void printTable(Resources resources, String pack, String table) {
        String[] texts = resources.getStringArray(resources.getIdentifier(table + "_texts", "array", pack));
        String[] names = resources.getStringArray(resources.getIdentifier(table + "_names", "array", pack));
        System.out.println(table + ":");
        // Names are read at the same index as texts, so the names array must be at least as long
        // as texts.
        for (int i = 0; i < texts.length; i++) {
            System.out.println("  " + texts[i] + "  " + names[i]);
        }
    }
}
