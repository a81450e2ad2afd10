/*
 * Keeps the list of files chosen for upload, matched by path, and keeps a status TextView and the
 * adapter row in step with each toggle. Selecting goes through canAddApp, which caps the list at
 * MAX_APPS and rejects a selection that would push used space past 4 GB, showing a toast in either
 * case.
 */
package app.upload;

import android.widget.TextView;

import app.cloud.holder.LinkCoreManager;
import app.util.AppContext;
import app.util.ToastUtils3;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ld.playstream.R;

import java.util.ArrayList;
import java.util.List;

import app.file.FileInfo;
import app.file.FileUtil;

public class UploadAppList {

    public List<FileInfo> selectedApps = new ArrayList<>();
    public TextView statusView;
    public String typeName;

    public static final int MAX_APPS = 5;

    public UploadAppList(TextView statusView, String typeName){
        this.statusView = statusView;
        this.typeName = typeName;
    }

    public List<FileInfo> getSelectedApps() {
        return selectedApps;
    }

    public boolean isSelected(FileInfo info){
        for (FileInfo s : selectedApps) {
            if (info.path.equals(s.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flips one row: sums the sizes already chosen, then removes or adds the row's file and
     * rewrites the status text with the new count and total. Any exception is printed and
     * swallowed, keeping whatever was changed before it.
     */
    public void toggleApp(BaseQuickAdapter adapter, AppSelection selection, int position){
        try {
            long totalSize = 0;
            for (FileInfo s : selectedApps) {
                totalSize += s.size;
            }
            if (selection.selected) {
                // Clamped at zero so the status never shows a negative size.
                long newSize = Math.max(0, totalSize - selection.app.size);
                selection.selected = false;
                boolean found = false;
                FileInfo removeFile = null;
                for (FileInfo s : selectedApps) {
                    if (selection.app.path.equals
                            (s.path)) {
                        found = true;
                        removeFile = s;
                        break;
                    }
                }
                if (found) {
                    selectedApps.remove(removeFile);
                }
                // With nothing left, the text falls back to the type-only wording.
                if (selectedApps.isEmpty()) {
                    statusView.setText(AppContext.appContext.getString(R.string.upload_type, typeName));
                } else {
                    statusView.setText(AppContext.appContext.getString(R.string.upload_type_info, typeName, "" + selectedApps.size(), FileUtil.formatSize(newSize)));
                }
                adapter.notifyItemChanged(position);

            } else {
                long newSize = totalSize + selection.app.size;
                int newCount = selectedApps.size() + 1;
                // A file already listed under the same path is replaced, not counted twice: its
                // size and one from the count come off the projection. Example: with five files
                // chosen, a sixth new path projects a count of 6, canAddApp refuses and nothing
                // changes.
                for (FileInfo s : selectedApps) {
                    if (selection.app.path.equals(s.path)) {
                        newSize -= s.size;
                        newCount--;
                        break;
                    }
                }
                if (canAddApp(newSize, newCount, typeName)) {

                    boolean find = false;
                    FileInfo removeFile = null;
                    for (FileInfo s : selectedApps) {
                        if (selection.app.path.equals(s.path)) {
                            find = true;
                            removeFile = s;
                            break;
                        }
                    }

                    if (find) {
                        selectedApps.remove(removeFile);
                    }

                    selectedApps.add(selection.app);

                    selection.selected = true;

                    statusView.setText(AppContext.appContext.getString(R.string.upload_app_info, "" + selectedApps.size(), FileUtil.formatSize(newSize)));
                    adapter.notifyItemChanged(position);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * appSize is the projected total of the whole selection, not one file; a count equal to
     * MAX_APPS is still allowed.
     */
    public static boolean canAddApp(long appSize, int appCount, String type) {
        if (appCount > MAX_APPS) {
            ToastUtils3.show(Utils.getApp().getString(R.string.upload_limit_tips, "" + MAX_APPS, type));
            return false;
        }
        // used space plus the selection must stay within 4 GB
        if (LinkCoreManager.getInstance().getFileManager().getUsedSpace() + appSize > 4294967296L) {
            ToastUtils3.show(AppContext.appContext.getString(R.string.space_is_not_enough));
            return false;
        }
        return true;
    }
}
