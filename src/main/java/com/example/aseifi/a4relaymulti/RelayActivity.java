/*
 * Shows and edits the names and on-times of four relays for one installation place, and sends each
 * change to the device by SMS. onCreate first copies place, phone and password from Global through
 * globall, then loads the first matching row from the Relay.DB database into eight edit fields.
 * Each button checks its inputs, builds a command such as R1N, R1T or R1N plus a name, and passes
 * it to sendSMSMessage, which prefixes the password and opens the messaging app. The same value is
 * then written to the database under MahalNasb. The static fields are shared with updateRelay, so
 * onCreate has to finish before that method can be used.
 */
package com.example.aseifi.a4relaymulti;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class RelayActivity extends AppCompatActivity {

    /**
     * Used only for the first load in onCreate; each click handler and updateRelay open their own
     * DBHandler on the same database name and version.
     */
    private DBHandler dbHandler;
    /**
     * These fields are static so that updateRelay can refresh them without an instance. They point
     * to the views of the most recently shown instance, until it is destroyed.
     */
    public static EditText zamanRele_1_EXT, zamanRele_2_EXT, zamanRele_3_EXT, zamanRele_4_EXT,
            namerele1_ETX, namerele2_ETX, namerele3_ETX, namerele4_ETX;
    /**
     * MahalNasb is the key for the database row and the banner text, PhoneNumber is the SMS
     * recipient and Password is the prefix of every SMS body. All three are static, and globall,
     * updateRelay and onResume each overwrite them.
     */
    public static String MahalNasb, PhoneNumber, Password;
    /**
     * Holds the last body built by sendSMSMessage; it is overwritten on every call and read only
     * inside that method.
     */
    String message;
    /**
     * Besides showing the place, its text is read back into MahalNasb in onResume, so whatever it
     * shows decides which row later clicks update.
     */
    public static TextView banerRelay_TXT;
    /**
     * The application context, assigned as the last step of onCreate. updateRelay needs it to open
     * the database, so it stays null until the first onCreate has completed.
     */
    public static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or those calls would return
        // null.
        setContentView(R.layout.activity_relay);

        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        banerRelay_TXT = findViewById(R.id.banerRelay_TXT);
        TextView zamavaNameRele_TXT = findViewById(R.id.zamavaNameRele_TXT);
        TextView namerele1_TXT = findViewById(R.id.namerele1_TXT);
        TextView namerele2_TXT = findViewById(R.id.namerele2_TXT);
        TextView namerele3_TXT = findViewById(R.id.namerele3_TXT);
        TextView namerele4_TXT = findViewById(R.id.namerele4_TXT);
        TextView saniyeh1_TXT = findViewById(R.id.saniyeh1_TXT);
        TextView saniyeh2_TXT = findViewById(R.id.saniyeh2_TXT);
        TextView saniyeh3_TXT = findViewById(R.id.saniyeh3_TXT);
        TextView saniyeh4_TXT = findViewById(R.id.saniyeh4_TXT);
        TextView zamann_TXT = findViewById(R.id.zamann_TXT);

        // Each new instance writes its own views into these static fields, replacing those of any
        // earlier instance.
        namerele1_ETX = findViewById(R.id.namerele1_ETX);
        namerele2_ETX = findViewById(R.id.namerele2_ETX);
        namerele3_ETX = findViewById(R.id.namerele3_ETX);
        namerele4_ETX = findViewById(R.id.namerele4_ETX);
        zamanRele_1_EXT = findViewById(R.id.zamanRele_1_EXT);
        zamanRele_2_EXT = findViewById(R.id.zamanRele_2_EXT);
        zamanRele_3_EXT = findViewById(R.id.zamanRele_3_EXT);
        zamanRele_4_EXT = findViewById(R.id.zamanRele_4_EXT);

        // The buttons stay local because only their listeners, set further down, refer to them.
        Button backRelay_BTN = findViewById(R.id.backRelay_BTN);
        Button nameRele_1_BTN = findViewById(R.id.nameRele_1_BTN);
        Button nameRele_2_BTN = findViewById(R.id.nameRele_2_BTN);
        Button nameRele_3_BTN = findViewById(R.id.nameRele_3_BTN);
        Button nameRele_4_BTN = findViewById(R.id.nameRele_4_BTN);
        Button deletename_1_BTN = findViewById(R.id.deletename_1_BTN);
        Button deletename_2_BTN = findViewById(R.id.deletename_2_BTN);
        Button deletename_3_BTN = findViewById(R.id.deletename_3_BTN);
        Button deletename_4_BTN = findViewById(R.id.deletename_4_BTN);
        Button ZamanRele_1_BTN = findViewById(R.id.ZamanRele_1_BTN);
        Button ZamanRele_2_BTN = findViewById(R.id.ZamanRele_2_BTN);
        Button ZamanRele_3_BTN = findViewById(R.id.ZamanRele_3_BTN);
        Button ZamanRele_4_BTN = findViewById(R.id.ZamanRele_4_BTN);

        // The whole layout is clickable and opens the search screen (see the listener below).
        LinearLayout linear_relay = findViewById(R.id.linear_relay);

        // One Typeface is loaded from the assets and shared by every view below. createFromAsset
        // throws if no asset has exactly this file name.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerRelay_TXT.setTypeface(yekan);
        namerele1_TXT.setTypeface(yekan);
        namerele2_TXT.setTypeface(yekan);
        namerele3_TXT.setTypeface(yekan);
        namerele4_TXT.setTypeface(yekan);
        saniyeh1_TXT.setTypeface(yekan);
        saniyeh2_TXT.setTypeface(yekan);
        saniyeh3_TXT.setTypeface(yekan);
        saniyeh4_TXT.setTypeface(yekan);
        zamavaNameRele_TXT.setTypeface(yekan);
        zamann_TXT.setTypeface(yekan);
        namerele1_ETX.setTypeface(yekan);
        namerele2_ETX.setTypeface(yekan);
        namerele3_ETX.setTypeface(yekan);
        namerele4_ETX.setTypeface(yekan);
        zamanRele_1_EXT.setTypeface(yekan);
        zamanRele_2_EXT.setTypeface(yekan);
        zamanRele_3_EXT.setTypeface(yekan);
        zamanRele_4_EXT.setTypeface(yekan);
        nameRele_1_BTN.setTypeface(yekan);
        nameRele_2_BTN.setTypeface(yekan);
        nameRele_3_BTN.setTypeface(yekan);
        nameRele_4_BTN.setTypeface(yekan);
        deletename_1_BTN.setTypeface(yekan);
        deletename_2_BTN.setTypeface(yekan);
        deletename_3_BTN.setTypeface(yekan);
        deletename_4_BTN.setTypeface(yekan);
        ZamanRele_1_BTN.setTypeface(yekan);
        ZamanRele_2_BTN.setTypeface(yekan);
        ZamanRele_3_BTN.setTypeface(yekan);
        ZamanRele_4_BTN.setTypeface(yekan);

        // This must run before the database lookup, because the lookup is keyed by MahalNasb. In
        // the other order the lookup would use the previous place, or null on the first run.
        globall();

        // Every DBHandler in this class uses the name "Relay.DB" and version 1, so all of them
        // read and write the same database.
        dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
        // Only the first row of the list is used. An empty list leaves all eight fields with their
        // layout defaults.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
        if (MultiModelList.size()>0) {
            namerele1_ETX.setText(MultiModelList.get(0).getNameReley1());
            namerele2_ETX.setText(MultiModelList.get(0).getNameReley2());
            namerele3_ETX.setText(MultiModelList.get(0).getNameReley3());
            namerele4_ETX.setText(MultiModelList.get(0).getNameReley4());
            zamanRele_1_EXT.setText(MultiModelList.get(0).getTimeReley1());
            zamanRele_2_EXT.setText(MultiModelList.get(0).getTimeReley2());
            zamanRele_3_EXT.setText(MultiModelList.get(0).getTimeReley3());
            zamanRele_4_EXT.setText(MultiModelList.get(0).getTimeReley4());
        }

        // Set after globall and the load, so the banner and the loaded values refer to the same
        // place.
        banerRelay_TXT.setText(MahalNasb);

        // The flag is passed as the String "3", not as an int, so the receiving screen has to read
        // it as a string extra.
        linear_relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RelayActivity.this, SearchActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
            }
        });
        // Starts the settings screen but, unlike onBackPressed, does not call finish, so this
        // screen stays on the back stack under it.
        backRelay_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RelayActivity.this, SettingActivity.class);
                startActivity(intent);
            }
        });

        // The delete handler sends the bare command R1N with no name after it. With password
        // "1234" the body is "1234R1N". It then clears the field and stores an empty name. Both of
        // these happen right after the messaging app is opened, whether or not the message is
        // actually sent.
        deletename_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone is checked before password, so when both are empty only the SIM number
                // message appears.
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("R1N");
                        namerele1_ETX.setText("");
                        // A fresh handler on the same database; the row to update is chosen by the
                        // current MahalNasb.
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName1("", MahalNasb);
                    }
                }
            }
        });
        // Same steps as the first delete handler, for relay 2 with command R2N.
        deletename_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("R2N");
                        namerele2_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName2("", MahalNasb);
                    }
                }
            }
        });
        // Same steps as the first delete handler, for relay 3 with command R3N.
        deletename_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("R3N");
                        namerele3_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName3("", MahalNasb);
                    }
                }
            }
        });
        // Same steps as the first delete handler, for relay 4 with command R4N.
        deletename_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("R4N");
                        namerele4_ETX.setText("");
                        DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                        dbHandler.Update_RelayName4("", MahalNasb);

                    }
                }
            }
        });


        // The time handler sends R1T followed by the time text exactly as typed. With password
        // "1234" and time "15" the body is "1234R1T15". The same text is then stored as relay 1's
        // time.
        ZamanRele_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only an empty string is rejected here. Any other text, including spaces,
                        // passes and is sent as it is.
                        if (zamanRele_1_EXT.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً زمان رله اول را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            // The field is read once for the SMS and once for the database. Both
                            // reads run on the UI thread within this click, so they see the same
                            // text.
                            sendSMSMessage("R1T" + zamanRele_1_EXT.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayTime1(zamanRele_1_EXT.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's time handler, with command R2T and the second time field.
        ZamanRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (zamanRele_2_EXT.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً زمان رله دوم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R2T" + zamanRele_2_EXT.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayTime2(zamanRele_2_EXT.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's time handler, with command R3T and the third time field.
        ZamanRele_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (zamanRele_3_EXT.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً زمان رله سوم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R3T" + zamanRele_3_EXT.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayTime3(zamanRele_3_EXT.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's time handler, with command R4T and the fourth time field.
        ZamanRele_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (zamanRele_4_EXT.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً زمان رله چهارم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R4T" + zamanRele_4_EXT.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayTime4(zamanRele_4_EXT.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Sends R1N followed by the name, and only clears a name when the text is empty. With
        // password "1234" and name "Pump" the body is "1234R1NPump". The delete handler instead
        // sends the bare R1N.
        nameRele_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty name is refused here, so clearing a name is possible only
                        // through the delete button.
                        if (namerele1_ETX.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً نام رله اول را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R1N" + namerele1_ETX.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayName1(namerele1_ETX.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's name handler, with command R2N.
        nameRele_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (namerele2_ETX.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً نام رله دوم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R2N" + namerele2_ETX.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayName2(namerele2_ETX.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's name handler, with command R3N.
        nameRele_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (namerele3_ETX.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً نام رله را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R3N" + namerele3_ETX.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayName3(namerele3_ETX.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Same steps as relay 1's name handler, with command R4N.
        nameRele_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(RelayActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    if (Password.toString().equals("")) {
                        Toast.makeText(RelayActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        if (namerele4_ETX.getText().toString().equals("")) {
                            Toast.makeText(RelayActivity.this, "لطفاً نام رله چهارم را وارد نمایید!", Toast.LENGTH_SHORT).show();
                        } else {
                            sendSMSMessage("R4N" + namerele4_ETX.getText().toString());
                            DBHandler dbHandler = new DBHandler(RelayActivity.this, "Relay.DB", null, 1);
                            dbHandler.Update_RelayName4(namerele4_ETX.getText().toString(), MahalNasb);
                        }
                    }
                }
            }
        });
        // Assigned last, so updateRelay cannot open the database before this instance has set up
        // all its views and listeners.
        context = getApplicationContext();
    }

    // A newer instance may have taken over the static fields, so this screen takes them back, with
    // the place its banner shows, whenever it is shown again.
    @Override
    protected void onResume() {
        super.onResume();
        banerRelay_TXT = findViewById(R.id.banerRelay_TXT);
        // MahalNasb is restored from this screen's own banner rather than from Global. Clicks
        // after a return therefore update the place this screen shows.
        MahalNasb = banerRelay_TXT.getText().toString();
        namerele1_ETX = findViewById(R.id.namerele1_ETX);
        namerele2_ETX = findViewById(R.id.namerele2_ETX);
        namerele3_ETX = findViewById(R.id.namerele3_ETX);
        namerele4_ETX = findViewById(R.id.namerele4_ETX);
        zamanRele_1_EXT = findViewById(R.id.zamanRele_1_EXT);
        zamanRele_2_EXT = findViewById(R.id.zamanRele_2_EXT);
        zamanRele_3_EXT = findViewById(R.id.zamanRele_3_EXT);
        zamanRele_4_EXT = findViewById(R.id.zamanRele_4_EXT);
    }

    // The static fields let go of this screen's views once it is destroyed, so it can be collected.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields are cleared only if they still point at this instance's views. If a newer
        // instance has taken them over, its views are left in place.
        if (banerRelay_TXT == findViewById(R.id.banerRelay_TXT)) {
            banerRelay_TXT = null;
            namerele1_ETX = namerele2_ETX = namerele3_ETX = namerele4_ETX = null;
            zamanRele_1_EXT = zamanRele_2_EXT = zamanRele_3_EXT = zamanRele_4_EXT = null;
        }
    }

    // Opens the SMS app with the device password and command prefilled
    public void sendSMSMessage(String keymessage) {
        // The SMS body is the device password followed by the command, with no separator. With
        // password "1234", the command "R2T" and a time of "30", the body is "1234R2T30".
        // Any change to this order or spacing changes every command
        // the handlers build.
        message = Password + keymessage;

        // ACTION_VIEW with an sms: URI opens the messaging app with recipient and body filled in;
        // the user still has to press send. If no app handles it, startActivity throws and the
        // toast below is shown instead.
        try {
            Intent cnt_msg = new Intent();
            cnt_msg.setAction(Intent.ACTION_VIEW);
            // The phone number is added to the URI as it is, with no formatting or encoding.
            cnt_msg.setData(Uri.parse("sms:" + PhoneNumber.toString()));
            // The "sms_body" extra is the key messaging apps read as the prefilled text.
            cnt_msg.putExtra("sms_body", message.toString());
            startActivity(cnt_msg);

        } catch (Exception e) {
            Toast.makeText(this, "خطایی در ارسال پیامک رخ داد", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies place, phone and password from a new Global instance into the static fields. It is
     * static so it can run without an instance; in this class it is called from onCreate.
     */
    public static void globall(){
        Global global = new Global();
        MahalNasb = global.mahal;
        PhoneNumber = global.phone;
        Password = global.ramzDastgah;
    }
    /**
     * This refreshes the eight fields from the database from a static context, so it relies on two
     * things. The first is the static view fields, which hold the views of the most recently
     * shown instance of this screen. The second is context, which is assigned only at the end of
     * onCreate.
     */
    public static void updateRelay() {

        // Global is reread here, as in globall, so a changed installation place, phone or
        // password is picked up before the lookup.
        Global global = new Global();
        MahalNasb = global.mahal;
        PhoneNumber = global.phone;
        Password = global.ramzDastgah;
        // context is the application context saved by onCreate. It is null if no instance has
        // finished onCreate yet.
        DBHandler dbHandler = new DBHandler(context, "Relay.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Relay(MahalNasb);
        // An empty result leaves the current field contents as they are.
        if (MultiModelList.size() > 0) {

            // These writes go to the views held by the static fields, which belong to the instance
            // that last ran onCreate or onResume.
            namerele1_ETX.setText(MultiModelList.get(0).getNameReley1());
            namerele2_ETX.setText(MultiModelList.get(0).getNameReley2());
            namerele3_ETX.setText(MultiModelList.get(0).getNameReley3());
            namerele4_ETX.setText(MultiModelList.get(0).getNameReley4());
            zamanRele_1_EXT.setText(MultiModelList.get(0).getTimeReley1());
            zamanRele_2_EXT.setText(MultiModelList.get(0).getTimeReley2());
            zamanRele_3_EXT.setText(MultiModelList.get(0).getTimeReley3());
            zamanRele_4_EXT.setText(MultiModelList.get(0).getTimeReley4());
        }
    }

    /**
     * Replaces the default back action without calling super, so back always goes to the settings
     * screen.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        // Opens the settings screen before finishing this one, so this screen is removed rather
        // than left under it on the back stack.
        Intent intentCommands = new Intent(this, SettingActivity.class);
        startActivity(intentCommands);
        finish(); // finish activity

    }
}
