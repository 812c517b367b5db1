/*
 * Checks, under Robolectric, the resource package as a messaging app reads it: the manifest's
 * package, label and icon, that every generated id maps back to its own name and type, that paired
 * string arrays match in length, and that the dialog array and main layout load. Every test reads
 * the shared application context and its Resources fields.
 */
package com.brimetia.mms.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test a job of the pack, as a messaging app reads it. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void manifestNamesPackageLabelAndIcon() {
        ApplicationInfo info = context.getApplicationInfo();
        assertEquals("com.brimetia.mms.emoji", context.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals(R.drawable.ic_launcher_smsmms, info.icon);
    }

    @Test
    public void everyIdNamesItsResourceAndEmojiLoad() throws IllegalAccessException {
        String pack = context.getPackageName();
        int count = 0;
        // Walks every nested class of R by reflection; each public field is a static int id, read
        // with a null target, and must round-trip from id to entry name and type name, and from
        // name plus type back to the same id.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(id, resources.getIdentifier(field.getName(), type.getSimpleName(), pack));
                count++;
            }
        }
        // The fields must total 910, so adding or removing any resource fails this assertion until
        // the sum is changed.
        assertEquals(891 + 1 + 1 + 17, count);
        assertNotNull(resources.getDrawable(R.drawable.emoji_u1f600, null));
        // getIdentifier yields 0 for a missing name, so this shows a lookup of an absent emoji
        // fails rather than resolving to another id.
        assertEquals(0, resources.getIdentifier("emoji_ffff", "drawable", pack));
    }

    @Test
    public void smileyTextsAndNamesArePaired() {
        assertPaired(R.array.default_smiley_texts, R.array.default_smiley_names);
        assertPaired(R.array.android_smiley_texts, R.array.android_smiley_names);
    }

    @Test
    public void preferenceEntriesAndValuesArePaired() {
        assertPaired(R.array.pref_mms_user_agent_entries, R.array.pref_mms_user_agent_values);
        assertPaired(R.array.pref_mms_message_font_size_entries, R.array.pref_mms_message_font_size_values);
        assertPaired(R.array.pref_mms_conversation_font_size_entries, R.array.pref_mms_conversation_font_size_values);
        assertPaired(R.array.pref_mms_notification_vibrate_pattern_entries,
                R.array.pref_mms_notification_vibrate_pattern_values);
        assertPaired(R.array.pref_templates_gestures_sensitivity_entries,
                R.array.pref_templates_gestures_sensitivity_values);
        assertPaired(R.array.prefEntries_vibrateWhen, R.array.prefValues_vibrateWhen);
    }

    @Test
    public void dialogHasItems() {
        assertTrue(resources.getStringArray(R.array.select_dialog_items).length >= 2);
    }

    @Test
    public void mainLayoutInflates() {
        // Inflating with a null parent only checks that the layout parses into a view.
        assertNotNull(LayoutInflater.from(context).inflate(R.layout.main, null));
    }

    /**
     * Both arrays must load and the first must hold at least two strings; the second must have the
     * same length, but the contents of the two are never compared.
     */
    private void assertPaired(int first, int second) {
        String[] left = resources.getStringArray(first);
        assertTrue(left.length >= 2);
        assertEquals(left.length, resources.getStringArray(second).length);
    }
}
