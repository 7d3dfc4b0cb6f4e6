// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.commonui.base.PolyvBaseFragment (the demo
// ships with the vendor SDK, which no registry serves): a fragment that inflates layoutId(), calls
// loadDataAhead() once its view exists and loadDataDelay(first) each time it resumes.
package com.easefun.polyv.commonui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class PolyvBaseFragment extends Fragment {
    private boolean loadedOnce;
    /** The fragment's view, as a subclass keeps it. */
    public View contentView;

    public abstract int layoutId();

    public abstract void loadDataAhead();

    public abstract void loadDataDelay(boolean isFirst);

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View view = getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadedOnce = false;
        loadDataAhead();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean first = !loadedOnce;
        loadedOnce = true;
        loadDataDelay(first);
    }
}
