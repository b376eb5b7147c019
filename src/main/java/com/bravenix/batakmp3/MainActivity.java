/*
 * Lists the entries of Config.configuration() in a navigation drawer and puts the chosen entry's
 * fragment into R.id.container. Clicks, and entry 0 on a fresh start, go through
 * onNavigationDrawerItemSelected, which builds the fragment by reflection and passes the entry's
 * data under DATA. A PermissionsFragment with any permission missing is held back, and
 * pendingPosition waits for onRequestPermissionsResult to retry it. Back presses reach a
 * BackPressFragment first.
 */
package com.bravenix.batakmp3;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ActionBarActivity implements NavDrawerCallback {

    // The argument holding the entry's address
    public static final String DATA = "data";

    /**
     * Drawer positions index straight into this list, so the click listener and the permission
     * retry both look entries up by position.
     */
    private final List<NavItem> items = Config.configuration();
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    // The entry waiting for its permissions to be answered
    private int pendingPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.drawer);

        // Resource id 0 is never inflated because getView builds each row itself.
        drawerList.setAdapter(new ArrayAdapter<NavItem>(this, 0, items) {
            @Override
            public boolean isEnabled(int position) {
                // SECTION rows report disabled, so the list delivers no clicks for them and
                // getView gives them the category header layout.
                return getItem(position).type != NavItem.SECTION;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                NavItem item = getItem(position);
                TextView view = (TextView) getLayoutInflater().inflate(isEnabled(position)
                        ? android.R.layout.simple_list_item_1 : android.R.layout.preference_category, parent, false);
                view.setText(item.text);
                view.setCompoundDrawablesWithIntrinsicBounds(item.drawable, 0, 0, 0);
                view.setCompoundDrawablePadding(24);
                return view;
            }
        });
        drawerList.setOnItemClickListener((parent, view, position, id) ->
                onNavigationDrawerItemSelected(position, items.get(position)));

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the shown fragment, so entry 0 is opened
        // only on a fresh start.
        if (savedInstanceState == null) {
            onNavigationDrawerItemSelected(0, items.get(0));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, NavItem item) {
        drawerLayout.closeDrawer(drawerList);
        Fragment fragment;
        try {
            // Every entry's fragment class needs a public no-argument constructor; a failure here
            // becomes an unchecked IllegalStateException.
            fragment = item.fragment.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (fragment instanceof PermissionsFragment) {
            List<String> missing = new ArrayList<>();
            for (String permission : ((PermissionsFragment) fragment).requiredPermissions()) {
                if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // With anything missing, no transaction runs and the current screen stays until
            // onRequestPermissionsResult; request code 0 is the only one used.
            if (!missing.isEmpty()) {
                pendingPosition = position;
                ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 0);
                return;
            }
        }
        Bundle args = new Bundle();
        args.putString(DATA, item.data);
        fragment.setArguments(args);
        setTitle(item.text);
        // The transaction is not added to the back stack, so back never returns to an earlier
        // entry.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 makes an empty result, as when the request is interrupted,
        // count as a denial.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            // The retry reads the entry from items at pendingPosition and checks permissions
            // again, so one still missing is asked for again.
            onNavigationDrawerItemSelected(pendingPosition, items.get(pendingPosition));
        } else {
            Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getFragmentManager().findFragmentById(R.id.container);
        // Only when the fragment declines does the default run, which with no back stack leaves
        // the activity.
        if (!(shown instanceof BackPressFragment) || !((BackPressFragment) shown).handleBackPress()) {
            super.onBackPressed();
        }
    }
}
