/*
 * Offline video list screen that adds a multi-select delete mode on top of the base list fragment.
 * Each item's delete flag gets a property callback in refreshDownloadItem, so toggling one item
 * recounts the selection through updateDeleteButton. That method relabels the delete button and
 * unchecks the select-all box when any item is unselected. The select-all box writes every flag
 * through setAllSelected, and selectionUpdating suppresses the per-item callbacks during that bulk
 * write and during the programmatic uncheck. Views are looked up in onViewCreated, so
 * setDeleteMode and the selection methods need the view; onCreate schedules a delayed scroll to
 * the video id given to newInstance.
 */
package com.torleren.ui.offline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.bean.VideoDownloadInfo;
import com.torleren.component_list.R;
import com.torleren.util.kotlin.RecyclerViewKt;

public class OfflineVideoListFragment extends BaseOnBackPressOfflineVideoListFragment {

    private View bottomBar;
    private CheckBox selectAllBox;
    private TextView deleteButton;

    /**
     * Set while this class itself changes flags or the select-all box, so the listeners that
     * change triggers return early instead of re-entering the recount or the bulk update.
     */
    private boolean selectionUpdating = false;

    /**
     * The id goes under the "id" key that scrollToVideo reads; 0 there means no scroll target.
     */
    public static OfflineVideoListFragment newInstance(int videoId) {
        OfflineVideoListFragment fragment = new OfflineVideoListFragment();
        Bundle args = new Bundle();
        args.putInt("id", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One callback instance shared by every item's delete flag; any flag change recounts the
     * selection unless a bulk update is in progress.
     */
    private final Observable.OnPropertyChangedCallback deleteFlagCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (isSelectionUpdating(OfflineVideoListFragment.this)) return;
            refreshSelectionState(OfflineVideoListFragment.this);
        }
    };

    public static boolean isSelectionUpdating(OfflineVideoListFragment fragment) {
        return fragment.selectionUpdating;
    }

    public static void refreshSelectionState(OfflineVideoListFragment fragment) {
        fragment.updateDeleteButton();
    }

    @Override
    public void refreshDownloadItem(VideoDownloadInfo downloadInfo) {
        // Only attaches the shared delete-flag listener to this item; nothing else about the row
        // is refreshed here.
        downloadInfo.getDelete().addOnPropertyChangedCallback(deleteFlagCallback);
    }

    @Override
    public void setDeleteMode(boolean deleteMode) {
        super.setDeleteMode(deleteMode);
        // The bottom bar shows only in delete mode, and swipeLayout is disabled for as long as
        // delete mode lasts.
        int visibility = deleteMode ? View.VISIBLE : View.GONE;
        bottomBar.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(bottomBar, visibility);
        updateDeleteButton();
        swipeLayout.setEnabled(!deleteMode);
    }

    /**
     * Counts flagged items to label and enable the button: 3 flagged gives the numbered text and
     * an enabled button, 0 gives the plain text and a disabled button.
     */
    private void updateDeleteButton() {
        int count = 0;
        for (VideoDownloadInfo info : downloadInfos) {
            if (info.getDelete().get()) {
                count++;
            } else if (selectAllBox.isChecked()) {
                selectionUpdating = true;
                selectAllBox.setChecked(false);
                selectionUpdating = false;
            }
        }
        deleteButton.setText(count == 0 ? getString(R.string.offlineVideoList_doDelete) : getString(R.string.offlineVideoList_doDeleteNumber, count));
        deleteButton.setEnabled(count > 0);
    }

    private void setAllSelected(boolean selected) {
        // Returns when the box change came from updateDeleteButton's own uncheck.
        if (selectionUpdating) return;
        // Holding the flag skips one recount per item; a single recount runs after the loop.
        selectionUpdating = true;
        for (VideoDownloadInfo info : downloadInfos) {
            info.getDelete().set(selected);
        }
        selectionUpdating = false;
        updateDeleteButton();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delay gives the list time to fill; the checks in scrollToVideo cover the case where
        // it has not.
        postDelayedIfAlive(this::scrollToVideo, 300);
    }

    private void scrollToVideo() {
        Bundle args = requireArguments();
        int videoId = args.getInt("id", 0);
        // Bails out when the view is gone, no id was passed, or the list is still empty.
        if (getView() == null) return;//no view
        if (videoId == 0) return;//no id
        if (downloadInfos.isEmpty()) return;//no data

        // Linear search by video id; a matching position is scrolled to the top of the list.
        for (int pos = 0; pos < downloadInfos.size(); pos += 1) {
            VideoDownloadInfo info = downloadInfos.get(pos);
            if (info.getVideoDetailInfo().getId() == videoId) {
                RecyclerViewKt.smoothScrollToPositionAtTop(getRecyclerView(), pos);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offline_video_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomBar = view.findViewById(R.id.fl_bottom);
        selectAllBox = view.findViewById(R.id.cb_offlineVideo_selectAll);
        deleteButton = view.findViewById(R.id.tv_delete);
        deleteButton.setOnClickListener(this::onDeleteClick);
        selectAllBox.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    private void onDeleteClick(View v) {
        VdsAgent.lambdaOnClick(v);
        showDeleteConfirmDialog();
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        setAllSelected(isChecked);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The base class decides whether the item is handled; the VdsAgent calls around it leave
        // that result unchanged.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
