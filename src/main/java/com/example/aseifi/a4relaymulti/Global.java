package com.example.aseifi.a4relaymulti;

/**
 * The current installation place, SIM number and device password of the running app. The values
 * are static, so every new Global reads what SettingActivity or SearchActivity set last.
 */
public class Global {
    /**
     * Empty strings, never null, until a screen assigns them.
     */
    public static String mahal = "", phone = "", ramzDastgah = "";
}
