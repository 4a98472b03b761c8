/*
 * Attaches ArchiveReservationFragment to its Hilt fragment component. The first attach wraps the
 * host context through FragmentComponentManager and passes the fragment to the component's
 * Initializer once. getContext and the layout inflater then hand out that wrapper instead of the
 * bare host context.
 */
package com.go.tou.presentation.archive;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import archive.Initializer;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import ui.BaseFragment;

public abstract class HiltArchiveFragment extends BaseFragment {
    private ContextWrapper componentContext;
    /**
     * Both onAttach overloads call inject, so this flag keeps initialization to once per instance.
     */
    private boolean injected = false;
    /**
     * Read from FragmentGetContextFix when the wrapper is built and false until then, so
     * getContext returns null before the first attach.
     */
    private boolean useSuperContext;

    HiltArchiveFragment(int layoutRestId) {
        super(layoutRestId);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // ui.BaseFragment
    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call. The cast assumes this instance is an
            // ArchiveReservationFragment and throws ClassCastException otherwise.
            this.injected = true;
            ((Initializer) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).initialize(
                    (ArchiveReservationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a component wrapper, so views inflated for this fragment get
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameActivity is false only when a wrapper already exists and FragmentComponentManager.findActivity of it differs from
        // this activity.
        boolean sameActivity = true;
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the check only ever sees a wrapper left by an earlier attach.
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix flag disabled, the null check is skipped and the stored wrapper is returned
        // even when the host context is null.
        if (super.getContext() == null && !this.useSuperContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
