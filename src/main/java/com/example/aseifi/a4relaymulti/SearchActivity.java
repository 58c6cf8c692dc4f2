/*
 * Reads the places from "Relay.DB" once, shows them in a list, and copies the clicked one into
 * Global.mahal. Only when started with the extra flag "3" does a click also write the place into
 * RelayActivity's static banner, call its static updateRelay and close this screen.
 */
package com.example.aseifi.a4relaymulti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Lists the installation places that "Relay.DB" holds. The one picked becomes Global's place; with
 * flag "3" the relay screen under this one is refreshed for it.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // One list backs both the adapter and the click handler, so a position maps to the text
        // shown there.
        final List<String> mahals = new DBHandler(this, "Relay.DB", null, 1).getMahals();
        ListView mahal_LST = findViewById(R.id.mahal_LST);
        mahal_LST.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mahals));
        mahal_LST.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Global.mahal = mahals.get(position);
                // Comparing from the literal keeps a missing extra, which is null, from throwing.
                if ("3".equals(getIntent().getStringExtra("flag"))) {
                    RelayActivity.banerRelay_TXT.setText(Global.mahal);
                    RelayActivity.updateRelay();
                    finish();
                }
            }
        });
    }
}
