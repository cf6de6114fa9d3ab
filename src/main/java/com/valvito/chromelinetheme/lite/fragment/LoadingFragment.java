/*
 * Shows a progress spinner. onCreateView inflates fragment_loading, and onViewCreated keeps the
 * progressSpinner view in progressBar.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valvito.chromelinetheme.lite.R;

public final class LoadingFragment extends Fragment
{
    /**
     * Stays null until onViewCreated has run.
     */
    ProgressBar progressBar;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // With a null root, layout parameters on the layout's top element are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_loading, null, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        progressBar = (ProgressBar)view.findViewById(R.id.progressSpinner);
    }
}
