/*
 * Robolectric tests drive the screens through their views. setUp puts a place, SIM number and
 * password into Global. Each test then clicks buttons found by resource name and checks the
 * recorded SMS intent, the toasts and the rows in "Relay.DB". The tests open the database through
 * their own DBHandler with the same name, so they share rows with the activities. An expected SMS
 * body is the password, "R", the relay number, then "N" plus a name or "T" plus a time.
 */
package com.example.aseifi.a4relaymulti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String PLACE = "Garden", SIM = "09120000000", PASSWORD = "1234";

    /**
     * Global's fields are static and tests overwrite them, so they are reset before every test.
     */
    @Before
    public void setUp() {
        Global.mahal = PLACE;
        Global.phone = SIM;
        Global.ramzDastgah = PASSWORD;
    }

    private static RelayActivity openRelay() {
        // setup() creates, starts and resumes the screen, so its views are filled before the test
        // reads them.
        return Robolectric.buildActivity(RelayActivity.class).setup().get();
    }

    private static DBHandler db() {
        return new DBHandler(RuntimeEnvironment.getApplication(), "Relay.DB", null, 1);
    }

    private static TextView view(Activity activity, String id) {
        // The id is resolved by name so loops can build names such as "namerele3_ETX".
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private static void assertSms(Activity activity, String body) {
        // getNextStartedActivity consumes the intent it returns, so four clicks in a loop are
        // checked one intent at a time.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:" + SIM, sms.getDataString());
        assertEquals(body, sms.getStringExtra("sms_body"));
    }

    private static void assertStarted(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithThePlacesStoredNamesAndTimes() {
        // The first call inserts the Garden row and the next three update it. The Farm row must
        // not appear, and unwritten columns show "".
        db().Update_RelayName1("pump", PLACE);
        db().Update_RelayName4("lamp", PLACE);
        db().Update_RelayTime2("20", PLACE);
        db().Update_RelayTime3("30", PLACE);
        db().Update_RelayName2("other", "Farm");
        RelayActivity relay = openRelay();
        assertEquals(PLACE, view(relay, "banerRelay_TXT").getText().toString());
        String[] shown = {"pump", "", "", "lamp", "", "20", "30", ""};
        String[] ids = {"namerele1_ETX", "namerele2_ETX", "namerele3_ETX", "namerele4_ETX",
                "zamanRele_1_EXT", "zamanRele_2_EXT", "zamanRele_3_EXT", "zamanRele_4_EXT"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], shown[i], view(relay, ids[i]).getText().toString());
        }
    }

    @Test
    public void namingARelaySendsItsCommandAndStoresTheName() {
        RelayActivity relay = openRelay();
        // For n = 2 the expected body is "1234R2Npump2".
        for (int n = 1; n <= 4; n++) {
            view(relay, "namerele" + n + "_ETX").setText("pump" + n);
            view(relay, "nameRele_" + n + "_BTN").performClick();
            assertSms(relay, PASSWORD + "R" + n + "Npump" + n);
        }
        // A fresh screen reads from the database, so this shows the names were stored and not only
        // displayed.
        RelayActivity again = openRelay();
        for (int n = 1; n <= 4; n++) {
            assertEquals("pump" + n, view(again, "namerele" + n + "_ETX").getText().toString());
        }
    }

    @Test
    public void clearingARelaySendsTheBareCommandAndEmptiesTheName() {
        DBHandler db = db();
        db.Update_RelayName1("pump", PLACE);
        db.Update_RelayName2("pump", PLACE);
        db.Update_RelayName3("pump", PLACE);
        db.Update_RelayName4("pump", PLACE);
        RelayActivity relay = openRelay();
        for (int n = 1; n <= 4; n++) {
            view(relay, "deletename_" + n + "_BTN").performClick();
            // Clearing sends nothing after the N, for example "1234R1N", and empties the field.
            assertSms(relay, PASSWORD + "R" + n + "N");
            assertEquals("", view(relay, "namerele" + n + "_ETX").getText().toString());
        }
        RelayActivity again = openRelay();
        for (int n = 1; n <= 4; n++) {
            assertEquals("", view(again, "namerele" + n + "_ETX").getText().toString());
        }
    }

    @Test
    public void settingARelayTimeSendsItsCommandAndStoresTheTime() {
        RelayActivity relay = openRelay();
        for (int n = 1; n <= 4; n++) {
            // The time text is n followed by "5", so n = 3 types "35" and expects "1234R3T35".
            view(relay, "zamanRele_" + n + "_EXT").setText(n + "5");
            view(relay, "ZamanRele_" + n + "_BTN").performClick();
            assertSms(relay, PASSWORD + "R" + n + "T" + n + "5");
        }
        RelayActivity again = openRelay();
        for (int n = 1; n <= 4; n++) {
            assertEquals(n + "5", view(again, "zamanRele_" + n + "_EXT").getText().toString());
        }
    }

    @Test
    public void refusesWithoutSimNumberPasswordOrValueAndStoresNothing() {
        String[] buttons = {"nameRele_", "deletename_", "ZamanRele_"};
        // Each row holds the SIM number, the password and the toast expected when one of them is
        // empty.
        String[][] missing = {{"", PASSWORD, "لطفاً شماره سیم کارت را وارد نمایید!"},
                {SIM, "", "لطفاً کلمه عبور دستگاه را وارد نمایید!"}};
        for (String[] refusal : missing) {
            Global.phone = refusal[0];
            Global.ramzDastgah = refusal[1];
            RelayActivity relay = openRelay();
            for (int n = 1; n <= 4; n++) {
                view(relay, "namerele" + n + "_ETX").setText("pump");
                view(relay, "zamanRele_" + n + "_EXT").setText("15");
                for (String button : buttons) {
                    view(relay, button + n + "_BTN").performClick();
                    assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
                }
            }
        }
        Global.phone = SIM;
        Global.ramzDastgah = PASSWORD;
        RelayActivity relay = openRelay();
        // With both values set and the fields left empty, each name and time button must show
        // exactly one new toast. The clear button is not part of this check.
        for (int n = 1; n <= 4; n++) {
            for (String button : new String[]{"nameRele_", "ZamanRele_"}) {
                int toasts = ShadowToast.shownToastCount();
                view(relay, button + n + "_BTN").performClick();
                assertEquals(toasts + 1, ShadowToast.shownToastCount());
            }
        }
        // No start is recorded and Garden has no row, so the refusals sent and stored nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(db().getModelFrom_Relay(PLACE).isEmpty());
    }

    @Test
    public void storesTheNameEvenWhenNoMessagingAppOpens() {
        // checkActivities(true) makes startActivity throw when no activity matches the intent. The
        // test expects an error toast, with the name still stored.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RelayActivity relay = openRelay();
        view(relay, "namerele1_ETX").setText("pump");
        view(relay, "nameRele_1_BTN").performClick();
        assertEquals("خطایی در ارسال پیامک رخ داد", ShadowToast.getTextOfLatestToast());
        assertEquals("pump", db().getModelFrom_Relay(PLACE).get(0).getNameReley1());
    }

    @Test
    public void backButtonOpensSettingsAndBackKeyAlsoFinishes() {
        RelayActivity relay = openRelay();
        // The button opens settings and leaves the relay screen running; the back key also opens
        // settings but finishes it.
        view(relay, "backRelay_BTN").performClick();
        assertStarted(relay, SettingActivity.class);
        assertFalse(relay.isFinishing());
        relay.onBackPressed();
        assertStarted(relay, SettingActivity.class);
        assertTrue(relay.isFinishing());
    }

    @Test
    public void settingsStoreTheValuesAndOpenTheRelayScreenForThem() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The field shows Garden because setUp put it into Global.
        assertEquals(PLACE, view(setting, "mahal_ETX").getText().toString());
        view(setting, "mahal_ETX").setText("Farm");
        view(setting, "phone_ETX").setText("0935");
        view(setting, "ramzDastgah_ETX").setText("99");
        view(setting, "saveSetting_BTN").performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The recorded intent builds the relay screen as the launch would. The bare clear command
        // then goes to "0935" with body "99R1N", so the new Global values are in use.
        RelayActivity relay = Robolectric.buildActivity(RelayActivity.class, next).setup().get();
        assertEquals("Farm", view(relay, "banerRelay_TXT").getText().toString());
        view(relay, "deletename_1_BTN").performClick();
        Intent sms = shadowOf(relay).getNextStartedActivity();
        assertEquals("sms:0935", sms.getDataString());
        assertEquals("99R1N", sms.getStringExtra("sms_body"));
    }

    @Test
    public void pickingAPlaceRefreshesTheShownRelayScreenAfterANewerOneCloses() {
        db().Update_RelayName1("valve", "Farm");
        db().Update_RelayTime1("40", "Farm");
        ActivityController<RelayActivity> shown = Robolectric.buildActivity(RelayActivity.class).setup();
        RelayActivity relay = shown.get();
        // The first screen is created for Garden and stopped. A newer one is created for Farm, the
        // first resumes and the newer one is destroyed.
        shown.pause().stop();
        Global.mahal = "Farm";
        ActivityController<RelayActivity> newer = Robolectric.buildActivity(RelayActivity.class).setup().pause();
        shown.restart().resume();
        newer.stop().destroy();
        view(relay, "namerele1_ETX").setText("pump");
        view(relay, "nameRele_1_BTN").performClick();
        assertSms(relay, PASSWORD + "R1Npump");
        // The name lands under Garden even though Global.mahal is now Farm, so the test expects
        // the shown screen to keep the place it was created with.
        assertEquals("pump", db().getModelFrom_Relay(PLACE).get(0).getNameReley1());
        relay.findViewById(R.id.linear_relay).performClick();
        Intent choose = shadowOf(relay).getNextStartedActivity();
        assertEquals("3", choose.getStringExtra("flag"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, choose).setup().get();
        ListView places = search.findViewById(R.id.mahal_LST);
        // Farm's row was inserted first and Garden's row came with the click, so the list has two
        // places, with Farm at position 0.
        assertEquals(2, places.getCount());
        places.performItemClick(null, 0, 0);
        assertEquals("Farm", Global.mahal);
        assertTrue(search.isFinishing());
        // The static banner and updateRelay reach the shown screen after the newer screen is
        // destroyed, and they load Farm's stored name and time.
        assertEquals("Farm", view(relay, "banerRelay_TXT").getText().toString());
        assertEquals("valve", view(relay, "namerele1_ETX").getText().toString());
        assertEquals("40", view(relay, "zamanRele_1_EXT").getText().toString());
        shown.pause().stop().destroy();
        // Destroying the shown screen must leave the static banner field null.
        assertNull(RelayActivity.banerRelay_TXT);
    }
}
