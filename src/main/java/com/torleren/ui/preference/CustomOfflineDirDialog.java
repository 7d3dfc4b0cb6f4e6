/*
 * Dialog for browsing directories beneath the app's cache directory and picking one as the offline
 * folder. DirectoryAdapter holds the current directory and its sorted subdirectory names, with a
 * ".." row at position 0. Item clicks call openEntry, which moves into a child or up to the parent
 * but never above the starting root. OK passes the adapter's current directory to the confirm
 * callback, Cancel passes null, and the neutral button opens a name prompt. The prompt creates the
 * entered name inside the current directory, then the listing is reloaded into the same adapter.
 */
package com.torleren.ui.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.app.InputDialogBuilder;
import com.torleren.component_list.R;
import com.torleren.util.lambdaFunction.Action1;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;

class CustomOfflineDirDialog {

    public static class DirectoryAdapter extends BaseAdapter {

        /**
         * Absolute path of the starting directory; openEntry refuses to go up from here.
         */
        private final String rootPath;
        /**
         * Names of subdirectories only, sorted; never null once listDirectory has run with a
         * non-null directory.
         */
        private String[] children;
        private File currentDir;

        public DirectoryAdapter(Context context) {
            // External cache is preferred; getExternalCacheDir returns null when shared storage is
            // unavailable, so internal cache is used then.
            File rootDir = context.getExternalCacheDir();
            if (rootDir == null) {
                rootDir = context.getCacheDir();
            }
            // Must run in the constructor so children and currentDir exist before the list queries
            // the adapter.
            this.listDirectory(rootDir);
            this.rootPath = rootDir.getAbsolutePath();
        }

        @Override
        public int getCount() {
            // One extra row for the ".." entry, so an empty directory still has a count of 1.
            return children.length + 1;
        }

        @Override
        public String getItem(int position) {
            if (position == 0) {
                return "..";
            }
            // Rows after the first map to children shifted by one, e.g. position 3 is children[2].
            return children[position - 1];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // Reuses the recycled row when given one; the cast means item_dir must inflate to a
            // TextView.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dir, parent, false);
            }
            view.setText(getItem(position));
            return view;
        }

        private static boolean isDirectoryEntry(File dir, String name) {
            return new File(dir, name).isDirectory();
        }

        public void openEntry(int position) {
            // At the root, ".." does nothing, which keeps browsing inside the cache directory.
            if (position == 0 && rootPath.equals(currentDir.getAbsolutePath())) {
                // 已到达限制根目录
                return;
            }
            if (position == 0) {
                // A null parent is ignored by listDirectory, leaving the current directory as it
                // was.
                listDirectory(currentDir.getParentFile());
            } else {
                listDirectory(new File(currentDir, getItem(position)));
            }
            notifyDataSetChanged();
        }

        public void listDirectory(File newDir) {
            if (newDir == null) return;
            currentDir = newDir;
            // The filter keeps only directory entries; list returns null when the path is not a
            // readable directory, which becomes an empty array below.
            children = newDir.list(DirectoryAdapter::isDirectoryEntry);
            if (children == null) {
                children = new String[0];
            }
            if (children.length > 0) {
                Arrays.sort(children, String::compareTo);
            }
        }
    }

    public static void showCustomOfflineDirDialog(@NonNull Context context, Action1<File> confirm) {
        DirectoryAdapter adapter = new DirectoryAdapter(context);

        AlertDialog dialog = new AlertDialog.Builder(context).
                setTitle(R.string.settings_common_useCustomOfflineDir_title)
                .setPositiveButton(android.R.string.ok,
                        (dialog1, which) -> onDirConfirmed(confirm, adapter, dialog1, which))
                .setNegativeButton(android.R.string.cancel,
                        (dialog1, which) -> onDirCancelled(confirm, dialog1, which))
                .setNeutralButton(R.string.settings_common_useCustomOfflineDir_makeDir,
                        (dialog1, which) -> onMakeDirClicked(context, adapter, dialog1, which))
                .setAdapter(adapter, null)
                .create();
        // Item clicks are wired on the dialog's ListView after create, so a click navigates
        // through openEntry rather than through the builder's null item listener.
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener((parent, view, position, id) -> onDirItemClicked(adapter, parent, view, position, id));
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private static void onDirConfirmed(Action1<File> confirm, DirectoryAdapter adapter, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // Hands over whatever directory is being shown when OK is pressed.
        confirm.accept(adapter.currentDir);
    }

    private static void onDirCancelled(Action1<File> confirm, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // null tells the caller no directory was chosen.
        confirm.accept(null);
    }

    private static void onMakeDirClicked(Context context, DirectoryAdapter adapter, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        // The chooser closes on this button; the name prompt opens on its own and refreshes the
        // same adapter.
        showMakeDirDialog(context, adapter);
    }

    private static void onDirItemClicked(DirectoryAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        adapter.openEntry(position);
    }

    private static void showMakeDirDialog(Context context, DirectoryAdapter adapter) {
        new InputDialogBuilder(context).
                setTitle(R.string.settings_common_useCustomOfflineDir_makeDir)
                .setSingleLine()
                .setPositiveButtonWithEditText(android.R.string.ok,
                        (dialog, editText, which) -> createDirectory(adapter, dialog, editText, which))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * Returns Unit because the button callback is typed as a Kotlin function.
     */
    private static Unit createDirectory(DirectoryAdapter adapter, DialogInterface dialog, EditText editText, Integer which) {
        String text = editText.getText().toString();
        // A '/' or '\\' anywhere in the name skips creation; the list is still reloaded
        // below.
        if (text.indexOf('/') >= 0 || text.indexOf('\\') >= 0) {
            //包含非法字符
        } else {
            // Creates one level inside the current directory; the reload below shows the new
            // folder when it was made.
            new File(adapter.currentDir, text).mkdir();
        }
        // Re-reads the current directory so any new folder appears in the chooser list.
        adapter.listDirectory(adapter.currentDir);
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
