/*
 * Starts MainActivity as soon as it is created; it sets no layout and never calls finish, so it
 * stays below MainActivity in the back stack.
 */
package com.valvito.chromelinetheme.lite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class LauncherActivity extends FragmentActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);

        super.startActivity(new Intent(this, MainActivity.class));
    }

}
