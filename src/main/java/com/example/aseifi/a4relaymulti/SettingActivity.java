/*
 * Launcher screen whose three fields start with Global's current values and whose save button
 * writes the fields back into Global before starting RelayActivity. The intent carries no extras,
 * so the values reach the relay screen only through Global. This screen is not finished, so it
 * stays below the relay screen.
 */
package com.example.aseifi.a4relaymulti;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * The launcher screen: the installation place, SIM number and device password are entered here,
 * stored in Global, and the relay screen is opened for them.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        final EditText mahal_ETX = findViewById(R.id.mahal_ETX);
        final EditText phone_ETX = findViewById(R.id.phone_ETX);
        final EditText ramzDastgah_ETX = findViewById(R.id.ramzDastgah_ETX);
        Button saveSetting_BTN = findViewById(R.id.saveSetting_BTN);

        // Prefilling means a return to this screen shows the values saved last, or "" before any
        // save.
        mahal_ETX.setText(Global.mahal);
        phone_ETX.setText(Global.phone);
        ramzDastgah_ETX.setText(Global.ramzDastgah);

        saveSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are saved as typed, so an empty field stores "" in Global.
                Global.mahal = mahal_ETX.getText().toString();
                Global.phone = phone_ETX.getText().toString();
                Global.ramzDastgah = ramzDastgah_ETX.getText().toString();
                startActivity(new Intent(SettingActivity.this, RelayActivity.class));
            }
        });
    }
}
